/*
 * Keeps one instance of each of five tab fragments in a fixed order and maps any fragment back to
 * its slot in that order.
 */
package app.pager

import androidx.fragment.app.Fragment

import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragment
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragment
import com.pelsarix.rallatro.app_blocks.fragments.NotificationSettingsFragment
import com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment

object FragmentRegistry {

    val fragments = arrayOf<Fragment>(
        BonusFragment(),
        UpdateProfileFragment(),
        InternalAdsFragment(),
        NotificationSettingsFragment(),
        ContactUsFragment()
    )

    fun indexOfFragment(fragment: Fragment) : Int {
        for (i in fragments.indices) {
            // Matching on class name lets a separately created instance of a listed class still
            // resolve to its slot.
            if (fragments[i]::class.java.name == fragment::class.java.name) {
                return i
            }
        }
        // Returned when the fragment's class is not listed.
        return -1
    }
}
