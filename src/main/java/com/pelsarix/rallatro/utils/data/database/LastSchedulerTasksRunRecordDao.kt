/*
 * Records the latest run of each scheduler task in one row per task name. saveTaskRecord looks the
 * task up by name and merges into that row, or inserts a new row when the lookup finds none.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord
import com.orm.SugarRecord

class LastSchedulerTasksRunRecordDao {

    /**
     * Builds a fresh entity from the argument's fields and saves that entity, so the argument
     * object itself is never saved.
     */
    private fun insertTaskRecord(taskRecord: LastSchedulerTasksRunRecord) {
        LastSchedulerTasksRunRecord(
            taskRecord.taskName,
            taskRecord.startDate,
            taskRecord.endDate,
            taskRecord.status,
            taskRecord.message
        ).save()
    }


    fun getAllTaskRecords(): List<LastSchedulerTasksRunRecord>? {
        return SugarRecord.findWithQuery(
            LastSchedulerTasksRunRecord::class.java, "SELECT * FROM LAST_SCHEDULER_TASKS_RUN_RECORD"
        )
    }

    /**
     * The name is bound as a parameter. The first match is returned, or null when none exists.
     */
    fun getTaskRecord(taskName: String): LastSchedulerTasksRunRecord? {
        val records =  SugarRecord.findWithQuery(
            LastSchedulerTasksRunRecord::class.java, "SELECT * FROM LAST_SCHEDULER_TASKS_RUN_RECORD WHERE task_name = ?",
            taskName
        ).asSequence().toList()
        return records.firstOrNull().also {
            "LastSchedulerTasksRunRecordQueries.getTaskRecord($taskName) = $it"
        }
    }

    /**
     * taskName!! throws NullPointerException when the name is null. Only non-null fields overwrite
     * the stored ones: a record carrying just endDate and status keeps the old startDate and
     * message.
     */
    fun saveTaskRecord(taskRecord: LastSchedulerTasksRunRecord) {

        getTaskRecord(taskRecord.taskName!!)?. let {
            "LastSchedulerTasksRunRecordQueries.getTaskRecord(${taskRecord.taskName}) = oldTaskRecord"
            it.taskName = taskRecord.taskName
            taskRecord.startDate?.let{ s -> it.startDate = s }
            taskRecord.endDate?.let{ e -> it.endDate = e }
            taskRecord.status?.let{st -> it.status = st }
            taskRecord.message?.let{ m ->it.message = m }

            it.save()

        } ?: run {
            "LastSchedulerTasksRunRecordQueries.saveTaskRecord(${taskRecord.taskName}) = newTaskRecord"
            insertTaskRecord(taskRecord)
        }
    }
}
