package com.pelsarix.rallatro.utils.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager : ViewPager {
    /**
     * While true, the pager neither intercepts nor handles swipes and reports it cannot scroll
     * horizontally.
     */
    var swipeLocked = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * if the swipe is locked then the viewpager will not intercept touch events.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Short-circuits, so super never sees the event while locked.
        return !swipeLocked && super.onInterceptTouchEvent(event)
    }

    /**
     * if the swipe is locked then the viewpager will not scroll.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            return !swipeLocked && super.onTouchEvent(event)
        } catch (iae: IllegalArgumentException) {
            // fall back to the lock state when the pager rejects the event
        }
        // Reached only when super threw, which requires swipeLocked to be false, so this returns
        // false.
        return swipeLocked
    }

    /**
     * if the swipe is locked then the viewpager reports that it cannot scroll horizontally.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return !swipeLocked && super.canScrollHorizontally(direction)
    }
}
