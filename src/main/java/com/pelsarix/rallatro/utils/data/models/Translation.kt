/*
 * Holds a value and its translation, read from a plain JSON object.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

class Translation ( var value : String? = null,
                    var translation : String? = null ) {
    class Deserializer: ResponseDeserializable<Translation> {
        override fun deserialize(content: String): Translation? {
            val mapper : ObjectMapper = ObjectMapper()
            // A new mapper is made on each call, and the object is read without unwrapping any
            // root key.
            return mapper.readValue(content , Translation::class.java)
        }
    }
}
