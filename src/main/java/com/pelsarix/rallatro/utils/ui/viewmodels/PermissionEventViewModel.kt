/*
 * Records permission steps and registration events. The caller sets the step with
 * setCurrentPermissionEvent and then calls saveEvent, which sends that step through
 * sendPermissionEvent at most once per instance, tracked by an in-memory history list.
 * sendPermissionEvent wraps the step in a timestamped RegistrationEvents and passes it to the
 * remote events logic. Local storage of events and the default-dialer report go through separate
 * repositories.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import app.data.repository.PermissionsHistoryRepository
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdViewTriggerEvent
import java.util.Date
import javax.inject.Inject
import permission.PermissionStep
import rallatro.api.AdViewTriggerRepository
import rallatro.api.RegistrationEventsRepository

class PermissionEventViewModel @Inject constructor(
    private val registrationEventsLogic: RegistrationEventsRepository,
    private val defaultRegistrationEventsRepository: app.data.repository.RegistrationEventsRepository,
    private val adViewTriggerEventsLogic: AdViewTriggerRepository,
    private val defaultPermissionHistoryRepository: PermissionsHistoryRepository,
) {
    /**
     * This list only lasts as long as the instance, so a new instance sends a step again.
     */
    private val permissionEventsHistory = ArrayList<PermissionStep>()
    /**
     * saveEvent uses this value if setCurrentPermissionEvent was never called.
     */
    private var currentPermissionEvent: PermissionStep = PermissionStep.DEFAULT_PHONE_APP
    fun saveEvent(deviceUUID: String) {
        if (!permissionEventsHistory.contains(currentPermissionEvent)) {
            permissionEventsHistory.add(currentPermissionEvent)
            "saveEvent: $permissionEventsHistory"
            // The callbacks are empty, so the outcome is ignored, and because the step is already
            // in the history, later saveEvent calls do not resend it.
            sendPermissionEvent(deviceUUID, currentPermissionEvent, { }, { _, _ -> })
        }
    }

    fun saveRegistrationEvent(registrationEvent: RegistrationEvents) {
        defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)
    }

    fun saveDefaultDialerEvent(defaultDialer: String) {
        // Reports only while the REGISTRATION trigger event list is empty, passing the dialer
        // string as the second argument and null for the last two.
        if (adViewTriggerEventsLogic.getAdViewTriggerEvents(
                AdViewTriggerEvent.REGISTRATION.toString()
            ).isEmpty()
        ) {
            adViewTriggerEventsLogic.reportAdViewResult(
                AdViewTriggerEvent.REGISTRATION.toString(),
                defaultDialer,
                null,
                null
            )
        }
    }


    fun sendPermissionEvent(
        deviceUUID: String,
        permissionEvents: PermissionStep,
        onSuccess: (success: NetworkSuccess) -> Unit,
        onError: (error: NetworkError, events: RegistrationEvents) -> Unit
    )  {
        val events = RegistrationEvents(
            Date(), deviceUUID, permissionEvents.toString()
        )

        registrationEventsLogic.sendRegistrationEvents(
            arrayListOf(events), false,
            { success: NetworkSuccess ->
                "PERMISSION_EVENT_SUCCESS: $permissionEvents"
                onSuccess(success)
            },
            { error: NetworkError ->
                "PERMISSION_EVENT_ERROR: $permissionEvents"
                // The error callback also receives the built event, so the caller has the exact
                // record whose send failed.
                onError(error, events)
            },
        )



    }

    fun setCurrentPermissionEvent(permissionEvents: PermissionStep) {
        this.currentPermissionEvent = permissionEvents
    }



}
