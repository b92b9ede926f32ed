/*
 * Builds the permissions screen's texts from the configuration that is read from the repository on
 * each call. getConfigurationRepository hands callers the same repository instance.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import app.data.repository.PermissionsHistoryRepository
import app.data.repository.RallaTroConfigurationRepository
import javax.inject.Inject

class PermissionsViewModel @Inject constructor(
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val defaultPermissionHistoryRepository: PermissionsHistoryRepository
) {

    /**
     * Always returns two entries. Index 0 is the page text, or null when nothing is stored. Index
     * 1 is the recurring reward, or "1000 MBs" when it is missing.
     */
    fun getPermissionTexts(): List<String?> {
        val rallaTroConfiguration = defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
        val simpleReward = rallaTroConfiguration?.recurrentReward ?: "1000 MBs"
        val permissionText = rallaTroConfiguration?.permissionsPageText
        return listOf(permissionText, simpleReward)
    }

    fun getConfigurationRepository(): RallaTroConfigurationRepository = defaultConfigurationRallaTroRepository
}
