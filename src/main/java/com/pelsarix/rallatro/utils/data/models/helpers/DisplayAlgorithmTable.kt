package com.pelsarix.rallatro.utils.data.models.helpers

import com.orm.SugarRecord

/**
 * A row of the display algorithm's ranking query: an ad to display and its time-window scores.
 */
class DisplayAlgorithmTable : SugarRecord() {
    var _id: String? = null
    var preferedTimes: Int? = null
    var forcedTime: Int? = null
    var showOnlyOnline: Int? = null
}
