/*
 * Keeps a user's profile in memory as observable UserProfile properties whose observers print each
 * change to standard output. Setting city also looks up the matching entry in the city value array
 * and assigns it to cityValue. The mode flags start true and interests start as an empty list.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import java.util.ArrayList
import java.util.Date
import kotlin.properties.Delegates

/**
 * The arrays are parallel, so the city at index i in arrayCityResource maps to the value at index
 * i in arrayCityValuesResource.
 */
class ProfileModel(
    arrayCityResource: Array<String>?,
    arrayCityValuesResource: Array<String>?) : UserProfile {

    /**
     * Date of Birth
     */
    override var dob: Date? by Delegates.observable<Date?>(null) { _, oldValue, newValue ->
        println("ProfileModel dob $oldValue -> $newValue")
    }

    /**
     * Gender
     */
    override var gender: String? by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        println("ProfileModel gender $oldValue -> $newValue")
    }

    /**
     * Children
     */
    override var children: Int? by Delegates.observable<Int?>(null) { _, oldValue, newValue ->
        println("ProfileModel children $oldValue -> $newValue")
    }

    /**
     * Marital status
     */
    override var maritalStatus: String? by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        println("ProfileModel maritalStatus $oldValue -> $newValue")
    }

    /**
     * City; updates the matching city value
     */
    override var city: String? by Delegates.observable<String?>(null) { dp, oldValue, newValue ->
        val index = arrayCityResource?.indexOf(newValue)
        // With a null name array, index is null and cityValue becomes null. With a city not in the
        // array, index is -1 and cityValue keeps its old value. Otherwise, index 2, for example,
        // picks arrayCityValuesResource[2].
        if (index == null || index != -1){
            cityValue = if (index != null) arrayCityValuesResource?.get(index) else null
        }

        // The observer runs after city is stored, so cityValue's own observer logs before this
        // line.
        println("ProfileModel city $oldValue -> $newValue")
    }

    /**
     * City Value
     */
    override var cityValue: String? by Delegates.observable<String?>(null) { dp, oldValue, newValue ->
        println("ProfileModel cityValue $oldValue -> $newValue")
    }

    /**
     *  Mode Incoming Call
     */
    override var modeIncomingCall: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        println("ProfileModel modeIncomingCall $oldValue -> $newValue")
    }

    /**
     *  Mode Outgoing Call
     */
    override var modeOutgoingCall: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        println("ProfileModel modeOutgoingCall $oldValue -> $newValue")
    }

    /**
     *  Mode Postcall Call
     */
    override var modePostcall: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        println("ProfileModel modePostcall $oldValue -> $newValue")
    }

    /**
     *  Mode Unlock Call
     */
    override var modeUnlock: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        println("ProfileModel modeUnlock $oldValue -> $newValue")
    }

    /**
     *  User Interests
     */
    override var userInterests: ArrayList<String> by Delegates.observable(ArrayList()) {dp, oldValue, newValue ->
    }

} //end class
