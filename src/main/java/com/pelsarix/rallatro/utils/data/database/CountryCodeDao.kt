/*
 * Reads the CountryCode row with id 1, returning null when it is absent, and updates it through
 * the entity.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.CountryCode
import com.orm.SugarRecord

class CountryCodeDao {

    fun getCountryCode(): CountryCode? = SugarRecord.findById(CountryCode::class.java, 1)
    fun updateCountryCode(countryCode: CountryCode) {
        countryCode.update()
    }
}
