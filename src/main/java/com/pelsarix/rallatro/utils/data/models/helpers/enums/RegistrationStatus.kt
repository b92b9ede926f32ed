package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * The step of the sign-up a user stands at, kept as [statusString] in the user's row.
 */
enum class RegistrationStatus(val statusString: String) {
    WAIT_MSISDN_REGISTRATION("WAIT_MSISDN_REGISTRATION"),
    WAIT_SMS_REGISTRATION("WAIT_SMS_REGISTRATION"),
    WAIT_PROFILE_REGISTRATION("WAIT_PROFILE_REGISTRATION"),
    WAIT_INTERESTS_REGISTRATION("WAIT_INTERESTS_REGISTRATION"),
    WAIT_SETTINGS_REGISTRATION("WAIT_SETTINGS_REGISTRATION"),
    REGISTERED("REGISTERED")
}
