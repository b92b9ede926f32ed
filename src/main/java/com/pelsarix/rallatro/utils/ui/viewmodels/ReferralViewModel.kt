/*
 * Serves the referral screen. Internet checks, configuration, the country code, and referral
 * eligibility, history and invitation sending are forwarded to injected repositories along with
 * the caller's callbacks. buildInitials is the only local logic: it turns a display name into up
 * to two capital letters, unless the name is just the phone number.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import app.data.repository.CountryCodeRepository
import app.data.repository.InternetAvailabilityChecker
import app.data.repository.ReferralRepository
import app.data.repository.RallaTroConfigurationRepository
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import javax.inject.Inject

class ReferralViewModel @Inject constructor(
    private val defaultGenericRepository: InternetAvailabilityChecker,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val defaultReferralRepository: ReferralRepository,
    private val defaultCountryCodeRepository: CountryCodeRepository,
) {
    fun checkInternet(onSuccess: Runnable, onError: Runnable) {
        defaultGenericRepository.checkInternetAvailability(onSuccess, onError)
    }

    fun getRallaTroConfiguration(): ConfigurationRallaTro? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }

    fun getCountryCode(): String {
        // Returns "359" when the repository has no country code or its code is null.
        return defaultCountryCodeRepository.getCountryCode()?.code ?: "359"
    }

    fun getCountryCodeRepository(): CountryCodeRepository {
        return this.defaultCountryCodeRepository
    }

    fun buildInitials(input: String, msisdn: String): String {
        // Splitting the trimmed input on runs of whitespace gives a single empty part for blank
        // input, which the one-word branch turns into an empty string.
        val parts = input.trim().split("\\s+".toRegex())

        // ✅ If input == msisdn, return empty string
        if (input == msisdn) {
            return ""
        }

        // ✅ If only one word, return first letter uppercase
        if (parts.size == 1) {
            return parts[0].firstOrNull()?.uppercase() ?: ""
        }

        // ✅ If more than one word, return first letter of first and second word
        val firstInitial = parts[0].firstOrNull()
        val secondInitial = parts[1].firstOrNull()
        return "$firstInitial$secondInitial".uppercase()
    }

    fun getInvitationEligibility(
        onSuccess: (eligibility: InvitationEligibility) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) {
        defaultReferralRepository.getInvitationEligibility(onSuccess, onError)

    }

    fun getInviteFriendsDescription(): String? {
        val configurationRallaTro = getRallaTroConfiguration()
        // Null when no configuration is stored or when it has no description.
        return configurationRallaTro?.inviteFriendsDescription
    }

    fun getInvitationHistory(
        onSuccess: (invitations: List<ReferralInvitation>) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) {
        defaultReferralRepository.getInvitationHistory(
            { invitations -> onSuccess(invitations) },
            { error -> onError(error) }
        )
    }

    fun sendReferralInvitations(
        referralInvitationMsisdn: List<String>,
        onSuccess: (msisdns: List<String>) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) {
        defaultReferralRepository.sendReferralInvitations(referralInvitationMsisdn, onSuccess, onError)
    }

}
