/*
 * Covers referral operations: checking invitation eligibility, submitting senders for
 * verification, sending invitations and reading invitation history. Each call creates a new
 * ReferralApi and passes the callbacks through unchanged, so results arrive only through onSuccess
 * or onError, and no state is kept between calls.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.ReferralApi
import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import app.data.repository.ReferralRepository

class DefaultReferralRepository : ReferralRepository {

    /**
     * The callback receives a single InvitationEligibility object, not a list.
     */
    override fun getInvitationEligibility(
        onSuccess: (invitationEligibilityList: InvitationEligibility) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = ReferralApi().getInvitationEligibility(
        onSuccess,
        onError
    )

    override fun sendReferralInvitationForVerification(
        sender: List<String>,
        onSuccess: (messages: NetworkSuccess) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = ReferralApi().sendReferralInvitationForVerification(
        sender,
        onSuccess,
        onError
    )

    /**
     * Success yields a List<String> of messages rather than the NetworkSuccess that
     * sendReferralInvitationForVerification delivers.
     */
    override fun sendReferralInvitations(
        referralInvitationMsisdn: List<String>,
        onSuccess: (messages: List<String>) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = ReferralApi().sendReferralInvitations(
        referralInvitationMsisdn,
        onSuccess,
        onError
    )

    override fun getInvitationHistory(
        onSuccess: (invitationHistory: List<ReferralInvitation>) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = ReferralApi().getInvitationHistory(
        onSuccess,
        onError
    )
}
