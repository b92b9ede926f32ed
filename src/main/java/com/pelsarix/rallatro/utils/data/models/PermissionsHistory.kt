/*
 * Records a timestamped snapshot of permission and setup flags as a Sugar ORM row; the two methods
 * compare snapshots and test the required subset of flags.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import java.util.Date

class PermissionsHistory : SugarRecord {

    /**
     * Marked ignored for both Sugar ORM and Jackson, and typed Void? so it can only hold null.
     */
    @Ignore
    @JsonIgnore
    var id: Void? = null

    var actionDate = Date()
    var hasWritePermission = false
    var hasCallPhonePermission = false
    var hasContactPermission = false
    var hasSetDefaultDialer = false
    var hasDrawOverlayPermission = false

    var enteredAutoStartScreen = false
    var hasDisabledBatteryOptimization = false

    var hasPostNotificationsPermission = false

    /**
     * No-argument constructor through which Sugar ORM builds records when loading rows.
     */
    constructor() : super()

    /**
     * Returns false for null; otherwise true only when all eight flags match, ignoring actionDate,
     * so two snapshots taken at different times with identical flags count as equal.
     */
    fun equalsPermissionsHistory(permissionsHistory: PermissionsHistory?) : Boolean {

        return permissionsHistory != null
                && hasWritePermission == permissionsHistory.hasWritePermission
                && hasCallPhonePermission == permissionsHistory.hasCallPhonePermission
                && hasContactPermission == permissionsHistory.hasContactPermission
                && hasSetDefaultDialer == permissionsHistory.hasSetDefaultDialer
                && hasDrawOverlayPermission == permissionsHistory.hasDrawOverlayPermission
                && enteredAutoStartScreen == permissionsHistory.enteredAutoStartScreen
                && hasDisabledBatteryOptimization == permissionsHistory.hasDisabledBatteryOptimization
                && hasPostNotificationsPermission == permissionsHistory.hasPostNotificationsPermission
    }

    /**
     * Requires only the first five flags; enteredAutoStartScreen, hasDisabledBatteryOptimization
     * and hasPostNotificationsPermission do not affect the result, so five true flags with
     * notifications false still return true.
     */
    fun permissionsAreSet(): Boolean {
        return hasWritePermission
                && hasCallPhonePermission
                && hasContactPermission
                && hasSetDefaultDialer
                && hasDrawOverlayPermission
    }

    /**
     * isDefaultDialer fills hasSetDefaultDialer; the eight Boolean parameters are positional, so
     * swapped arguments still compile.
     */
    constructor(actionDate: Date, hasWritePermission: Boolean, hasCallPhonePermission: Boolean, hasContactPermission: Boolean, isDefaultDialer: Boolean, hasDrawOverlayPermission: Boolean, enteredAutoStartScreen: Boolean, hasDisabledBatteryOptimization: Boolean, hasPostNotificationsPermission: Boolean) : super() {
        this.actionDate = actionDate
        this.hasWritePermission = hasWritePermission
        this.hasCallPhonePermission = hasCallPhonePermission
        this.hasContactPermission = hasContactPermission
        this.hasSetDefaultDialer = isDefaultDialer
        this.hasDrawOverlayPermission = hasDrawOverlayPermission
        this.enteredAutoStartScreen = enteredAutoStartScreen
        this.hasDisabledBatteryOptimization = hasDisabledBatteryOptimization
        this.hasPostNotificationsPermission = hasPostNotificationsPermission
    }
}
