/*
 * Reads and updates the single ScreenUnlockForegroundService record kept at id 1; the getter
 * returns null when that row is absent.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ScreenUnlockForegroundService
import com.orm.SugarRecord

class ScreenUnlockForegroundServiceDao {
    fun getScreenUnlockForegroundService(): ScreenUnlockForegroundService? {
        return SugarRecord.findById(ScreenUnlockForegroundService::class.java, 1)
    }

    fun updateScreenUnlockForegroundService(screenUnlockForegroundService: ScreenUnlockForegroundService) {
        screenUnlockForegroundService.update()
    }
}
