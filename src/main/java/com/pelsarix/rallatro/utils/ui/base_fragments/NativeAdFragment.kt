/*
 * Shows a post-call or unlock ad inside a fragment. Once the view exists, it either launches a
 * full-screen interstitial through AdsViewModel or renders a cached native ad into an inflated
 * NativeAdView. A native ad is timed either from its video duration or from a configured image
 * duration: a countdown runs, a dismiss button appears after two seconds, and the ad closes on
 * timeout, video end, button press or pause. The nested VideoCallbacks writes into the fragment's
 * timing fields to subtract paused time and restart the countdown. recordAdEnd tears the ad down,
 * logs watch time, clears the viewed flags and asks AdDisplayChecker to load fresh ads.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.GoogleNonBannerAdBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.GoogleAdType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.models.helpers.enums.LockPausePlay
import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver
import com.pelsarix.rallatro.utils.ui.NativeAdPopulator
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel
import com.pelsarix.rallatro.utils.utilities.AdCountDownFactory
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * Subclasses can swap the layout through inflateBinding and initViews, but every lateinit view
 * field that showNativeAd and VideoCallbacks touch must be assigned before loadAd runs.
 */
@AndroidEntryPoint
open class NativeAdFragment : NativeAdFragmentHiltBase() {

    private var binding: GoogleNonBannerAdBinding? = null

    /**
     * Throws if read before inflateBinding or after binding is cleared.
     */
    val bindingBase: GoogleNonBannerAdBinding
        get() = binding!!

    /**
     * True only while a native ad is on screen; recordAdEnd checks it and clears it, so later
     * calls to recordAdEnd do nothing.
     */
    private var isAdShown = false
    private var hasVideo = false
    /**
     * Milliseconds when watching began: set at display for image ads and on the first onVideoPlay
     * for video; zero means the video never started.
     */
    private var startTime = 0L
    /**
     * Sum of paused milliseconds that is subtracted from elapsed time. Example: start at 0, pause
     * at 3000 and resume at 5000 gives 2000, so ending at 10000 yields a watch time of 8000.
     */
    private var pausedTotal = 0L
    /**
     * Set when playback resumes after a counted pause; recordAdEnd compares it with playStartTime
     * to tell whether the video is still paused.
     */
    private var pauseStart = 0L
    /**
     * Despite its name, onVideoPause stamps this when a pause is counted; nonzero means at least
     * one pause happened.
     */
    private var playStartTime = 0L

    private var isInterstitial = false
    /**
     * Read from the IS_UNLOCK_AD argument in onCreate. It selects the unlock or postcall ad,
     * layout, flags and log label throughout.
     */
    private var isUnlockAd = false

    open lateinit var countDownText: TextView
    open lateinit var dismissButton: Button
    open lateinit var googleAdArea: ConstraintLayout
    open lateinit var areaOfVideoContainer: ConstraintLayout
    open lateinit var nativeAdBottomBar: ConstraintLayout
    open lateinit var relativeLayout: ConstraintLayout
    open lateinit var imageContainer: ImageView
    open lateinit var googleAd: FrameLayout

    @Inject
    lateinit var viewModel: AdsViewModel

    @Inject
    lateinit var googleAdsLogic: AdDisplayChecker

    /**
     * Makes the static resets in dismissUnlockAd happen only on its first call.
     */
    private var dismissed = false
    private var properAd: ProperAd? = null
    private var shownAt = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Display length in milliseconds. It stays null until showNativeAd sets it, and the video
     * countdown and recordAdEnd dereference it with !!.
     */
    private var adDuration: Float? = null
    private var adView: NativeAdView? = null
    /**
     * Main-thread handler that holds the dismiss-button reveal and the image auto-close;
     * recordAdEnd removes everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var internetStatus = InternetStatus.UNKNOWN

    /**
     * Pause-handling state that only moves forward: INITIAL_LOCK, then AD_MANAGER_LOCK, then PLAY.
     * It decides which video pauses stop the countdown.
     */
    private var lockPausePlay: LockPausePlay = LockPausePlay.INITIAL_LOCK

    /**
     * Subclasses that override this with another layout must also override initViews, because the
     * default initViews reads binding with !!.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = GoogleNonBannerAdBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    open fun initViews() {
        countDownText = binding!!.countDownText
        dismissButton = binding!!.dismissButton
        googleAdArea = binding!!.googleAdArea
        areaOfVideoContainer = binding!!.areaOfVideoContainer
        nativeAdBottomBar = binding!!.nativeAdBottomBar
        relativeLayout = binding!!.contentRoot
        googleAd = binding!!.googleAd
    }

    /**
     * Hook for subclasses. It can fire several times for one ad (the dismiss button calls it
     * inside dismissUnlockAd and again afterward, and onPause calls it), so overrides should
     * tolerate repeats.
     */
    open fun onAdClosed() {}

    /**
     * Chooses the display path: an interstitial only for non-unlock ads when the view model
     * reports the interstitial type, otherwise the cached unlock or postcall native ad.
     */
    private fun loadAd() {
        isInterstitial = viewModel.getGoogleAdType() == GoogleAdType.INTERSTITIAL
        "$isInterstitial"

        if (!isUnlockAd && isInterstitial) {
            try {
                // Kept so the dismissal callback can log how long the interstitial stayed open.
                val opened = System.currentTimeMillis()
                viewModel.setInterstitialAdViewed(true)
                viewModel.setShowInterstitialWhenDeviceLocked(true)
                viewModel.updateInterstitialAdResponseId()

                // Registered before showInterstitialAd so that the dismissal event is caught.
                // Dismissal clears the stored ad and triggers a reload.
                viewModel.setInterstitialCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        internetStatus = currentInternetStatus()
                        viewModel.setShowInterstitialWhenDeviceLocked(false)
                        viewModel.logAdPlayback(
                            "postcall",
                            "000000000000000000000000",
                            System.currentTimeMillis() - opened,
                            0,
                            10000L,
                            false,
                            internetStatus,
                            viewModel.getInterstitialMediationAdapter(),
                            "Interstitials",
                            AdContentType.GOOGLE_NON_BANNER.toString()
                        )
                        viewModel.setInterstitialAd(null)
                        googleAdsLogic.loadGoogleAds(context, false)
                    }

                    override fun onAdShowedFullScreenContent() {
                        viewModel.setInterstitialAdViewed(true)
                    }
                })
                viewModel.showInterstitialAd(requireActivity())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        } else {
            // Forced to false so that recordAdEnd, which skips interstitials, handles the native
            // ad.
            isInterstitial = false
            try {
                if (isUnlockAd) {
                    showNativeAd(
                        viewModel.getNativeUnlockAdUnified(),
                        viewModel.isNativeUnifiedCustomUnlockAdViewed()
                    )
                } else {
                    showNativeAd(
                        viewModel.getNativePostcallAdUnified(),
                        viewModel.isNativeUnifiedCustomPostcallAdViewed()
                    )
                }
            } catch (e: Exception) {
                // Any failure while showing the native ad is treated like an unusable ad: the area
                // is hidden, the cached ad is destroyed, new ads are requested and the screen
                // closes.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                isAdShown = false
                googleAdArea.visibility = View.GONE
                if (isUnlockAd)
                    viewModel.destroyNativeUnlockAd()
                else
                    viewModel.destroyNativePostcallAd()
                googleAdsLogic.loadGoogleAds(context, false)
                onAdClosed()
            }
        }
    }

    /**
     * Shows the ad only if the view model deems it displayable and it has not been marked viewed
     * yet. Otherwise the ad is destroyed, new ads are requested and onAdClosed runs at once.
     */
    private fun showNativeAd(nativeAd: NativeAd?, isNativeUnifiedCustomAdViewed: Boolean) {
        googleAdArea.visibility = View.VISIBLE
        if (viewModel.isNativeAdDisplayable(nativeAd)
            && !isNativeUnifiedCustomAdViewed
        ) {
            isAdShown = true

            val mediaData = nativeAd?.mediaContent
            // If mediaContent is null this throws, and loadAd's catch then hides and closes the
            // ad.
            hasVideo = mediaData?.hasVideoContent()!!

            if (hasVideo) {
                // Video duration in seconds is converted to milliseconds, e.g. 15.0 becomes
                // 15000f.
                adDuration = nativeAd!!.mediaContent!!.duration * 1000
            } else {
                // The configured image duration is taken in seconds, e.g. 5 becomes 5000f. A
                // negative or missing value falls back to 8000 milliseconds.
                adDuration = (viewModel.getRallaTroConfiguration()?.imageAdsDuration?.let {
                    if (it < 0) null else (it * 1000).toFloat()
                } ?: 8000f)

                startTime = System.currentTimeMillis()
            }

            if (isUnlockAd) {
                // Marking the ad as viewed before it is shown stops a second showNativeAd from
                // reusing it. recordAdEnd resets the flag.
                viewModel.setNativeUnifiedCustomUnlockAdViewed(true)
                viewModel.setNativeUnlockAdResponseId(nativeAd?.responseInfo?.responseId)
                adView = layoutInflater.inflate(R.layout.ad_unified_unlock, null) as NativeAdView
            } else {
                viewModel.setNativeUnifiedCustomPostcallAdViewed(true)
                viewModel.setNativePostcallAdResponseId(nativeAd?.responseInfo?.responseId)
                adView = layoutInflater.inflate(R.layout.ad_unified_postcall, null) as NativeAdView
            }

            // The button dismisses, records the end and closes. recordAdEnd's guard makes repeated
            // taps harmless.
            dismissButton.setOnClickListener {
                dismissUnlockAd()
                recordAdEnd()
                onAdClosed()
            }

            relativeLayout.setBackgroundResource(R.color.colorPrimaryDarkTint)
            relativeLayout.alpha = 1f
            // The view is filled from the ad before being attached, and any earlier ad view is
            // removed so only one remains in the container.
            NativeAdPopulator().populateNativeAdView(nativeAd!!, adView!!, requireActivity())
            googleAd.removeAllViews()
            googleAd.addView(adView)
            shownAt = System.currentTimeMillis()

            nativeAdBottomBar.visibility = View.VISIBLE

            // Registered for every ad, but the callbacks fire only when the media has video. The
            // video path starts its countdown in onVideoStart.
            nativeAd.mediaContent?.videoController?.setVideoLifecycleCallbacks(
                VideoCallbacks(
                    nativeAd,
                    this
                )
            )

            if (!hasVideo) {
                // No video → show countdown and schedule dismiss
                countDownText.visibility = View.VISIBLE
                countDownTimer = AdCountDownFactory.startCountDown(
                    adDuration!!.toLong(),
                    1000L,
                    countDownText
                )
                scheduleDismissButton()
                // Auto-close after adDuration
                handler.postDelayed({
                    recordAdEnd()
                    onAdClosed()
                }, adDuration!!.toLong())
            }
            // else: for video, countdown + dismiss scheduled in onVideoStart
        } else {
            if (isUnlockAd)
                viewModel.destroyNativeUnlockAd()
            else
                viewModel.destroyNativePostcallAd()

            googleAdsLogic.loadGoogleAds(context, false)
            onAdClosed()
        }
    }

    /**
     * Holds a strong reference to the fragment and writes its private timing and lock fields
     * directly.
     */
    private class VideoCallbacks(
        private val ad: NativeAd,
        private val fragment: NativeAdFragment
    ) : VideoController.VideoLifecycleCallbacks() {

        override fun onVideoStart() {
            ad.mediaContent?.videoController?.pause()
            ad.mediaContent?.videoController?.play()

            // Show countdown and dismiss button for video ad
            fragment.countDownText.visibility = View.VISIBLE
            // The countdown starts from the full duration when the video first starts.
            fragment.countDownTimer = AdCountDownFactory.startCountDown(
                fragment.adDuration!!.toLong(), 1000L, fragment.countDownText
            )
            fragment.scheduleDismissButton()
            super.onVideoStart()
        }

        override fun onVideoPlay() {
            // A nonzero playStartTime means a pause was counted, so this call is a resume. The
            // countdown is rebuilt from the remaining time. Example: startTime 0, now 7000,
            // pausedTotal 2000 gives 5000 played; with adDuration 15000 that leaves 10000, shown
            // as 10.
            if (fragment.playStartTime != 0L) {
                fragment.pauseStart = System.currentTimeMillis()
                fragment.pausedTotal += fragment.pauseStart - fragment.playStartTime

                val totalTime = System.currentTimeMillis() - fragment.startTime - fragment.pausedTotal
                val durationRemaining = fragment.adDuration!!.toLong() - totalTime

                val secondsRemaining = (durationRemaining / 1000f)
                fragment.countDownText.text =
                    AdCountDownFactory.formatCountDown(secondsRemaining.toInt())
                // Rounds to whole seconds before restarting, so 9.6 seconds left restarts at 10000
                // milliseconds.
                val startSeconds = (secondsRemaining.toDouble().roundToLong()) * 1000
                fragment.countDownTimer = AdCountDownFactory.startCountDown(
                    startSeconds,
                    1000,
                    fragment.countDownText
                )
            } else {
                // The first play sets the watch start; startTime stays 0 for video until this
                // point.
                fragment.startTime = System.currentTimeMillis()
            }
            super.onVideoPlay()
        }

        override fun onVideoPause() {
            super.onVideoPause()
            // In INITIAL_LOCK, a PROGRAMMATIC_AD_MOB adapter has this pause handled normally. Any
            // other adapter has the first pause ignored and the state moved to AD_MANAGER_LOCK.
            if (fragment.lockPausePlay == LockPausePlay.INITIAL_LOCK) {
                if ((fragment.isUnlockAd && fragment.viewModel.getNativeUnlockMediationAdapter() == "PROGRAMMATIC_AD_MOB")
                    || (!fragment.isUnlockAd && fragment.viewModel.getNativePostcallMediationAdapter() == "PROGRAMMATIC_AD_MOB")
                ) {
                    // If admob is the MA then we are pausing each time
                } else {
                    fragment.lockPausePlay = LockPausePlay.AD_MANAGER_LOCK
                    return
                }
            }

            // A counted pause stops the countdown and stamps the pause moment for later
            // subtraction.
            AdCountDownFactory.cancelCountDown(fragment.countDownTimer)
            fragment.playStartTime = System.currentTimeMillis()
            fragment.countDownText.text.toString()

            // On the counted pause in AD_MANAGER_LOCK, a PROGRAMMATIC_AD_MANAGER adapter is
            // resumed at once. The state then becomes PLAY, and every later pause is counted.
            if (fragment.lockPausePlay == LockPausePlay.AD_MANAGER_LOCK) {
                if ((fragment.isUnlockAd && fragment.viewModel.getNativeUnlockMediationAdapter() == "PROGRAMMATIC_AD_MANAGER")
                    || (!fragment.isUnlockAd && fragment.viewModel.getNativePostcallMediationAdapter() == "PROGRAMMATIC_AD_MANAGER")
                ) {
                    ad.mediaContent?.videoController?.play()
                }
                fragment.lockPausePlay = LockPausePlay.PLAY
            }
        }

        override fun onVideoMute(mute: Boolean) {
            // Ignores the requested state and always keeps the video muted.
            ad.mediaContent?.videoController?.mute(true)
        }

        override fun onVideoEnd() {
            super.onVideoEnd()
            fragment.recordAdEnd()
            fragment.onAdClosed()
        }
    }

    /**
     * The dismiss button appears 2000 milliseconds after the countdown starts, for both image and
     * video.
     */
    private fun scheduleDismissButton() {
        handler.postDelayed({ showDismissButton() }, 2000L)
    }

    private fun showDismissButton() {
        dismissButton.visibility = View.VISIBLE
    }

    /**
     * Replaces BaseActivity.onCloseAction with an empty lambda on every call. The static
     * BaseCallReceiver state is reset only the first time.
     */
    private fun dismissUnlockAd() {
        BaseActivity.onCloseAction = {}
        if (!dismissed) {
            dismissed = true
            BaseCallReceiver.pendingAd = null
            BaseCallReceiver.activeCallCount = 0
            onAdClosed()
        }
    }

    /**
     * Default used for logging; subclasses override it to report the real connection state.
     */
    open fun currentInternetStatus(): InternetStatus {
        return InternetStatus.UNKNOWN
    }

    private fun recordAdEnd() {
        try {
            // The guard turns every call after the first into a no-op (button, timeout, video end,
            // onPause), and interstitials are skipped.
            if (isAdShown && !isInterstitial) {
                isAdShown = false
                AdCountDownFactory.cancelCountDown(countDownTimer)
                // Also cancels a pending dismiss-button reveal and the image auto-close.
                handler.removeCallbacksAndMessages(null)
                adView?.destroy()
                googleAdArea.visibility = View.GONE

                val now = System.currentTimeMillis()

                // If the last counted pause has no later resume, the video is still paused, so the
                // time from that pause until now is added as paused time.
                if (pauseStart < playStartTime) {
                    pausedTotal += now - playStartTime
                }

                // A video that never played has startTime 0 and logs zero watch time.
                val watchTime = if (startTime == 0L) 0L else now - startTime - pausedTotal

                internetStatus = currentInternetStatus()

                if (isUnlockAd) {
                    // The viewed flag is cleared so the next cached unlock ad can be shown. The ad
                    // is then destroyed after logging, because logging reads its advertiser.
                    viewModel.setNativeUnifiedCustomUnlockAdViewed(false)
                    viewModel.logAdWatchDuration(
                        watchTime,
                        adDuration!!.toLong(),
                        "unlock",
                        internetStatus,
                        null,
                        viewModel.isNativeUnifiedCustomAdClicked(),
                        viewModel.getNativeUnlockMediationAdapter(),
                        viewModel.getNativeUnlockAdUnified()?.advertiser,
                        AdContentType.GOOGLE_NON_BANNER.toString()
                    )
                    viewModel.destroyNativeUnlockAd()
                } else {
                    viewModel.setNativeUnifiedCustomPostcallAdViewed(false)
                    viewModel.logAdWatchDuration(
                        watchTime,
                        adDuration!!.toLong(),
                        "postcall",
                        internetStatus,
                        null,
                        viewModel.isNativeUnifiedCustomAdClicked(),
                        viewModel.getNativePostcallMediationAdapter(),
                        viewModel.getNativePostcallAdUnified()?.advertiser,
                        AdContentType.GOOGLE_NON_BANNER.toString()
                    )
                    viewModel.destroyNativePostcallAd()
                }

                // The click flag is shared by both ad kinds and is reset after each log.
                viewModel.setNativeUnifiedCustomAdClicked(false)
                googleAdsLogic.loadGoogleAds(context, false)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isUnlockAd = it.getBoolean("IS_UNLOCK_AD")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * Leaving the screen counts as the end of the ad: watch time is logged and the ad is closed.
     */
    override fun onPause() {
        super.onPause()
        recordAdEnd()
        onAdClosed()
    }

    open fun createProperAd(): ProperAd? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The order matters: initViews must assign the view fields before loadAd can show anything.
     */
    open fun setupViews() {
        properAd = createProperAd()
        initViews()
        loadAd()
    }

    fun cleanBinding() {
    }
}
