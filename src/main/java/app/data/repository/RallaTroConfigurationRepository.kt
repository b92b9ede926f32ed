package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

/**
 * Interface for RallaTro configurations.
 */
interface RallaTroConfigurationRepository {

    /**
     * Insert [ConfigurationRallaTro] to db.
     * @param configurationRallaTro [ConfigurationRallaTro] param.
     */
    fun insertRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro)

    /**
     * Update [ConfigurationRallaTro] to db.
     * @param configurationRallaTro [ConfigurationRallaTro] param.
     */
    fun updateRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro)

    /**
     * Get current [ConfigurationRallaTro].
     * @return sliver of the type [ConfigurationRallaTro].
     */
    fun getRallaTroConfiguration(): ConfigurationRallaTro?

    /**
     * Get the remote RallaTro configuration from backend.
     * @param configPathUrl [String] param.
     * @param onSuccess [ConfigurationRallaTro] callback.
     * @param onError [NetworkError] callback.
     */
    fun getRemoteRallaTroConfiguration(
        configPathUrl: String,
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
