/*
 * Ads is one ad record that Jackson reads from JSON and Sugar ORM stores as a table row. The
 * nested media info and third-party verification objects are marked @Ignore, so Sugar does not
 * store them. Their values are copied into flat @JsonIgnore columns, once in the full constructor
 * and again in save(). save() also stores the related AllowedTypes record before the ad's own row.
 * Deserializer parses a response body whose ad sits under an "ads" root key.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import com.orm.dsl.Unique
import java.io.IOException
import java.math.BigDecimal
import java.util.Date

/**
 * Unknown JSON keys are dropped rather than failing the parse. The root name only takes effect
 * together with UNWRAP_ROOT_VALUE in Deserializer, so the body must look like {"ads": {...}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("ads")
class Ads : SugarRecord {
    /**
     * Sugar stores this field, but JSON never sets it.
     */
    @JsonIgnore
    var fileSize: Long? = null
    /**
     * This field starts as false, not null, so a payload without this key reads as false while
     * other missing keys stay null.
     */
    var forcedTime: Boolean? = false
    /**
     * The server id has a unique column. It is separate from the row id that SugarRecord manages.
     */
    @Unique
    var _id: String? = null
    var cGroupID: String? = null
    var idleTime: Int? = null
    var maxImpressions: Int? = null
    var maxImpressionsPerDay: Int? = null
    var maxImpressionsPerUser: Int? = null
    var maxImpressionsPerUserPerDay: Int? = null
    var prefEndTime: String? = null
    var prefStartTime: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var status: String? = null
    var type: String? = null
    var videoUrl: String? = null
    var thumbnailUrl: String? = null
    var adUrl: String? = null
    var allowedTypes: AllowedTypes? = null
    var brand: String? = null
    var product: String? = null
    var inDisk: Boolean? = null
    var downloadedTimestamp: Long? = null
    var forceDownload: Boolean? = null
    var showFullScreen: Boolean? = null
    /**
     * The flattened media columns are ignored in JSON so only mediaInfo can fill them, through the
     * constructor or save().
     */
    @JsonIgnore
    var mediaInfoWidth: Int? = null
    @JsonIgnore
    var mediaInfoHeight: Int? = null
    @JsonIgnore
    var mediaInfoDuration: Long? = null
    /**
     * Sugar does not store this field, so it is null on records loaded from the database and only
     * the flat columns keep its data.
     */
    @Ignore
    var mediaInfo: MediaInfo? = null
    @Ignore
    var adThirdPartyVerify: AdThirdPartyVerify? = null
    /**
     * These flattened verification columns work the same way as the media columns and are filled
     * from adThirdPartyVerify.
     */
    @JsonIgnore
    var adThirdPartyVerify_vendorKey: String? = null
    @JsonIgnore
    var adThirdPartyVerify_verificationURL: String? = null
    @JsonIgnore
    var adThirdPartyVerify_verificationParameters: String? = null
    @JsonIgnore
    var adThirdPartyVerify_enabled: Boolean? = null
    var showAsStatic: Boolean? = null
    var clickText: String? = null
    var campaignTitle: String? = null
    var containsClickableContent: Boolean? = null
    var adServiceType: String? = null
    var adGroupName: String? = null
    var adOrderNumber: Int? = null
    var adGroupPassword: String? = null
    var impressionTag: String? = null
    var weight: Int? = null
    var goalDeviation: BigDecimal? = null
    // Indicates if the ad should be displayed only when online
    var showOnlyOnline: Boolean? = null



    /**
     * Sugar and Jackson both create instances through this no-argument constructor by reflection.
     */
    constructor()

    /**
     * The parameter downloadTimestamp is stored as downloadedTimestamp. inDisk and
     * downloadTimestamp are the only non-null parameters.
     */
    constructor(_id: String, cGroupID: String?,
                idleTime: Int?, maxImpressions: Int?,
                maxImpressionsPerDay: Int?, maxImpressionsPerUser: Int?,
                maxImpressionsPerUserPerDay: Int?, prefEndTime: String?,
                prefStartTime: String?, forcedTime: Boolean?,
                startDate: Date?, endDate: Date?,
                status: String?, type: String?,
                videoUrl: String?, thumbnailUrl: String?,
                adUrl: String?, allowedTypes: AllowedTypes?, brand: String?,
                product: String?, inDisk: Boolean, downloadTimestamp: Long,
                forceDownload: Boolean?, showFullScreen: Boolean?, mediaInfoWidth: Int?, mediaInfoHeight: Int?, mediaInfoDuration: Long?, mediaInfo: MediaInfo?,
                adThirdPartyVerify: AdThirdPartyVerify?, adThirdPartyVerify_vendorKey: String?,
                adThirdPartyVerify_verificationURL: String?, adThirdPartyVerify_verificationParameters: String?,
                adThirdPartyVerify_enabled: Boolean?, showAsStatic: Boolean?,
                clickText: String?, campaignTitle: String?, containsClickableContent: Boolean?,
                adServiceType: String?,adGroupName: String?,adOrderNumber: Int?,adGroupPassword: String?,
                impressionTag: String?, weight: Int?, goalDeviation: BigDecimal?,showOnlyOnline: Boolean?
                ) : this() {
        this._id = _id
        this.cGroupID = cGroupID
        this.idleTime = idleTime
        this.maxImpressions = maxImpressions
        this.maxImpressionsPerDay = maxImpressionsPerDay
        this.maxImpressionsPerUser = maxImpressionsPerUser
        this.maxImpressionsPerUserPerDay = maxImpressionsPerUserPerDay
        this.prefEndTime = prefEndTime
        this.prefStartTime = prefStartTime
        this.forcedTime = forcedTime
        this.startDate = startDate
        this.endDate = endDate
        this.status = status
        this.type = type
        this.videoUrl = videoUrl
        this.thumbnailUrl = thumbnailUrl
        this.adUrl = adUrl
        this.allowedTypes = allowedTypes
        this.brand = brand
        this.product = product
        this.inDisk = inDisk
        this.downloadedTimestamp = downloadTimestamp
        this.forceDownload = forceDownload
        this.showFullScreen = showFullScreen
        this.mediaInfoWidth = mediaInfoWidth
        this.mediaInfoHeight = mediaInfoHeight
        this.mediaInfoDuration = mediaInfoDuration
        this.mediaInfo = mediaInfo
        // A non-null mediaInfo overrides the explicit width, height and duration arguments. For
        // example, mediaInfoWidth = 100 with mediaInfo.width = 1920 stores 1920.
        if (mediaInfo != null){
            this.mediaInfoWidth = mediaInfo.width
            this.mediaInfoHeight = mediaInfo.height
            this.mediaInfoDuration = mediaInfo.duration
        }
        this.adThirdPartyVerify = adThirdPartyVerify
        // Verification values are copied into the flat columns only when the object is present.
        if (adThirdPartyVerify != null) {
            this.adThirdPartyVerify_vendorKey = adThirdPartyVerify.vendorKey
            this.adThirdPartyVerify_verificationURL = adThirdPartyVerify.verificationURL
            this.adThirdPartyVerify_verificationParameters = adThirdPartyVerify.verificationParameters
            this.adThirdPartyVerify_enabled = adThirdPartyVerify.enabled

        }
        this.showAsStatic =showAsStatic
        this.clickText = clickText
        this.campaignTitle =campaignTitle
        this.containsClickableContent = containsClickableContent
        this.adServiceType =adServiceType
        this.adGroupName = adGroupName
        this.adOrderNumber = adOrderNumber
        this.adGroupPassword = adGroupPassword
        this.impressionTag = impressionTag
        this.weight = weight
        this.goalDeviation = goalDeviation
        this.showOnlyOnline = showOnlyOnline
    }

    /**
     * AllowedTypes is saved first so it has its own row before this record is written. Then the
     * nested objects are flattened, because a Jackson-built instance only has them set. The result
     * is the row id from SugarRecord.save().
     */
    override fun save(): Long {
        allowedTypes?.apply {
            save()
            this@Ads.allowedTypes = this
        }
        // When mediaInfo is null, as on a record loaded from the database, the existing flat
        // values stay as they are on re-save.
        mediaInfo?.let {
            mediaInfoWidth = it.width
            mediaInfoHeight = it.height
            mediaInfoDuration = it.duration
        }
        adThirdPartyVerify?.let {
            adThirdPartyVerify_vendorKey = it.vendorKey
            adThirdPartyVerify_verificationURL = it.verificationURL
            adThirdPartyVerify_verificationParameters = it.verificationParameters
            adThirdPartyVerify_enabled = it.enabled
        }


        return super.save()
    }

    // MARK: - Deserializer
    class Deserializer : ResponseDeserializable<Ads> {
        var mapper:ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        /**
         * Malformed JSON or a missing "ads" wrapper makes readValue throw instead of returning a
         * partial object.
         */
        @Throws(IOException::class)
        override fun deserialize(content: String): Ads? = mapper.readValue(content, Ads::class.java)

    }
}
