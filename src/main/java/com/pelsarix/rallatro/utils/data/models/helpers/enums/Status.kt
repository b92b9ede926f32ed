package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Outcome of a background task run, kept as [status] in its run record.
 */
enum class Status(val status: String) {
    SUCCESS("SUCCESS"),
    FAILED("FAILED")
}
