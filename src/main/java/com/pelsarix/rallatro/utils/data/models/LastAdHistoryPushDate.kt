package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

/**
 * Single row: when the last upload of this history reached the server.
 */
class LastAdHistoryPushDate() : SugarRecord() {
    var pushDate: Date? = null

    constructor(pushDate: Date?) : this() {
        this.pushDate = pushDate
    }
}
