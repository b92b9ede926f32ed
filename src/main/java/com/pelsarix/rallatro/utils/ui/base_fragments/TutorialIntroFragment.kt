/*
 * Shows a closing intro screen that fills reward text from a configuration, plays a two-step
 * tutorial video overlay and lets the user close the activity or continue. onCreateView inflates
 * the binding, and onViewCreated then copies its views into overridable fields, wires the buttons,
 * lets subclasses customise, and may restart a screen service. Open hooks (customiseViews,
 * initBackgroundTasks, moveToNextFragment, cleanBinding) let subclasses add behaviour without
 * replacing the flow. The tutorial's state is the page counter and one countdown timer, both reset
 * when the overlay is dismissed or the fragment pauses.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationEventsViewModel2
import com.pelsarix.rallatro.utils.utilities.AdCountDownFactory
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import ui.binding.FinishIntroInfoBinding
import ui.binding.VideoTutorialBinding

@AndroidEntryPoint
open class TutorialIntroFragment : FinishIntroInfoFragmentHiltBase() {
    /**
     * Set by inflateBinding and cleared in onDestroyView, so the view binding lives only as long
     * as the fragment's view.
     */
    private var _bindingBase: FinishIntroInfoBinding? = null
    /**
     * Assigned in initViews from the inflated binding, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var tutorialLayout: VideoTutorialBinding

    /**
     * Valid only between inflateBinding and onDestroyView; outside that window the non-null
     * assertion throws NullPointerException.
     */
    val bindingBase get() = _bindingBase!!

    /**
     * Page count of the tutorial; the last page index is this minus one, so with 2 pages it is 1.
     */
    private var totalTutorialVideosNumber = 2
    /**
     * Zero-based index of the tutorial page being shown: 0 plays tutorial1 and 1 plays tutorial2.
     */
    private var videoTutorialBarCounter = 0

    // Main navigation buttons
    open lateinit var btnTutorial: Button
    /**
     * These view fields are open and lateinit so a subclass can point them at other views after
     * initViews runs.
     */
    open lateinit var extraDotIcon: ImageView
    open lateinit var btnClose: Button
    open lateinit var btnContinue: Button
    open lateinit var firstTextView: TextView
    open lateinit var secondTextView: TextView

    // Tutorial Counter
    private var tutorialCountDownTimer: CountDownTimer? = null

    /**
     * Supplies the reward configuration, the enabled flag and the registration-event sending.
     */
    @Inject
    lateinit var viewModel: RegistrationEventsViewModel2

    /**
     * Must run before setupViews, which reads every one of these lateinit fields; parA and parB
     * become the two content text views.
     */
    open fun initViews() = bindingBase.run {
        this@TutorialIntroFragment.btnTutorial = this.btnTutorial
        this@TutorialIntroFragment.tutorialLayout = this.tutorialLayout
        this@TutorialIntroFragment.extraDotIcon = this.extraDotIcon
        this@TutorialIntroFragment.btnClose = this.btnClose
        this@TutorialIntroFragment.btnContinue = this.btnContinue
        firstTextView = this.parA
        secondTextView = this.parB
    }

    open fun customiseViews() {
    }

    // ********************************* Fragment Life Cycle *********************************
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Delegated to the open inflateBinding so a subclass can inflate a different layout while
        // reusing the same lifecycle.
        return inflateBinding(inflater, container)
    }

    /** Setup basic elements after the fragment has been created */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: views are bound first, default wiring second, and customiseViews last so
        // subclass changes override the defaults.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        customiseViews()
        restartNotificationService()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The base binding is dropped first and the countdown cancelled after it; cleanBinding
        // then runs last, after the base binding is already null.
        this._bindingBase = null
        AdCountDownFactory.cancelCountDown(tutorialCountDownTimer)
        tutorialCountDownTimer = null
        this.cleanBinding()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the video and collapses the tutorial overlay, so resuming shows the main
        // screen again.
        this.setupOnPause()
    }
    // ********************************* Fragment Life Cycle *********************************


    // ********************************* Inflate and Binding Data *********************************

    /** Inflate data binding */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _bindingBase =
            FinishIntroInfoBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    /** Called after the base binding has been cleared */
    open fun cleanBinding() {}

    /**
     * Restart the screen unlock service on Android 12 and greater
     * */
    open fun restartNotificationService() {
        // Relaunch screen service only on android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Restart service only if the app is not ignoring battery optimizations
            if (!PermissionsUtils.isIgnoringBatteryOptimizations(requireContext()))
                // The application context is passed so the service restart does not keep a
                // reference to this fragment's activity.
                RallaTroUtils().restartScreenUnlockService(requireContext().applicationContext, true)
        }
    }
    // ********************************* Inflate and Binding Data *********************************


    // ********************************* Setup Views *********************************
    open fun setupViews() {
        // Each step reads views bound in initViews, so this must not be called before initViews.
        setupTutorialBtn()
        showExtraDot()
        setupCloseBtn()
        setupFinishIntroBtn()
        initContentTextViews()
    }

    /** Called when the extra dot icon gets hidden; empty by default */
    open fun initBackgroundTasks() {
    }

    /** Fill the content text views with the reward values of the configuration */
    open fun initContentTextViews() {
        // A null configuration, or a null field in it, falls back to the fixed default reward and
        // duration strings below.
        val rallaTroConfig = viewModel.getRallaTroConfiguration()

        val initReward = rallaTroConfig?.initialReward ?: "1000 MBs"
        val initRewardDuration = rallaTroConfig?.initialRewardDuration ?: "1 month"

        val recurrentReward = rallaTroConfig?.recurrentReward ?: "1000 MBs"
        val recurrentRewardDuration = rallaTroConfig?.recurrentRewardDuration ?: "1 month"

        // Display First text View
        setupFirstTextView(firstTextView, initReward, initRewardDuration)
        // Display Second text View
        setupSecondTextView(secondTextView, recurrentReward, recurrentRewardDuration)
    }

    /** Display First text View */
    open fun setupFirstTextView(textView: TextView, initialReward: String, initialRewardDuration: String) {
        // Replaces the placeholder in the layout's current text; "%INITIAL_REWARD%" does not occur
        // inside "%INITIAL_REWARD_DURATION%", so the first replace leaves the duration placeholder
        // intact for the second.
        textView.text = textView.text.toString().replace("%INITIAL_REWARD%", initialReward)
        textView.text =
            textView.text.toString().replace("%INITIAL_REWARD_DURATION%", initialRewardDuration)
    }

    /** Display Second text View */
    open fun setupSecondTextView(textView: TextView, recurrentReward: String, recurrentRewardDuration: String) {
        // Same two-pass replacement as the first text view; once replaced, the placeholders are
        // gone, so a repeat call changes nothing.
        textView.text = textView.text.toString().replace("%RECURRENT_REWARD%", recurrentReward)
        textView.text =
            textView.text.toString().replace("%RECURRENT_REWARD_DURATION%", recurrentRewardDuration)
    }

    open fun setupOnPause() {
        // Reads the layout straight from bindingBase rather than the tutorialLayout field.
        val toInitialState = bindingBase.tutorialLayout
        onVideoTutorialDismiss(toInitialState)
    }

    /** Setup Tutorial button click events */
    open fun setupTutorialBtn() {
        //********************* Setup Tutorial Button ****************************
        btnTutorial.setOnClickListener {
            // Reveal Tutorial Layout
            tutorialLayout.rootAlias.visibility = View.VISIBLE
            // Always starts at whatever page the counter holds; dismiss resets it to 0, so a fresh
            // open plays tutorial1.
            showTutorial(tutorialLayout)
        }
    }

    /** Hide the extra dot icon when smart ad is not enabled */
    open fun showExtraDot() {
        // When disabled, the background-task hook runs before the dot is hidden; when enabled,
        // neither happens.
        if(!viewModel.isRallaTroEnabled()) {
            initBackgroundTasks()
            extraDotIcon.visibility = View.GONE
        }
    }

    /** Close activity if close button is clicked */
    open fun setupCloseBtn() {
        btnClose.setOnClickListener {
            // activity is null once the fragment is detached, so a late click then does nothing.
            activity?.finish()
        }
    }

    /** Move to the next fragment after the `Continue` button has been clicked */
    open fun setupFinishIntroBtn() {
        btnContinue.setOnClickListener {
            try {
                // The event is sent before navigating; an IllegalArgumentException from either
                // step is printed and swallowed, leaving the user on this screen, while other
                // exceptions still propagate.
                sendTransactionEvent("LAST_SCREEN_OK")
                moveToNextFragment()
            } catch (e: java.lang.IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    open fun moveToNextFragment() {}

    /** Send a registration event for the current user */
    open fun sendTransactionEvent(event: String) {
        // Each event pairs the device's Android ID with the current time and the given event name.
        val uniqueID = RallaTroUtils.getAndroidId(context)
        val date = Date()
        val regEvent = RegistrationEvents(date, uniqueID, event)
        viewModel.sendRegistrationEvent(regEvent)
    }
     // ********************************* Setup Views *********************************


    // ********************************* Tutorial *********************************

    private fun showTutorial(tutorialBinding: VideoTutorialBinding) {
        // The video URI is chosen and the countdown restarted before playback starts.
        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)

        // Only two pages exist, so the third navigation dot is hidden and the previous button
        // starts hidden on page 0.
        tutorialBinding.navIcon3.visibility = View.GONE
        tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
        tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        tutorialBinding.tutorialCountDownText.visibility = View.VISIBLE

        tutorialBinding.videoTutorialNextBtn.setOnClickListener {
            onNextVideoTutorialClick(tutorialBinding)
        }

        tutorialBinding.videoTutorialPrevBtn.setOnClickListener {
            onPreviousVideoTutorialClick(tutorialBinding)
        }

        tutorialBinding.videoTutorialDismissBtn.setOnClickListener {
            onVideoTutorialDismiss(tutorialBinding)
        }
    }

    private fun setupTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        // Re-registered on every page change, so the listener is replaced rather than added to.
        tutorialBinding.videoTutorialDisplayView.setOnCompletionListener {
            onVideoTutorialCompleted(tutorialBinding)
        }

        // videoToBeDisplayed also restarts the countdown as a side effect, so each page change
        // resets the on-screen timer.
        val tutorialVideoUri = videoToBeDisplayed(tutorialBinding)
        tutorialBinding.videoTutorialDisplayView.setVideoURI(tutorialVideoUri)

        //set focus on the video
        tutorialBinding.videoTutorialDisplayView.requestFocus()
    }

    private fun displayTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        tutorialBinding.videoTutorialDisplayView.start()
    }

    private fun stopTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        tutorialBinding.videoTutorialDisplayView.stopPlayback()
    }

    private fun videoToBeDisplayed(tutorialBinding: VideoTutorialBinding): Uri {
        // Example: counter 1 gives tutorial2 with a 12000 ms countdown; counter 0, or any other
        // value, gives tutorial1 with 17000 ms.
        return if (this.videoTutorialBarCounter == 1) {
            resetTutorialTimeCounter(tutorialBinding, 12000)
            Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.tutorial2)
        } else {
            resetTutorialTimeCounter(tutorialBinding, 17000)
            Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.tutorial1)
        }
    }

    private fun onNextVideoTutorialClick(tutorialBinding: VideoTutorialBinding) {
        // The counter moves before the video is reloaded, so setupTutorialVideo picks the new
        // page's URI.
        this.videoTutorialBarCounter++

        stopTutorialVideo(tutorialBinding)

        // With 2 pages the condition is counter == 1: Next is hidden because there is no further
        // page, and the second dot is selected.
        if (this.videoTutorialBarCounter == totalTutorialVideosNumber - 1) {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.GONE

            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_selected)
        } else {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        }

        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)
    }

    private fun onPreviousVideoTutorialClick(tutorialBinding: VideoTutorialBinding) {
        // Mirror of the next handler; reaching 0 hides Previous and selects the first dot.
        this.videoTutorialBarCounter--

        stopTutorialVideo(tutorialBinding)

        if (this.videoTutorialBarCounter == 0) {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE

            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
        } else {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        }

        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)
    }

    /**
     * Restores the overlay to page 0 (first dot selected, Previous hidden, Next shown) and hides
     * it, so the next open starts over.
     */
    private fun onVideoTutorialDismiss(tutorialBinding: VideoTutorialBinding) {
        stopTutorialVideo(tutorialBinding)
        // The timer is cancelled and its reference dropped, so no countdown keeps updating the
        // hidden text.
        AdCountDownFactory.cancelCountDown(tutorialCountDownTimer)
        tutorialCountDownTimer = null

        this.videoTutorialBarCounter = 0
        tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)

        tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)

        tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
        tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        tutorialBinding.rootAlias.visibility = View.GONE
    }

    private fun onVideoTutorialCompleted(tutorialBinding: VideoTutorialBinding) {
        // The last page does not loop or advance; only the first page auto-advances to the next
        // when its video ends.
        if (this.videoTutorialBarCounter == 1) {
            return
        } else {
            onNextVideoTutorialClick(tutorialBinding)
        }
    }

    private fun resetTutorialTimeCounter(tutorialBinding: VideoTutorialBinding, timeInMillis : Long) {
        // The previous timer is cancelled before a new one starts, so only one countdown at a time
        // updates the text.
        tutorialBinding.tutorialCountDownText.visibility = View.GONE

        val countDownFactory = AdCountDownFactory
        countDownFactory.cancelCountDown(tutorialCountDownTimer)
        tutorialBinding.tutorialCountDownText.visibility = View.VISIBLE
        // The timer stays null only until startCountDown returns.
        tutorialCountDownTimer = null
        // Ticks every 1000 ms, so a 12000 ms page shows twelve one-second steps on
        // tutorialCountDownText.
        tutorialCountDownTimer = countDownFactory.startCountDown(
            durationMillis = timeInMillis,
            intervalMillis = 1000,
            countDownText = tutorialBinding.tutorialCountDownText
        )
    }
    // ********************************* Tutorial *********************************
}
