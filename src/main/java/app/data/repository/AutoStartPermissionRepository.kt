package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen

/**
 * Interface for [AutoStartPermissionScreen].
 */
interface AutoStartPermissionRepository {

    /**
     * Insert [AutoStartPermissionScreen] to db.
     * @param autoStartPermissionScreen [AutoStartPermissionScreen] param.
     */
    fun insertAutoStartPermissionScreen(autoStartPermissionScreen: AutoStartPermissionScreen)

    /**
     * Get sliver of [AutoStartPermissionScreen].
     * @return the [AutoStartPermissionScreen] item.
     */
    fun getAutoStartPermissionScreen(): AutoStartPermissionScreen?
}
