/*
 * Pushes stored permission history records to the server as a scheduled task, and logs each run
 * through a TaskTracker. clearPermissionsHistory drives the flow. If the task is due, it claims a
 * sending flag shared by all instances, loads records using the last stored push date and sends
 * them through updatePermissionsHistory. On success, the action date of the last record becomes
 * the new push date, which is used for the next load. Each outcome branch releases the flag, saves
 * a finish status and stops the tracker's tasks.
 */
package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.PermissionsHistoryRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import rallatro.api.TaskTracker
import java.util.Date
import javax.inject.Inject

class PermissionHistoryLogic @Inject constructor(
    val permissionHistoryRepository: PermissionsHistoryRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskTracker
) : rallatro.api.PermissionsHistoryRepository {

    /**
     * Stores the given date as the last push date, either by updating the existing record in place
     * or by inserting a new one when none exists. Returns true when this completes and false if
     * any exception is thrown.
     */
    override fun isPermissionsSentToday(date: Date): Boolean {
        return try {
            permissionHistoryRepository.getLastPermissionsHistoryPushDate()?.apply {
                pushDate = date
                permissionHistoryRepository.updateLastPermissionsHistoryPushDate(this)
            } ?: permissionHistoryRepository.insertLastPermissionsHistoryPushDate(LastPermissionsHistoryPushDate(date))
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun loadPermissionsHistory(): List<PermissionsHistory> {
        val lastPermissionsHistoryPushDate = permissionHistoryRepository.getLastPermissionsHistoryPushDate()
        // With no stored push date, a fixed constant is passed as the time for the repository
        // query.
        val time = if (lastPermissionsHistoryPushDate != null) lastPermissionsHistoryPushDate.pushDate!!.time else 1262296800L
        return permissionHistoryRepository.getPermissionHistoryForPush(time)
    }

    override fun clearPermissionsHistory() {
        // The push only proceeds while the tracker reports this task as due. Otherwise the
        // flag is simply cleared.
        if (lastSchedulerTasksRunRecordLogic.isTaskDue(pushKey)){
            // Only one push may run at a time; the flag is claimed under the shared lock.
            val canSend = synchronized(lock) {
                // The check and the set happen together under the lock, so two concurrent callers
                // cannot both see false and both start a push.
                if (!sending) {
                    sending = true
                    true
                } else false
            }
            if (canSend) {
                // Marks the run as started by filling only the first date slot. The finish date,
                // status and message stay null until an outcome branch records them in a second
                // call.
                lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                    pushKey,
                    Date(),
                    null,
                    null,
                    null
                )
                try {
                    val permissionsHistoryList = loadPermissionsHistory()
                    if (permissionsHistoryList.isNotEmpty())
                        updatePermissionsHistory(permissionsHistoryList, {
                            // The list is known to be non-empty here, so last() cannot throw.
                            isPermissionsSentToday(permissionsHistoryList.last().actionDate)
                            sending = false
                            lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                pushKey,
                                null,
                                Date(),
                                Status.SUCCESS.status,
                                "200"
                            )
                            lastSchedulerTasksRunRecordLogic.stopTasks()
                        }, {
                            sending = false
                            lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                                pushKey,
                                null,
                                Date(),
                                Status.FAILED.status,
                                LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded("${it.errorCode}: ${it.errorMessage}")
                            )
                            lastSchedulerTasksRunRecordLogic.stopTasks()
                        })
                    else {
                        // An empty load is logged as FAILED with a fixed message, and the server
                        // is never called.
                        sending = false
                        lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                            pushKey,
                            null,
                            Date(),
                            Status.FAILED.status,
                            "NO DATA TO BE SENT"
                        )
                        lastSchedulerTasksRunRecordLogic.stopTasks()
                    }
                } catch (e: Exception) {
                    // Reached when loading or starting the send throws. The flag is still released
                    // so that a later due run can claim it.
                    sending = false
                    lastSchedulerTasksRunRecordLogic.saveTaskStatus(
                        pushKey,
                        null,
                        Date(),
                        Status.FAILED.status,
                        LastSchedulerTasksRunRecordUtils.shortenMessageIfNeeded(e.toString())
                    )
                    lastSchedulerTasksRunRecordLogic.stopTasks()
                }
            }
        }else{
            sending = false
        }

    }

    override fun updatePermissionsHistory(
        permissionsHistoryList: List<PermissionsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // An unauthorized user never reaches the repository, and onError receives a 401 error
        // directly. Repository errors go to handleUnauthorizedAccess first and are then forwarded
        // to the caller.
        if (userRepository.checkIfUserIsAuthorized())
            permissionHistoryRepository.updatePermissionsHistory(
                permissionsHistoryList,
                onSuccess = onSuccess,
                onError = {
                    userRepository.handleUnauthorizedAccess(it)
                    onError(it)
                })
        else onError(NetworkError("401", "UNAUTHORIZED"))
    }

    /**
     * Companion state is shared by every instance, so the flag and lock govern pushes across all
     * objects, not per object.
     */
    companion object{
        const val pushKey = "PUSH_PERMISSIONS_HISTORY"
        /**
         * Volatile because the flag is also read and reset outside the lock, including inside the
         * send callbacks.
         */
        @Volatile
        var sending = false
        var lock: Number = 0
        var tag = "PermissionHistoryLogic"
    }
}
