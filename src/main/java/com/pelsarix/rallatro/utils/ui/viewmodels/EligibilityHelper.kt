/*
 * Gives eligibility screens time and date helpers plus thin wrappers over the configuration
 * loader, the eligibility API and the configuration repository. The collect methods turn raw
 * eligibility data into two index-aligned lists, display dates and flags, formatted through
 * reformatDate. The load methods forward callbacks to the remote calls, and the getters read the
 * stored configuration directly.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import app.data.repository.RallaTroConfigurationRepository
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rallatro.api.ConfigurationLoader
import rallatro.api.EligibilityApi

class EligibilityHelper @Inject constructor (
    defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val configurationRallaTroLogic: ConfigurationLoader,
    private val userEligibilityLogic: EligibilityApi
) {
    private val defaultConfigurationRallaTroRepository = defaultConfigurationRallaTroRepository

    fun isRegisteredWithinDay(registrationDate: Long?) : Boolean {
        // 86400000 ms is 24 hours, so a registration 23 hours ago gives true, one 25 hours ago
        // gives false, and a null date gives false.
        return (registrationDate != null && registrationDate + 86400000 > java.util.Date().time)
    }

    fun daysUntilBonus(nextBonus: Long) : Long {
        // A past bonus gives 0. Otherwise whole days are truncated and 1 is added, so 36 hours
        // ahead gives 2 and ten minutes ahead gives 1.
        return if (java.util.Date().time > nextBonus) {
            0L
        } else {
            TimeUnit.DAYS.convert(nextBonus - java.util.Date().time, TimeUnit.MILLISECONDS) + 1L
        }
    }

    fun reformatDate(dateString: String) : String {
        // Turns a yyyy-MM-dd string into day, full month name and year in the default locale. Any
        // parse failure returns the input unchanged.
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd")
            val parsedDate = parser.parse(dateString)
            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(parsedDate)
        } catch (e: Exception) {
            dateString
        }
    }

    fun collectEligibilityMaps(daysEligibilityArray: Array<Map<String, Boolean>>?): Pair<ArrayList<String>, ArrayList<Boolean>> {
        val dates = arrayListOf<String>()
        val eligibility = arrayListOf<Boolean>()
        // Null input yields two empty lists. Otherwise each map entry adds one date and one flag,
        // so the lists keep the same length, in the maps' iteration order.
        if (daysEligibilityArray != null) {
            for (elem in daysEligibilityArray) {
                for (dateEligibility in elem) {
                    dates.add(reformatDate(dateEligibility.key))
                    eligibility.add(dateEligibility.value)
                }
            }
        }
        return Pair(dates, eligibility)
    }

    fun collectEligibilityDays(daysArray: List<EligibilityCalendarInfo>?): Pair<ArrayList<String>, ArrayList<Boolean>> {
        val dates = arrayListOf<String>()
        val eligibility = arrayListOf<Boolean>()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        if (daysArray != null) {
            for (elem in daysArray) {
                // Entries without a day are skipped whole, which keeps dates and flags aligned.
                // The day is formatted to yyyy-MM-dd only so that reformatDate can render it.
                elem.day?.let { day ->
                    dates.add(reformatDate(simpleDateFormat.format(day)))
                    eligibility.add(elem.isEligible)
                }
            }
        }
        return Pair(dates, eligibility)
    }

    fun loadConfiguration(onSuccess: (ConfigurationRallaTro) -> Unit, onError: () -> Unit) {
        configurationRallaTroLogic.fetchConfiguration(false, { config -> onSuccess(config) }, { onError() })
    }

    fun loadEligibilityCalendar(onSuccess: (List<EligibilityCalendarInfo>?) -> Unit, onError: () -> Unit) {
        userEligibilityLogic.getRemoteEligibilityCalendar({ config -> onSuccess(config) }, { onError() })
    }

    fun loadUserEligibilityInfo(onSuccess: (UserEligibilityInfo) -> Unit, onError: () -> Unit) {
        // A null result goes to onError, so onSuccess only ever receives a non-null value.
        userEligibilityLogic.getRemoteUserEligibilityInfo({ config -> if (config != null) onSuccess(config) else onError() }, { onError() })
    }

    fun getConfiguration() : ConfigurationRallaTro? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }

    fun getBillingPeriodCounter() : Int? {
        // Null whenever the repository returns no configuration.
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()?.billingPeriodCounter
    }
}
