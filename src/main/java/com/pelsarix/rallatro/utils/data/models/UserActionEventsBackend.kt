package com.pelsarix.rallatro.utils.data.models

import java.util.Date

/**
 * A day's user action events as the server takes them.
 */
class UserActionEventsBackend {
    var date: Date? = null
    var msisdn: String? = null
    var phoneAppUsed: Int = 0
}
