package app.data.repository

import com.pelsarix.rallatro.utils.data.models.helpers.DemoAds

import java.util.ArrayList
import java.util.Date

/**
 * Interface for adGroup selection.
 */
interface AdGroupRepository {

    /**
     * Set the current ad group.
     * @param adGroup: [String] param.
     */
    fun setAdGroup(adGroup: String)

    /**
     * Get current ad group string param.
     * @return current ad group param.
     */
    fun getAdGroup(): String?

    /**
     * Get all the possible ad group params.
     * @return list of type [ArrayList]<[String]>.
     */
    fun getAllAdGroupsList(): ArrayList<String>?

    /**
     * Set the current ad group order counter for ads selections.
     * @param nextAd: [Int] param.
     */
    fun setAdGroupOrderCounter(nextAd: Int)

    /**
     * Calculate the next unlimited ad in order.
     */
    fun calculateNextUnlimitedAdInOrder()

    /**
     * Calculate the size of unlimited ads.
     */
    fun calculateSizeOfUnlimitedAds()

    /**
     * Record the last time we displayed an ad successfully to user.
     */
    fun updateLastImpressionTimestamp(date: Date)

    /**
     * Check if the ad display period allows to display ads.
     * @return [Boolean] if we should display the ad.
     */
    fun shouldDisplayAdPeriod(): Boolean

    /**
     * Select a [DemoAds] by ad group.
     *
     * @param modeQueryPart: [String] mode query part.
     * @return sliver of type [DemoAds].
     */
    fun retrieveDemoAdByAdGroup(modeQueryPart: String): DemoAds

    /**
     * Select a [DemoAds] by password.
     * @param modeQueryPart [String] mode query part.
     * @return sliver of type [DemoAds].
     */
    fun retrieveDemoAdByPassword(modeQueryPart: String): DemoAds

    /**
     * Select a random [DemoAds].
     *
     * @param modeQueryPart [String] mode query part.
     * @return sliver of type [DemoAds].
     */
    fun retrieveRandomDemoAd(modeQueryPart: String): DemoAds

    /**
     * Set the current ad group password.
     *
     * @param password: [String] param.
     */
    fun setAdGroupPassword(password: String)

    /**
     * Get current ad group password string param.
     *
     * @return current adPassword param.
     */
    fun getAdGroupPassword(): String?
}
