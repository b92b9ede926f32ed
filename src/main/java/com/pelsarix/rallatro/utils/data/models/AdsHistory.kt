package com.pelsarix.rallatro.utils.data.models

import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.orm.SugarRecord

import java.util.Date

/**
 * Implements one line of the adsHistory collection
 */
class AdsHistory : SugarRecord {

    // Database mapping
    var _id: String? = null
    var displayDateTime: Date? = null

    var ad: Ads? = null
    var adType: String? = null
    var loopsBeforeAnswer: Int? = null
    var durationBeforeAnswer: Long? = null
    var durationOfAd: Long? = null
    var adClicked: Boolean = false
    /**
     * Stays UNKNOWN when no status is given, either by the empty constructor or by passing null
     * below.
     */
    var internetStatus: InternetStatus = InternetStatus.UNKNOWN
    var adServiceType: String? = null

    var brand: String? = null

    var adContentType: String? = null

    /**
     * Sugar ORM needs a no-argument constructor to build records it reads from the database.
     */
    constructor()

    /**
     * Constructor with mandatory data
     *
     * @param displayDateTime Date of the ad display
     * @param adType Display type of the ad
     * @param loopsBeforeAnswer Loops before clicking
     * @param durationBeforeAnswer Duration before clicking
     * @param durationOfAd Duration of the ad display
     * @param adClicked True if the ad was clicked
     */
    constructor(_id: String?, displayDateTime: Date?,
                adType: String?, loopsBeforeAnswer: Int?,
                durationBeforeAnswer: Long?, durationOfAd: Long?,
                ad: Ads?, adClicked: Boolean, internetStatus: InternetStatus?, adServiceType : String?, brand: String?, adContentType: String?) : super() {
        // _id is a String kept apart from the numeric id that SugarRecord manages itself.
        this._id = _id
        this.displayDateTime = displayDateTime
        this.adType = adType
        this.loopsBeforeAnswer = loopsBeforeAnswer
        this.durationBeforeAnswer = durationBeforeAnswer
        this.durationOfAd = durationOfAd
        this.ad = ad
        this.adClicked = adClicked
        // A null status is stored as UNKNOWN, so the non-null internetStatus field always holds a
        // value.
        if (internetStatus == null)
            this.internetStatus = InternetStatus.UNKNOWN
        else
            this.internetStatus = internetStatus
        this.adServiceType = adServiceType
        this.brand = brand
        this.adContentType = adContentType
    }
}
