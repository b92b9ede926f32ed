/*
 * Holds the app's default configuration as one record that is both parsed from a server response
 * and stored locally. Jackson builds it from JSON using the no-argument constructor and the
 * property setters. The JSON must be wrapped under the appdefaultconfig root key. SugarRecord maps
 * the fields to a database table, except the nested googleAdUnits object, whose six ids travel in
 * flat fields that the long constructor fills. The nested Deserializer plugs this parsing into
 * Fuel so a request can hand back the record directly.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import java.util.Date

/**
 * Keys the class lacks are skipped instead of failing the parse. The root name only takes effect
 * because Deserializer enables UNWRAP_ROOT_VALUE, so input must look like {"appdefaultconfig":
 * {...}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName(value = "appdefaultconfig")
class ConfigurationRallaTro : SugarRecord {

    /**
     * These six text fields are not parameters of the long constructor. They are filled only from
     * JSON or by direct assignment, and stay null otherwise.
     */
    var initialReward: String? = null
    var initialRewardDuration: String? = null
    var notificationText: String? = null
    var permissionsPageText: String? = null
    var recurrentReward: String? = null
    var recurrentRewardDuration: String? = null
    /**
     * Every setting is a nullable boxed type, so a key missing from the JSON or a null column
     * reads back as null rather than 0 or false. Callers must apply their own defaults.
     */
    var syncInterval: Long? = null
    var adsHistoryPushInterval: Long? = null
    var maxAdsPerDay: Int? = null
    var maxLoopsPerVideoAd: Int? = null
    var maxLoopsPerVideoAdAfterCallAnswer: Int? = null
    var locale: String? = null
    var bulkSize: Int? = null
    var adsIdleTime: Long? = null
    var imageAdsDuration: Long? = null
    var disableAdsTimeDistribution: Boolean? = null
    /**
     * The mapper sets no date format, so these dates follow Jackson's default Date handling.
     */
    var nextBonusDate: Date? = null
    var registrationDate: Date? = null
    var waitForWifiAdsDownload: Long? = null
    var postpaidOnly: Boolean? = null
    var postcallImageClose: Long? = null
    var postcallHtmlStaticClose: Long? = null
    var postcallHtmlAnimationClose: Long? = null
    var googleAdsEnabled: Boolean? = null
    var transactionEventsEnabled: Boolean? = null
    var subscribed: Boolean? = null
    /**
     * Sugar leaves this field out of the table, so a record loaded from the database has it null
     * and only the flat googleAdUnits_ fields below carry the ids. The annotation is Sugar's, so
     * Jackson still maps the field.
     */
    @Ignore
    var googleAdUnits: GoogleAdUnits? = null
    /**
     * Nullable here, yet the long constructor takes billingPeriodCounter and
     * showCurrentEligibilityDayAsPending as non-null values, so its callers must supply both.
     */
    var billingPeriodCounter: Int? = null
    var showCurrentEligibilityDayAsPending: Boolean? = null
    var adViewTriggerEventsCollectionEnabled: Boolean? = null
    var rallaTroPhoneAppUsageCollectionEnabled: Boolean? = null
    var showRegistrationSettingsScreen: Boolean? = null
    var demoAdsIdleTime: Long? = null
    var slotsTotalPeriod: Long? = null
    var mobileTaskInfoCollectionEnabled: Boolean? = null
    var popupMessageLink: String? = null
    var popupMessageText: String? = null
    var backendCitiesAndInterestsEnabled: Boolean? = null
    var noRegistrationsAllowedVersion: String? = null
    var googleStoreURL: String? = null
    /**
     * These six stored copies of the googleAdUnits ids are set only in the long constructor.
     * Assigning googleAdUnits later through its setter does not update them.
     */
    var googleAdUnits_adManagerInterstitialPostcallId: String? = null
    var googleAdUnits_adManagerNativePostcallId: String? = null
    var googleAdUnits_adManagerNativeUnlockId: String? = null
    var googleAdUnits_adMobInterstitialPostcallId: String? = null
    var googleAdUnits_adMobNativePostcallId: String? = null
    var googleAdUnits_adMobNativeUnlockId: String? = null

    var smartAddSlot: Int? = null
    var googleBannerAdSlot: Int? = null
    var googleNonBannerAdSlot: Int? = null
    var forcedTimeIgnoreMinutes: Int? = null
    var maxDurationBannerAd: Int? = null
    var maxDurationOfBannerCoverImage: Int? = null
    var coverImageUrl: String? = null
    var coverImageName: String? = null
    var daysToKeepTriggerEvents: Int? = null
    var hoursLimitWithNoEvents: Int? = null
    var integrityCheckEnabled: Boolean? = null
    var inviteFriendsEnabled: Boolean? = null
    var inviteFriendsDescription: String? = null

    /**
     * Sugar and Jackson both create instances reflectively through this empty constructor and then
     * set fields one by one. Without it, loading rows and parsing responses stop working.
     */
    constructor() {}

    /**
     * Each argument goes into the field of the same name. Note that popupMessageText comes before
     * popupMessageLink here although the fields are declared the other way round, so positional
     * callers must follow this parameter order.
     */
    constructor(syncInterval: Long?,
                adsHistoryPushInterval: Long?,
                maxAdsPerDay: Int?,
                maxLoopsPerVideoAd: Int?,
                maxLoopsPerVideoAdAfterCallAnswer: Int?,
                locale: String?,
                bulkSize: Int?,
                adsIdleTime: Long?,
                imageAdsDuration: Long?,
                disableAdsTimeDistribution: Boolean?,
                nextBonusDate: Date?,
                registrationDate: Date?,
                waitForWifiAdsDownload: Long?,
                postpaidOnly: Boolean?,
                postcallImageClose: Long?,
                postcallHtmlStaticClose: Long?,
                postcallHtmlAnimationClose: Long?,
                googleAdsEnabled: Boolean?,
                transactionEventsEnabled: Boolean?,
                subscribed: Boolean?,
                googleAdUnits: GoogleAdUnits?,
                billingPeriodCounter: Int,
                showCurrentEligibilityDayAsPending: Boolean,
                adViewTriggerEventsCollectionEnabled: Boolean?,
                rallaTroPhoneAppUsageCollectionEnabled: Boolean?,
                showRegistrationSettingsScreen: Boolean?,
                demoAdsIdleTime: Long?,
                slotsTotalPeriod: Long?,
                mobileTaskInfoCollectionEnabled: Boolean?,
                smartAddSlot: Int?,
                googleBannerAdSlot: Int?,
                googleNonBannerAdSlot: Int?,
                forcedTimeIgnoreMinutes: Int?,
                popupMessageText: String?,
                popupMessageLink: String?,
                backendCitiesAndInterestsEnabled: Boolean?,
                noRegistrationsAllowedVersion: String?,
                googleStoreURL: String?,
                maxDurationBannerAd: Int?,
                maxDurationOfBannerCoverImage: Int?,
                coverImageUrl: String?,
                coverImageName: String?,
                daysToKeepTriggerEvents: Int?,
                hoursLimitWithNoEvents: Int?,
                integrityCheckEnabled: Boolean?,
                inviteFriendsEnabled: Boolean?,
                inviteFriendsDescription: String?
    ) {
        this.syncInterval = syncInterval
        this.adsHistoryPushInterval = adsHistoryPushInterval
        this.maxAdsPerDay = maxAdsPerDay
        this.maxLoopsPerVideoAd = maxLoopsPerVideoAd
        this.maxLoopsPerVideoAdAfterCallAnswer = maxLoopsPerVideoAdAfterCallAnswer
        this.locale = locale
        this.bulkSize = bulkSize
        this.adsIdleTime = adsIdleTime
        this.imageAdsDuration = imageAdsDuration
        this.disableAdsTimeDistribution = disableAdsTimeDistribution
        this.nextBonusDate = nextBonusDate
        this.registrationDate = registrationDate
        this.waitForWifiAdsDownload = waitForWifiAdsDownload
        this.postpaidOnly = postpaidOnly
        this.postcallImageClose = postcallImageClose
        this.postcallHtmlStaticClose = postcallHtmlStaticClose
        this.postcallHtmlAnimationClose = postcallHtmlAnimationClose
        this.googleAdsEnabled = googleAdsEnabled
        this.transactionEventsEnabled = transactionEventsEnabled
        this.subscribed = subscribed
        this.googleAdUnits = googleAdUnits
        this.billingPeriodCounter = billingPeriodCounter
        this.showCurrentEligibilityDayAsPending = showCurrentEligibilityDayAsPending
        this.adViewTriggerEventsCollectionEnabled = adViewTriggerEventsCollectionEnabled
        this.rallaTroPhoneAppUsageCollectionEnabled = rallaTroPhoneAppUsageCollectionEnabled
        this.showRegistrationSettingsScreen = showRegistrationSettingsScreen
        this.demoAdsIdleTime = demoAdsIdleTime
        this.slotsTotalPeriod = slotsTotalPeriod
        this.mobileTaskInfoCollectionEnabled = mobileTaskInfoCollectionEnabled
        this.popupMessageLink = popupMessageLink
        this.popupMessageText = popupMessageText
        this.backendCitiesAndInterestsEnabled = backendCitiesAndInterestsEnabled
        this.noRegistrationsAllowedVersion = noRegistrationsAllowedVersion
        this.googleStoreURL = googleStoreURL

        // googleAdUnits is not stored (@Ignore), so its ids are copied into flat fields
        if (googleAdUnits != null) {
            "" + googleAdUnits
            "" + googleAdUnits.adManagerInterstitialPostcallId

            // Example: an adMobNativeUnlockId of "x" leaves googleAdUnits_adMobNativeUnlockId as
            // "x". When googleAdUnits is null, all six flat fields keep their null defaults.
            this.googleAdUnits_adManagerInterstitialPostcallId = googleAdUnits.adManagerInterstitialPostcallId
            this.googleAdUnits_adManagerNativePostcallId = googleAdUnits.adManagerNativePostcallId
            this.googleAdUnits_adManagerNativeUnlockId = googleAdUnits.adManagerNativeUnlockId
            this.googleAdUnits_adMobInterstitialPostcallId = googleAdUnits.adMobInterstitialPostcallId
            this.googleAdUnits_adMobNativePostcallId = googleAdUnits.adMobNativePostcallId
            this.googleAdUnits_adMobNativeUnlockId = googleAdUnits.adMobNativeUnlockId
        }

        // The remaining arguments are plain one-to-one copies. A new setting must be added both to
        // the parameter list and here, or it stays null when built this way.
        this.smartAddSlot = smartAddSlot
        this.googleBannerAdSlot = googleBannerAdSlot
        this.googleNonBannerAdSlot = googleNonBannerAdSlot
        this.forcedTimeIgnoreMinutes = forcedTimeIgnoreMinutes
        this.maxDurationBannerAd = maxDurationBannerAd
        this.maxDurationOfBannerCoverImage = maxDurationOfBannerCoverImage
        this.coverImageUrl = coverImageUrl
        this.coverImageName = coverImageName
        this.daysToKeepTriggerEvents = daysToKeepTriggerEvents
        this.hoursLimitWithNoEvents = hoursLimitWithNoEvents
        this.integrityCheckEnabled = integrityCheckEnabled
        this.inviteFriendsEnabled = inviteFriendsEnabled
        this.inviteFriendsDescription = inviteFriendsDescription
    }

    /**
     * Fuel uses this to turn a response body into a ConfigurationRallaTro.
     */
    class Deserializer : ResponseDeserializable<ConfigurationRallaTro> {

        /**
         * Created once per Deserializer and reused for every deserialize call on that instance.
         */
        var mapper: ObjectMapper

        init {
            // With UNWRAP_ROOT_VALUE, Jackson expects a single-key outer object named by
            // @JsonRootName and parses its value. A body lacking that wrapper, or with a different
            // root key, makes readValue throw instead of yielding an empty record.
            mapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        }

        /**
         * Fuel calls this with the response body as text. Jackson errors from malformed JSON or a
         * wrong root propagate as exceptions; they are not turned into a null result here.
         */
        override fun deserialize(content: String): ConfigurationRallaTro? {
            return mapper.readValue<ConfigurationRallaTro>(content, ConfigurationRallaTro::class.java)
        }
    }
}
