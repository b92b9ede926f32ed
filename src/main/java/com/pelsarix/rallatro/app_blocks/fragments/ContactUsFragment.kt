/*
 * Fragment that only checks its host's listener type on attach and drops the reference again on
 * detach.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsFragment : Hilt_InjectableContactUsFragment() {

    //Listener

    private var listener: SignupFragment.SignupFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check uses SignupFragment's listener type, not ContactUsListener, so the host must
        // implement SignupFragment.SignupFragmentListener or attaching throws.
        if (context is SignupFragment.SignupFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface ContactUsListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
