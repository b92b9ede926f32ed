/*
 * Turns a failure into an integer code and text message, either from given strings or from a Fuel
 * error. For a Fuel error the HTTP status and response message come first. A URL-decoded
 * customError header and then a JSON body's message and code may replace them.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.json.FuelJson
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets

class NetworkError {

    constructor(errorCode: String, errorMessage: String){

        this.errorCode = NetworkCodes.NETWORK_ERROR.code

        // toInt throws NumberFormatException for non-numeric text, and this constructor does not
        // catch it.
        this.errorCode = errorCode.toInt()
        this.errorMessage = errorMessage
    }

    constructor(fuelError: FuelError){
        errorCode = NetworkCodes.NETWORK_ERROR.code

        errorCode = fuelError.response.statusCode
        errorMessage = fuelError.response.responseMessage
        if (errorCode == -1) {
            errorMessage = "Please check your internet connection"
        } else {
            // Each step overrides the earlier one, and any exception stops the chain and keeps
            // what was set so far. For example, a body with a message but no code keeps the HTTP
            // status code.
            try {
                val error: Collection<*> = fuelError.response.headers["customError"]
                if (error.isNotEmpty()) {
                    errorMessage = URLDecoder.decode(error.first() as String, StandardCharsets.UTF_8.toString())
                }
                val encodingDetectionJson = FuelJson(String(fuelError.response.data, Charsets.UTF_8))
                errorMessage = encodingDetectionJson.obj().getString("message")
                errorCode = encodingDetectionJson.obj().getInt("code")

            } catch (e: Exception) {
            }
        }
    }

    var errorCode: Int? =  null
    var errorMessage: String? = null

} //end model
