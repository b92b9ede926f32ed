package app.data.repository

import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

/**
 * Interface for referral invitations.
 */
interface ReferralRepository {

    /**
     * Get user invitation eligibility data from backend endpoint.
     * @param onSuccess [InvitationEligibility] callback.
     * @param onError [NetworkError] callback.
     */
    fun getInvitationEligibility(onSuccess: (InvitationEligibility) -> Unit, onError: (NetworkError) -> Unit)

    /**
     * Get backend invitation history.
     * @param onSuccess [List]<[ReferralInvitation]> callback.
     * @param onError [NetworkError] callback.
     */
    fun getInvitationHistory(onSuccess: (List<ReferralInvitation>) -> Unit, onError: (NetworkError) -> Unit)

    /**
     * Sending referral invitations to a list of msisdns.
     * @param referralInvitationMsisdn [List]<[String]> of msisdns.
     * @param onSuccess [List]<[String]> callback.
     * @param onError [NetworkError] callback.
     */
    fun sendReferralInvitations(referralInvitationMsisdn: List<String>, onSuccess: (List<String>) -> Unit, onError: (NetworkError) -> Unit)

    /**
     * Sending referral invitations for verification to backend.
     * @param sender [List]<[String]> of msisdns.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun sendReferralInvitationForVerification(sender: List<String>, onSuccess: (NetworkSuccess) -> Unit, onError: (NetworkError) -> Unit)
}
