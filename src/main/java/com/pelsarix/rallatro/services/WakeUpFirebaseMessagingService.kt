package com.pelsarix.rallatro.services

import androidx.work.ListenableWorker

import com.pelsarix.rallatro.services.workers.FirebaseWorker
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService

/**
 * This app's messaging service: a high-priority wake-up message runs FirebaseWorker.
 */
class WakeUpFirebaseMessagingService : BaseWakeUpFirebaseMessagingService() {
    override fun getFirebaseWorkerClass(): Class<out ListenableWorker> {
        return FirebaseWorker::class.java
    }
}
