package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import config.AdsConfigHolder

/**
 * Every call here is asynchronous: the method returns at once, and exactly one of its two
 * callbacks runs when the request completes.
 */
class UserApi {

    init {
        // registerMsisdn and validateSMSRegistrationCode don't go through RestApiUtils, whose
        // first use sets the base path, so it is set here too.
        FuelManager.instance.basePath = AdsConfigHolder.basePath
    }

    /**
     * Gets the current user from the backend
     *
     * @param onSuccess  called when the result was success
     * @param onError    called on failure
     */
    fun getUser(onSuccess: (User) -> Unit, onError: (NetworkError) -> Unit) {
        // A response that User.Deserializer cannot parse also ends in onError, not onSuccess.
        Fuel.get("users")
                .header(RestApiUtils.buildHeaders(true))
                .responseObject(User.Deserializer()) { _, _, result ->
                    when (result) {
                        is Result.Success -> onSuccess(result.value)
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }

    /**
     * Registers the mobile number of the user
     *
     * @param onSuccess called when the result was success
     * @param onError   called on failure
     */
    fun registerMsisdn(msisdn: String, uuid: String, token: String?, integrityStatus: String?, appLanguage: String, applicationVersion: String, onSuccess: (FuelJson) -> Unit, onError: (NetworkError) -> Unit) {
        // Sent without the headers from RestApiUtils.buildHeaders, unlike getUser and updateUser.
        // The pairs go as form parameters rather than JSON, and the reply is passed on as raw
        // FuelJson instead of a parsed model.
        Fuel.post("users/registerUser", listOf(
                "msisdn" to msisdn,
                "language" to appLanguage,
                "applicationVersion" to applicationVersion,
                "uuid" to uuid,
                "token" to token,
                "integrity_status" to integrityStatus))
                .responseJson { _, _, result ->
                    when (result) {
                        is Result.Success -> onSuccess(result.value)
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }

    /**
     * Updates the user on the backend
     *
     * @param params     query parameters
     * @param onSuccess  called when the result was success
     * @param onError    called on failure
     */
    fun updateUser(user: User, params: List<Pair<String, Any?>>, onSuccess: (NetworkSuccess) -> Unit, onError: (NetworkError) -> Unit) {
        // The serialized user is the whole JSON body; params are handed to Fuel separately and are
        // not merged into that JSON.
        Fuel.put("users", params)
                .header(RestApiUtils.buildHeaders(true))
                .body(RestApiUtils.toJson(user))
                .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                    when (result) {
                        is Result.Success -> onSuccess(result.value)
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }

    /**
     * Sends the validation code obtained by SMS to the server
     *
     * @param onSuccess   called when the result was success
     * @param onError     called on failure
     */
    fun validateSMSRegistrationCode(msisdn: String,
                                    uuid: String,
                                    smsCode: String,
                                    appLanguage: String,
                                    onSuccess: (NetworkSuccess) -> Unit,
                                    onError: (NetworkError) -> Unit) {
        // Like registerMsisdn, this carries no auth headers; msisdn, uuid and language are the
        // same fields that call sends.
        Fuel.post("users/validateRegistration", listOf(
                "msisdn" to msisdn,
                "smsCode" to smsCode,
                "language" to appLanguage,
                "uuid" to uuid))
                .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                    when (result) {
                        is Result.Success -> onSuccess(result.value)
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }

}
