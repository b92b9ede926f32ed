/*
 * Records task status by name, with optional start and end dates, a status and a message. It tells
 * whether any tasks are pending or whether a named task is due.
 */
package rallatro.api

import java.util.Date

interface TaskTracker {
    fun saveTaskStatus(
        taskName: String,
        startDate: Date?,
        endDate: Date?,
        status: String?,
        message: String?
    )

    fun hasPendingTasks(): Boolean
    fun isTaskDue(taskName: String): Boolean
    fun stopTasks()
}
