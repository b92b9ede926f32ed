package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * What triggered an ad view (stored and sent by name): the registration, a call or an unlock,
 * and the same trigger once handled.
 */
enum class AdViewTriggerEvent {
    REGISTRATION,
    INCOMING_CALL, INCOMING_CALL_HANDLED,
    OUTGOING_CALL, OUTGOING_CALL_HANDLED,
    UNLOCK, UNLOCK_HANDLED
}
