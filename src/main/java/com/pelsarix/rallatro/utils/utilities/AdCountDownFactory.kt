package com.pelsarix.rallatro.utils.utilities

import android.os.CountDownTimer
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * The seconds countdown shown on the ads and on the tutorial videos. A countdown is paused by
 * cancelling it and resumed by starting a new one from the time left.
 */
object AdCountDownFactory {

    /**
     * Starts a countdown of durationMillis that writes the seconds left into countDownText on
     * every tick of intervalMillis, and 0 when it ends. The running timer is returned so the caller
     * can cancel it.
     */
    fun startCountDown(durationMillis: Long, intervalMillis: Long, countDownText: TextView): CountDownTimer {
        countDownText.text = formatCountDown((durationMillis / 1000f).roundToInt())
        return object : CountDownTimer(durationMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                countDownText.text = formatCountDown((millisUntilFinished / 1000f).roundToInt())
            }

            override fun onFinish() {
                countDownText.text = formatCountDown(0)
            }
        }.start()
    }

    /**
     * Stops the countdown; the text keeps its last value. Null is ignored.
     */
    fun cancelCountDown(countDownTimer: CountDownTimer?) {
        countDownTimer?.cancel()
    }

    /**
     * The countdown label for a number of whole seconds.
     */
    fun formatCountDown(seconds: Int): String = seconds.coerceAtLeast(0).toString()
}
