package app.data.repository

import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserInterest
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.github.kittinunf.fuel.json.FuelJson

import java.util.ArrayList

/**
 * Interface for User.
 * This handles the current user system data.
 */
interface UserRepository {

    /**
     * Register the msisdn of the user.
     * @param msisdn phone number.
     * @param uuid user uuid.
     * @param token token.
     * @param integrityStatus integrity status.
     * @param appLanguage application language.
     * @param applicationVersion current version.
     * @param onSuccess [FuelJson] callback.
     * @param onError [NetworkError] callback.
     */
    fun registerMsisdn(
        msisdn: String,
        uuid: String,
        token: String?,
        integrityStatus: String?,
        appLanguage: String,
        applicationVersion: String,
        onSuccess: (FuelJson) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Validate the registration of the user.
     * @param msisdn phone number.
     * @param uuid user uuid.
     * @param smsCode sms code.
     * @param appLanguage application language.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun validateSMSRegistrationCode(
        msisdn: String,
        uuid: String,
        smsCode: String,
        appLanguage: String,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Update the user data to the correct user flags or values.
     * @param user [User] param.
     * @param params [List]<[Pair]<[String], [Any]>> key value to set params.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun updateRemoteUser(
        user: User,
        params: List<Pair<String, Any>>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Get the current user object.
     * @param onSuccess [User] callback.
     * @param onError [NetworkError] callback.
     */
    fun getRemoteUser(
        onSuccess: (User) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Delete all user interests from db.
     */
    fun deleteAllUserInterest()

    /**
     * Insert [UserInterest] to db.
     * @param userInterest [UserInterest] param.
     */
    fun insertUserInterest(userInterest: UserInterest)

    /**
     * Get all user interests [UserInterest].
     * @return [UserInterest] param.
     */
    fun getAllUserInterest(): List<UserInterest>

    /**
     * Synchronize the saved user interests with the given user.
     * @param user [User] param.
     */
    fun syncUserInterests(user: User)

    /**
     * Get current user sliver.
     */
    fun getUser(): User?

    /**
     * Update user.
     * @param user [User] param.
     */
    fun updateUser(user: User)

    /**
     * Insert user.
     * @param user [User] param.
     */
    fun insertUser(user: User)

    /**
     * Get user interests copy.
     * @return list of type [ArrayList]<[String]>.
     */
    fun getInterestsArrayList(): ArrayList<String>

    /**
     * Handle an unauthorized access error.
     * @param networkError [NetworkError] param.
     */
    fun handleUnauthorizedAccess(networkError: NetworkError)

    /**
     * Checks if user should be authorized to make calls.
     */
    fun checkIfUserIsAuthorized(): Boolean
}
