/*
 * Covers user sign-in. It requests an SMS code for an msisdn and uuid, verifies that code,
 * registers a user with a uuid and a type, and fetches the remote user. Local checks report login,
 * validity and registration state.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.github.kittinunf.fuel.json.FuelJson

interface UserApi {
    fun getRemoteUser(onSuccess: (User) -> Unit, onError: (NetworkError) -> Unit)
    /**
     * token and integrityStatus are optional.
     */
    fun requestSmsCode(
        msisdn: String,
        uuid: String,
        token: String?,
        integrityStatus: String?,
        onSuccess: (FuelJson) -> Unit,
        onError: (NetworkError) -> Unit
    )

    fun verifySmsCode(
        msisdn: String,
        uuid: String,
        smsCode: String,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    fun registerUser(
        user: User,
        uuid: String,
        type: String,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    fun isUserLoggedIn(): Boolean
    /**
     * Takes a nullable User, so callers can pass a missing user and still get a Boolean answer.
     */
    fun isUserValid(user: User?): Boolean
    fun isUserRegistered(): Boolean
    fun saveUuid(uuid: String)
}
