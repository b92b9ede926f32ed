package com.pelsarix.rallatro.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The video view of the ad screens: a [VideoView] that can be stopped and released at once.
 */
class MutedVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    fun stopVideo() {
        stopPlayback()
    }
}
