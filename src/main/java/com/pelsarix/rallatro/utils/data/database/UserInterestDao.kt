package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.UserInterest
import com.orm.SugarRecord

class UserInterestDao {

    fun insertUserInterest(userInterest: UserInterest) {
        userInterest.save()
    }

    fun getAllUserInterest(): MutableList<UserInterest> = SugarRecord.listAll(UserInterest::class.java)

    fun deleteAllUserInterest() {
        SugarRecord.deleteAll(UserInterest::class.java)
    }
}
