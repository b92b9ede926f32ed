/*
 * Declares how to read and replace the single ScreenUnlockForegroundService reference, which may
 * be null until first set.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ScreenUnlockForegroundService

interface ScreenUnlockServiceHolder {
    fun getScreenUnlockForegroundService(): ScreenUnlockForegroundService?
    fun updateScreenUnlockForegroundService(screenUnlockForegroundService: ScreenUnlockForegroundService)
}
