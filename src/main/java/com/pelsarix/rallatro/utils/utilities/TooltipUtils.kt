package com.pelsarix.rallatro.utils.utilities

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pelsarix.rallatro.utils.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec

/**
 * Builds the info tooltips of the profile, settings and bonus screens; the caller shows them with
 * showAlignTop on the tapped view.
 */
class TooltipUtils {
    companion object BalloonFactory {

        /**
         * A wrap-content balloon with the text in the given font resource, bold on request. Null
         * without a context. It is dismissed by a tap on it or outside it.
         */
        fun createBalloon(
            context: Context?,
            message: String,
            arrowOrientation: ArrowOrientation,
            font: Int,
            boldText: Boolean
        ): Balloon? {
            if (context == null) return null
            val style = if (boldText) Typeface.BOLD else Typeface.NORMAL
            val typeface = Typeface.create(ResourcesCompat.getFont(context, font), style)
            return Balloon.Builder(context)
                .setText(message)
                .setTextSize(14f)
                .setTextColor(ContextCompat.getColor(context, android.R.color.white))
                .setTextTypeface(typeface)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDarkTint))
                .setArrowOrientation(arrowOrientation)
                .setArrowPosition(0.5f)
                .setWidth(BalloonSizeSpec.WRAP)
                .setPadding(8)
                .setCornerRadius(8f)
                .setDismissWhenClicked(true)
                .setDismissWhenTouchOutside(true)
                .build()
        }
    }
}
