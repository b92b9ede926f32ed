package com.pelsarix.rallatro.utils.data.utils

import com.pelsarix.rallatro.utils.data.repositories.DefaultFCMTokenRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.FuelManager
import config.AdsConfigHolder
import java.util.Locale

class RestApiUtils {
    companion object {
        private var userToken: String? = null

        /**
         * Runs once, on first use of the companion. The base path is global to
         * FuelManager.instance, so it applies to every later Fuel request. A failed user lookup
         * leaves userToken null.
         */
        init {
            // Set endpoint path
            FuelManager.instance.basePath = AdsConfigHolder.basePath

            // Retrieve user token
            try {
                userToken = DefaultUserRepository().getUser()?.token
            }
            catch(e: Exception) {
                // do nothing
            }
        }

        /**
         * Build headers for requests
         *
         * @param transactionKnown true to authorize with the user token, false to use the API key
         * @return Map<String, String>
         */
        fun buildHeaders(transactionKnown: Boolean): Map<String, String> {
            with(HashMap<String, String>()) {
                when(transactionKnown) {
                    // The token is read from the repository on every call, not from userToken.
                    true -> this["Authorization"] = "Bearer ${DefaultUserRepository().getUser()?.token}"
                    false ->  this["apiKey"] = "YOUR_API_KEY"
                }

                this["Application-Version"] = RallaTroUtils.helper.getApplicationVersion()
                this["User-Language"] = Locale.getDefault().language
                this["Content-Type"] = "application/json"

                // Set FCM token, if ever available
                DefaultFCMTokenRepository().getFCMToken()?.run {
                    if (this.fcmToken != null) {
                        this@with["FMC-Token"] = this.fcmToken!!
                    }
                }

                return this
            }
        }

        /**
         * Convert object to JSON
         *
         * @param obj
         * @return String
         */
        fun toJson(obj: Any): String {
            // A new ObjectMapper is created for every call.
            return ObjectMapper().writeValueAsString(obj)
        }
    }
}
