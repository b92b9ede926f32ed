package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * How a native video ad's pauses are handled: the first pause is locked (INITIAL_LOCK), the pause
 * after the Ad Manager lock resumes playback (AD_MANAGER_LOCK), then every pause counts (PLAY).
 */
enum class LockPausePlay {
    INITIAL_LOCK, AD_MANAGER_LOCK, PLAY
}
