/*
 * Sends registration events to the repository only while the task tracker reports the
 * TRANSACTION_EVENTS task as due. A flag and lock in the companion object let one send run at a
 * time across all instances. sendRegistrationEvents claims the flag and records the run with the
 * tracker, then passes the list to sendEventAndUUIDForReporting. On each outcome it writes a final
 * status, calls stopTasks and clears the flag. setTransactionKnown runs a full send of every
 * stored event.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.util.Log
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import java.util.Date
import javax.inject.Inject
import rallatro.api.TaskTracker
import rallatro.api.RegistrationEventsRepository as TransactionEventsLogic
import app.data.repository.RegistrationEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

class TransactionEventsSender @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val registrationEventsRepository: RegistrationEventsRepository,
    val lastSchedulerTasksRunRecordLogic: TaskTracker,
    val userRepository: UserRepository
) : TransactionEventsLogic {

    /**
     * On success, the stored registration events of the sent kinds are deleted. The running flag
     * stays set until a callback, the empty branch or the catch clears it. A send that does not
     * start (task not due, or another send running) reports onError, so the caller keeps its
     * events for a later send.
     */
    override fun sendRegistrationEvents(
        registrationEventsList: List<RegistrationEvents>,
        transactionKnow: Boolean,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // Sends only while the tracker reports the task due; otherwise the flag is cleared
        // and the events are handed back through onError.
        if (lastSchedulerTasksRunRecordLogic.isTaskDue(TRANSACTION_EVENTS_TAG)) {
            // The flag is checked and claimed inside the lock as one step, while the send itself
            // runs outside the lock.
            var canSend = false

            // Only one send may be in progress at a time
            synchronized(lock) {
                Log.d("TRANSACTION_EVENTS", "synchronized: sendTransactionEventsIsRunning=$sendTransactionEventsIsRunning")
                if (!sendTransactionEventsIsRunning) {
                    sendTransactionEventsIsRunning = true
                    canSend = true
                }
            }

            if (canSend) {
                // This is written once the flag is claimed and before any data goes out: the
                // current time goes in the second argument and null in the rest. Each finishing
                // path below then writes the time in the third argument, with a status and a
                // message.
                lastSchedulerTasksRunRecordLogic.saveTaskStatus(TRANSACTION_EVENTS_TAG, Date(), null, null, null)
                try {
                    if (registrationEventsList.isNotEmpty()) {
                        // The caller's onSuccess runs before the events are deleted and before the
                        // flag is cleared. A send started from inside that callback is therefore
                        // refused as ANOTHER SEND IS RUNNING.
                        sendEventAndUUIDForReporting(registrationEventsList, transactionKnow,
                            onSuccess = {
                                onSuccess(it)
                                registrationEventsList.forEach { event -> registrationEventsRepository.deleteRegistrationEvent(event.event) }
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(TRANSACTION_EVENTS_TAG, null, Date(), Status.SUCCESS.status, "200")
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                                sendTransactionEventsIsRunning = false
                                Log.d("TRANSACTION_EVENTS", "onSUCCESS: sendTransactionEventsIsRunning=$sendTransactionEventsIsRunning")
                            },
                            onError = {
                                onError(it)
                                lastSchedulerTasksRunRecordLogic.saveTaskStatus(TRANSACTION_EVENTS_TAG, null, Date(), Status.FAILED.status, LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("${it.errorCode}: ${it.errorMessage}"))
                                lastSchedulerTasksRunRecordLogic.stopTasks()
                                sendTransactionEventsIsRunning = false
                                Log.d("TRANSACTION_EVENTS", "onError: sendTransactionEventsIsRunning=$sendTransactionEventsIsRunning")
                            }
                        )
                    } else {
                        // An empty list is recorded as a failed run with NO DATA TO BE SENT, and
                        // neither callback is invoked.
                        lastSchedulerTasksRunRecordLogic.saveTaskStatus(TRANSACTION_EVENTS_TAG, null, Date(), Status.FAILED.status, "NO DATA TO BE SENT")
                        lastSchedulerTasksRunRecordLogic.stopTasks()
                        sendTransactionEventsIsRunning = false
                        Log.d("TRANSACTION_EVENTS", "else: sendTransactionEventsIsRunning=$sendTransactionEventsIsRunning")
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown before sendEventAndUUIDForReporting returns are
                    // caught here; the caller then gets the NETWORK_ERROR code with the exception
                    // text.
                    Log.e(TRANSACTION_EVENTS_TAG, "$e")
                    sendTransactionEventsIsRunning = false
                    Log.d("TRANSACTION_EVENTS", "catch: sendTransactionEventsIsRunning=$sendTransactionEventsIsRunning")
                    lastSchedulerTasksRunRecordLogic.saveTaskStatus(TRANSACTION_EVENTS_TAG, null, Date(), Status.FAILED.status, LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded(e.toString()))
                    lastSchedulerTasksRunRecordLogic.stopTasks()
                    onError(NetworkError(NetworkCodes.NETWORK_ERROR.code.toString(), e.toString()))
                }
            } else {
                // Touches neither the flag nor the tracker, so the running send's status is not
                // overwritten.
                onError(NetworkError(NetworkCodes.NETWORK_ERROR.code.toString(), "ANOTHER SEND IS RUNNING"))
            }
        } else {
            sendTransactionEventsIsRunning = false
            onError(NetworkError(NetworkCodes.NETWORK_ERROR.code.toString(), "TASK NOT DUE"))
        }
    }

    override fun sendEventAndUUIDForReporting(
        registrationEvents: List<RegistrationEvents>,
        transactionKnown: Boolean,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // On failure, handleUnauthorizedAccess receives the error before the caller's onError
        // does; success passes straight through.
        registrationEventsRepository.sendEventAndUUIDForReporting(
            registrationEvents,
            transactionKnown,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                userRepository.handleUnauthorizedAccess(it)
                onError(it)
            }
        )
    }

    override fun setTransactionKnown(transactionKnow: Boolean) {
        try {
            // Uses empty callbacks, so the result shows only in the tracker's status record; an
            // exception is logged with an empty tag and not rethrown.
            sendRegistrationEvents(registrationEventsRepository.getRegistrationEvents(), transactionKnow, {}, {})
        } catch (e: Exception) {
            Log.e("", "$e")
        }
    }

    override fun hasPendingRegistrationEvents(): Boolean {
        val configurationRallaTro = configurationRallaTroRepository.getRallaTroConfiguration()
        // Falls back to true when no configuration is stored or its field is null.
        val isTransactionEventsEnabled = configurationRallaTro?.transactionEventsEnabled ?: true
        Log.d(TRANSACTION_EVENTS_TAG, "Enabled: $isTransactionEventsEnabled")
        return isTransactionEventsEnabled
    }


    companion object {
        /**
         * Serves both as the tracker's task key and as a log tag.
         */
        const val TRANSACTION_EVENTS_TAG = "TRANSACTION_EVENTS"
        /**
         * The flag lives in the companion, so every instance in the process shares it; volatile
         * lets a clear made on another thread be seen by the next check.
         */
        @Volatile
        var sendTransactionEventsIsRunning = false
        /**
         * Every instance synchronizes on the object held here.
         */
        var lock: Number = 0
    }

}
