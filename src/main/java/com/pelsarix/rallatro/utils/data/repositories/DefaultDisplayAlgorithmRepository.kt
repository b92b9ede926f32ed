/*
 * Builds the SQL fragments that drive the display algorithm and passes them to
 * DisplayAlgorithmDao, which runs the query and returns the ads to show. It produces three
 * fragments: a time condition on pref_End_Time, a fixed impression-cap filter and an optional
 * clickable-only filter.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.DisplayAlgorithmRepository
import com.pelsarix.rallatro.utils.data.database.DisplayAlgorithmDao
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.DisplayAlgorithmTable
import com.pelsarix.rallatro.utils.data.utils.AdSlotScheduler

class DefaultDisplayAlgorithmRepository : DisplayAlgorithmRepository {
    override fun getAdsWithDisplayAlgorithm(
        clickableOnly: Boolean,
        configurationRallaTro: ConfigurationRallaTro?,
    ): List<DisplayAlgorithmTable> {
        // Stays empty unless clickableOnly is set. The text is passed as raw SQL to the DAO; the
        // parentheses keep the OR from overriding the other WHERE terms.
        var majorWhere = ""
        if (clickableOnly) {
            majorWhere += " AND (AD_URL IS NOT NULL AND TRIM(AD_URL,\" \") != \"\" " +
                    "OR CONTAINS_CLICKABLE_CONTENT = 1)"
        }
        val forcedTimeIgnoreMinutes = configurationRallaTro?.forcedTimeIgnoreMinutes
        // If forcedTimeIgnoreMinutes is set, the string from getCurrentTimeString is placed on a
        // fixed date and shifted by that many minutes. For example, 30 keeps ads that end before
        // that shifted time. With no configuration or a null value, the fallback compares against
        // the current date and time plus 1440 minutes.
        val forcedTimeIgnoreCondition = forcedTimeIgnoreMinutes?.let {
            "datetime('2000-01-01 ${AdSlotScheduler().getCurrentTimeString()}','+${it} minutes')" +
                    " > datetime(ads_table.pref_End_Time)"
        } ?: "datetime('now','+1440 minutes')" +
                " > datetime(ads_table.pref_End_Time)"
        return DisplayAlgorithmDao().runDisplayAlgorithmAndGetAdsToDisplay(
            forcedTimeIgnoreCondition,
            "AND MAJOR_QUERY.max_Impressions_per_user > impressions_count AND" +
                    " MAJOR_QUERY.max_Impressions_per_user_per_day > impressions_count_today",
            majorWhere
        )
    }
}
