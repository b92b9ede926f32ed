package com.pelsarix.rallatro.utils.data.models.helpers

import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdViewTriggerEventEnum
import java.io.File

/**
 * The ad chosen for a trigger, with its files, or the reason none was chosen.
 */
class ProperAd {
    var adId: String? = null
    var ad: Ads? = null
    var adFile: File? = null
    var adThumbnailFile: File? = null
    var triggerEvent: AdViewTriggerEventEnum = AdViewTriggerEventEnum.NO_AD_AVAILABLE
    var adContentType: AdContentType? = null
    var shouldPlayProgrammatic: Boolean? = null
}
