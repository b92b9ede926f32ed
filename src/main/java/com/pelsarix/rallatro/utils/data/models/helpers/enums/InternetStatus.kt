package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Network state when an ad was shown; stored and sent by name.
 */
enum class InternetStatus {
    UNKNOWN, CONNECTED, DISCONNECTED
}
