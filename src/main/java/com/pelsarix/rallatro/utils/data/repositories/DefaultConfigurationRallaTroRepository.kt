/*
 * Splits the configuration repository into local and remote work. Reads, inserts and updates go to
 * ConfigurationRallaTroDao, and the remote fetch goes to ConfigurationRallaTroApi with the
 * caller's callbacks.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.RallaTroConfigurationRepository
import com.pelsarix.rallatro.utils.data.api.ConfigurationRallaTroApi
import com.pelsarix.rallatro.utils.data.database.ConfigurationRallaTroDao
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

/**
 * Holds no state. Every call builds a new ConfigurationRallaTroDao or ConfigurationRallaTroApi and
 * delegates to it.
 */
class DefaultConfigurationRallaTroRepository : RallaTroConfigurationRepository {
    /**
     * A null from the DAO passes through unchanged, so callers must handle the case where no
     * configuration is stored.
     */
    override fun getRallaTroConfiguration(): ConfigurationRallaTro? = ConfigurationRallaTroDao().getRallaTroConfiguration()

    override fun insertRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro) = ConfigurationRallaTroDao().insertRallaTroConfiguration(configurationRallaTro)

    override fun updateRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro) = ConfigurationRallaTroDao().updateRallaTroConfiguration(configurationRallaTro)

    /**
     * configPathUrl, onSuccess and onError are handed to the Api as given. The fetched
     * configuration reaches the caller only through onSuccess, not through the return value.
     */
    override fun getRemoteRallaTroConfiguration(
        configPathUrl: String,
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (NetworkError) -> Unit,
    ) = ConfigurationRallaTroApi().getRemoteRallaTroConfiguration(configPathUrl, onSuccess, onError)
}
