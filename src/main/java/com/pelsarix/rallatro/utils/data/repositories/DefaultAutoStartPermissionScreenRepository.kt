/*
 * Implements AutoStartPermissionRepository by reading and inserting AutoStartPermissionScreen
 * through a new AutoStartPermissionScreenDao per call, holding no state. The keyless getter
 * returns the DAO's nullable result unchanged.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AutoStartPermissionRepository
import com.pelsarix.rallatro.utils.data.database.AutoStartPermissionScreenDao
import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen

class DefaultAutoStartPermissionScreenRepository : AutoStartPermissionRepository {
    override fun getAutoStartPermissionScreen(): AutoStartPermissionScreen? {
       return AutoStartPermissionScreenDao().getAutoStartPermissionScreen()
    }

    override fun insertAutoStartPermissionScreen(autoStartPermissionScreen: AutoStartPermissionScreen) {
       AutoStartPermissionScreenDao().insertAutoStartPermissionScreen(autoStartPermissionScreen)
    }
}
