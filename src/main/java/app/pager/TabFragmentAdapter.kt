/*
 * Supplies the pager with a newly built fragment for each position, taking the page count from
 * FragmentRegistry instead of reusing the registry's stored instances.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragment
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragment
import com.pelsarix.rallatro.app_blocks.fragments.NotificationSettingsFragment
import com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment

class TabFragmentAdapter(fm: FragmentManager, i : Int) : FragmentPagerAdapter(fm, i) {
    override fun getCount() = FragmentRegistry.fragments.size
    /**
     * Positions 0 to 4 follow FragmentRegistry's order, so indexOfFragment on a page returns its
     * position; adding a registry entry without a branch here makes that position throw.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> BonusFragment()
            1 -> UpdateProfileFragment()
            2 -> InternalAdsFragment()
            3 -> NotificationSettingsFragment()
            4 -> ContactUsFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * No page has a title.
     */
    override fun getPageTitle(position: Int) = when (position) {
        else -> null
    }
}
