/*
 * Holds a message and code from a success response. The nested Deserializer lets Fuel build it
 * from the response text with a Jackson ObjectMapper.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.IOException

class NetworkSuccess {
    var message : String? = null
    var code: Int? = 0

    class Deserializer: ResponseDeserializable<NetworkSuccess> {
        var mapper: ObjectMapper = ObjectMapper()
        @Throws(IOException::class)
        override fun deserialize(content: String): NetworkSuccess? = mapper.readValue(content, NetworkSuccess::class.java)
    }
}
