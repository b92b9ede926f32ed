package com.pelsarix.rallatro.utils

/**
 * The playback milestones of a video ad that TimeEvents reports as OMID quartile events.
 */
enum class PlayerPercentageViewed {
    FIRST_QUARTER,
    HALF,
    THIRD_QUARTER,
    COMPLETE
}
