package com.pelsarix.rallatro.services.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.pelsarix.rallatro.specific_utils.SchedulerTasks

/**
 * The periodic work that WorkManagerService enqueues as "RallatroBackgroundTasks": it runs the
 * scheduler tasks (ads, configuration and the uploads of the registered user).
 */
class BackgroundTaskWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * The task is named in the input under "task". An unknown task fails; an exception from the
     * tasks reaches WorkManager, which counts it as a failure.
     */
    override fun doWork(): Result {
        return when (inputData.getString(TASK_KEY)) {
            BACKGROUND_TASKS -> {
                SchedulerTasks().runSchedulerTasks()
                Result.success()
            }
            else -> Result.failure()
        }
    }

    companion object {
        const val TASK_KEY = "task"
        const val BACKGROUND_TASKS = "RallatroBackgroundTasks"
    }
}
