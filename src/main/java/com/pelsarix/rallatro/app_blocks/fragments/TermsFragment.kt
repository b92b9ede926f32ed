/*
 * The terms screen on TermsFragmentBase. It owns its view binding: inflateBinding creates it,
 * initViews passes the base class the views it needs, setupViews turns on link handling in the
 * terms paragraph, and cleanBinding releases it. The binding can only be read between inflation
 * and cleanup. The next step opens the permissions screen with new_user=true and empties the nav
 * graph. The host must implement TermsFragmentListener.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.TermsBinding

@AndroidEntryPoint
class TermsFragment : TermsFragmentBase() {
    private var listener: TermsFragmentListener? = null
    /**
     * Set in inflateBinding and cleared in cleanBinding. Reading binding outside that window
     * throws NullPointerException through !!.
     */
    private var binding2: TermsBinding? = null
    /**
     * Assigned in initViews. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var termsParB: TextView

    val binding: TermsBinding
        get() = binding2!!

    override fun cleanBinding() {
        super.cleanBinding()
        // Clearing the field releases the inflated views, and binding must not be read after this.
        binding2 = null
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false, so the caller attaches the returned root view itself.
        binding2 = TermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TermsFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initViews() {
        binding.apply {
            termsEndView = termsEnd
            // The paragraph is the binding's termsParA; the layout has no second paragraph.
            this@TermsFragment.termsParB = termsParA

            submitBtn = btnSubmit
        }
    }

    override fun setupViews() {
        super.setupViews()
        // super.setupViews runs first. This relies on initViews having already set termsParB, or
        // the lateinit read throws.
        enableLinkMovement(termsParB)
    }

    override fun moveToNextFragment() {
        // Popping nav_graph inclusively leaves permissionsFragment as the only entry, so Back
        // leaves the graph.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.nav_graph, true)
                .build()
        val bundle = Bundle().apply {
            putBoolean("new_user", true)
        }

        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.action_termsFragment_to_permissionsFragment, bundle, navOptions)
        }
    }

    interface TermsFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
