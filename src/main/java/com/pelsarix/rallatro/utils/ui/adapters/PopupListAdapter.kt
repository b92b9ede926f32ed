package com.pelsarix.rallatro.utils.ui.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.pelsarix.rallatro.utils.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.binding.PopupListItemBinding

/**
 * Rows of the per-day eligibility list of the bonus screen: the day and an icon for whether the
 * user was eligible that day. dates and eligibility are index-aligned, the dates already formatted
 * as "dd MMMM yyyy" (EligibilityHelper.reformatDate). With showCurrentDayAsPending, today's day
 * that is not eligible yet shows as pending rather than missing.
 */
class PopupListAdapter(
    private val activity: Activity,
    private val dates: List<String>,
    private val eligibility: List<Boolean>,
    private val showCurrentDayAsPending: Boolean?
) : BaseAdapter() {

    private val today = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date())

    override fun getCount(): Int = minOf(dates.size, eligibility.size)

    override fun getItem(position: Int): Any = dates[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView?.let { PopupListItemBinding.bind(it) }
            ?: PopupListItemBinding.inflate(activity.layoutInflater, parent, false)
        row.popupItemLabel.text = dates[position]
        val icon = when {
            eligibility[position] -> R.drawable.bonus_ok
            showCurrentDayAsPending == true && dates[position] == today -> R.drawable.ic_pending
            else -> R.drawable.bonus_missing
        }
        row.statusIcon.setImageResource(icon)
        return row.root
    }
}
