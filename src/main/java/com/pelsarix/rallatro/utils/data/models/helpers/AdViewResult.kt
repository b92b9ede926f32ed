package com.pelsarix.rallatro.utils.data.models.helpers

/**
 * Result of an ad trigger and its detail, as reported with the trigger event.
 */
class AdViewResult(adViewResultEnum: String?, val adViewResultInfo: String?) {
    val adViewResult = adViewResultEnum
}
