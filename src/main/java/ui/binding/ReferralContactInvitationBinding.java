/*
 * Binds the item_referral_contact_invitation layout to its ConstraintLayout root, a bonus status
 * image and a description text. bind resolves both children and requires them to exist.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.rallatro.utils.R;

public final class ReferralContactInvitationBinding implements ViewBinding {
    @NonNull
    public final ImageView bonusStatus;
    @NonNull
    public final TextView description;
    @NonNull
    private final ConstraintLayout rootView;

    private ReferralContactInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bonusStatus, @NonNull TextView description) {
        this.rootView = rootView;
        this.bonusStatus = bonusStatus;
        this.description = description;
    }

    @NonNull
    public static ReferralContactInvitationBinding bind(@NonNull View rootView) {
        // Lookups run ivBonusStatus, then tvDescription, and id holds the one being looked up. A
        // missing image is reported without looking for the text, and a missing text is reported
        // by its own name.
        int id = R.id.ivBonusStatus;
        ImageView bonusStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bonusStatus != null) {
            id = R.id.tvDescription;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                // Both children exist, so the root is cast here. A root that is not a
                // ConstraintLayout throws ClassCastException.
                return new ReferralContactInvitationBinding((ConstraintLayout) rootView, bonusStatus, description);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ReferralContactInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralContactInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, so when attachToParent is true, parent must
        // be non-null. bind then runs on the same view either way.
        View view = inflater.inflate(R.layout.item_referral_contact_invitation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
