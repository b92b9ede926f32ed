/*
 * Pulls the list of active notifications from the remote source, merges it into local storage and
 * schedules a delayed WorkManager job for each stored notification not yet shown. clear() is the
 * scheduled entry point. It runs only when the tracker says the task is due, and it claims the
 * shared setupRunning flag under setupLock so that only one setup proceeds. It then records a
 * start status and calls getRemoteActiveNotifications. Whichever path ends the run (the success
 * callback, the error callback or a caught exception) writes an end status, clears the flag and
 * calls stopTasks.
 */
package com.pelsarix.rallatro.utils.data.logic

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import rallatro.api.ActiveNotificationsApi
import rallatro.api.TaskTracker
import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.services.workers.NotifyWorker
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.data.repository.ActiveNotificationsRepository
import app.data.repository.UserRepository

class SetupNotificationsLogic @Inject constructor(val activeNotificationsRepository: ActiveNotificationsRepository, val userRepository: UserRepository, val lastSchedulerTasksRunRecordLogic: TaskTracker): ActiveNotificationsApi{
    companion object{
        /**
         * Used both as the tag on every notification request and as the prefix of each request's
         * unique work name.
         */
        const val workName = "customRallaTroNotificationsWork"
        const val taskName = "SETUP_NOTIFICATIONS"
        @Volatile
        var setupRunning = false
        var setupLock: Number = 0
        const val logTag = "SetupNotifications"

        // Milliseconds until the start date, or 0 when it is missing or already passed
        private fun computeDelay(startPublishDate: Date?): Long {
            val now = Date()
            // For example, a start date 5000 ms ahead gives a 5000 ms delay, while a past or null
            // date gives 0, so the worker runs as soon as WorkManager allows.
            return if (startPublishDate != null && !startPublishDate.before(now)) startPublishDate.time - now.time else 0L
        }
    }
    override fun clear() {
        // Setup runs only while the tracker reports this task as due.
        if (lastSchedulerTasksRunRecordLogic.isTaskDue(taskName)) {
            // The decision is made inside the lock but stored here, so the network call and
            // database work run outside the synchronized block.
            var canStart = false
            // Only one setup may run at a time
            synchronized(setupLock) {
                if (!setupRunning) {
                    canStart = true
                    setupRunning = true
                }
            }
            if (canStart) {
                // A start record with null end date and status marks the task as in progress; the
                // callbacks below write the matching end record.
                lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                    taskName = taskName, startDate = Date(),
                    endDate = null, status = null, message = null
                )
                try {
                    getRemoteActiveNotifications(onSuccess = { activeNotifications ->
                        activeNotifications.forEach { remoteActiveNotifications: ActiveNotifications ->
                            val id = remoteActiveNotifications._id!!
                            val localNotification: ActiveNotifications? =
                                activeNotificationsRepository.getActiveNotificationsWithId(id)
                            // Reusing the local row id makes the save update the existing row and
                            // keep its notificationShown value; unseen remote entries start as not
                            // shown.
                            if (localNotification != null) {
                                remoteActiveNotifications.id = localNotification.id
                                remoteActiveNotifications.notificationShown = localNotification.notificationShown
                            } else {
                                remoteActiveNotifications.notificationShown = false
                            }
                            activeNotificationsRepository.saveActiveNotification(remoteActiveNotifications)
                        }
                        val activeNotifications: Array<ActiveNotifications> =
                            activeNotificationsRepository.getActiveNotifications().toTypedArray()
                        activeNotifications.forEach { currentNotification: ActiveNotifications ->
                            if (currentNotification.notificationShown != true){
                                // The loop reads every stored notification, not only the ones just
                                // received, and queues a NotifyWorker for each one not marked as
                                // shown.
                                val notifyWorkRequest = OneTimeWorkRequest.Builder(NotifyWorker::class.java)
                                    .setInitialDelay(computeDelay(currentNotification.startPublishDate), TimeUnit.MILLISECONDS)
                                    .setInputData(NotifyWorker.dataBuilder(currentNotification))
                                    .addTag(workName)
                                    .build()
                                // The unique name is workName followed by the _id, and REPLACE
                                // means a repeated setup swaps out the pending request for that
                                // notification instead of adding a second one.
                                WorkManager.getInstance()
                                    .beginUniqueWork(
                                        workName+ "${currentNotification._id}",
                                        ExistingWorkPolicy.REPLACE,
                                        notifyWorkRequest
                                    )
                                    .enqueue()
                            }
                        }
                        setupRunning = false
                        lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                            taskName = taskName, startDate = null,
                            endDate = Date(), status = Status.SUCCESS.status, message = "200"
                        )
                        lastSchedulerTasksRunRecordLogic.stopTasks()
                    }, onError = { error: NetworkError ->
                        setupRunning = false
                        lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                            taskName = taskName, startDate = null,
                            endDate = Date(), status = Status.FAILED.status,
                            message = LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("${error.errorCode}: ${error.errorMessage}")
                        )
                        lastSchedulerTasksRunRecordLogic.stopTasks()
                    })
                }catch (e: Exception){
                    // Mirrors the error callback, so a throw before a callback runs still ends the
                    // run and frees the flag.
                    setupRunning = false
                    lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                        taskName = taskName, startDate = null,
                        endDate = Date(), status = Status.FAILED.status,
                        message = LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("$e")
                    )
                    lastSchedulerTasksRunRecordLogic.stopTasks()
                } //try .. catch
            } // can start
        }
        else {
            // When the task is not due, the running flag is cleared without any status being
            // recorded.
            setupRunning = false
        }
    }

    /**
     * Forwards results from the repository; on failure the error first goes to
     * handleUnauthorizedAccess and then to the caller.
     */
    override fun getRemoteActiveNotifications(
        onSuccess: (notifications: Array<ActiveNotifications>) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) {
        if (userRepository.checkIfUserIsAuthorized()){
            activeNotificationsRepository.getRemoteActiveNotifications(
                onSuccess = { activeNotifications: Array<ActiveNotifications> -> onSuccess(activeNotifications) },
                onError = { error: NetworkError ->
                    userRepository.handleUnauthorizedAccess(networkError = error)
                    onError(error)
                }
            )
        }else{
            // Without authorization no request is made; the caller gets a synthetic 401 error
            // right away.
            onError(NetworkError("401", "UNAUTHORIZED"))
        }
    }
}
