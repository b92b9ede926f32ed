/*
 * Reads and updates the stored ScreenUnlockForegroundService record through a new
 * ScreenUnlockForegroundServiceDao per call, behind the ScreenUnlockServiceHolder interface. This
 * class offers no insert or delete, only read and update.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.database.ScreenUnlockForegroundServiceDao
import com.pelsarix.rallatro.utils.data.models.ScreenUnlockForegroundService
import app.data.repository.ScreenUnlockServiceHolder

class DefaultScreenUnlockForegroundServiceRepository : ScreenUnlockServiceHolder {

    override fun getScreenUnlockForegroundService() =
        ScreenUnlockForegroundServiceDao().getScreenUnlockForegroundService()

    override fun updateScreenUnlockForegroundService(screenUnlockForegroundService: ScreenUnlockForegroundService) =
        ScreenUnlockForegroundServiceDao().updateScreenUnlockForegroundService(screenUnlockForegroundService)
}
