/*
 * Wraps four referral endpoints, each as one asynchronous Fuel request whose outcome reaches the
 * caller only through the onSuccess or onError callback, never as a return value. Every request
 * sends headers from RestApiUtils.buildHeaders(true), and both POST calls send a list of strings
 * serialized by RestApiUtils.toJson. Each response is parsed by a model's Deserializer, and any
 * Result.Failure is wrapped in NetworkError. The methods share no state and need no call order.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.IneligibleInvitees
import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.InvitationHistory
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class ReferralApi {

    /**
     * Hands the parsed InvitationEligibility to onSuccess unchanged.
     */
    fun getInvitationEligibility(onSuccess: (InvitationEligibility) -> Unit, onError: (NetworkError) -> Unit) {
        Fuel.get("users/invitationEligibility")
                .header(RestApiUtils.buildHeaders(true))
                .responseObject(InvitationEligibility.Deserializer()) { _, _, result ->

                    when (result) {
                        is Result.Success -> onSuccess(result.get())
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }

    /**
     * Unwraps the parsed InvitationHistory, so onSuccess gets only its referralInvitations list
     * and never the wrapper.
     */
    fun getInvitationHistory(onSuccess: (List<ReferralInvitation>) -> Unit, onError: (NetworkError) -> Unit) {
        Fuel.get("users/invitationHistory")
                .header(RestApiUtils.buildHeaders(true))
                .responseObject(InvitationHistory.Deserializer()) { _, _, result ->

                    when (result) {
                        is Result.Success -> onSuccess(result.get().referralInvitations)
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }

    /**
     * Posts the given msisdn strings as the body; onSuccess gets the msisdn list read from the
     * IneligibleInvitees response, which is not the list that was sent.
     */
    fun sendReferralInvitations(referralInvitationMsisdn: List<String>,
                                onSuccess: (List<String>) -> Unit,
                                onError: (NetworkError) -> Unit) {
        Fuel.post("users/sendInvitations")
                .header(RestApiUtils.buildHeaders(true))
                .body(RestApiUtils.toJson(referralInvitationMsisdn))
                .responseObject(IneligibleInvitees.Deserializer()) { _, _, result ->

                    when (result) {
                        is Result.Success -> onSuccess(result.get().msisdn)
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }

    /**
     * The sender list is posted, and the parsed NetworkSuccess is passed on as it is.
     */
    fun sendReferralInvitationForVerification(sender: List<String>,
                                              onSuccess: (NetworkSuccess) -> Unit,
                                              onError: (NetworkError) -> Unit) {
        Fuel.post("users/verifyInvitations")
                .header(RestApiUtils.buildHeaders(true))
                .body(RestApiUtils.toJson(sender))
                .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->

                    when (result) {
                        is Result.Success -> onSuccess(result.get())
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }
}
