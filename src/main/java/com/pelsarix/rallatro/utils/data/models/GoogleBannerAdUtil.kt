/*
 * Stores in Sugar ORM the time a banner ad was last shown.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.orm.SugarRecord
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class GoogleBannerAdUtil : SugarRecord {

    /**
     * Stays null on a row built with the no-arg constructor, which Sugar ORM needs in order to
     * load rows.
     */
    var lastBannerAdDisplayDate: Date? = null

    constructor()

    constructor(lastBannerAdDisplayDate: Date) {
        this.lastBannerAdDisplayDate = lastBannerAdDisplayDate
    }

    override fun save(): Long {
        return super.save()
    }

    override fun update(): Long {
        return super.update()
    }
}
