/*
 * Manages the user record and its interests by combining local storage (UserDao, UserInterestDao)
 * with UserApi. Interests live in their own table: insertUser and updateUser first replace that
 * table with the user's list and then write the user. getUser rebuilds the list from that table.
 * handleUnauthorizedAccess stores a cleared authorized flag after a server error, and
 * checkIfUserIsAuthorized reads that flag back.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.api.UserApi
import com.pelsarix.rallatro.utils.data.database.UserDao
import com.pelsarix.rallatro.utils.data.database.UserInterestDao
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserInterest
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.github.kittinunf.fuel.json.FuelJson

class DefaultUserRepository: UserRepository {

    /**
     * The stored user's userInterests is overwritten with the interest table contents. When no
     * user is stored, the safe call skips the assignment, the interest table is not read, and null
     * is returned.
     */
    override fun getUser(): User? {
        val userInstance = UserDao().getUser()
        userInstance?.userInterests = getInterestsArrayList()
        return userInstance
    }

    override fun getRemoteUser(onSuccess: (User) -> Unit, onError: (NetworkError) -> Unit) {
        val userApi = UserApi()
        userApi.getUser(onSuccess = { user ->
            onSuccess(user)
        }, onError = { error ->
            onError(error)
        })
    }

    /**
     * token and integrityStatus may be null. On success the caller receives the raw FuelJson body
     * rather than a NetworkSuccess.
     */
    override fun registerMsisdn(
        msisdn: String,
        uuid: String,
        token: String?,
        integrityStatus: String?,
        appLanguage: String,
        applicationVersion: String,
        onSuccess: (FuelJson) -> Unit, onError: (NetworkError) -> Unit
    ) {
        val userApi = UserApi()
        userApi.registerMsisdn(
            msisdn = msisdn,
            uuid = uuid,
            token = token,
            integrityStatus = integrityStatus,
            appLanguage = appLanguage,
            applicationVersion = applicationVersion,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    override fun validateSMSRegistrationCode(
        msisdn: String,
        uuid: String,
        smsCode: String,
        appLanguage: String, onSuccess: (NetworkSuccess) -> Unit, onError: (NetworkError) -> Unit
    ) {
        val userApi = UserApi()
        userApi.validateSMSRegistrationCode(msisdn, uuid, smsCode, appLanguage, onSuccess = onSuccess, onError = onError)
    }

    /**
     * The interest table is replaced before the user row is written, so the table already holds
     * the new list when the insert runs.
     */
    override fun insertUser(user: User) {
        syncUserInterests(user = user)
        val userDao = UserDao()
        userDao.insertUser(user = user)
    }

    /**
     * Uses the same order as insertUser: interests are synced first, then the user row is updated.
     */
    override fun updateUser(user: User) {
        syncUserInterests(user = user)
        UserDao().updateUser(user = user)
    }

    override fun updateRemoteUser(
        user: User,
        params: List<Pair<String, Any>>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        val userApi = UserApi()
        userApi.updateUser(
            user = user,
            params = params,
            onSuccess = { networkSuccess ->
                onSuccess(networkSuccess)
            },
            onError = { networkError ->
                onError(networkError)
            })
    }

    override fun deleteAllUserInterest() {
        UserInterestDao().deleteAllUserInterest()
    }

    /**
     * Null interest values are skipped. For example, rows holding "a", null and "b" produce the
     * list ["a", "b"].
     */
    override fun getInterestsArrayList(): ArrayList<String> {
        val interestsToSend = ArrayList<String>()
        val allUserInterests = getAllUserInterest()
        for (userInterest in allUserInterests) {
            if (userInterest.userInterest != null) {
                interestsToSend.add(userInterest.userInterest!!)
            }
        }
        return interestsToSend
    }

    override fun getAllUserInterest(): MutableList<UserInterest> {
        return UserInterestDao().getAllUserInterest()
    }

    override fun insertUserInterest(userInterest: UserInterest) {
        UserInterestDao().insertUserInterest(userInterest = userInterest)
    }

    /**
     * Deletes every stored interest, then inserts one row per string in user.userInterests. An
     * empty list leaves the table empty.
     */
    override fun syncUserInterests(user: User) {
        deleteAllUserInterest()
        for (userInterest in user.userInterests) {
            insertUserInterest(UserInterest(userInterest = userInterest))
        }

    }

    /**
     * Returns false when no user is stored.
     */
    override fun checkIfUserIsAuthorized(): Boolean {
        return getUser()?.authorized ?: false
    }

    /**
     * The flag is cleared only when the error code equals the UNAUTHORIZED code and the stored
     * user has a token and the REGISTERED status string. Saving through updateUser also rewrites
     * the interest table with the list getUser just loaded.
     */
    override fun handleUnauthorizedAccess(networkError: NetworkError) {
        if(networkError.errorCode != null && networkError.errorCode == NetworkCodes.UNAUTHORIZED.code){
            val userInstance = getUser()
            if(userInstance?.token != null && userInstance.registrationStatus == RegistrationStatus.REGISTERED.statusString){
                userInstance.authorized = false
                updateUser(user = userInstance)
            }
        }
    }

}
