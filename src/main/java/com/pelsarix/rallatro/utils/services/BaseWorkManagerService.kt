/*
 * Schedules the app's periodic WorkManager jobs: a background-task job with a configured interval,
 * and an unlock-receiver job that repeats every fifteen minutes. initBackgroundTasks is the entry
 * point. It reads the sync interval from the stored configuration and enqueues the background job
 * under a unique name. It then either enqueues the unlock-receiver job or cancels it and stops the
 * receiver and service. Subclasses supply the worker classes and the unregister and stop actions.
 * Each WorkManager call first uses the held application context and falls back to the no-argument
 * getInstance if that throws.
 */
package com.pelsarix.rallatro.utils.services

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.repositories.DefaultConfigurationRallaTroRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository

import java.util.concurrent.TimeUnit

abstract class BaseWorkManagerService {


    private fun checkUnlockReceiverBackgroundTask() {
        val userRepository = DefaultUserRepository()
        val user = userRepository.getUser()
        user?.modeUnlock = true
        // modeUnlock is set to true just above, so a non-null user always takes this branch. Only
        // a null user, for which the safe call yields null, reaches the cancel branch.
        if (user?.modeUnlock == true) {
            // 15 * 60 * 1000 = 900000 ms, or fifteen minutes, which is WorkManager's minimum
            // period for periodic work.
            val uploadWorkRequest =
                PeriodicWorkRequest.Builder(getUnlockReceiverWorkerClass(), 15 * 60 * 1000L, TimeUnit.MILLISECONDS)
                    .build()
            try {
                // KEEP leaves an UnlockReceiver job that is already scheduled untouched, so
                // calling this again does not reset its timing.
                WorkManager.getInstance(AppContextHolder.getContext().applicationContext)
                    .enqueueUniquePeriodicWork("UnlockReceiver",ExistingPeriodicWorkPolicy.KEEP, uploadWorkRequest)
            } catch (ex: java.lang.Exception) {
                WorkManager.getInstance()
                    .enqueueUniquePeriodicWork("UnlockReceiver",ExistingPeriodicWorkPolicy.KEEP, uploadWorkRequest)
            }
        } else {
            // The name must match the one used when enqueuing, or the cancel finds no work to
            // stop.
            try {
                WorkManager.getInstance(AppContextHolder.getContext().applicationContext)
                    .cancelUniqueWork("UnlockReceiver")
            } catch (ex: java.lang.Exception) {
                WorkManager.getInstance().cancelUniqueWork("UnlockReceiver")
            }

            // Unregister receiver and stop service
            unregisterScreenUnlockReceiver()
            stopRallatroService()
        }
    }

    abstract fun unregisterScreenUnlockReceiver()
    abstract fun stopRallatroService()

    /**
     * Puts the unique work name under the key "task", so the worker receives the name it was
     * scheduled under.
     */
    private fun dataBuilder(taskTag: String): Data {
        return Data.Builder()
            .putString(
                "task", taskTag
            ).build()
    }

    private fun startBackgroundTask(uniqueWorkName:String, repeatInterval:Long, workConstraintsReq: Constraints?) {
        try {
            val defaultConstraints = Constraints.Builder()
                .build()
            // A null argument gives an empty Constraints, so the work has no device conditions to
            // wait for.
            val workConstraints = workConstraintsReq ?: defaultConstraints // Use parameter or default initializer

            val uploadWorkRequest = PeriodicWorkRequest.Builder(getBackgroundTaskWorkerClass(), repeatInterval, TimeUnit.MILLISECONDS)
                .setConstraints(workConstraints)
                .setInputData(dataBuilder(uniqueWorkName))
                .build()
            try {
                // REPLACE cancels any job with this name and schedules the new request, so a
                // changed interval or constraint takes effect on every call, and the period
                // restarts each time.
                WorkManager.getInstance(AppContextHolder.getContext().applicationContext)
                    .enqueueUniquePeriodicWork(uniqueWorkName,ExistingPeriodicWorkPolicy.REPLACE, uploadWorkRequest)
            } catch (ex: java.lang.Exception) {
                WorkManager.getInstance().enqueueUniquePeriodicWork(uniqueWorkName,ExistingPeriodicWorkPolicy.REPLACE, uploadWorkRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    abstract fun getBackgroundTaskWorkerClass(): Class<out ListenableWorker>
    abstract fun getScreenUnlockBroadcastServiceClass(): Class<*>?
    abstract fun getUnlockReceiverWorkerClass(): Class<out ListenableWorker>

    fun initBackgroundTasks() {
        val configurationRepo = DefaultConfigurationRallaTroRepository()
        val configuration = configurationRepo.getRallaTroConfiguration()

        configuration?.let {
            // The interval is passed on as milliseconds. If no configuration is stored, this step
            // is skipped, but the unlock-receiver check below still runs.
            startBackgroundTask("RallatroBackgroundTasks", it.syncInterval as Long, null)
        }

        checkUnlockReceiverBackgroundTask()
    }
}
