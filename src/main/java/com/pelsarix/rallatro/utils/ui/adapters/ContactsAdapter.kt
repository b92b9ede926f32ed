/*
 * Renders a fixed list of referral slots. A contact whose msisdn is non-empty is drawn as a filled
 * entry with a remove button, and any other contact is drawn as an empty numbered placeholder with
 * an add button. Both buttons store the tapped row in selectedPosition and then report it to the
 * single registered listener. They pass the contact for filled rows and null for empty ones, so
 * the caller can tell an add from a remove.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.rallatro.utils.R
import referral.ReferralContact
import ui.binding.ItemReferralContactBinding

class ContactsAdapter(private val contacts: List<ReferralContact>) :
    RecyclerView.Adapter<ContactsAdapter.ReferralContactViewHolder>() {

    /**
     * Only one listener is kept, and a later setOnItemClickListener call replaces it; while it is
     * null, a tap only updates selectedPosition.
     */
    private var listener: ((ReferralContact?, Int) -> Unit)? = null

    inner class ReferralContactViewHolder(val binding: ItemReferralContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun getSelectedPosition(): Int = selectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralContactViewHolder {
        val binding = ItemReferralContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReferralContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.apply {
            if (contact.msisdn != ""){
                tvInitials.text = contact.initials
                tvInitials.background = ContextCompat.getDrawable(root.context, R.drawable.solid_outline_background)
                tvName.text = contact.fullName
                tvPlaceholder.visibility = View.GONE
                tvNumber.text = contact.msisdn
                ibAddRemove.setImageResource(R.drawable.ic_box_remove)
                ibAddRemove.setOnClickListener {
                    selectedPosition = position
                    listener?.let { click -> click(contact, position) }
                }
            }
            else{
                tvInitials.text = ""
                tvInitials.background = ContextCompat.getDrawable(root.context, R.drawable.dashed_outline_background)
                tvName.text = ""
                tvPlaceholder.visibility = View.VISIBLE
                // Slots are numbered from one, so position 0 reads "1st Friend" and position 10
                // reads "11th Friend".
                tvPlaceholder.text = "${toOrdinal(position + 1)} Friend"
                tvNumber.text = ""
                ibAddRemove.setImageResource(R.drawable.ic_add_box)
                ibAddRemove.setOnClickListener {
                    selectedPosition = position
                    listener?.let { click -> click(null, position) }
                }
            }
        }
    }

    override fun getItemCount(): Int = contacts.size

    fun setOnItemClickListener(listener: (ReferralContact?, Int) -> Unit) {
        this.listener = listener
    }
    /**
     * -1 means no row has been picked yet; it changes only on a tap or through
     * setSelectedPosition.
     */
    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    private fun toOrdinal(number: Int): String {
        // The 11..13 check comes first so that teens take "th": 12 gives "12th" and 112 gives
        // "112th", while 22 falls to the last-digit rule and gives "22nd".
        val suffix = if (number % 100 in 11..13) {
            "th"
        } else {
            when (number % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
        return "$number$suffix"
    }
}
