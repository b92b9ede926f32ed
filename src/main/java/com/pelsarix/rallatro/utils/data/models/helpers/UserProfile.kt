package com.pelsarix.rallatro.utils.data.models.helpers

import java.util.Date

/**
 * The profile a user fills in at sign-up and edits later.
 */
interface UserProfile {
    var dob: Date?
    var gender: String?
    var children: Int?
    var maritalStatus: String?
    var city: String?
    var cityValue: String?
    var modeIncomingCall: Boolean
    var modeOutgoingCall: Boolean
    var modePostcall: Boolean
    var modeUnlock: Boolean
    var userInterests: ArrayList<String>
}
