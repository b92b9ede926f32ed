/*
 * Worker whose initBackgroundTasks hook creates a new WorkManagerService and lets it set up the
 * background tasks; everything else comes from BaseFirebaseWorker.
 */
package com.pelsarix.rallatro.services.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.services.workers.BaseFirebaseWorker

class FirebaseWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseFirebaseWorker(appContext, workerParams) {
    override fun initBackgroundTasks() {
        WorkManagerService().initBackgroundTasks()
    }
}
