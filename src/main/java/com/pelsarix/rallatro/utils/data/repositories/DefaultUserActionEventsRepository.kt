/*
 * Keeps per-day user action event records in local storage through UserActionEventsDao and uploads
 * them through UserActionEventsApi. Each method creates a new DAO or API object for its call, so
 * the repository itself holds no state. Network outcomes reach the caller only through the
 * onSuccess and onError callbacks.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.UserActionEventsRepository
import com.pelsarix.rallatro.utils.data.api.UserActionEventsApi
import com.pelsarix.rallatro.utils.data.database.UserActionEventsDao
import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.data.models.UserActionEventsBackend
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

class DefaultUserActionEventsRepository: UserActionEventsRepository {

    override fun getTodayUserActionEvents(): UserActionEvents? {
        return UserActionEventsDao().getTodayUserActionEvents()
    }

    override fun getUserActionEvents(): List<UserActionEvents> {
        return UserActionEventsDao().getUserActionEvents()
    }

    override fun saveUserActionEvent(userActionEvent: UserActionEvents) {
        UserActionEventsDao().saveUserActionEvent(userActionEvent = userActionEvent)
    }

    /**
     * Copies today's phoneAppUsed value into phoneAppUsedLastRequest and saves the record back
     * through the same DAO. If no record exists for today, nothing is read, changed or saved.
     */
    override fun updateUserLastPhoneAppEvent() {
        val userActionEventsDao = UserActionEventsDao()
        val userActionEvents : UserActionEvents? = userActionEventsDao.getTodayUserActionEvents()
        if(userActionEvents != null) {
            userActionEvents.phoneAppUsedLastRequest = userActionEvents.phoneAppUsed
            userActionEventsDao.saveUserActionEvent(userActionEvent = userActionEvents)
        }
    }

    override fun deleteOutdatedUserActionEvents() {
        return UserActionEventsDao().deleteOutdatedUserActionEvents()
    }

    /**
     * The list and both callbacks are passed to the API unchanged, so the caller is responsible
     * for any conversion into UserActionEventsBackend.
     */
    override fun updateRemoteUserActionEvents(
        userActionEvents: List<UserActionEventsBackend>,
        onSuccess: (NetworkSuccess) -> Unit, onError: (NetworkError) -> Unit
    ) {
        val userActionEventApi = UserActionEventsApi()
        userActionEventApi.updateRemoteUserActionEvents(userActionEvents = userActionEvents, onSuccess = onSuccess, onError = onError)
    }
}
