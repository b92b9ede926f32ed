/*
 * Shows a full-screen image ad inside a fragment. onViewCreated runs setupViews, which loads the
 * ad, binds the views, resets their state and wires the tap-for-info click, and then showAd, which
 * decodes the image, starts a countdown, reveals the dismiss button after two seconds and
 * schedules a "viewed" report. Back press, the dismiss button, clicks, the timeout and a failed
 * image all end in finishAd, which logs a dismissal unless a report was already made, resets
 * views, clears BaseCallReceiver's shared ad state and calls onAdClosed. isDismissed, currentAd
 * and adStartTime are shared across these paths so that logging happens once. Subclasses provide
 * the ad and network status by overriding loadCurrentAd and currentInternetStatus, which return
 * null and UNKNOWN here.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import app.solnenia.AdViewHelper
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import ui.binding.SmartAddImageAdBaseBinding
import com.pelsarix.rallatro.utils.Omsdk
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel
import com.pelsarix.rallatro.utils.utilities.AdCountDownFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orm.SugarRecord
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.doAsync

@AndroidEntryPoint
open class InAppAdFragment : HiltInAppAdFragment() {
    /**
     * Set in inflateBinding and nulled in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: SmartAddImageAdBaseBinding? = null

    /**
     * These views are assigned in initViews, so reading any of them before setupViews has run
     * throws.
     */
    lateinit var countDownText: TextView
    lateinit var adLayout: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var imageContainer: android.widget.ImageView
    lateinit var nativeAdBottomBar: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var dismissButton: android.widget.Button
    lateinit var videoContainerOutsideTopArea: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var videoContainerOutsideBottomArea: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var tapForInfoTextView: TextView
    lateinit var areaOfVideoContainer: androidx.constraintlayout.widget.ConstraintLayout

    @Inject
    lateinit var viewModel: AdsViewModel
    val binding: SmartAddImageAdBaseBinding get() = _binding!!

    open var isInternalAd: Boolean = false
    open var isUnlockAd: Boolean = false

    /**
     * Becomes true once a viewed or dismissed report is made, so finishAd does not log a second
     * dismissal; resetState sets it back to false.
     */
    private var isDismissed = false
    open var adId: String = ""
    open var isOpenFromBanner: Boolean = false
    private var currentAd: ProperAd? = null
    private var userClicked = false
    private var thirdPartyVerified = false
    private var countDownTimer: CountDownTimer? = null
    private var durationMs = 0L
    /**
     * Stays 0 until the image is actually on screen; reportAdDismissed measures elapsed time only
     * when this is above 0.
     */
    private var adStartTime = 0L
    private var omsdk: Omsdk = Omsdk()
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private var internetStatus: InternetStatus = InternetStatus.UNKNOWN
    private lateinit var onBackPressCallback: OnBackPressedCallback

    //region: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to false, and to an empty string for the ad id.
        arguments?.let {
            isInternalAd = it.getBoolean("IS_INTERNAL_AD")
            isUnlockAd = it.getBoolean("IS_UNLOCK_AD")
            isOpenFromBanner = it.getBoolean("OPEN_FROM_BANNER")
            adId = it.getString("AD_ID_EXTRA", "")
        }
        registerBackCallback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        cleanBinding()
    }

    override fun onPause() {
        super.onPause()
        // Every pause ends the ad through releaseAdResources rather than pausing it.
        releaseAdResources()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflateBinding(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        showAd()
    }
    //endregion

    //region: Back Handling
    open fun registerBackCallback() {
        // The callback is tied to this fragment's lifecycle and starts disabled, so back presses
        // are intercepted only between showAd and resetState.
        onBackPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            finishAd()
        }
        onBackPressCallback.isEnabled = false
    }
    //endregion

    //region: View Setup
    fun setupViews() {
        // The order matters: currentAd must be loaded before setupTapForInfo reads it, and
        // initViews must bind the views before resetViewState touches them.
        currentAd = loadCurrentAd()
        initViews()
        resetViewState()
        setupTapForInfo()
    }

    open fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        _binding = SmartAddImageAdBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun cleanBinding() {
    }

    open fun initViews() {
        countDownText = binding.countDownText
        adLayout = binding.rootLayout
        imageContainer = binding.imageContainer
        nativeAdBottomBar = binding.nativeAdBottomBar
        dismissButton = binding.dismissButton
        videoContainerOutsideTopArea = binding.videoContainerOutsideTopArea
        videoContainerOutsideBottomArea = binding.videoContainerOutsideBottomArea
        tapForInfoTextView = binding.tapForInfoTextView
        areaOfVideoContainer = binding.areaOfVideoContainer
    }

    open fun resetViewState() {
        // The button stays hidden until scheduleDismissButtonShow reveals it.
        dismissButton.visibility = View.INVISIBLE
        bindDismissClick()
        adLayout.visibility = View.GONE
        videoContainerOutsideTopArea.isClickable = true
        videoContainerOutsideBottomArea.isClickable = true
    }

    open fun bindDismissClick() {
        dismissButton.setOnClickListener {
            // Clicks do nothing when no ad is loaded or while the button is not visible.
            if (currentAd == null) return@setOnClickListener
            if (it.visibility == View.VISIBLE) {
                finishAd()
            }
        }
    }
    //endregion

    //region: Ad Display & Tracking
    open fun clearSharedAdState() {
        BaseCallReceiver.pendingAd = null
        BaseCallReceiver.activeCallCount = 0
    }

    fun finishAd() {
        if (!isDismissed) {
            // Skipped when reportAdViewed already logged the full view, which avoids a duplicate
            // playback record.
            reportAdDismissed()
        }
        resetState()
        clearSharedAdState()
        onAdClosed()
    }

    fun reportAdViewed() {
        // This is set before finishAd runs so that the ad is not also reported as dismissed. With
        // an 8 s duration it logs 8000 played, count 1, 8000 total.
        isDismissed = true
        val ad = currentAd
        internetStatus = currentInternetStatus()
        val duration = durationMs
        viewModel.logAdPlayback(
            placement,
            ad?.adId!!,
            duration,
            1,
            duration,
            userClicked,
            internetStatus,
            ad!!.ad?.adServiceType,
            null,
            AdContentType.SMARTADD.toString()
        )
        finishAd()
    }

    open fun reportAdDismissed() {
        val ad = currentAd
        isDismissed = true
        var dismissedTime = 0L
        var totalAdDuration = 0L
        // Only image ads that have started measure elapsed time. Otherwise both values stay 0 and
        // no playback is logged, though Crashlytics still records the dismissal.
        if (ad?.ad?.type == "image" && adStartTime > 0) {
            dismissedTime = System.currentTimeMillis() - adStartTime
            totalAdDuration = durationMs
        }
        internetStatus = currentInternetStatus()
        val crMessage =
            "InAppAd - dismiss ad adId: ${ad?.adId} - dismissed: $dismissedTime - totalAdDuration:$totalAdDuration"
        FirebaseCrashlytics.getInstance().recordException(Exception(crMessage))
        if ((dismissedTime > 0) && (totalAdDuration > 0)) {
            // The log runs off the main thread and uses the ad captured above, because finishAd's
            // resetState nulls currentAd right after this returns.
            doAsync {
                viewModel.logAdPlayback(
                    placement,
                    ad?.adId!!,
                    dismissedTime,
                    0,
                    totalAdDuration,
                    userClicked,
                    internetStatus,
                    ad!!.ad?.adServiceType,
                    null,
                    AdContentType.SMARTADD.toString()
                )
            }
        }
    }

    open fun currentInternetStatus(): InternetStatus = InternetStatus.UNKNOWN

    open fun loadCurrentAd(): ProperAd? = null

    open fun resetState() {
        currentAd = null
        // The pending handler posts are not removed here; the viewed runnable stays inert because
        // it compares its captured ad with currentAd, which becomes null.
        imageContainer.visibility = View.GONE
        adLayout.visibility = View.GONE
        countDownText.text = null
        adStartTime = 0
        isDismissed = false
        countDownTimer?.cancel()
        onBackPressCallback.isEnabled = false
    }

    open fun showAd() {
        // Configured duration in seconds, converted to milliseconds
        durationMs = (viewModel.getRallaTroConfiguration()?.imageAdsDuration.let {
            if (it == null || it < 0) 8L else it
        }) * 1000
        userClicked = false
        onBackPressCallback.isEnabled = true

        val dM = durationMs
        val saveAd = currentAd
        adLayout.visibility = View.VISIBLE
        nativeAdBottomBar.visibility = View.VISIBLE

        // Any exception from starting the session is swallowed, but thirdPartyVerified is already
        // true, so releaseAdResources will still try to finish the session.
        if (saveAd?.ad?.adThirdPartyVerify_enabled == true) {
            try {
                thirdPartyVerified = true
                AdViewHelper.startOmsdkNativeSession(
                    requireContext(), omsdk, saveAd, imageContainer
                )
            } catch (e: Exception) {
                // ignore
            }
        }

        // A missing file or path gives a null bitmap and takes the failure branch.
        val bmp = BitmapFactory.decodeFile(saveAd?.adFile?.absolutePath)
        if (bmp != null) {
            imageContainer.setImageBitmap(bmp)
            adLayout.setBackgroundResource(R.color.colorPrimaryDarkTint)
        } else {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("InAppAd - Image ad issue adId: ${saveAd?.adId} bmp is null"))
            // For non-internal ads, marks the stored Ads row as not on disk and deletes its file
            // before closing the ad.
            if (!isInternalAd) {
                SugarRecord.findWithQuery(
                    Ads::class.java, "Select * from ADS WHERE _id =? ", saveAd?.adId
                ).firstOrNull()?.let {
                    it.inDisk = false
                    it.update()
                    saveAd?.adFile?.delete()
                }
            }
            finishAd()
            return
        }

        imageContainer.visibility = View.VISIBLE
        countDownText.visibility = View.VISIBLE
        // Counts down dM in 1,000 ms ticks; the timer is kept so that resetState can cancel it.
        countDownTimer = AdCountDownFactory.startCountDown(dM, 1000L, countDownText)

        // Show dismiss button after 2 seconds
        scheduleDismissButtonShow()

        try {
            if (thirdPartyVerified) {
                AdViewHelper.stopOmsdkHtmlDisplay(omsdk)
            }
        } catch (_: Exception) {}

        adLayout.alpha = 1f
        adStartTime = System.currentTimeMillis()

        // Report as viewed after duration
        handler.postDelayed({
            // A runnable from an ad that has already finished sees currentAd as null or different
            // and does nothing.
            if (!isDismissed && saveAd == currentAd) reportAdViewed()
        }, dM)
    }
    //endregion

    //region: Click Logic
    open fun setupTapForInfo() {
        // With no URL, tap-for-info is hidden and any earlier listeners are removed, so taps on
        // the ad area do nothing.
        if (currentAd?.ad?.adUrl.isNullOrEmpty()) {
            tapForInfoTextView.visibility = View.GONE
            areaOfVideoContainer.setOnClickListener(null)
            tapForInfoTextView.setOnClickListener(null)
            return
        }
        tapForInfoTextView.text = AdViewHelper.translateMessage(
            currentAd?.ad?.clickText, R.array.tap_for_info_array, R.array.tap_for_info_array_values
        )
        tapForInfoTextView.visibility = View.VISIBLE
        areaOfVideoContainer.setOnClickListener { onAdClicked() }
        tapForInfoTextView.setOnClickListener { onAdClicked() }
    }

    open fun onAdClicked() {
        // Set before finishAd so that the dismissal log records the click.
        userClicked = true
        if (currentAd?.ad?.adUrl.isNullOrEmpty()) {
            finishAd()
            return
        }
        openAdUrl()
        finishAd()
    }

    open fun openAdUrl() {
        val aUrl: String? = currentAd?.ad?.adUrl
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(aUrl)
        }
        // Any URL containing "tel:" on a non-internal ad is sent as ACTION_DIAL to an explicit
        // dialer component, in a new task and with an extra flag.
        if (!isInternalAd && (aUrl?.contains("tel:") == true)) {
            intent.component =
                ComponentName(requireContext(), "com.android.dialer.main.impl.MainActivity")
            intent.action = Intent.ACTION_DIAL
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("phoneCallFromSms", true)
        }
        // A failed launch is recorded and swallowed; onAdClicked still calls finishAd afterwards.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: SecurityException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
    //endregion

    open fun releaseAdResources() {
        // The session is finished only if showAd marked the ad for third-party verification.
        if (thirdPartyVerified) {
            try {
                omsdk.finishSession()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // onAdClosed runs once: through finishAd, directly, or when there is no ad.
        currentAd?.let {
            if (it.ad == null) {
                // An ad record with no ad data takes the full finishAd path only when it is
                // flagged for programmatic play.
                if (it.shouldPlayProgrammatic == true) {
                    finishAd()
                } else {
                    onAdClosed()
                }
            } else {
                finishAd()
            }
        } ?: onAdClosed()
    }

    open fun scheduleDismissButtonShow() {
        // After 2,000 ms the button is shown only if the fragment still has a view, so a destroyed
        // screen is not touched.
        handler.postDelayed({
            if (view != null) {
                dismissButton.visibility = View.VISIBLE
            }
        }, 2000)
    }

    open fun onAdClosed() {
        // To be overridden in subclasses if needed.
    }

    /**
     * Internal ads give "inapp"; otherwise unlock ads give "unlock" and all others give
     * "postcall".
     */
    val placement: String
        get() = if (!isInternalAd) (if (isUnlockAd) "unlock" else "postcall") else "inapp"
}
