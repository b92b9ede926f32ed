package com.pelsarix.rallatro.utils.data.utils

/**
 * Helpers for the run records of the background tasks.
 */
object LastSchedulerTasksRunRecordUtils {
    const val MAX_MESSAGE_LENGTH = 255

    /**
     * Cuts an error message to the length a run record keeps.
     */
    fun shortenMessageIfNeeded(message: String): String =
        if (message.length > MAX_MESSAGE_LENGTH) message.substring(0, MAX_MESSAGE_LENGTH) else message
}
