/*
 * Wraps the SMS registration layout in one object that holds a typed reference to each of its
 * views, in three steps. inflate creates the tree from its layout resource and may add it to a
 * parent. bind then resolves thirteen children by id and passes them, with the root, to the
 * private constructor. Lookups run in a fixed order and stop at the first id that resolves to
 * nothing, throwing NullPointerException with that id's resource name. A constructed instance
 * therefore holds a non-null reference in every field, all from the same inflated tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmsRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReRegister;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAutoRegister;

  /**
   * Resolved from id etSMS, whose casing differs from this field name; the enclosing etSmsLayout
   * is looked up separately, so a missing entry for either one fails bind.
   */
  @NonNull
  public final TextInputEditText etSms;

  @NonNull
  public final TextInputLayout etSmsLayout;

  /**
   * Typed only as View, so the layout may use any view class for this id and no narrowing cast can
   * fail for it.
   */
  @NonNull
  public final View logoLayout;

  /**
   * Resolved from an id whose name differs from this field, so searching the layout for logoImage
   * finds nothing.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar, told apart from progressBar only by its resource id.
   */
  @NonNull
  public final ProgressBar smsAutoRegisterLoader;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView tvNumberVerification;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private SmsRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReRegister,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clAutoRegister,
      @NonNull TextInputEditText etSms, @NonNull TextInputLayout etSmsLayout,
      @NonNull View logoLayout, @NonNull ImageView logoImage, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar smsAutoRegisterLoader, @NonNull LinearLayout stepsLayout,
      @NonNull TextView tvNumberVerification,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReRegister = btnReRegister;
    this.btnSubmit = btnSubmit;
    this.clAutoRegister = clAutoRegister;
    this.etSms = etSms;
    this.etSmsLayout = etSmsLayout;
    this.logoLayout = logoLayout;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.smsAutoRegisterLoader = smsAutoRegisterLoader;
    this.stepsLayout = stepsLayout;
    this.tvNumberVerification = tvNumberVerification;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned rather than the parent; parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_sms_register_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsRegisterBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below on the first missing child view.
    int id;
    // Breaking out leaves id set to the lookup that failed, which the lines after the block
    // report; the return inside is reached only when all thirteen lookups found a view.
    missingId: {
      id = R.id.btnReRegister;
      Button btnReRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnReRegister == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clAutoRegister;
      ConstraintLayout clAutoRegister = ViewBindings.findChildViewById(rootView, id);
      if (clAutoRegister == null) {
        break missingId;
      }

      id = R.id.etSMS;
      TextInputEditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.etSmsLayout;
      TextInputLayout etSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (etSmsLayout == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.smsAutoRegisterLoader;
      ProgressBar smsAutoRegisterLoader = ViewBindings.findChildViewById(rootView, id);
      if (smsAutoRegisterLoader == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tvNumberVerification;
      TextView tvNumberVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVerification == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than earlier.
      return new SmsRegisterBinding((ConstraintLayout) rootView, btnReRegister, btnSubmit,
          clAutoRegister, etSms, etSmsLayout, logoLayout, logoImage, progressBar,
          smsAutoRegisterLoader, stepsLayout, tvNumberVerification, tvSubtitle, tvTitle);
    }
    // Turns the failed id into its qualified resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
