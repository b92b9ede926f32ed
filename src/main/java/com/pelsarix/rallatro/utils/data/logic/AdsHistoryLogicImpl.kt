/*
 * Records ad impressions as local history rows, sends views that ran long enough to analytics, and
 * pushes stored history to a backend in batches. saveAdWatchHistory works out a loop count and
 * hands off to saveAdHistory, which builds the row from the repository's ad. flushAdsHistory reads
 * one batch through getAdsHistory, converts it and sends it through updateAdsHistory. On success
 * it stores the last record's display time as the push date through hasHistoryForDate. A flag in
 * the companion object guards against overlapping pushes, and the task tracker gets a start entry
 * and a finish entry for each push.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.BackendAdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.AdsHistoryConverter
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.google.android.gms.analytics.HitBuilders

import java.util.Date

import javax.inject.Inject

import config.AdsConfigHolder

import app.data.repository.AdGroupRepository
import app.data.repository.AdsHistoryRepository
import app.data.repository.AdsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

import rallatro.api.AdsHistoryRepository as AdsHistoryLogic
import rallatro.api.TaskTracker

import org.jetbrains.anko.doAsync

class AdsHistoryLogicImpl @Inject constructor(
    val adsHistoryRepository: AdsHistoryRepository,
    val adsRepository: AdsRepository,
    val demoAdsRepository: AdGroupRepository,
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val lastSchedulerTasksRunRecordLogic: TaskTracker,
    val userRepository: UserRepository,
) :
    AdsHistoryLogic {

    companion object StateHolder {
        /**
         * Volatile so that the first check in flushAdsHistory, made without the lock, sees writes
         * from other threads; it lives in the companion object, so every instance shares one flag.
         */
        @Volatile
        var pushAdHistoryRunning = false
        /**
         * Monitor for the second check in flushAdsHistory; only the step that sets the flag to
         * true runs under it, while every reset to false happens outside it.
         */
        var lock: Number = 0
        var logTag = "AdsHistoryLogic"
        /**
         * Key under which flushAdsHistory records each push's start and finish and asks the
         * tracker whether the task is due.
         */
        const val PUSH_AD_HISTORY_KEY = "PUSH_AD_HISTORY"
    }


    override fun clear() {
        // Passes the stored push date in epoch milliseconds as a string; without a stored date it
        // passes the same fixed fallback value that getAdsHistory uses.
        adsHistoryRepository.deleteAdsHistory((adsHistoryRepository.getLastAdHistoryPushDate()?.let { it.pushDate!!.time } ?: 1262296800L).toString())
    }


    /**
     * Stores the given date as the last push date, updating the existing record or inserting the
     * first one, and returns whether that write finished without an exception; flushAdsHistory
     * calls it with the last pushed record's display time.
     */
    override fun hasHistoryForDate(date: Date): Boolean {
        return try {
            val lastAdHistoryPushDate = adsHistoryRepository.getLastAdHistoryPushDate()
            if (lastAdHistoryPushDate != null) {
                lastAdHistoryPushDate.pushDate = date
                adsHistoryRepository.updateLastAdHistoryPushDate(lastAdHistoryPushDate)
            } else {
                adsHistoryRepository.insertLastAdHistoryPushDate(LastAdHistoryPushDate(date))
            }
            true
        } catch (e: Exception) {
            false
        }
    }


    override fun saveAdHistory(
        mode: String,
        _id: String,
        playedDuration: Long,
        loops: Int,
        videoDuration: Long,
        adClicked: Boolean,
        internetStatus: InternetStatus,
        adServiceType: String?,
        brand: String?,
        adContentType: String?
    ) {

        AdsConfigHolder.clear()

        // An all-zero id stands for an ad that is not looked up in the local repository
        val ad = if (_id != "000000000000000000000000") {
            adsRepository.getAdById(_id)
        } else {
            Ads()
        }
        val adHistory = AdsHistory()

        // When the id is not found the ad is null, so no row is inserted, durationBeforeAnswer
        // stays unset, and the analytics event below is skipped too.
        if (ad != null) {
            adHistory.durationBeforeAnswer = playedDuration
            adHistory.durationOfAd = videoDuration
            adHistory._id = _id
            adHistory.adType = mode
            adHistory.displayDateTime = Date()
            adHistory.loopsBeforeAnswer = loops
            adHistory.ad = ad
            adHistory.adClicked = adClicked
            adHistory.internetStatus = internetStatus
            adHistory.adServiceType = adServiceType
            // For the fallback id the brand comes from the caller; for any other id it comes from
            // the stored ad, so the brand parameter is ignored for ads found in the repository.
            adHistory.brand = if (_id == "000000000000000000000000") brand else ad.brand
            adHistory.adContentType = adContentType
            adsHistoryRepository.insertAdHistory(adHistory)
        }

        // Only views of at least 2000 in durationBeforeAnswer are reported; for example, a
        // playedDuration of 1500 saves a row but sends no event.
        if (adHistory.durationBeforeAnswer != null && adHistory.durationBeforeAnswer!!.toLong() >= 2000L) {
            // Does nothing when no tracker is returned; dimensions 1 and 2 take the ad object's
            // own brand and product, not the brand passed in.
            AppContextHolder.getTracker()?.apply {
                val builder = HitBuilders.EventBuilder("AD_TRACKING", mode)
                ad?.brand?.let {
                    builder.setCustomDimension(1, it)
                }
                ad?.product?.let {
                    builder.setCustomDimension(2, it)
                }
                builder.setCustomDimension(3, adHistory.adClicked.toString())
                send(builder.build())
            }
        }

        doAsync {
        }
    }


    override fun getAdsHistory(): List<AdsHistory> {
        // Falls back to a batch size of 5 when no configuration is stored.
        val bulkSize = configurationRallaTroRepository.getRallaTroConfiguration().let { if (it != null) it.bulkSize else 5 }
        val lastPushDate = (adsHistoryRepository.getLastAdHistoryPushDate()?.let { it.pushDate!!.time } ?: 1262296800L).toString()
        // Both limits go to the repository as strings; the push date here is derived the same way
        // as in clear().
        return adsHistoryRepository.getAdsForPush(lastPushDate, bulkSize.toString())
    }


    override fun saveAdWatchHistory(
        adWatchDuration: Long,
        videoDuration: Long,
        mode: String,
        internetStatus: InternetStatus,
        properAd: ProperAd?,
        adClicked: Boolean,
        adServiceType: String?,
        brand: String?,
        adContentType: String?
    ) {
        // A missing properAd maps to the fallback id, while a properAd whose adId is null throws
        // here.
        val adID = if (properAd != null) properAd.adId!! else "000000000000000000000000"
        // The loop count counts whole plays by integer division: 25000 watched of a 10000 video
        // gives 2. A zero or negative video duration gives 0 instead of dividing by zero.
        saveAdHistory(
            mode, adID, adWatchDuration,
            if (videoDuration <= 0L) 0 else (adWatchDuration / videoDuration).toInt(), videoDuration, adClicked, internetStatus, adServiceType, brand, adContentType
        )
    }


    override fun flushAdsHistory() {
        // This check runs without the lock and is repeated inside synchronized, so two callers
        // that pass it together cannot both start a push.
        if (!pushAdHistoryRunning) {
            var workWillStartNow = false
            synchronized(lock) {
                if (!pushAdHistoryRunning) {
                    pushAdHistoryRunning = true
                    workWillStartNow = true
                }
            }
            if (workWillStartNow) {
                // Records only the start time; each finish call passes a null start and the end
                // time under the same key.
                lastSchedulerTasksRunRecordLogic.saveTaskStatus(PUSH_AD_HISTORY_KEY, Date(), null, null, null)

                val adsHistoryList = getAdsHistory()

                // An empty batch is recorded as FAILED with a fixed message rather than as a
                // success.
                if (adsHistoryList.isNotEmpty()) {

                    updateAdsHistory(
                        adsHistoryList = AdsHistoryConverter.toBackendAdsHistory(adsHistoryList),
                        onSuccess = {
                            try {
                                // The last record's display time becomes the new push date that
                                // getAdsHistory and clear read next; a null display time throws at
                                // the !! and the catch records FAILED.
                                hasHistoryForDate(adsHistoryList.last().displayDateTime!!)
                                // Each completion path clears the flag before calling the tracker,
                                // so the flag is released even if saveTaskStatus throws; the catch
                                // then clears it again and records FAILED.
                                pushAdHistoryRunning = false
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(PUSH_AD_HISTORY_KEY,
                                    null, Date(), Status.SUCCESS.status,
                                    "200"
                                )
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                            } catch (e: Exception) {
                                pushAdHistoryRunning = false
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(PUSH_AD_HISTORY_KEY,
                                    null, Date(), Status.FAILED.status,
                                    LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded(e.toString())
                                )
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                            }
                        },
                        onError = {
                            try {
                                // The message is built as code: message, for example "401:
                                // UNAUTHORIZED" when the user check in updateAdsHistory fails.
                                pushAdHistoryRunning = false
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(PUSH_AD_HISTORY_KEY,
                                    null, Date(), Status.FAILED.status,
                                    LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("${it.errorCode}: ${it.errorMessage}")
                                )
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                            } catch (e: Exception) {
                                pushAdHistoryRunning = false
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(PUSH_AD_HISTORY_KEY,
                                    null, Date(), Status.FAILED.status,
                                    LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded(e.toString())
                                )
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                            }
                        }
                    )

                } else {
                    try {
                        pushAdHistoryRunning = false
                        lastSchedulerTasksRunRecordLogic.saveTaskStatus(PUSH_AD_HISTORY_KEY,
                            null, Date(), Status.FAILED.status, "NO DATA TO BE SENT"
                        )
                        lastSchedulerTasksRunRecordLogic.stopTasks()
                    } catch (e: Exception) {
                        pushAdHistoryRunning = false
                        lastSchedulerTasksRunRecordLogic.saveTaskStatus(PUSH_AD_HISTORY_KEY,
                            null, Date(), Status.FAILED.status, LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded(e.toString())
                        )
                        lastSchedulerTasksRunRecordLogic.stopTasks()
                    }
                }

            }
        } else {
            // When a push looks busy but the tracker reports the task as due, the flag is
            // cleared so a later call can start a push.
            if (lastSchedulerTasksRunRecordLogic.isTaskDue(PUSH_AD_HISTORY_KEY)) {
                pushAdHistoryRunning = false
            }
        }

    }


    override fun updateAdsHistory(adsHistoryList: List<BackendAdsHistory>, onSuccess: (networkSuccess: NetworkSuccess) -> Unit, onError: (networkError: NetworkError) -> Unit) {
        // When the user check fails, no request is made and onError gets a 401 error at once.
        if (userRepository.checkIfUserIsAuthorized()) {
            adsHistoryRepository.updateAdsHistory(
                adsHistoryList,
                {
                    onSuccess.invoke(it)
                },
                {
                    // Repository errors reach handleUnauthorizedAccess before the caller's
                    // onError, so flushAdsHistory's error handling runs after it.
                    userRepository.handleUnauthorizedAccess(it)
                    onError.invoke(it)
                }
            )
        } else {
            onError.invoke(NetworkError("401", "UNAUTHORIZED"))
        }
    }

}
