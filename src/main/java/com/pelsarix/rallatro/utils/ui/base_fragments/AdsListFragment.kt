/*
 * Lists downloaded ads in a RecyclerView and lets subclasses react when one is picked. Setup runs
 * from onViewCreated through setupViews: views are bound from the binding, the adapter is created,
 * and then the refresh button, the AdsLogic callback and the item click handler are wired, in that
 * order, because the later steps use the adapter and view fields. The list is fed either straight
 * from the view model or from the AdsLogic callback, which posts its updates to the main thread. A
 * click looks up the full ad, refreshes the connectivity state and routes by ad type to one of
 * three empty open hooks.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker
import com.pelsarix.rallatro.utils.data.logic.AdsLogic
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.adapters.AdsAdapter
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel2
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rallatro.api.AdSelector
import ui.binding.InternalAdsBinding

@AndroidEntryPoint
open class AdsListFragment : InternalAdsFragmentHiltBase() {

    companion object {
        const val VIDEO_AD_FRAGMENT_TAG = "smartadd_video_ad_fragment"
        const val IMAGE_AD_FRAGMENT_TAG = "smartadd_image_ad_fragment"
        const val HTML_AD_FRAGMENT_TAG = "smartadd_html_ad_fragment"
        const val INTERNAL_AD_KEY = "IS_INTERNAL_AD"
    }

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; requireBinding throws
     * a NullPointerException outside that window.
     */
    private var binding: InternalAdsBinding? = null
    val requireBinding get() = binding!!
    @Inject
    lateinit var viewModel: AdsViewModel2
    @Inject
    lateinit var adsDisplayLogic: AdSelector
    @Inject
    lateinit var googleAdsLogic: AdDisplayChecker

    open lateinit var adsRecyclerView: RecyclerView
    private lateinit var allAdsAdapter: AdsAdapter

    private var selectedAd: ProperAd? = null

    open lateinit var refreshAdsBtn: Button
    open lateinit var contentAvailabilityView: TextView
    open lateinit var noInternetView: TextView

    /**
     * View changes from the AdsLogic callback are posted here so they run on the main thread,
     * whatever thread invokes the callback.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Starts as UNKNOWN and changes only when a checkInternet callback fires, from either
     * checkInternetStatus or refreshAds.
     */
    private var internetStatus: InternetStatus = InternetStatus.UNKNOWN

    open fun getCurrentInternetStatus(): InternetStatus {
        return internetStatus
    }

    open fun getCurrentAd(): ProperAd? {
        return selectedAd
    }

    /**
     * Updates internetStatus without touching any views; it runs on view creation and before each
     * ad dispatch.
     */
    private fun checkInternetStatus() {
        viewModel.checkInternet(
            {
                internetStatus = InternetStatus.CONNECTED
            },
            {
                internetStatus = InternetStatus.DISCONNECTED
            }
        )
    }

    open fun refreshAds(){
        // Clears the list first so stale ads disappear while connectivity is checked.
        allAdsAdapter.differ.submitList(null)

        viewModel.checkInternet(
            { //on internet connection established
                // Both outcomes re-enable the button that the refresh click listener disabled, so
                // the user can refresh again.
                refreshAdsBtn.isClickable = true
                internetStatus = InternetStatus.CONNECTED

                // While roaming, only a toast is shown. Ads are not recalculated and the
                // refresh button stays visible.
                if (RallaTroUtils.helper.isRoamingNetwork()) {
                    context?.also {
                        Toast.makeText(
                            it,
                            getString(R.string.error_roaming),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else {
                    context?.also {
                        googleAdsLogic.loadGoogleAds(context, false)
                        // Whether every featured ad may be shown depends on the app holding the
                        // minimum permissions; the result goes in as the second recalculateAds
                        // argument.
                        val canShowAllFeaturedAds = PermissionsUtils.hasMinimumPermissions(
                            it
                        )
                        viewModel.recalculateAds(
                            true,
                            canShowAllFeaturedAds
                        )
                    }
                    refreshAdsBtn.visibility = View.GONE
                    contentAvailabilityView.visibility = View.VISIBLE
                }
            },
            { //no internet connection
                refreshAdsBtn.isClickable = true
                internetStatus = InternetStatus.DISCONNECTED

                // The refresh button keeps its current visibility, so the user can tap it again,
                // and that click hides this message.
                noInternetView.visibility = View.VISIBLE
            }
        )
    }

    open fun cleanBinding(){
    }

    open fun observeAds(){
        // The callback reads the ads on whatever thread AdsLogic calls it from, then hands the
        // view changes to mainHandler. The empty text shows only when the list is empty; both
        // branches submit the list, so the adapter is either cleared or filled.
        AdsLogic.setCallback {
            val downloadedAds = viewModel.getDownloadedViewableAds()
            mainHandler.post {
                refreshAdsBtn.visibility = View.GONE
                if (downloadedAds.isEmpty()) {
                    contentAvailabilityView.visibility = View.VISIBLE
                    allAdsAdapter.differ.submitList(downloadedAds)
                }
                else {
                    contentAvailabilityView.visibility = View.GONE
                    allAdsAdapter.differ.submitList(downloadedAds)
                }
            }
        }

        // Sets the initial state from ads already downloaded. An empty list during a download
        // shows the availability text and leaves the filling to the callback. An empty list with
        // no download shows the refresh button. Otherwise the ads are shown at once. Example: no
        // ads and no download in progress leaves only the refresh button visible.
        val downloadedNewAds = viewModel.getDownloadedViewableAds()
        if (downloadedNewAds.isNullOrEmpty() && AdsLogic.isDownloadInProgress())
            contentAvailabilityView.visibility = View.VISIBLE
        else if (downloadedNewAds.isNullOrEmpty() && !AdsLogic.isDownloadInProgress())
            refreshAdsBtn.visibility = View.VISIBLE
        else {
            contentAvailabilityView.visibility = View.GONE
            allAdsAdapter.differ.submitList(downloadedNewAds)
        }
    }

    open fun setAdClickListener(){ //when you click on an item in the ad list, it will dispatch the corresponding ad
        allAdsAdapter.setOnAdClickListener { ad ->
            selectedAd = viewModel.findProperAd(ad._id)
            if (selectedAd?.ad == null){
                allAdsAdapter.differ.submitList(null)
                refreshAdsBtn.visibility = View.VISIBLE
                return@setOnAdClickListener
            }

            checkInternetStatus()

            dispatchSelectedAd()
        }
    }

    open fun setupRecyclerView() {
        allAdsAdapter = AdsAdapter(adsDisplayLogic)
        adsRecyclerView.adapter = allAdsAdapter
        adsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
    }

    open fun setRefreshClickListener() {
        refreshAdsBtn.setOnClickListener { button ->
            noInternetView.visibility = View.GONE
            // Stays disabled until a refreshAds connectivity callback re-enables it, so repeated
            // taps do not start another refresh while one is pending.
            button.isClickable = false
            refreshAds()
        }
    }

    open fun onHtmlAdSelected(){

    }

    open fun onImageAdSelected(){

    }

    open fun onVideoAdSelected(){

    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = InternalAdsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    open fun initViews() {
        refreshAdsBtn = requireBinding.refreshAdsButton
        contentAvailabilityView = requireBinding.contentAvailabilityText
        noInternetView = requireBinding.noInternetText
        adsRecyclerView = requireBinding.adsList
    }

    open fun onSetupStart() {}

    open fun onSetupMiddle() {}

    open fun onSetupEnd() {}

    /**
     * Calls the three setup hooks in a fixed order: start, middle, end.
     */
    fun runSetupHooks() {
        onSetupStart()
        onSetupMiddle()
        onSetupEnd()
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
        // Dropping the callback stops AdsLogic from posting list updates to views that no longer
        // exist. cleanBinding runs last, after binding is already null.
        binding = null
        AdsLogic.setCallback(null)
        cleanBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setup, so internetStatus leaves UNKNOWN once the view model reports back.
        checkInternetStatus()
    }

    open fun dispatchSelectedAd(){
        // Matches the type string exactly; any other value, or a null ad, calls no hook.
        when(selectedAd?.ad?.type){
            "html" -> onHtmlAdSelected()
            "image" -> onImageAdSelected()
            "video" -> onVideoAdSelected()
        }
    }

    open fun removeChildFragment(fragmentToRemove: Fragment?){
        // A null fragment is ignored. The removal goes on the back stack, so pressing back
        // restores the removed child.
        fragmentToRemove?.also {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    open fun setupViews(){
        // initViews must run first, and setupRecyclerView before observeAds and
        // setAdClickListener, since those read the lateinit view and adapter fields.
        initViews()
        setupRecyclerView()
        setRefreshClickListener()
        observeAds()
        setAdClickListener()
    }

    fun findChildFragmentByTag(fragmentTag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(fragmentTag)
    }
}
