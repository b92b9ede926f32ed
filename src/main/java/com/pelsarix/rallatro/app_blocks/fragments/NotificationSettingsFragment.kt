/*
 * A settings screen built on UpdateProfileFragmentBase. It hides the video tutorial button, and
 * when its views are reset it refreshes a notification by passing 101 to
 * SmartaddNotificationUtils. The host activity must implement
 * NotificationSettingsFragmentListener, and it is held as the listener only between attach and
 * detach.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.view.View
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import com.pelsarix.rallatro.utils.specific_utils.BaseSmartaddNotificationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingsFragment : UpdateProfileFragmentBase() {
    private var listener: NotificationSettingsFragmentListener? = null

    override fun resetViews() {
        val utils: BaseSmartaddNotificationUtils = SmartaddNotificationUtils()
        // A new utils object is created on every reset, so it keeps no state between calls.
        utils.updateNotification(requireContext(), 101)
    }

    override fun customiseViews() {
        videoTutorialBtn.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotificationSettingsFragmentListener) {
            listener = context
        } else {
            // A host of the wrong type fails here, at attach time.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface NotificationSettingsFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
