/*
 * Stateless static helpers that prepare ad views (HTML WebView, muted video, image) and move an
 * Omsdk verification session through its stages. A start*Session helper copies the third-party
 * verification URL, vendor key and parameters from the ProperAd's ad into Omsdk, creates the
 * adSession for the creative type and registers the view. Later helpers report load, impression
 * and media events, and completeVerification ends the session. Most helpers skip the Omsdk calls
 * when Omsdk is null.
 */
package app.solnenia

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.pelsarix.rallatro.utils.AdCreativeType
import com.pelsarix.rallatro.utils.AdPosition
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.MutedVideoView
import com.pelsarix.rallatro.utils.Omsdk
import com.pelsarix.rallatro.utils.TimeEvents
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd

class AdViewHelper {
    companion object {
        /** Shows the HTML container, configures its WebView and returns the path of the ad file, if any. */
        @JvmStatic
        fun setupHtmlAd(videoShadow: View?, htmlContainerArea: View, htmlContainer: WebView, properAd: ProperAd?): String? {
            // The shadow view is optional and is only shown when the caller passes one.
            if (videoShadow != null) {
                videoShadow.visibility = View.VISIBLE
            }
            htmlContainerArea.visibility = View.VISIBLE
            // File and content access plus JavaScript let the WebView load the local ad file whose
            // path is returned and run its scripts; overview mode zooms the content out to fit the
            // screen width.
            htmlContainer.settings.allowContentAccess = true
            htmlContainer.settings.allowFileAccess = true
            htmlContainer.settings.javaScriptEnabled = true
            htmlContainer.settings.useWideViewPort = false
            htmlContainer.settings.loadWithOverviewMode = true
            // Null when properAd or its adFile is null, which leaves the caller no file to load.
            return properAd?.adFile?.absolutePath
        }

        /**
         * Removing the media controller leaves the video with no playback controls, and
         * setZOrderOnTop places the video surface above the window's other content.
         */
        @JvmStatic
        fun setupVideo(adVideoView: MutedVideoView, properAd: ProperAd?) {
            adVideoView.setMediaController(null)
            adVideoView.setVideoURI(Uri.fromFile(properAd?.adFile))
            adVideoView.visibility = View.VISIBLE
            adVideoView.setZOrderOnTop(true)
        }

        /** Returns the entry of [arrayId] whose counterpart in [arrayValuesId] equals [message], else the first entry. */
        @JvmStatic
        fun translateMessage(message: String?, arrayId: Int, arrayValuesId: Int): String {
            val items = AppContextHolder.getContext().applicationContext.resources.getStringArray(arrayId)
            val itemsValues = AppContextHolder.getContext().applicationContext.resources.getStringArray(arrayValuesId)
            // i walks itemsValues in step with items, so a match returns the entry at the same
            // position; with items ["Off","On"], values ["0","1"] and message "1", the second pass
            // matches and returns "On".
            var i = 0
            if (message != null) {
                for (item in items) {
                    if (message == itemsValues[i++]) {
                        return item
                    }
                }
            }
            // A null or unmatched message falls back to the first entry.
            return items[0] //default
        }

        @JvmStatic
        fun completeVerification(isAdToBeVerified: Boolean, omsdk: Omsdk?, isOmsdkAdCompleted: Boolean) {
            // Skipped media is dispatched only when neither Omsdk nor the caller's flag reports
            // the ad as completed. Exceptions from the dispatcher and from finishSession are
            // swallowed so that the other closing steps still run.
            if (isAdToBeVerified) {
                if (!(omsdk != null && omsdk.hasVideoCompleted()) && !isOmsdkAdCompleted) {
                    try {
                        TimeEvents.dispatcher.skippedMedia(omsdk)
                    } catch (e: Exception) {
                    }
                }
                // The video is marked completed whether it finished or was skipped.
                omsdk?.isVideoCompleted = true
                // finishSession is called only when a session was created earlier.
                if (omsdk?.adSession != null) {
                    try {
                        omsdk.finishSession()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        @JvmStatic
        fun finishOmsdkAd(omsdk: Omsdk?) {
            // Ad events are created first, and then load and impression are reported, in that
            // order.
            if (omsdk?.adSession != null) {
                omsdk.createAdEvents()
                omsdk.notifyLoaded()
                omsdk.notifyImpressionOccurred()
            }
        }

        @JvmStatic
        fun startOmsdkHtmlSession(context: Context?, omsdk: Omsdk?, view: View?, properAd: ProperAd?) {
            // A null properAd or ad sets these verification fields to null. All three are set
            // before createAdSession, which receives omsdk itself.
            if (omsdk != null) {
                omsdk.verificationUrl = properAd?.ad?.adThirdPartyVerify_verificationURL
            }
            if (omsdk != null) {
                omsdk.vendorKey = properAd?.ad?.adThirdPartyVerify_vendorKey
            }
            if (omsdk != null) {
                omsdk.verificationParameters = properAd?.ad?.adThirdPartyVerify_verificationParameters
            }
            if (omsdk != null) {
                omsdk.adSession =
                        Omsdk.createAdSession(context, Omsdk.EMPTY, Omsdk.toCreativeType(AdCreativeType.HTML_DISPLAY), "SamplePartner", "1.3", omsdk)
            }
            if (omsdk != null) {
                omsdk.registerAdView(view)
            }
            if (omsdk != null) {
                omsdk.startSession()
            }
        }

        /**
         * It starts the session and then reports load and impression, without the adSession check
         * that finishOmsdkAd makes.
         */
        @JvmStatic
        fun stopOmsdkHtmlDisplay(omsdk: Omsdk?) {
            omsdk?.startSession()
            omsdk?.createAdEvents()
            omsdk?.notifyLoaded()
            omsdk?.notifyImpressionOccurred()
        }

        /**
         * Works like startOmsdkHtmlSession but uses the NATIVE_DISPLAY type, registers the image
         * container and leaves the session unstarted.
         */
        @JvmStatic
        fun startOmsdkNativeSession(context: Context?, omsdk: Omsdk?, properAd: ProperAd?, imageContainer: View) {
            if (omsdk != null) {
                omsdk.verificationUrl = properAd?.ad?.adThirdPartyVerify_verificationURL
            }
            if (omsdk != null) {
                omsdk.vendorKey = properAd?.ad?.adThirdPartyVerify_vendorKey
            }
            if (omsdk != null) {
                omsdk.verificationParameters = properAd?.ad?.adThirdPartyVerify_verificationParameters
            }
            if (omsdk != null) {
                omsdk.adSession =
                        Omsdk.createAdSession(context, Omsdk.EMPTY, Omsdk.toCreativeType(AdCreativeType.NATIVE_DISPLAY), "SamplePartner", "1.3", omsdk)
            }
            if (omsdk != null) {
                omsdk.registerAdView(imageContainer)
            }
        }

        @JvmStatic
        fun startOmsdkMidrollVideo(omsdk: Omsdk?, videoAdDuration: Float) {
            omsdk?.startSession()
            if (omsdk != null) {
                // The midroll position is set before createVastProperties, which receives omsdk.
                omsdk.adPosition = AdPosition.MIDROLL
            }
            if (omsdk != null) {
                omsdk.notifyLoadedWithProperties(Omsdk.createVastProperties(Omsdk.verbose, omsdk))
            }
            if (omsdk != null) {
                omsdk.startMediaEvents(videoAdDuration, 0.0F)
            }
        }

        /**
         * Unlike the HTML helper, this creates both ad and media events before registering the
         * view and does not start the session; startOmsdkMidrollVideo starts it later.
         */
        @JvmStatic
        fun startOmsdkVideoSession(context: Context?, omsdk: Omsdk?, view: View?, properAd: ProperAd?) {
            if (omsdk != null) {
                omsdk.verificationUrl = properAd?.ad?.adThirdPartyVerify_verificationURL
            }
            if (omsdk != null) {
                omsdk.vendorKey = properAd?.ad?.adThirdPartyVerify_vendorKey
            }
            if (omsdk != null) {
                omsdk.verificationParameters = properAd?.ad?.adThirdPartyVerify_verificationParameters
            }
            if (omsdk != null) {
                omsdk.adSession =
                        Omsdk.createAdSession(context, Omsdk.EMPTY, Omsdk.toCreativeType(AdCreativeType.VIDEO), "SamplePartner", "1.3", omsdk)
            }
            if (omsdk != null) {
                omsdk.createAdEvents()
            }
            if (omsdk != null) {
                omsdk.createMediaEvents()
            }
            if (omsdk != null) {
                omsdk.registerAdView(view)
            }
        }

        /**
         * Reports only the impression; load was reported earlier through startOmsdkMidrollVideo.
         */
        @JvmStatic
        fun stopOmsdkVideo(omsdk: Omsdk?) {
            if (omsdk != null) {
                omsdk.notifyImpressionOccurred()
            }
        }

        /** Shows the info tap area only when there is an ad URL to open. */
        @JvmStatic
        fun toggleInfoArea(adUrl: String?, areaOfTapForInfoTextView: View?): View? {
            // An empty URL is treated the same as a null one.
            if (adUrl == null || adUrl.length == 0) {
                if (areaOfTapForInfoTextView != null) {
                    areaOfTapForInfoTextView.visibility = View.GONE
                }
            } else {
                if (areaOfTapForInfoTextView != null) {
                    areaOfTapForInfoTextView.visibility = View.VISIBLE
                }
            }
            // The same view is returned so that the caller can keep the reference.
            return areaOfTapForInfoTextView
        }

        @JvmStatic
        fun hideAdViews(adVideoView: MutedVideoView, imageContainer: ImageView, videoShadow: View) {
            // Playback is stopped before the video is hidden, and all three views must be
            // non-null.
            adVideoView.stopVideo()
            adVideoView.visibility = View.GONE
            imageContainer.visibility = View.GONE
            videoShadow.visibility = View.GONE
        }
    }
}
