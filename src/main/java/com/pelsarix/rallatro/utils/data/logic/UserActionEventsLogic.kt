/*
 * Keeps a local record of phone-app usage per event date and sends the stored records to the
 * backend. flushUserActionEvents and setInPhoneAppEvent write local records. clearUserActionEvents
 * is the scheduled sync: it runs only when the tracker reports the task as due, and it claims the
 * shared syncRunning flag under syncLock. It then records a start status and passes all stored
 * events to sendUserActionEvents. sendUserActionEvents uses mapToBackend to decide whether
 * anything should be sent, and it ends in exactly one of three callbacks: success, error or empty
 * data. Each callback and the exception handler writes an end status, clears the flag and calls
 * stopTasks.
 */
package com.pelsarix.rallatro.utils.data.logic

import rallatro.api.TaskTracker
import rallatro.api.UserActionEventsRepository as UserActionEventsApi
import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.data.models.UserActionEventsBackend
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.data.utils.UserActionEventsUtils
import java.util.Date
import javax.inject.Inject
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserActionEventsRepository
import app.data.repository.UserRepository

class UserActionEventsLogic @Inject constructor(val configurationRallaTroRepository: RallaTroConfigurationRepository, val userActionEventsRepository: UserActionEventsRepository, val userRepository: UserRepository, val lastSchedulerTasksRunRecordLogic: TaskTracker): UserActionEventsApi {

    companion object{
        const val taskName = "USER_ACTION_EVENTS"
        @Volatile
        var syncRunning = false
        var syncLock: Number = 0
    }
    // Events are only sent when today's usage changed since the last request
    override fun mapToBackend(userActionEvents: List<UserActionEvents>): List<UserActionEventsBackend>{
        // Stays empty when there is no record for today, so the caller gets an empty list.
        var userActionEventsBackend: List<UserActionEventsBackend> = emptyList()
        val today = userActionEventsRepository.getTodayUserActionEvents()
        if (today != null) {
            // Only today's record is compared, but when it differs every event passed in is
            // mapped. For example, phoneAppUsed 4 against phoneAppUsedLastRequest 3 sends all
            // events, while 3 against 3 sends none.
            if (today.phoneAppUsed != today.phoneAppUsedLastRequest) {
                userActionEvents.forEach { event: UserActionEvents ->
                    val userActionEventsBackendService = UserActionEventsBackend()
                    userActionEventsBackendService.date = event.date
                    userActionEventsBackendService.msisdn = event.msisdn
                    userActionEventsBackendService.phoneAppUsed = event.phoneAppUsed
                    userActionEventsBackend += userActionEventsBackendService
                }
            }
        }
        return userActionEventsBackend
    }
    override fun sendUserActionEvents(
        userActionEvents: List<UserActionEvents>,
        onSuccess: (networkSuccess: NetworkSuccess) -> Unit,
        onError: (error: NetworkError) -> Unit,
        onEmptyData: () -> Unit
    ) {
        val userActionEventsBackend = mapToBackend(userActionEvents)
        // An empty mapping skips the network call and reports through onEmptyData instead.
        if(userActionEventsBackend.isNotEmpty()){
            userActionEventsRepository.updateRemoteUserActionEvents(
                userActionEvents = userActionEventsBackend,
                onSuccess = onSuccess,
                onError = { error: NetworkError ->
                    userRepository.handleUnauthorizedAccess(networkError = error)
                    onError(error)
                }
            )
        }
        else {
            onEmptyData()
        }
    }
    override fun clearUserActionEvents() {
        // The sync runs only while the tracker reports this task as due.
        if (lastSchedulerTasksRunRecordLogic.isTaskDue(taskName)) {
            // Set inside the lock and read after it, so the sync itself runs outside the
            // synchronized block.
            var canStart = false
            // Only one sync may run at a time
            synchronized(syncLock) {
                if (!syncRunning) {
                    canStart = true
                    syncRunning = true
                }
            }
            if (canStart) {
                // Records the start with no end date or status; one of the callbacks below or the
                // catch writes the end.
                lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                    taskName = taskName, startDate = Date(),
                    endDate = null, status = null, message = null
                )
                try{
                    // On success, outdated events are deleted. If none remain, a fresh record with
                    // usage 0 is saved, and then the last phone-app event is updated. A no-data
                    // outcome is recorded as FAILED with its own message.
                    sendUserActionEvents(
                        userActionEventsRepository.getUserActionEvents(),
                        onSuccess = {
                            userActionEventsRepository.deleteOutdatedUserActionEvents()
                            if (userActionEventsRepository.getUserActionEvents().isEmpty()) setInPhoneAppEvent(false)
                            userActionEventsRepository.updateUserLastPhoneAppEvent()
                            lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                taskName = taskName, startDate = null,
                                endDate = Date(), status = Status.SUCCESS.status, message = "200"
                            )
                            syncRunning = false
                            lastSchedulerTasksRunRecordLogic.stopTasks()
                        },
                        onError = { error: NetworkError ->
                            lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                taskName = taskName, startDate = null,
                                endDate = Date(), status = Status.FAILED.status,
                                message = LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("${error.errorCode}: ${error.errorMessage}")
                            )
                            syncRunning = false
                            lastSchedulerTasksRunRecordLogic.stopTasks()
                        },
                        onEmptyData = {
                            lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                taskName = taskName,
                                startDate = null,
                                endDate = Date(),
                                status = Status.FAILED.status,
                                message = "NO DATA TO BE SENT"
                            )
                            syncRunning = false
                            lastSchedulerTasksRunRecordLogic.stopTasks()
                        }
                    )
                }catch (e: Exception){
                    "".plus(e)
                    // Covers throws that happen before any callback runs, ending the run the same
                    // way as a failed send.
                    syncRunning = false
                    lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                        taskName = taskName, startDate = null,
                        endDate = Date(), status = Status.FAILED.status,
                        message = LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("$e")
                    )
                    lastSchedulerTasksRunRecordLogic.stopTasks()
                }  //try .. catch
            } //can start
        }
        else{
            // A call that is not due only clears the flag and records nothing.
            syncRunning = false
        }
    }

    /**
     * Builds a new record for the current event date, using the user's msisdn or null when there
     * is no user.
     */
    override fun setInPhoneAppEvent(inPhoneApp: Boolean){
        val newUserActionEvent = UserActionEvents()
        newUserActionEvent.date = UserActionEventsUtils().getEventDate()
        newUserActionEvent.msisdn = userRepository.getUser()?.msisdn
        if (inPhoneApp) newUserActionEvent.phoneAppUsed = 1
        else newUserActionEvent.phoneAppUsed = 0
        // Because the last-request count is 0, a record saved with usage 1 differs from it and
        // qualifies for sending in mapToBackend, while one saved with usage 0 does not.
        newUserActionEvent.phoneAppUsedLastRequest = 0
        userActionEventsRepository.saveUserActionEvent(newUserActionEvent)
    }

    override fun hasUserActionEvents(): Boolean {
        // Returns false when the configuration or its collection flag is missing.
        return configurationRallaTroRepository.getRallaTroConfiguration()?.rallaTroPhoneAppUsageCollectionEnabled ?: false
    }

    override fun flushUserActionEvents() {
        val today = userActionEventsRepository.getTodayUserActionEvents()
        // The first use on a day creates today's record with usage 1.
        if (today == null) setInPhoneAppEvent(true)
        else {
            // Later uses raise the count, for example from 2 to 3, which moves it away from the
            // last-request value so the next sync sends it.
            today.phoneAppUsed = today.phoneAppUsed + 1
            userActionEventsRepository.saveUserActionEvent(today)
        }
    }
}
