package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class ConfigurationRallaTroApi {
    /**
     * Fuel calls back exactly one of these. An HTTP error and a body that
     * ConfigurationRallaTro.Deserializer cannot parse both reach onError as a NetworkError.
     */
    fun getRemoteRallaTroConfiguration(
        configPathUrl: String,
        onSuccess: (remoteConfig: ConfigurationRallaTro) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) {
        Fuel.get(configPathUrl)
            .header(RestApiUtils.buildHeaders(true))
            .responseObject(ConfigurationRallaTro.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> {
                        onSuccess(result.value)
                    }
                    is Result.Failure -> {
                        onError(NetworkError(result.error))
                    }
                }
            }
    }
}
