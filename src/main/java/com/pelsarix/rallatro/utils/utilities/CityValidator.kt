package com.pelsarix.rallatro.utils.utilities

import java.util.Date

/**
 * Checks on the profile values read back from the user record before they are put in the form.
 */
object CityValidator {

    /**
     * A city is usable when it holds some text.
     */
    fun isValidCity(city: String?): Boolean = !city.isNullOrBlank()

    /**
     * A date of birth is usable when it is set and not in the future.
     */
    fun isValidDate(date: Date?): Boolean = date != null && !date.after(Date())
}
