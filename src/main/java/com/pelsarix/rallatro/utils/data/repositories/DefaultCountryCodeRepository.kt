/*
 * Exposes the stored country code through a new CountryCodeDao per call. The read may return null,
 * and there is an update but no insert.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.CountryCodeRepository
import com.pelsarix.rallatro.utils.data.database.CountryCodeDao
import com.pelsarix.rallatro.utils.data.models.CountryCode

class DefaultCountryCodeRepository : CountryCodeRepository {
    override fun getCountryCode(): CountryCode? = CountryCodeDao().getCountryCode()

    override fun updateCountryCode(countryCode: CountryCode) = CountryCodeDao().updateCountryCode(countryCode)
}
