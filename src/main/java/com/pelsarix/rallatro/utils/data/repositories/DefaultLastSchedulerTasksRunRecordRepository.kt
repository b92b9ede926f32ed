/*
 * Reads, builds, stores and uploads records of scheduler task runs. Local reads and writes go
 * through a new LastSchedulerTasksRunRecordDao per call, and uploads go through
 * LastSchedulerTasksRunRecordApi with success and error callbacks. mapToTaskRecord only builds the
 * object; saveTaskRecord is the step that persists it.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.LastSchedulerTasksRunRecordApi
import com.pelsarix.rallatro.utils.data.database.LastSchedulerTasksRunRecordDao
import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import java.util.Date
import app.data.repository.SchedulerTaskRecordRepository

class DefaultLastSchedulerTasksRunRecordRepository : SchedulerTaskRecordRepository {

    override fun getAllTaskRecords() = LastSchedulerTasksRunRecordDao().getAllTaskRecords()

    override fun getTaskRecord(taskName: String) = LastSchedulerTasksRunRecordDao().getTaskRecord(taskName)

    /**
     * Passes the arguments positionally as taskName, startDate, endDate, status, message. The two
     * Date? fields share a type, as do the two String? fields, so a reordered constructor would
     * still compile while mixing up values.
     */
    override fun mapToTaskRecord(
        taskName: String,
        startDate: Date?,
        endDate: Date?,
        status: String?,
        message: String?
    ): LastSchedulerTasksRunRecord {
        "LastSchedulerTasksRunRecordRepository.mapToTaskRecord($taskName}) = TRUE"
        return LastSchedulerTasksRunRecord(
            taskName, startDate, endDate, status, message
        )
    }

    override fun saveTaskRecord(taskRecord: LastSchedulerTasksRunRecord) {
        "LastSchedulerTasksRunRecordRepository.saveTaskRecord(${taskRecord.taskName}}) = TRUE"
        LastSchedulerTasksRunRecordDao().saveTaskRecord(taskRecord);
    }

    /**
     * Sends the list as given. Nothing here reads the records from the local store or removes them
     * from it.
     */
    override fun sendLastSchedulerTasksRunRecordsToBackend(
        lastSchedulerTasksRunRecord: List<LastSchedulerTasksRunRecord>,
        onSuccess: (networkSuccess: NetworkSuccess) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = LastSchedulerTasksRunRecordApi().sendLastSchedulerTasksRunRecordsToBackend(
        lastSchedulerTasksRunRecord,
        onSuccess,
        onError
    )
}
