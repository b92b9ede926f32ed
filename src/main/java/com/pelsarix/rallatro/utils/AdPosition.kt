package com.pelsarix.rallatro.utils

/**
 * Where a video ad plays relative to the content; Omsdk.createVastProperties maps it to the OMID
 * Position.
 */
enum class AdPosition {
    PREROLL,
    MIDROLL,
    POSTROLL,
    STANDALONE
}
