package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * A demo mode of the Google ads, which asks for fixed demo ad units instead of the configured ones.
 */
enum class GoogleAdsMode {
    INTERNAL_DEMO, BUSINESS_DEMO
}
