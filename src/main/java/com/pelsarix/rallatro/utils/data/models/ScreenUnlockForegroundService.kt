/*
 * Sugar ORM record holding one nullable lastRunTimestamp, which the no-argument constructor leaves
 * null.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.orm.SugarRecord

@JsonIgnoreProperties(ignoreUnknown = true)
class ScreenUnlockForegroundService() : SugarRecord() {

    var lastRunTimestamp: Long? = null

    constructor(lastRunTimestamp: Long) : this() {
        this.lastRunTimestamp = lastRunTimestamp
    }
}
