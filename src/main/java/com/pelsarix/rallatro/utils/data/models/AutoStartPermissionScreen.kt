package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

/**
 * Records that the user opened the device's auto-start settings screen.
 */
class AutoStartPermissionScreen() : SugarRecord() {
    var enteredAutoStartScreen: Boolean = false

    constructor(enteredAutoStartScreen: Boolean) : this() {
        this.enteredAutoStartScreen = enteredAutoStartScreen
    }
}
