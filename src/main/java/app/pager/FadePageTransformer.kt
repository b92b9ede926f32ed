package app.pager

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.pow

class FadePageTransformer : ViewPager.PageTransformer {

    /**
     * Pages one width or more away are reset to hidden with no offset, however far they moved in
     * one step.
     */
    override fun transformPage(page: View, position: Float) {
        if (position <= -1f || position >= 1f) {
            page.alpha = 0f
            page.translationX = 0f
        } else if (position < 0) {
            // The eighth power fades fast. Position -0.5 gives alpha 0.5^8 ≈ 0.004.
            page.alpha = (1 + position).toDouble().pow(8.0).toFloat()
            // Shifting against 0.95 of the scroll offset keeps the fading page almost in place.
            page.translationX = position * page.width * -0.95f
        } else if (position > 0) {
            page.alpha = (1 - position).toDouble().pow(8.0).toFloat()
            page.translationX = position * page.width * -0.95f
        } else {
            page.alpha = 1f
            page.translationX = 0f
        }
    }
}
