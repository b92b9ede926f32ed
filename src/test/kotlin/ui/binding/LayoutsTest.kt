/*
 * Checks that every listed layout inflates through its generated view binding and that both
 * navigation graphs name the expected start screen. Each binding's static inflate is called by
 * reflection with a themed activity's inflater; the navigation check then inflates both graphs
 * through a controller that has a fragment navigator.
 */
package ui.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import com.pelsarix.rallatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric creates a plain Application instead of the one the manifest names, so the app's own
 * startup code does not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    /**
     * The theme is set after create, so inflated views resolve their theme attributes from
     * AppTheme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .create().get().apply { setTheme(R.style.AppTheme) }

    @Test
    fun everyLayoutInflatesThroughItsBindingAndBothNavGraphsStart() {
        val bindings = listOf(
            ActivityOverlayBaseBinding::class, AdUnifiedPostcallBinding::class, AdUnifiedUnlockBinding::class,
            BonusBaseBinding::class, ContactUsBaseBinding::class, FinishIntroInfoBinding::class,
            GoogleBannerAdBinding::class, GoogleNonBannerAdBinding::class, InterestRowBinding::class,
            InterestsBinding::class, InternalAdsBinding::class, ItemInternalAdBinding::class,
            ItemReferralContactBinding::class, MenuBinding::class, PermissionsBaseBinding::class,
            PopupListItemBinding::class, PopupListViewBinding::class, ReferralBaseBinding::class,
            ReferralContactInvitationBinding::class, SettingsBaseBinding::class, SignupBaseBinding::class,
            SmartAddHtmlAdBaseBinding::class, SmartAddImageAdBaseBinding::class, SmartAddVideoAdBinding::class,
            SmsRegisterBinding::class, StatusBinding::class, TermsBinding::class, UpdateProfileBaseBinding::class,
            UpdateProfileIntroBinding::class, VideoTutorialBinding::class
        )
        for (binding in bindings) {
            // Binding inflate is static, hence the null receiver; a layout that fails to inflate
            // throws out of invoke and fails the test.
            val inflated = binding.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(activity)) as ViewBinding
            // The binding's simple name is the failure message, so a failure says which layout
            // broke.
            assertNotNull(binding.simpleName, inflated.root)
        }

        val navController = NavHostController(activity).apply {
            // Without a navigator for fragment destinations, inflating either graph below throws.
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, R.id.nav_host_fragment))
        }
        assertEquals(R.id.termsFragment, navController.navInflater.inflate(R.navigation.nav_graph).startDestinationId)
        assertEquals(R.id.googleBannerAdFragment,
            navController.navInflater.inflate(R.navigation.unlock_nav_graph).startDestinationId)
    }
}
