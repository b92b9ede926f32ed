package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Error codes of a failed request: -1 when no response came, the HTTP status otherwise, or the
 * "code" of the server's JSON error body.
 */
enum class NetworkCodes(val code: Int) {
    NETWORK_ERROR(-1),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500),
    SERVICE_ERROR_WITH_CUSTOM_MESSAGE(600),
    MAX_SUBSCRIPTIONS_NUMBER(601),
    BLACKLISTED_MSISDN(602)
}
