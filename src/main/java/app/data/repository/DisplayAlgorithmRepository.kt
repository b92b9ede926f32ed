package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.DisplayAlgorithmTable

/**
 * Interface for algorithm display logic.
 */
interface DisplayAlgorithmRepository {

    /**
     * Get the ads with the display algorithm applied.
     *
     * @param clickableOnly [Boolean] to take only clickable ads.
     * @param configurationRallaTro [ConfigurationRallaTro] param.
     * @return the list of type [List]<[DisplayAlgorithmTable]>
     */
    fun getAdsWithDisplayAlgorithm(
        clickableOnly: Boolean,
        configurationRallaTro: ConfigurationRallaTro?
    ): List<DisplayAlgorithmTable>
}
