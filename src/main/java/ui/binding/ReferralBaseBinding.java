/*
 * Binds the tree inflated from the fragment_referral_base layout and exposes thirteen of its child
 * views as final typed fields, along with the root through getRoot. The flow matches the other
 * binding: inflate creates the tree and delegates to bind, or bind is called on an existing tree.
 * bind resolves each ID in order and either returns a complete binding or throws on the first one
 * that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable after construction; the root ConstraintLayout is private and only reachable through
 * getRoot, unlike in the permissions binding, which also exposes it as a public field.
 */
public final class ReferralBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ProgressBar pbInvitedContacts;

  @NonNull
  public final ProgressBar pbReferralContacts;

  @NonNull
  public final RecyclerView rvInvitedContacts;

  @NonNull
  public final RecyclerView rvReferralContacts;

  @NonNull
  public final TextView tvInvitedContactsError;

  @NonNull
  public final TextView tvInvitedContactsTitle;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvReferralContactsError;

  @NonNull
  public final TextView tvServiceDescription;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with non-null views; the argument order in bind must follow this
   * parameter list, since neighbours such as the two ProgressBars or the TextViews share types and
   * would compile if swapped.
   */
  private ReferralBaseBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnClose,
      @NonNull Button btnSubmit, @NonNull ProgressBar pbInvitedContacts,
      @NonNull ProgressBar pbReferralContacts, @NonNull RecyclerView rvInvitedContacts,
      @NonNull RecyclerView rvReferralContacts, @NonNull TextView tvInvitedContactsError,
      @NonNull TextView tvInvitedContactsTitle, @NonNull TextView tvNoInternet,
      @NonNull TextView tvReferralContactsError, @NonNull TextView tvServiceDescription,
      @NonNull TextView tvShortDescription, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.pbInvitedContacts = pbInvitedContacts;
    this.pbReferralContacts = pbReferralContacts;
    this.rvInvitedContacts = rvInvitedContacts;
    this.rvReferralContacts = rvReferralContacts;
    this.tvInvitedContactsError = tvInvitedContactsError;
    this.tvInvitedContactsTitle = tvInvitedContactsTitle;
    this.tvNoInternet = tvNoInternet;
    this.tvReferralContactsError = tvReferralContactsError;
    this.tvServiceDescription = tvServiceDescription;
    this.tvShortDescription = tvShortDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ReferralBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind; parent still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.fragment_referral_base, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the return casts it, and it must contain every ID
   * below as a descendant of the expected view type.
   */
  @NonNull
  public static ReferralBaseBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id set to the failing ID for the error
    // that follows.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pbInvitedContacts;
      ProgressBar pbInvitedContacts = ViewBindings.findChildViewById(rootView, id);
      if (pbInvitedContacts == null) {
        break missingId;
      }

      id = R.id.pbReferralContacts;
      ProgressBar pbReferralContacts = ViewBindings.findChildViewById(rootView, id);
      if (pbReferralContacts == null) {
        break missingId;
      }

      id = R.id.rvInvitedContacts;
      RecyclerView rvInvitedContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitedContacts == null) {
        break missingId;
      }

      id = R.id.rvReferralContacts;
      RecyclerView rvReferralContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvReferralContacts == null) {
        break missingId;
      }

      id = R.id.tvInvitedContactsError;
      TextView tvInvitedContactsError = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedContactsError == null) {
        break missingId;
      }

      id = R.id.tvInvitedContactsTitle;
      TextView tvInvitedContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedContactsTitle == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvReferralContactsError;
      TextView tvReferralContactsError = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralContactsError == null) {
        break missingId;
      }

      id = R.id.tvServiceDescription;
      TextView tvServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDescription == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast here is the only place the
      // root's type is checked.
      return new ReferralBaseBinding((ConstraintLayout) rootView, btnClose, btnSubmit,
          pbInvitedContacts, pbReferralContacts, rvInvitedContacts, rvReferralContacts,
          tvInvitedContactsError, tvInvitedContactsTitle, tvNoInternet, tvReferralContactsError,
          tvServiceDescription, tvShortDescription, tvTitle);
    }
    // Names the first missing view's resource, for example the RecyclerView ID if both progress
    // bars were found but rvInvitedContacts was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
