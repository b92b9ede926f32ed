/*
 * Plain Jackson-readable holder for a push notification status snapshot; it is not persisted and
 * has no deserializer of its own, and unknown JSON fields are ignored while missing ones stay
 * null.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class PushNotificationInfo() {

    var timestamp: Date? = null
    var activeBefore: Boolean? = null
    var activeAfter: Boolean? = null
    var activeReceiver: Boolean? = null
    var notificationsEnabled: Boolean? = null
    var interruptionFilter: String? = null
    var notificationPriority: String? = null

    /**
     * Arguments are positional; the four Boolean? and two String? parameters sit side by side, so
     * swapped values still compile.
     */
    constructor(timestamp: Date?, activeBefore: Boolean?, activeAfter: Boolean?, activeReceiver: Boolean?, notificationsEnabled: Boolean?, interruptionFilter: String?, notificationPriority: String?) : this() {
        this.timestamp = timestamp
        this.activeBefore = activeBefore
        this.activeAfter = activeAfter
        this.activeReceiver = activeReceiver
        this.notificationsEnabled = notificationsEnabled
        this.interruptionFilter = interruptionFilter
        this.notificationPriority = notificationPriority
    }
}
