/*
 * Persists a single interest string as a Sugar ORM record, with a no-argument constructor and one
 * that sets the interest at creation.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.orm.SugarRecord

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("userInterests")
class UserInterest() : SugarRecord() {
    var userInterest : String? = null

    constructor(userInterest : String) : this() {
        this.userInterest = userInterest
    }
}
