package app.data.repository

import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

import java.util.Date

/**
 * Interface for scheduler tasks.
 */
interface SchedulerTaskRecordRepository {


    /**
     * Save [LastSchedulerTasksRunRecord] item to db.
     */
    fun saveTaskRecord(taskRecord: LastSchedulerTasksRunRecord)

    /**
     * Get sliver for current [LastSchedulerTasksRunRecord].
     * @return sliver of data type [LastSchedulerTasksRunRecord].
     */
    fun getTaskRecord(taskName: String): LastSchedulerTasksRunRecord?

    /**
     * Get all task records.
     * @return list of data type [List]<[LastSchedulerTasksRunRecord]>.
     */
    fun getAllTaskRecords(): List<LastSchedulerTasksRunRecord?>?

    /**
     * Map results.
     * @param taskName [String] id of the task.
     * @param startDate [Date].
     * @param endDate [Date]
     * @param status [String] sync results.
     * @param message [String]
     * @return mapped sliver of data type [LastSchedulerTasksRunRecord].
     */
    fun mapToTaskRecord(taskName: String, startDate: Date?, endDate: Date?, status: String?, message: String?): LastSchedulerTasksRunRecord

    /**
     * Send scheduler task records to backend.
     * @param lastSchedulerTasksRunRecord [List]<[LastSchedulerTasksRunRecord]> with data to process.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun sendLastSchedulerTasksRunRecordsToBackend(
        lastSchedulerTasksRunRecord: List<LastSchedulerTasksRunRecord>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
