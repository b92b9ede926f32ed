/*
 * Exposes the newest AutoStartPermissionScreen row, chosen by SugarRecord.last, and persists new
 * rows through the entity's save.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen
import com.orm.SugarRecord

class AutoStartPermissionScreenDao {


    /**
     * Returns null when the table holds no rows.
     */
    fun getAutoStartPermissionScreen(): AutoStartPermissionScreen? = SugarRecord.last(AutoStartPermissionScreen::class.java)
    fun insertAutoStartPermissionScreen(autoStartPermissionScreen: AutoStartPermissionScreen) {
        autoStartPermissionScreen.save()
    }


}
