/*
 * Holds the state of one OMID measurement for an ad: its session, the ad and media event objects
 * built from that session, the ad's position and its verification settings. createAdEvents and
 * createMediaEvents read adSession, so it must be set first, for instance from createAdSession.
 * Every forwarding method uses a safe call, so it does nothing while its target is still null. The
 * companion builds sessions, reads the OMID script from a raw resource, and derives VAST
 * properties and creative types.
 */
package com.pelsarix.rallatro.utils

import android.content.Context
import android.view.View

import androidx.annotation.NonNull

import com.iab.omid.library.doubleip.Omid
import com.iab.omid.library.doubleip.adsession.AdEvents
import com.iab.omid.library.doubleip.adsession.AdSession
import com.iab.omid.library.doubleip.adsession.AdSessionConfiguration
import com.iab.omid.library.doubleip.adsession.AdSessionContext
import com.iab.omid.library.doubleip.adsession.CreativeType
import com.iab.omid.library.doubleip.adsession.ImpressionType
import com.iab.omid.library.doubleip.adsession.Owner
import com.iab.omid.library.doubleip.adsession.Partner
import com.iab.omid.library.doubleip.adsession.VerificationScriptResource
import com.iab.omid.library.doubleip.adsession.media.MediaEvents
import com.iab.omid.library.doubleip.adsession.media.Position
import com.iab.omid.library.doubleip.adsession.media.VastProperties

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.util.Collections

/**
 * This class stores data and defines logic for OMID integration: the ad session, its events and
 * the verification settings of an ad.
 */
class Omsdk(
	var adSession: AdSession? = null,
	var mediaEvents: MediaEvents? = null,
	var adEvents: AdEvents? = null,
	var timeEventsCallback: Runnable? = null,
	var isVideoCompleted: Boolean = false,
	var adPosition: AdPosition? = null,

	var verificationUrl: String? = null,
	var vendorKey: String? = null,
	var verificationParameters: String? = null,
	var verificationScriptResources: List<VerificationScriptResource>? = null
) {

	fun hasVideoCompleted() : Boolean {
		return isVideoCompleted
	}

	/**
	 * Reads adSession at call time, so assign the session before this.
	 */
	fun createAdEvents() {
		adEvents = AdEvents.createAdEvents(adSession)
	}

	fun createMediaEvents() {
		mediaEvents = MediaEvents.createMediaEvents(adSession)
	}

	/**
	 * Does nothing until createAdEvents has run.
	 */
	fun notifyLoaded() {
		adEvents?.loaded()
	}

	fun finishSession() {
		adSession?.finish()
	}

	fun notifyImpressionOccurred() {
		adEvents?.impressionOccurred()
	}

	/**
	 * Does nothing until createMediaEvents has run; duration and volume pass straight to
	 * MediaEvents.start.
	 */
	fun startMediaEvents(videoAdDuration: Float, volume: Float) {
		mediaEvents?.start(videoAdDuration, volume)
	}

	fun registerAdView(videoPlayer: View?) {
		adSession?.registerAdView(videoPlayer)
	}

	fun startSession() {
		adSession?.start()
	}

	fun notifyLoadedWithProperties(vastProperties: VastProperties) {
		adEvents?.loaded(vastProperties)
	}

	/**
	 * Builds a new one-element list on every read. If verificationParameters is set, the entry
	 * uses vendorKey and those parameters; otherwise it uses only the URL. Both branches parse
	 * verificationUrl, so a malformed URL makes this getter throw.
	 */
	@get:Suppress("WeakerAccess")
	@get:NonNull
	@get:Throws(MalformedURLException::class)
	val getVerificationScriptResources: List<VerificationScriptResource>
		get() {
			return Collections.singletonList(
				if (verificationParameters != null) {
					VerificationScriptResource.createVerificationScriptResourceWithParameters(
						vendorKey,
						verificationUrlObject,
						verificationParameters
					)
				} else {
					VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
						verificationUrlObject
					)
				}
			)
		}

	val verificationUrlObject: URL
		@Throws(MalformedURLException::class)
		get() {
			return URL(verificationUrl)
		}

	companion object OmsdkUtils {
		@JvmField
		public var verbose = false
		@JvmField
		val EMPTY: String = ""

		// Maps the app's creative types to OMID creative types
		@JvmStatic
		fun toCreativeType(creativeType: AdCreativeType): CreativeType {
			// Any type other than VIDEO and HTML_DISPLAY falls through to NATIVE_DISPLAY.
			return if (creativeType == AdCreativeType.VIDEO) {
				CreativeType.VIDEO
			} else if (creativeType == AdCreativeType.HTML_DISPLAY) {
				CreativeType.HTML_DISPLAY
			} else {
				CreativeType.NATIVE_DISPLAY
			}
		}

		@JvmStatic
		@NonNull
		public fun createAdSession(
			context: Context?,
			customReferenceData: String?,
			creativeType: CreativeType,
			partnerName: String,
			versionNum: String,
			omsdk: Omsdk?
		): AdSession {
			// OMID is activated with the context before any configuration is built.
			Omid.activate(context)
			// Audio creatives count audible impressions; all others count viewable ones.
			val impressionType =
				if (creativeType === CreativeType.AUDIO) ImpressionType.AUDIBLE else ImpressionType.VIEWABLE
			val owner = Owner.NATIVE
			// The arguments are creative type, impression type, impression owner NATIVE,
			// media-events owner and no script isolation. The media-events owner is NONE for HTML
			// and native display, and NATIVE otherwise. In the context, a null context means no
			// OMID script is read, a null omsdk means no verification resources are passed, and
			// the content URL is null.
			return AdSession.createAdSession(
				AdSessionConfiguration.createAdSessionConfiguration(
					creativeType, impressionType, owner,
					if (creativeType === CreativeType.HTML_DISPLAY || creativeType === CreativeType.NATIVE_DISPLAY) Owner.NONE else owner,
					false
				),
				AdSessionContext.createNativeAdSessionContext(
					Partner.createPartner(partnerName, versionNum),
					context?.let { readOmidJs(it) },
					omsdk?.getVerificationScriptResources,
					null, customReferenceData
				)
			)
		}

		@Throws(UnsupportedOperationException::class)
		@JvmStatic
		fun readOmidJs(context: Context): String? {
			val res = context.resources
			// A failed read of the OMID JS resource ends in an UnsupportedOperationException
			try {
				// The buffer is sized from available() and filled by a single read, so the string
				// holds only the bytes that read returns. An empty resource yields an empty
				// string, and use closes the stream.
				res.openRawResource(R.raw.omsdk_v1).use { `is` ->
					val buffer = ByteArray(`is`.available())
					val read = `is`.read(buffer)
					return String(buffer, 0, read, Charset.forName("UTF-8"))
				}
			} catch (e: IOException) {
				throw UnsupportedOperationException("OMID JS CONTENT NOT FOUND !", e)
			}
		}

		/**
		 * Every result is non-skippable. MIDROLL, POSTROLL and STANDALONE map to the matching
		 * position, while a null omsdk, a null adPosition or any other value gives PREROLL.
		 */
		@JvmStatic
		fun createVastProperties(isAutoPlay: Boolean, omsdk: Omsdk?): VastProperties {
			if(omsdk?.adPosition == AdPosition.MIDROLL){
				return VastProperties.createVastPropertiesForNonSkippableMedia(
					isAutoPlay,
					Position.MIDROLL
				)
			}
			else if(omsdk?.adPosition == AdPosition.POSTROLL){
				return VastProperties.createVastPropertiesForNonSkippableMedia(
					isAutoPlay,
					Position.POSTROLL
				)
			}
			else if(omsdk?.adPosition == AdPosition.STANDALONE){
				return VastProperties.createVastPropertiesForNonSkippableMedia(
					isAutoPlay,
					Position.STANDALONE
				)
			}
			else {
				return VastProperties.createVastPropertiesForNonSkippableMedia(
					isAutoPlay,
					Position.PREROLL
				)
			}
		}
	}

}
