package com.pelsarix.rallatro.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast that Play services sends once the registration SMS has
 * arrived (or the five-minute wait has run out), and hands the one-time code to the listener.
 * Play services is another app, so the receiver is registered exported, guarded by
 * SmsRetriever.SEND_PERMISSION.
 */
class SmsReceiver : BroadcastReceiver() {

    interface SmsOtpListener {
        fun onOtpReceived(otp: String)
        fun onTimeout()
    }

    private var otpListener: SmsOtpListener? = null

    fun setOtpListener(listener: SmsOtpListener?) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = statusOf(extras) ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // The code is the first run of 4 to 8 digits in the message
                OTP_PATTERN.find(message)?.let { otpListener?.onOtpReceived(it.value) }
            }
            CommonStatusCodes.TIMEOUT -> otpListener?.onTimeout()
        }
    }

    @Suppress("DEPRECATION")
    private fun statusOf(extras: Bundle): Status? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
        } else {
            extras.get(SmsRetriever.EXTRA_STATUS) as? Status
        }

    companion object {
        private val OTP_PATTERN = Regex("\\d{4,8}")
    }
}
