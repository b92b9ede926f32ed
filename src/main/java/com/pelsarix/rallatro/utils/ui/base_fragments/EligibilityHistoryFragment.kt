/*
 * Shows a user's bonus eligibility in one of two modes, chosen on every resume by the billing
 * period counter. The first mode is a one-day eligibility list; the second is a days-until-bonus
 * progress bar plus a two-row table of previous and current period status. onCreateView inflates
 * the binding, onViewCreated copies its views into open lateinit fields and wires the referral
 * button, and onResume calls refreshEligibility. All data comes through callbacks on the injected
 * viewModel. Subclasses can replace the layout, the view fields and the empty hooks, provided
 * every field is assigned before refreshEligibility runs.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.ui.adapters.PopupListAdapter
import com.pelsarix.rallatro.utils.ui.viewmodels.EligibilityHelper
import com.pelsarix.rallatro.utils.utilities.TooltipUtils
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.showAlignTop
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ui.binding.BonusBaseBinding
import ui.binding.PopupListViewBinding

@AndroidEntryPoint
open class EligibilityHistoryFragment : BonusFragmentHiltBase() {

    /**
     * Non-null only between inflateBinding and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: BonusBaseBinding? = null
    private val binding get() = _binding!!
    @Inject
    lateinit var viewModel: EligibilityHelper
    /**
     * Empty hooks. onRewardsClicked runs on a referral button tap, cleanBinding runs at the end of
     * onDestroyView after _binding is already null, and onProgressUpdated runs at the end of
     * updateProgressUi.
     */
    open fun onRewardsClicked() {}
    open fun cleanBinding() {}
    open fun onProgressUpdated() {}
    /**
     * Every one of these lateinit fields must be assigned before refreshEligibility or
     * setupRewardsButton uses it, or an UninitializedPropertyAccessException is thrown. An
     * override of initViews must therefore assign all of them.
     */
    open lateinit var tvSubtitle : TextView
    open lateinit var optionsLayout : ConstraintLayout
    open lateinit var bonusActivationInfo : AppCompatTextView
    open lateinit var eligibilityHistoryArea : ConstraintLayout
    open lateinit var tvNoInternet : TextView
    open lateinit var oneDayListView : ListView
    open lateinit var updateProgressBar : ProgressBar
    open lateinit var eligibilityAreaProgressBar : ProgressBar
    open lateinit var lastStatusIcon : ImageView
    open lateinit var currentStatusIcon : ImageView
    open lateinit var lastDetailsTextButton : AppCompatTextView
    open lateinit var currentDetailsTextButton : AppCompatTextView
    open lateinit var currentMonthRow : TableRow
    open lateinit var lastMonthRow : TableRow
    open lateinit var eligibilityTableLayout : TableLayout
    open lateinit var txtProgress : AppCompatTextView
    open lateinit var progressBar : ProgressBar
    open lateinit var btnReferral : Button

    /**
     * Requires _binding to be set, so an override of inflateBinding that does not fill _binding
     * also needs its own initViews.
     */
    open fun initViews() {

        tvSubtitle = binding.tvSubtitle
        optionsLayout = binding.optionsLayout
        bonusActivationInfo = binding.bonusActivationInfo
        eligibilityHistoryArea = binding.eligibilityHistoryArea
        tvNoInternet = binding.tvNoInternet
        oneDayListView = binding.oneDayListView
        updateProgressBar = binding.updateProgressBar
        eligibilityAreaProgressBar = binding.pbEligibility
        lastStatusIcon = binding.lastStatusIcon
        currentStatusIcon = binding.currentStatusIcon
        lastDetailsTextButton = binding.lastDetails
        currentDetailsTextButton = binding.currentDetails
        // In the table, row2 holds the current period and row3 holds the previous period.
        currentMonthRow = binding.row2
        lastMonthRow = binding.row3
        eligibilityTableLayout = binding.eligibilityTablelayout
        txtProgress = binding.txtProgress
        progressBar = binding.progressBar
        btnReferral = binding.btnReferral

    }
    /**
     * Uses the cached configuration when it already has both dates. Otherwise it starts a load and
     * draws the progress only after that load succeeds.
     */
    private fun setupBonusDate() {
        val configuration = viewModel.getConfiguration()
        val nextBonusDate = configuration?.nextBonusDate
        val registrationDate = configuration?.registrationDate
        if (nextBonusDate != null && registrationDate != null) {
            updateProgressUi(
                nextBonusDate.time,
                registrationDate.time,
                progressBar,
                txtProgress,
                bonusActivationInfo,
                updateProgressBar,
                optionsLayout
            )
        } else {
            // On success the work goes through updateBonusDate, which checks the freshly loaded
            // dates again. On failure the no-internet text is shown and the update spinner is
            // hidden.
            viewModel.loadConfiguration(
                onSuccess = { config ->
                    updateBonusDate(
                        nextBonusDate = config.nextBonusDate,
                        registrationDate = config.registrationDate,
                        updateBonusDateUI = { next, reg ->
                            updateProgressUi(
                                next,
                                reg,
                                progressBar,
                                txtProgress,
                                bonusActivationInfo,
                                updateProgressBar,
                                optionsLayout
                            )
                        },
                        noInternetStatusLayout = tvNoInternet,
                        progressBar = updateProgressBar,
                    )
                },
                onError = {
                    tvNoInternet.visibility = View.VISIBLE
                    updateProgressBar.visibility = View.GONE
                }
            )
        }
    }

    /**
     * Shows the area with its spinner while the table is INVISIBLE, not GONE, so the table keeps
     * its layout space until the data arrives.
     */
    private fun setupEligibilityHistory() {
        eligibilityHistoryArea.visibility = View.VISIBLE
        eligibilityAreaProgressBar.visibility = View.VISIBLE
        eligibilityTableLayout.visibility = View.INVISIBLE

        // Locals captured by both the onSuccess callback and the click listeners below. A details
        // tap before onSuccess assigns them passes null to showEligibilityPopup.
        var lastMonthEligibilityDays: Array<Map<String, Boolean>>? = null
        var currentMonthEligibilityDays: Array<Map<String, Boolean>>? = null
        // Read once here and shared by both popups, so a configuration change after setup is not
        // seen until the next refresh.
        val showCurrentEligibilityDayAsPending = viewModel.getConfiguration()?.showCurrentEligibilityDayAsPending
        try {
            viewModel.loadUserEligibilityInfo(
                onSuccess = { info ->
                    lastMonthEligibilityDays = info.previousUserEligibility?.perDayEligibility
                    currentMonthEligibilityDays = info.currentUserEligibility?.perDayEligibility
                    eligibilityAreaProgressBar.visibility = View.GONE
                    eligibilityTableLayout.visibility = View.VISIBLE
                    bindStatusIcons(
                        context, info, lastMonthEligibilityDays, currentMonthEligibilityDays,
                        lastMonthRow, currentMonthRow, lastStatusIcon, currentStatusIcon,
                        R.font.primary_font, R.drawable.bonus_missing
                    )
                },
                onError = {
                    eligibilityAreaProgressBar.visibility = View.GONE
                    eligibilityHistoryArea.visibility = View.GONE
                }
            )
        } catch (_: Exception) {
        }
        // Each details button opens the popup for its own period, with the matching title string.
        lastDetailsTextButton.setOnClickListener {
            val popupTitle = getString(R.string.popup_last_period)
            showEligibilityPopup(popupTitle, lastMonthEligibilityDays, showCurrentEligibilityDayAsPending)
        }
        currentDetailsTextButton.setOnClickListener {
            val popupTitle = getString(R.string.popup_current_period)
            showEligibilityPopup(popupTitle, currentMonthEligibilityDays, showCurrentEligibilityDayAsPending)
        }
    }

    /**
     * Shared by the config-load path only. The cached path in setupBonusDate calls
     * updateProgressUi directly.
     */
    private fun updateBonusDate(
        nextBonusDate: Date?,
        registrationDate: Date?,
        updateBonusDateUI: (Long, Long) -> Unit,
        noInternetStatusLayout: TextView?,
        progressBar: ProgressBar?,
    ) {
        if (nextBonusDate != null && registrationDate != null) {
            // Both dates are needed; if either is missing the no-internet message is shown.
            updateBonusDateUI(nextBonusDate.time, registrationDate.time)
        } else if (noInternetStatusLayout != null){
            noInternetStatusLayout.visibility = View.VISIBLE
        }
        // The spinner is hidden whether or not the dates were usable.
        if (progressBar != null)
            progressBar.visibility = View.GONE
    }

    /**
     * The OK button has a null listener, so it only dismisses the dialog. The title typeface comes
     * from requireContext, so the fragment must still be attached when this runs.
     */
    private fun showPopupDialog(
        context: Context?, listView: ListView, title: String, fontId: Int
    ) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogRallatroTheme)
        builder.setPositiveButton(context?.resources?.getString(R.string.permissions_ok), null)
        val textView = TextView(context).apply {
            text = title
            // Padding is in pixels, while the textSize property is in scaled pixels.
            setPadding(10, 40, 10, 20)
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            textSize = 20f
            setTypeface(ResourcesCompat.getFont(requireContext(), fontId), Typeface.BOLD)
        }
        builder.setCustomTitle(textView).create()
        // A View can have only one parent, and adding one that already has a parent throws
        // IllegalStateException. The list is therefore detached from its inflated layout before it
        // becomes the dialog content.
        if (listView.parent != null) {
            val parentView = listView.parent as ViewGroup
            parentView.removeView(listView)
        }
        builder.setView(listView).show()
    }

    /**
     * The previous period icon always gets an icon and a tooltip listener. The current period icon
     * is changed only for the three known status strings.
     */
    private fun bindStatusIcons(
        context: Context?,
        userEligibilityInfo: UserEligibilityInfo,
        lastMonthEligibilityDays: Array<Map<String, Boolean>>?,
        currentMonthEligibilityDays: Array<Map<String, Boolean>>?,
        lastMonthRow: TableRow?,
        currentMonthRow: TableRow?,
        lastStatusIcon: ImageView?,
        currentStatusIcon: ImageView?,
        fontId: Int,
        bonusMissingNewIcon: Int) {
        // Rows are hidden when their per-day data is null and shown again when data is present.
        lastMonthRow?.visibility = if (lastMonthEligibilityDays == null) View.GONE else View.VISIBLE
        currentMonthRow?.visibility = if (currentMonthEligibilityDays == null) View.GONE else View.VISIBLE


        val lastStatus = userEligibilityInfo.previousUserEligibility
        // A null previous status counts as not eligible, so it gets the missing icon passed in by
        // the caller.
        if(lastStatus?.isUserEligible == true){
            lastStatusIcon?.setBackgroundResource(R.drawable.bonus_bonus)
            lastStatusIcon?.setOnClickListener { view->
                showPreviousEligibleTooltip(context, fontId, lastStatusIcon, view)
            }
        } else {
            lastStatusIcon?.setBackgroundResource(bonusMissingNewIcon)
            lastStatusIcon?.setOnClickListener { view->
                showPreviousMissingTooltip(context, fontId, lastStatusIcon, view)
            }
        }
        val currentStatus = userEligibilityInfo.currentUserEligibility
        // There is no else branch. A null or unknown status leaves the current icon and listener
        // as an earlier refresh set them.
        when (currentStatus?.currentBonusStatus) {
            "BONUS_STATUS_OK" -> {
                currentStatusIcon?.setBackgroundResource(R.drawable.bonus_ok)
                currentStatusIcon?.setOnClickListener { view->
                    showCurrentEligibleTooltip(context, fontId, currentStatusIcon, view)
                }
            }
            "BONUS_STATUS_WARNING" -> {
                currentStatusIcon?.setBackgroundResource(R.drawable.bonus_warning)
                currentStatusIcon?.setOnClickListener { view->
                    showCurrentWarningTooltip(context, fontId, currentStatusIcon, view)
                }
            }
            "BONUS_STATUS_MISSING" -> {
                currentStatusIcon?.setBackgroundResource(R.drawable.bonus_missing)
                currentStatusIcon?.setOnClickListener { view->
                    showCurrentMissingTooltip(context, fontId, currentStatusIcon, view)
                }
            }
        }
    }

    /**
     * Builds a balloon from a string resource with a bottom arrow and shows it above the status
     * icon. A null balloon is skipped, and any exception is swallowed so a tooltip failure never
     * ends the tap handler. The four other tooltip methods follow the same steps with different
     * text.
     */
    private fun showCurrentEligibleTooltip(context: Context?, fontId: Int, view: ImageView, view1: View) {
        try {
            val balloonText = context?.getText(R.string.tooltip_current_eligible).toString()
            val balloonPopup = TooltipUtils.BalloonFactory.createBalloon(context, balloonText, ArrowOrientation.BOTTOM, fontId, false)
            if (balloonPopup != null) view.showAlignTop(balloonPopup)
        } catch (e : Exception) {
        }
    }

    /**
     * Same steps as the eligible tooltip, using the warning text.
     */
    private fun showCurrentWarningTooltip(context: Context?, fontId: Int, view: ImageView, view1: View) {
        try {
            val balloonText = context?.getText(R.string.tooltip_current_warning).toString()
            val balloonPopup = TooltipUtils.BalloonFactory.createBalloon(context, balloonText, ArrowOrientation.BOTTOM, fontId, false)
            if (balloonPopup != null) view.showAlignTop(balloonPopup)
        } catch (e : Exception) {
        }
    }

    /**
     * Same steps, using the current-missing text. The balloon is anchored to the current status
     * icon.
     */
    private fun showCurrentMissingTooltip(context: Context?, fontId: Int, currentStatusIcon: ImageView, view: View) {
        try {
            val balloonText = context?.getText(R.string.tooltip_current_missing).toString()
            val balloonPopup = TooltipUtils.BalloonFactory.createBalloon(context, balloonText, ArrowOrientation.BOTTOM, fontId, false)
            if (balloonPopup != null) currentStatusIcon.showAlignTop(balloonPopup)
        } catch (e : Exception) {
        }
    }

    /**
     * A new list layout is inflated on every call, so each dialog gets its own ListView and
     * adapter built from the chosen period's per-day maps.
     */
    private fun showEligibilityPopup(
        popupTitle: String,
        daysEligibilityArray: Array<Map<String, Boolean>>?,
        showCurrentEligibilityDayAsPending: Boolean?
    ) {
        val (mapDays, listDays) = viewModel.collectEligibilityMaps(daysEligibilityArray)
        val adapter = PopupListAdapter(requireActivity(), mapDays, listDays, showCurrentEligibilityDayAsPending)
        val listLayout = PopupListViewBinding.inflate(layoutInflater)
        val listView = listLayout.listView
        listView.adapter = adapter
        listView.visibility = View.VISIBLE
        showPopupDialog(context, listView, popupTitle, R.font.primary_font)
    }

    /**
     * Same steps as the current tooltips, using the previous-eligible text.
     */
    private fun showPreviousEligibleTooltip(context: Context?, fontId: Int, view: ImageView, view1: View) {
        try {
            val balloonText = context?.getText(R.string.tooltip_previous_eligible).toString()
            val balloonPopup = TooltipUtils.BalloonFactory.createBalloon(context, balloonText, ArrowOrientation.BOTTOM, fontId, false)
            if (balloonPopup != null) view.showAlignTop(balloonPopup)
        } catch (e : Exception) {
        }
    }

    /**
     * Same steps, using the previous-missing text.
     */
    private fun showPreviousMissingTooltip(context: Context?, fontId: Int, view: ImageView, view1: View) {
        try {
            val balloonText = context?.getText(R.string.tooltip_previous_missing).toString()
            val balloonPopup = TooltipUtils.BalloonFactory.createBalloon(context, balloonText, ArrowOrientation.BOTTOM, fontId, false)
            if (balloonPopup != null) view.showAlignTop(balloonPopup)
        } catch (e : Exception) {
        }
    }

    /**
     * Hides every view of the period mode and shows the list. The referral button is shown at once
     * when the configuration allows it, then hidden again if the load fails.
     */
    private fun showOneDayEligibility() {
        tvSubtitle.visibility = View.GONE
        optionsLayout.visibility = View.GONE
        bonusActivationInfo.visibility = View.GONE
        eligibilityHistoryArea.visibility = View.GONE
        tvNoInternet.visibility = View.GONE
        oneDayListView.visibility = View.VISIBLE
        updateRewardsButton(true)

        val showCurrentEligibilityDayAsPending = viewModel.getConfiguration()?.showCurrentEligibilityDayAsPending

        viewModel.loadEligibilityCalendar(
            onSuccess = { list ->
                try {
                    // Any exception while building the adapter, such as requireActivity on a
                    // detached fragment, is logged. The spinner is then hidden and the list
                    // visibility is left as it was.
                    val (mapDays, listDays) = viewModel.collectEligibilityDays(list)
                    val adapter = PopupListAdapter(requireActivity(), mapDays, listDays, showCurrentEligibilityDayAsPending)
                    oneDayListView.adapter = adapter
                    oneDayListView.visibility = View.VISIBLE
                    updateRewardsButton(true)
                    tvNoInternet.visibility = View.GONE
                    updateProgressBar.visibility = View.GONE
                } catch (e : Exception) {
                    Log.e(javaClass.simpleName, "RestApiHandler.getUserEligibilityCalendarInfoList: ERROR ON REQUEST SUCCESS -> $e")
                    updateProgressBar.visibility = View.GONE
                }
            },
            onError = {
                try {
                    // On failure the no-internet text replaces the list, and the referral button
                    // is hidden whatever the configuration says.
                    tvNoInternet.visibility = View.VISIBLE
                    oneDayListView.visibility = View.GONE
                    updateProgressBar.visibility = View.GONE
                    updateRewardsButton(false)
                } catch (e : Exception) {
                    "RestApiHandler.getUserEligibilityCalendarInfoList: ERROR ON REQUEST ERROR -> $e"
                }
            }
        )
    }

    /**
     * Progress is counted in days within the current month. With 31 days in the month and
     * daysUntilBonus returning 10, max is 31, progress is 21 and the text reads "10". ProgressBar
     * clamps a negative progress to 0 when the bonus is more than a month away.
     */
    private fun updateProgressUi(
        nextBonus: Long,
        registrationDate: Long?,
        progressBar: ProgressBar?,
        txtProgress: AppCompatTextView?,
        bonusActivationInfo: AppCompatTextView?,
        updateProgressBar: ProgressBar?,
        optionsLayout: ConstraintLayout?
    ) {

        if (txtProgress != null)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(txtProgress, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

        // Only ever turns the activation notice on. Nothing here hides it again on a later
        // refresh.
        if (viewModel.isRegisteredWithinDay(registrationDate) && bonusActivationInfo != null)
            bonusActivationInfo.visibility = View.VISIBLE

        if (progressBar != null)
            // The maximum is the number of days in the current month, for example 30 in April or
            // 28 or 29 in February.
            progressBar.max = Calendar.getInstance()
                .getActualMaximum(Calendar.DAY_OF_MONTH)

        if (progressBar != null)
            progressBar.progress = progressBar.max - viewModel.daysUntilBonus(nextBonus)
                .toInt()

        if (txtProgress != null)
            txtProgress.text = viewModel.daysUntilBonus(nextBonus).toString()

        // Hides the update spinner and reveals the options, which the one-day mode had hidden.
        updateProgressBar?.visibility = View.GONE

        optionsLayout?.visibility = View.VISIBLE
        onProgressUpdated()
    }

    /**
     * Visible only when inviteFriendsEnabled is true and the caller passes true. A missing
     * configuration counts as disabled, for example null config with showRewards true gives GONE.
     */
    open fun updateRewardsButton(showRewards: Boolean) {
        val rewards = viewModel.getConfiguration()?.inviteFriendsEnabled ?: false
        btnReferral.visibility = if ((rewards) && showRewards) View.VISIBLE else View.GONE
    }

    /**
     * A null counter falls to the period branch. A counter of 1 or less, including 0 or negative
     * values, shows the one-day list. For example, 1 gives the one-day list and 2 gives the bonus
     * date plus history.
     */
    open fun refreshEligibility() {
        val billing = viewModel.getBillingPeriodCounter()
        if (billing != null && billing <= 1) {
            showOneDayEligibility()
        } else {
            setupBonusDate()
            setupEligibilityHistory()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * Open so a subclass can inflate a different layout. That subclass must still satisfy
     * initViews.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = BonusBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the binding so the fragment does not keep the destroyed view tree through it.
     * cleanBinding then runs with binding no longer readable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        cleanBinding()
    }

    override fun onResume() {
        // Runs before super.onResume on every resume, so data is reloaded and listeners are
        // re-registered each time the fragment returns to the foreground.
        refreshEligibility()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupRewardsButton, which reads btnReferral. Because onViewCreated
        // precedes onResume, the fields are set before the first refreshEligibility.
        initViews()
        setupRewardsButton()
    }

    open fun setupRewardsButton() {
        // Sets the first visibility from the configuration alone. The click only forwards to the
        // overridable onRewardsClicked hook.
        updateRewardsButton(true)
        btnReferral.setOnClickListener { onRewardsClicked() }
    }
}
