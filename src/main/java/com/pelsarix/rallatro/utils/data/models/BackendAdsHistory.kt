/*
 * Holds one ad display in the form sent to the backend, built either from separate values or by
 * copying an AdsHistory record. The copy constructor takes adID from the linked ad, or from
 * adServiceType when the record has the fixed all-zero _id, and supplies a brand in that case if
 * none is set.
 */
package com.pelsarix.rallatro.utils.data.models

import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus

import java.util.Date

/**
 * Implements an AdsHistory POJO to be sent to the backend collection
 */
class BackendAdsHistory {
    var adID: String? = null
    var brand: String? = null
    var displayDateTime: Date? = null
    var adType: String? = null
    var loopsBeforeAnswer: Int? = null
    var durationBeforeAnswer: Long? = null
    var durationOfAd: Long? = null
    var adClicked: Boolean = false
    var internetStatus: InternetStatus = InternetStatus.UNKNOWN

    constructor()

    /**
     * brand is not a parameter here, so it stays null.
     */
    constructor(adID: String?, displayDateTime: Date?,
                adType: String?, loopsBeforeAnswer: Int?,
                durationBeforeAnswer: Long?, durationOfAd: Long?,
                adClicked: Boolean, internetStatus: InternetStatus?) {
        this.adID = adID
        this.displayDateTime = displayDateTime
        this.adType = adType
        this.loopsBeforeAnswer = loopsBeforeAnswer
        this.durationBeforeAnswer = durationBeforeAnswer
        this.durationOfAd = durationOfAd
        this.adClicked = adClicked
        // A null internetStatus falls back to UNKNOWN, so the field never holds null.
        if (internetStatus != null)
            this.internetStatus = internetStatus
        else
            this.internetStatus = InternetStatus.UNKNOWN
    }

    constructor(adsHistory: AdsHistory) {
        this.brand = adsHistory.brand
        // Any other _id takes the linked ad's _id, and adID stays null when ad is null.
        if( adsHistory._id != "000000000000000000000000") {
            this.adID = adsHistory.ad?._id
        }
        else {
            // The matches are exact and case-sensitive, so an unmatched or null adServiceType
            // reaches the final else.
            if (adsHistory.adServiceType == "PROGRAMMATIC_AD_MANAGER"){
                this.adID = "000000000000000000000000"
            } else if (adsHistory.adServiceType == "PROGRAMMATIC_AD_MOB"){
                this.adID = "000000000000000000000001"
            } else if (adsHistory.adServiceType == "PROGRAMMATIC_FACEBOOK"){
                this.adID = "000000000000000000000002"
            } else {
                this.adID = "000000000000000000000003"
            }
            // A null brand is replaced only in this branch; elsewhere it stays as copied above.
            if(adsHistory.brand == null) {
                this.brand = "Unknown Brand"
            }
        }

        this.displayDateTime = adsHistory.displayDateTime
        this.adType = adsHistory.adType
        this.loopsBeforeAnswer = adsHistory.loopsBeforeAnswer
        this.durationBeforeAnswer = adsHistory.durationBeforeAnswer
        this.durationOfAd = adsHistory.durationOfAd
        this.adClicked = adsHistory.adClicked
        this.internetStatus = adsHistory.internetStatus
    }
}
