/*
 * Binds the item_referral_contact layout to typed references for its image button and four text
 * views. The inflate overloads build the view tree and hand it to bind. bind looks up the five
 * children in a fixed order and returns a fully populated binding. If a lookup fails, it throws a
 * NullPointerException naming the first id not found, so an instance never holds a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemReferralContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAddRemove;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlaceholder;

  private ItemReferralContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAddRemove, @NonNull TextView tvInitials, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.ibAddRemove = ibAddRemove;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that parent only shapes its layout params, while
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_referral_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed lookup break straight to the error path with id still
      // set to that lookup's id; reaching the return below means all five views were found.
      id = R.id.ibAddRemove;
      ImageButton ibAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibAddRemove == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ItemReferralContactBinding((ConstraintLayout) rootView, ibAddRemove, tvInitials,
          tvName, tvNumber, tvPlaceholder);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends in
    // id/tvNumber when tvNumber is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
