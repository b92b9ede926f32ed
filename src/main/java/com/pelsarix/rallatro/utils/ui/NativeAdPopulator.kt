/*
 * Binds a loaded NativeAd to a NativeAdView. It finds each asset view by id, registers it on the
 * ad view and fills it from the ad. It calls setNativeAd only after every view is registered and
 * filled.
 */
package com.pelsarix.rallatro.utils.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import com.pelsarix.rallatro.utils.R

/**
 * Fills a native ad layout (ad_unified_unlock / ad_unified_postcall, which share their ids) with
 * the assets of a loaded ad and registers the asset views, so the SDK tracks their clicks.
 */
class NativeAdPopulator {

    /**
     * An asset the ad does not have hides its view.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, activity: Activity) {
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        val body = adView.findViewById<TextView>(R.id.ad_body)
        val callToAction = adView.findViewById<Button>(R.id.ad_call_to_action)
        val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
        val advertiser = adView.findViewById<TextView>(R.id.ad_advertiser)
        val media = adView.findViewById<MediaView>(R.id.ad_media)

        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction
        adView.iconView = icon
        adView.advertiserView = advertiser
        adView.mediaView = media

        // Headline and media have no hide path; a null headline just leaves the text empty.
        headline.text = nativeAd.headline
        media.mediaContent = nativeAd.mediaContent

        // A missing body, call to action or advertiser turns INVISIBLE and keeps its space, while
        // a missing icon turns GONE and frees it.
        setText(body, nativeAd.body)
        setText(callToAction, nativeAd.callToAction)
        setText(advertiser, nativeAd.advertiser)

        val iconDrawable = nativeAd.icon?.drawable
        if (iconDrawable == null) {
            icon.visibility = View.GONE
        } else {
            icon.setImageDrawable(iconDrawable)
            icon.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)
    }

    /**
     * A null text makes the view INVISIBLE; any other text, empty included, is shown.
     */
    private fun setText(view: TextView, text: String?) {
        if (text == null) {
            view.visibility = View.INVISIBLE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
