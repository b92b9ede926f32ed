/*
 * Saves, updates and loads the user record; getUser returns the first stored row, or null when the
 * table is empty.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.User
import com.orm.SugarRecord

class UserDao {

    fun insertUser(user: User) {
        user.save()
    }

    fun updateUser(user: User) {
        user.update()
    }

    fun getUser(): User? {
        val users = SugarRecord.listAll(User::class.java)
        return if (users.isNotEmpty()) users.first() else null
    }

}
