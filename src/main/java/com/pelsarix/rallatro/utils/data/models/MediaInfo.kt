/*
 * Holds width, height and duration read from a JSON response; the nested Deserializer unwraps the
 * "mediaInfo" root key set by @JsonRootName, so {"mediaInfo":{"width":640,"height":480}} yields
 * width 640, height 480 and a null duration.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("mediaInfo")
class MediaInfo {

    var width: Int? = null
    var height: Int? = null
    var duration: Long? = null

    constructor(width: Int?, height: Int?, duration: Long?) {
        this.width = width
        this.height = height
        this.duration = duration
    }

    /**
     * Jackson creates instances through this no-argument constructor and then assigns each
     * property it finds.
     */
    constructor()

    class Deserializer : ResponseDeserializable<MediaInfo> {

        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        override fun deserialize(content: String): MediaInfo? {

            return mapper.readValue(content, MediaInfo::class.java)
        }
    }
}
