/*
 * Shows each referral invitation as a row holding the receiver text and a bonus status icon, bound
 * straight from the list given at construction, with no click handling.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import ui.binding.ReferralContactInvitationBinding

class InvitationsAdapter(private val invitations: List<ReferralInvitation>) :
    RecyclerView.Adapter<InvitationsAdapter.ReferralInvitationViewHolder>() {

    inner class ReferralInvitationViewHolder(val binding: ReferralContactInvitationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationsAdapter.ReferralInvitationViewHolder {
        val binding = ReferralContactInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralInvitationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvitationsAdapter.ReferralInvitationViewHolder, position: Int) {
        val invitation = invitations[position]
        holder.binding.apply {
            description.text = invitation.receiver

            // A verified invitation shows the bonus_ok drawable and any other shows ic_pending, so
            // a recycled row always gets its image replaced.
            if (invitation.verified){
                bonusStatus.setImageResource(R.drawable.bonus_ok)
            }
            else{
                bonusStatus.setImageResource(R.drawable.ic_pending)
            }
        }
    }

    override fun getItemCount(): Int = invitations.size
}
