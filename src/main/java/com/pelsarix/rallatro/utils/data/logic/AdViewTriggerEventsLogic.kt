/*
 * Records ad view trigger events locally and uploads the ones not yet sent, logging each upload
 * attempt with the task tracker under EVENT_KEY. clear() is the upload path. It claims a shared
 * flag, refreshes and reads events through the repository, and passes the unsent ones to
 * syncTriggerEvents. Whatever the outcome, it then clears the flag, saves a finish status and
 * calls stopTasks. After a successful upload it marks those events as sent and prunes old ones
 * through saveTriggerEvents. reportAdViewResult and updateAdViewTriggerEvent write events, and
 * each write and upload is skipped when hasTriggerEvents reports collection disabled.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import rallatro.api.AdViewTriggerRepository
import rallatro.api.TaskTracker
import app.data.repository.AdViewTriggerEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

class AdViewTriggerEventsLogic @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val adViewTriggerEventsRepository: AdViewTriggerEventsRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskTracker
) : AdViewTriggerRepository {

    override fun clear() {
        if (hasTriggerEvents()) {
            // The unlocked check is only a fast path: two callers can both pass it, so the flag is
            // checked again under syncLock and only the caller that sets it goes on to send.
            if (!isSendingAdViewTriggerEvents) {
                // Claim the run under the lock so that only one send is in progress at a time
                var startSending = false
                synchronized(syncLock) {
                    if (!isSendingAdViewTriggerEvents) {
                        startSending = true
                        isSendingAdViewTriggerEvents = true
                    }
                }
                if (startSending) {
                    // Only the start time is saved here; the finish time, status and message are
                    // filled in by whichever outcome ends the run.
                    lastSchedulerTasksRunRecordLogic.saveTaskStatus(EVENT_KEY, Date(), null, null, null)
                    try {
                        // The mobile date update runs before both reads, and both lists are read
                        // before the send, so pruning on success works on the events as they were
                        // before the upload.
                        adViewTriggerEventsRepository.updateAdViewTriggerEventsMobileDate()
                        val notSentAdViewTriggerEvents = adViewTriggerEventsRepository.getIsNotSentAdViewTriggerEvents()
                        val allAdViewTriggerEvents = adViewTriggerEventsRepository.getAdViewTriggerEvents()
                        // The flag stays set until one of these callbacks or the catch below
                        // clears it, so if the repository reports back later, other calls to
                        // clear() treat the run as still in progress.
                        syncTriggerEvents(
                            notSentAdViewTriggerEvents,
                            onSuccess = { networkSuccess: NetworkSuccess ->
                                adViewTriggerEventsRepository.updateAdViewTriggerEventsIsSent(notSentAdViewTriggerEvents)
                                saveTriggerEvents(allAdViewTriggerEvents)
                                isSendingAdViewTriggerEvents = false
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                    EVENT_KEY,
                                    null,
                                    Date(),
                                    Status.SUCCESS.status,
                                    "200"
                                )
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                            },
                            onError = { networkError: NetworkError ->
                                isSendingAdViewTriggerEvents = false
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                    EVENT_KEY,
                                    null,
                                    Date(),
                                    Status.FAILED.status,
                                    LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("${networkError.errorCode}: ${networkError.errorMessage}")
                                )
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                            },
                            onEmptyData = {
                                isSendingAdViewTriggerEvents = false
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                    EVENT_KEY,
                                    null,
                                    Date(),
                                    Status.FAILED.status,
                                    "NO DATA TO BE SENT"
                                )
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                            }
                        )
                    } catch (ex: Exception) {
                        // Exceptions from the repository calls above end here; without clearing
                        // the flag, later calls would see a run in progress until the tracker
                        // reports the task due.
                        isSendingAdViewTriggerEvents = false
                        lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                            EVENT_KEY,
                            null,
                            Date(),
                            Status.FAILED.status,
                            LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded(ex.toString())
                        )
                        lastSchedulerTasksRunRecordLogic.stopTasks()
                    }
                }
            } else {
                // A flag left set is reset only when the tracker reports EVENT_KEY as due.
                // This call still sends nothing; the next call may claim the run.
                if (lastSchedulerTasksRunRecordLogic.isTaskDue(EVENT_KEY)) {
                    isSendingAdViewTriggerEvents = false
                }
            }
        }
    }

    override fun hasTriggerEvents(): Boolean {
        // With no configuration this returns true, so collection is on unless the configuration
        // turns it off.
        return configurationRallaTroRepository.getRallaTroConfiguration()?.adViewTriggerEventsCollectionEnabled ?: true
    }

    /**
     * Deletes each event in the list whose age in whole days has reached daysToKeepTriggerEvents;
     * with no configuration or no such value, nothing is deleted.
     */
    override fun saveTriggerEvents(allTriggerEvents: List<AdViewTriggerEvents>) {
        configurationRallaTroRepository.getRallaTroConfiguration()?.daysToKeepTriggerEvents?.let { daysToKeep ->
            val daysToKeepCount = daysToKeep.toInt()
            val triggerEventsToDelete: MutableList<AdViewTriggerEvents> = mutableListOf()
            for (triggerEvents in allTriggerEvents) {
                // eventDateTime holds the current time and currentDate is set to the event's
                // timestamp, so the difference below is the event's age in milliseconds.
                val eventDateTime = Calendar.getInstance()
                val currentDate = Calendar.getInstance()
                currentDate.timeInMillis = triggerEvents.eventTimestamp!!.time
                val timeDifference = eventDateTime.timeInMillis - currentDate.timeInMillis
                // Integer division truncates: with 7 days to keep, an event 7.5 days old gives 7
                // and is deleted, and one 6.9 days old gives 6 and is kept.
                val dayDifference = timeDifference / (24 * 60 * 60 * 1000)
                if (dayDifference >= daysToKeepCount) {
                    triggerEventsToDelete.add(triggerEvents)
                }
            }
            // Skipping an empty list avoids a repository call when no event is old enough.
            if (triggerEventsToDelete.isNotEmpty()) {
                adViewTriggerEventsRepository.deleteAdViewTriggerEvents(triggerEventsToDelete)
            }
        }
    }

    override fun syncTriggerEvents(
        adViewTriggerEvents: List<AdViewTriggerEvents>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit,
        onEmptyData: () -> Unit
    ) {
        // An empty list makes no network call and goes straight to onEmptyData, which clear()
        // records as a failed run.
        if (adViewTriggerEvents.isNotEmpty()) {
            // On error the user repository's unauthorized handling gets the error before the
            // caller's onError runs.
            adViewTriggerEventsRepository.sendAdViewTriggerEventForReporting(
                adViewTriggerEvents,
                onSuccess = { networkSuccess: NetworkSuccess ->
                    onSuccess(networkSuccess)
                },
                onError = { networkError: NetworkError ->
                    userRepository.handleUnauthorizedAccess(networkError)
                    onError(networkError)
                }
            )
        } else {
            onEmptyData()
        }
    }

    override fun reportAdViewResult(
        event: String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?
    ) {
        if (hasTriggerEvents()) {
            // The user's msisdn is stored when a user exists, otherwise null.
            adViewTriggerEventsRepository.saveAdViewTriggerEvent(
                event,
                userRepository.getUser()?.msisdn,
                phoneDialer,
                adViewResult,
                adViewResultInfo
            )
        }
    }

    override fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents> {
        return adViewTriggerEventsRepository.getAdViewTriggerEvents(event)
    }

    override fun updateAdViewTriggerEvent(event: String?, currentDialer: String) {
        // && short-circuits, so with collection disabled the repository update is never tried;
        // when the update returns false, a new event is written with currentDialer as the dialer
        // and no result.
        if (hasTriggerEvents() && !adViewTriggerEventsRepository.updateAdViewTriggerEvent(
                event,
                userRepository.getUser()?.msisdn
            )
        ) {
            reportAdViewResult(event, currentDialer, null, null)
        }
    }

    companion object {
        const val EVENT_KEY = "AD_VIEW_TRIGGER_EVENTS"
        @Volatile
        var isSendingAdViewTriggerEvents = false
        /**
         * All instances synchronize on this one object when claiming a run.
         */
        var syncLock: Number = 0
    }
}
