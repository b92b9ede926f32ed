/*
 * Decides when named scheduler tasks should run again, records their outcomes, and uploads the
 * stored run records to the backend. isTaskDue compares a task's last end time with the configured
 * sync interval, and saveTaskStatus stores each result through the record repository. stopTasks
 * sends all stored records, while the shared companion flag sendingInProgress keeps overlapping
 * uploads from starting.
 */
package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.SchedulerTaskRecordRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import rallatro.api.TaskTracker
import java.util.Date
import javax.inject.Inject

class SchedulerTaskRunner @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordRepository: SchedulerTaskRecordRepository
): TaskTracker {
    /**
     * sendingInProgress is shared by every instance. It is set under syncLock and cleared by the
     * upload callbacks or by the empty-list and exception paths.
     */
    companion object {
        @Volatile
        var sendingInProgress = false
        var syncLock: Number = 0
    }

    override fun isTaskDue(taskName: String): Boolean {
        // The interval is compared with a millisecond difference, so it is read as milliseconds.
        // Without a configuration, and outside the two special tasks, no interval is set and the
        // task is always due.
        var maxTimeBeforeTaskReCall = configurationRallaTroRepository.getRallaTroConfiguration()?.syncInterval

        // change interval for specific services
        if (taskName == "PUSH_AD_HISTORY" ||
            taskName == "AD_VIEW_TRIGGER_EVENTS") {
            maxTimeBeforeTaskReCall = 300000 // 5 minutes
        }

        if (maxTimeBeforeTaskReCall != null) {
            val endTaskRecord = lastSchedulerTasksRunRecordRepository.getTaskRecord(taskName)

            if (endTaskRecord == null) {
                return true
            } else {
                endTaskRecord.endDate?.let {
                    val endTaskDate = it.time
                    val nowDate = Date().time
                    val timeDiff = nowDate - endTaskDate

                    "LastSchedulerTasksRunRecordRepository.mustRunScheduler($taskName}) = timeDiff = $timeDiff"
                    "LastSchedulerTasksRunRecordRepository.mustRunScheduler($taskName}) = nowDate = $nowDate"
                    "LastSchedulerTasksRunRecordRepository.mustRunScheduler($taskName}) = endTaskDate = $endTaskDate"

                    // A task is skipped only when it ended within the interval and did not fail.
                    // For example, a PUSH_AD_HISTORY run that ended 200000 ms ago is not due, one
                    // that ended 400000 ms ago is due, and a record with no end date counts as
                    // due.
                    if ((timeDiff <= maxTimeBeforeTaskReCall)
                        && (endTaskRecord.status != Status.FAILED.status)
                    ) {
                        return false
                    }
                }
            }
        }

        return true
    }

    override fun stopTasks() {
        // Uploading happens only when hasPendingTasks allows it, and the synchronized test-and-set
        // lets just one caller claim the upload at a time.
        if (hasPendingTasks()) {
            var mustSend: Boolean
            synchronized(syncLock) {
                mustSend = !sendingInProgress
                if (mustSend) {
                    sendingInProgress = true
                }
            }
            if (mustSend) {
                try {
                    val list = lastSchedulerTasksRunRecordRepository.getAllTaskRecords()
                    // A null or empty record list clears the flag at once, because no callback
                    // would run to clear it.
                    if ((list != null) && list.isNotEmpty()) {
                        lastSchedulerTasksRunRecordRepository.sendLastSchedulerTasksRunRecordsToBackend(
                            lastSchedulerTasksRunRecord = list.filterNotNull(),
                            onSuccess = {
                                "LastSchedulerTasksRunRecordRepository.sendLastSchedulerTasksRunRecords -> ${it.message}"
                                sendingInProgress = false
                            },
                            onError = {
                                userRepository.handleUnauthorizedAccess(it)
                                "LastSchedulerTasksRunRecordRepository.sendLastSchedulerTasksRunRecords -> ${it.errorMessage}"
                                sendingInProgress = false
                            }
                        )
                    } else {
                        sendingInProgress = false
                    }
                } catch (e: Exception) {
                    sendingInProgress = false
                }
            }
        }
    }

    /**
     * Reads the collection flag from the configuration and treats a missing configuration as
     * enabled.
     */
    override fun hasPendingTasks(): Boolean
            = configurationRallaTroRepository.getRallaTroConfiguration()?.mobileTaskInfoCollectionEnabled ?: true

    override fun saveTaskStatus(
        taskName: String,
        startDate: Date?,
        endDate: Date?,
        status: String?,
        message: String?
    ) {
        val taskRecord = lastSchedulerTasksRunRecordRepository.mapToTaskRecord(
            taskName = taskName,
            startDate = startDate,
            endDate = endDate,
            status = status,
            message = message
        )
        lastSchedulerTasksRunRecordRepository.saveTaskRecord(taskRecord)
    }
}
