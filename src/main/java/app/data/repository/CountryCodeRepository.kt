package app.data.repository

import com.pelsarix.rallatro.utils.data.models.CountryCode

/**
 * Interface for country code.
 */
interface CountryCodeRepository {

    /**
     * Update the [CountryCode] in db.
     * @param countryCode: [CountryCode] param.
     */
    fun updateCountryCode(countryCode: CountryCode)

    /**
     * Get current [CountryCode].
     * @return sliver of the type [CountryCode].
     */
    fun getCountryCode(): CountryCode?
}
