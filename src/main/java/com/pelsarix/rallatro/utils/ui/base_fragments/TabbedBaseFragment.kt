/*
 * Hosts a tabbed screen whose pager adapter and page actions come from subclasses through the open
 * hooks. onViewCreated finds the pager and tab strip, may show a popup from the stored
 * configuration, lets the subclass install the adapter, then links tabs to the pager and sets
 * their icons. Each resume passes an authorization dialog to the user view model as a callback,
 * then runs the permissions hook. The binding, the dialog and its shown flag are all released in
 * onDestroyView.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.MenuBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.UserViewModel
import com.pelsarix.rallatro.utils.utilities.LockableViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A tab layout whose pages and actions are supplied by subclasses
 * @see inflateBinding
 */
@AndroidEntryPoint
open class TabbedBaseFragment() : MenuFragmentHiltBase() {

    private var _bindingBase: MenuBinding? = null
    /**
     * Throws if read before inflateBinding runs or after onDestroyView clears the backing field.
     */
    val bindingBase get() = _bindingBase!!

    open lateinit var pager: LockableViewPager
    open lateinit var tabLayout: TabLayout

    /**
     * Holds the "tab" argument read in onCreate, or null when there are no arguments or no such
     * key.
     */
    var tab_param: String? = null

    private var alertDialogShown: Boolean = false

    private var unauthorizedDialog: AlertDialog? = null

    @Inject
    lateinit var viewModel: UserViewModel

    open fun inflateBinding (inflater: LayoutInflater, container: ViewGroup?) : View {
        // Uses the fragment's layoutInflater, not the inflater argument, and keeps the binding so
        // bindingBase works until onDestroyView.
        _bindingBase = MenuBinding.inflate(layoutInflater, container, false)
        return bindingBase.root
    }

    open fun setupTabLayout () {
        // setupWithViewPager builds the tabs from the pager's current adapter, which is why
        // onViewCreated calls setupPagerAdapter before setupViews.
        tabLayout.setupWithViewPager(pager)
        // Icons are set by position from the five entries of imageResId, and getTabAt returns null
        // past the last tab. A pager with three pages therefore gets only the first three
        // drawables.
        imageResId.indices.forEach { tabLayout.getTabAt(it)?.setIcon(imageResId[it]) }
    }

    open fun implementOnPageChangeListener () {
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(pager) {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Only leaving the tab at position 2 runs the hook, with that page's fragment
                // looked up through the adapter. Any exception is printed, not rethrown, so
                // switching tabs still goes on to the superclass call.
                if (tab == tabLayout.getTabAt(2)) {
                    val fragment = pager.adapter?.instantiateItem(pager, 2)
                    try { fragment?.let { dismissAdInternalAdsFragment(it) } } catch (ex: Exception) {ex.printStackTrace()}
                }
                super.onTabUnselected(tab)
            }
        })
    }

    open fun dismissAdInternalAdsFragment (fragment: Any) {

    }

    open fun initViews() {
        pager = bindingBase.pager
        tabLayout = bindingBase.tabLayout
    }

    open fun setupViews () {
        setupTabLayout()
        implementOnPageChangeListener()
    }

    open fun setupPagerAdapter() {

    }

    open fun moveToSignUpFragment () {

    }

    open fun cleanBinding () {

    }

    private val imageResId = intArrayOf(
        R.drawable.ic_bonus_tab,
        R.drawable.ic_profile_tab,
        R.drawable.ic_video_library,
        R.drawable.ic_permissions_tab,
        R.drawable.ic_contact_us_tab
    )

    open fun missingPermissionsTabChange () {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tab_param = it.getString("tab")
        }
        RallaTroUtils().restartScreenUnlockService(requireContext().applicationContext, isAppInForeground = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager and tab layout must be assigned before the adapter hook and setupViews use
        // them.
        initViews()
        showPopupMessage()
        setupPagerAdapter()
        setupViews()
    }

    private fun showPopupMessage () {
        // Shows nothing when there is no configuration, no popup text or no attached activity.
        // Otherwise the dialog appears every time the view is created.
        val ad = viewModel.getRallaTroConfiguration() ?: return
        activity?.let {
            val message = ad.popupMessageText ?: return
            val builder: AlertDialog.Builder = AlertDialog.Builder(it, R.style.AlertDialogPopUp)
            // With a link, Yes opens it with an ACTION_VIEW intent and dismisses only if that
            // launch throws, and Cancel is added. Without a link there is a single dismiss button.
            ad.popupMessageLink?.let { link ->
                builder.setPositiveButton(R.string.yes) {
                        dl, _ ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(link)
                        startActivity(intent)
                    } catch (e: Exception) {
                        dl.dismiss()
                    }
                }
                builder.setNeutralButton(R.string.cancel) { dl, _ -> dl.cancel() }
            } ?: run {
                builder.setPositiveButton (R.string.dismiss_button_content_description) {
                        dl, _ ->
                    dl.dismiss()
                }
            }
            builder.setMessage(message)
            builder.create()
        }?.show()
    }

    override fun onResume() {
        // The authorization check and the permissions hook both run before super.onResume.
        handleUnauthorizedBackendUser()
        missingPermissionsTabChange()
        super.onResume()
    }

    private fun handleUnauthorizedBackendUser() {
        viewModel.ensureAuthorized {
            showUnauthorizedDialog()
        }
    }

    private fun showUnauthorizedDialog() {
        activity?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
            // The flag stops dialogs from stacking across resumes. It is reset after
            // moveToSignUpFragment succeeds and when the view is destroyed. If the move throws
            // IllegalArgumentException, the flag stays set until then.
            if(!it.isFinishing && !alertDialogShown) {
                alertDialogShown = true
                val dialog = builder
                    .setTitle(getString(R.string.registration_error_title))
                    .setMessage(getString(R.string.registration_error_body))
                    .setPositiveButton(R.string.register) {
                            _, _ ->
                        try{
                            moveToSignUpFragment()
                            alertDialogShown = false
                        } catch (ex: IllegalArgumentException) {
                            ex.printStackTrace()
                        }
                    }
                    .create()
                // Neither back press nor an outside tap closes the dialog, so the register button
                // is the only way to leave it.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                unauthorizedDialog = dialog
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view. Clearing the flag lets a
        // recreated view show it again.
        unauthorizedDialog?.dismiss()
        unauthorizedDialog = null
        alertDialogShown = false
        super.onDestroyView()
        // cleanBinding runs while bindingBase is still set, so subclass cleanup can still reach
        // the views.
        cleanBinding()
        _bindingBase = null
    }
}
