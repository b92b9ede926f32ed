/*
 * Shows a contact screen whose two buttons open external apps. One sends to a contact address,
 * read from a string resource, with ACTION_SENDTO. The other opens a fixed web page with
 * ACTION_VIEW. Views are bound in initViews before setupViews attaches the listeners, and the
 * binding is cleared when the view is destroyed.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.ui.viewmodels.ViewModelPlaceholder
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ContactUsBaseBinding

@AndroidEntryPoint
open class ContactFragment : ComponentFragmentHiltBase() {

    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws outside that window.
     */
    private var binding: ContactUsBaseBinding? = null
    private val requireBinding get() = binding!!
    open lateinit var contactUsBtn: Button
    open lateinit var learnMoreBtn: Button
    private val viewModel: ViewModelPlaceholder = ViewModelPlaceholder()

    open fun cleanBinding(){}

    open fun openContactEmail(){
        // If no app can handle the intent, or starting it is refused, the exception is printed and
        // the tap has no visible effect.
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // The resource text is parsed as the target URI, so only apps that handle that
                // URI's scheme can respond.
                this.data = Uri.parse(
                    getText(R.string.permissions_contact_url).toString()
                )
            }

            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    open fun openWebsite() {
        // Handles failure the same way as openContactEmail: a missing handler or a refused start
        // is printed, not thrown.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://company.example/")
            }

            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ContactUsBaseBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    open fun initViews() {
        contactUsBtn = requireBinding.contactUsBtn
        learnMoreBtn = requireBinding.learnMoreBtn
    }

    open fun setContactClickListener() {
        contactUsBtn.setOnClickListener {
            openContactEmail()
        }
    }

    open fun setLearnMoreClickListener() {
        learnMoreBtn.setOnClickListener {
            openWebsite()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cleanBinding runs after binding is cleared, so overrides cannot read the base binding.
        binding = null
        cleanBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come before setupViews, which uses the lateinit buttons.
        initViews()
        setupViews()
    }

    open fun setupViews() {
        setContactClickListener()
        setLearnMoreClickListener()
    }

}
