/*
 * Static helpers that forward playback events to an Omsdk's MediaEvents; each does nothing while
 * mediaEvents is null. trackQuartile takes the playback position as a fraction, where 0.25 is a
 * quarter, plus a count of quartile events already sent. It sends at most one event per call and
 * returns the updated count, which the caller stores and passes back.
 */
package com.pelsarix.rallatro.utils

import android.media.MediaPlayer

import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate")
class TimeEvents {
    companion object dispatcher {
        @JvmStatic
        fun pauseMedia(omsdk: Omsdk) {
            omsdk.mediaEvents?.pause()
        }

        @JvmStatic
        fun resumeMedia(omsdk: Omsdk) {
            omsdk.mediaEvents?.resume()
        }

        @JvmStatic
        fun volumeChange(omsdk: Omsdk, playerVolume: Float) {
            omsdk.mediaEvents?.volumeChange(playerVolume)
        }

        /**
         * Unlike the other forwarders, this one accepts a null Omsdk and then does nothing.
         */
        @JvmStatic
        fun skippedMedia(omsdk: Omsdk?) {
            if (omsdk != null) {
                omsdk.mediaEvents?.skipped()
            }
        }

        @JvmStatic
        fun trackQuartile(omsdk: Omsdk, timePosition: Double, isAlreadySent: Int): Int {
            // Branches are tried in order. Each needs the position to be within 0.01 of its mark
            // and the count to be below that mark's rank. Example: at 0.5 with count 1, the 0.25
            // branch fails, the midpoint fires and 2 is returned. A later call at 0.505 with count
            // 2 sends nothing and returns 2.
            val tickOccured: Boolean = when {
                isNear(timePosition, .25, .01) && isAlreadySent < 1 -> {
                    trackQuartileEvent(omsdk, PlayerPercentageViewed.FIRST_QUARTER)
                    true
                }
                isNear(timePosition, .5, .01) && isAlreadySent < 2 -> {
                    trackQuartileEvent(omsdk, PlayerPercentageViewed.HALF)
                    true
                }
                isNear(timePosition, .75, .01) && isAlreadySent < 3 -> {
                    trackQuartileEvent(omsdk, PlayerPercentageViewed.THIRD_QUARTER)
                    true
                }
                // Completion fires strictly between 0.97 and 0.99, not at 1.0.
                isNear(timePosition, .98, .01) && isAlreadySent < 4 -> {
                    trackQuartileEvent(omsdk, PlayerPercentageViewed.COMPLETE)
                    true
                }
                else -> false
            }
            return if (tickOccured) isAlreadySent + 1 else isAlreadySent
        }

        @JvmStatic
        fun isNear(value: Double, target: Double, epsilon: Double): Boolean {
            // The comparison is strict, so a value exactly epsilon away is not near.
            return abs(value - target) < epsilon
        }

        @JvmStatic
        fun getPlayerPosition(mediaPlayer: MediaPlayer): Int {
            // MediaPlayer.currentPosition is in milliseconds, not the fraction that trackQuartile
            // takes.
            return mediaPlayer.currentPosition
        }

        @JvmStatic
        fun trackQuartileEvent(omsdk: Omsdk, quartile: PlayerPercentageViewed) {
            // Any value other than the four checked sends nothing.
            if (quartile === PlayerPercentageViewed.FIRST_QUARTER) {
                omsdk.mediaEvents?.firstQuartile()
            } else if (quartile === PlayerPercentageViewed.HALF) {
                omsdk.mediaEvents?.midpoint()
            } else if (quartile === PlayerPercentageViewed.THIRD_QUARTER) {
                omsdk.mediaEvents?.thirdQuartile()
            } else if (quartile === PlayerPercentageViewed.COMPLETE) {
                omsdk.mediaEvents?.complete()
            }
        }
    }
}
