/*
 * Immutable contact record holding msisdn, full name and initials, with value-based equality.
 */
package referral

data class ReferralContact(
    val msisdn: String,
    val fullName: String,
    val initials: String
)
