package com.pelsarix.rallatro.utils.data.models.helpers

/**
 * A turn within the hour, in minutes from [start] to [end].
 */
class TimeslotPeriod(val start: Long, val end: Long)
