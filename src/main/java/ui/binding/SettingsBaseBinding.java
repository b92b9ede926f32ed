/*
 * Holds typed references to the views of the settings screen layout, so callers reach each view
 * through a field instead of looking it up again. A binding is obtained either from an inflate
 * overload, which inflates the layout and then calls bind, or by calling bind directly on a root
 * that is already inflated. bind looks up each of 28 required children in a fixed order and builds
 * an instance only when every lookup succeeds. The first missing child stops the lookups and
 * raises a NullPointerException naming that id. All fields are final and set once in the private
 * constructor, so an instance keeps the views found at bind time.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBaseBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind gets it by casting the view it is given, so
   * the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageView incomingIcon;

  @NonNull
  public final ConstraintLayout incomingLayout;

  @NonNull
  public final SwitchCompat incomingSwitch;

  @NonNull
  public final TextView incomingText;

  @NonNull
  public final ImageView infoIncoming;

  @NonNull
  public final ImageView infoOutgoing;

  /**
   * Declared as plain View, so bind accepts any view class under this id and does no cast.
   */
  @NonNull
  public final View logoLayout;

  @NonNull
  public final ConstraintLayout modeLayout;

  /**
   * Filled from a lookup whose id name differs from this field's name, so when changing this view,
   * search the layout for the id used in bind, not for the field name.
   */
  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ImageView outgoingIcon;

  @NonNull
  public final ConstraintLayout outgoingLayout;

  @NonNull
  public final SwitchCompat outgoingSwitch;

  @NonNull
  public final TextView outgoingText;

  @NonNull
  public final ImageView postcallIcon;

  @NonNull
  public final ConstraintLayout postcallLayout;

  @NonNull
  public final TextView postcallText;

  @NonNull
  public final ImageView postcallTickIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView tvHelpInfo;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final TextView unlockText;

  /**
   * Private, so only bind creates instances, and it does so only after every argument has been
   * found. The assignments store references to the live views in the hierarchy, not copies.
   */
  private SettingsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView checkedIcon, @NonNull ImageView incomingIcon,
      @NonNull ConstraintLayout incomingLayout, @NonNull SwitchCompat incomingSwitch,
      @NonNull TextView incomingText, @NonNull ImageView infoIncoming,
      @NonNull ImageView infoOutgoing, @NonNull View logoLayout,
      @NonNull ConstraintLayout modeLayout, @NonNull ImageView brandLogo,
      @NonNull ConstraintLayout optionsLayout, @NonNull ImageView outgoingIcon,
      @NonNull ConstraintLayout outgoingLayout, @NonNull SwitchCompat outgoingSwitch,
      @NonNull TextView outgoingText, @NonNull ImageView postcallIcon,
      @NonNull ConstraintLayout postcallLayout, @NonNull TextView postcallText,
      @NonNull ImageView postcallTickIcon, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stepsLayout, @NonNull TextView tvHelpInfo,
      @NonNull TextView tvHelpTitle, @NonNull TextView tvNoInternet, @NonNull TextView tvTitle,
      @NonNull ImageView unlockIcon, @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkedIcon = checkedIcon;
    this.incomingIcon = incomingIcon;
    this.incomingLayout = incomingLayout;
    this.incomingSwitch = incomingSwitch;
    this.incomingText = incomingText;
    this.infoIncoming = infoIncoming;
    this.infoOutgoing = infoOutgoing;
    this.logoLayout = logoLayout;
    this.modeLayout = modeLayout;
    this.brandLogo = brandLogo;
    this.optionsLayout = optionsLayout;
    this.outgoingIcon = outgoingIcon;
    this.outgoingLayout = outgoingLayout;
    this.outgoingSwitch = outgoingSwitch;
    this.outgoingText = outgoingText;
    this.postcallIcon = postcallIcon;
    this.postcallLayout = postcallLayout;
    this.postcallText = postcallText;
    this.postcallTickIcon = postcallTickIcon;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.tvHelpInfo = tvHelpInfo;
    this.tvHelpTitle = tvHelpTitle;
    this.tvNoInternet = tvNoInternet;
    this.tvTitle = tvTitle;
    this.unlockIcon = unlockIcon;
    this.unlockText = unlockText;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which on the inflate paths is the newly
   * inflated layout rather than any parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the returned root
   * somewhere or use it as content.
   */
  @NonNull
  public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent is used only to build matching layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_settings_base, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks a required view fails right after
    // inflation, before the caller ever holds a binding.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches beneath rootView. A child that exists but
   * has a class other than the cast type fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static SettingsBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the id that was not
    // found. Assigning id after the lookup instead would report the wrong view.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkedIcon;
      ImageView checkedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.incomingIcon;
      ImageView incomingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incomingIcon == null) {
        break missingId;
      }

      id = R.id.incoming_layout;
      ConstraintLayout incomingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }

      id = R.id.incomingSwitch;
      // For example, if the five lookups above succeed but there is no incomingSwitch, the block
      // exits here with id equal to R.id.incomingSwitch, and none of the later lookups run.
      SwitchCompat incomingSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (incomingSwitch == null) {
        break missingId;
      }

      id = R.id.incoming_text;
      TextView incomingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomingText == null) {
        break missingId;
      }

      id = R.id.info_incoming;
      ImageView infoIncoming = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIncoming == null) {
        break missingId;
      }

      id = R.id.info_outgoing;
      ImageView infoOutgoing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoOutgoing == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      // No cast here, which matches the field's plain View type.
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      ConstraintLayout modeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView brandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.outgoingIcon;
      ImageView outgoingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (outgoingIcon == null) {
        break missingId;
      }

      id = R.id.outgoing_layout;
      ConstraintLayout outgoingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (outgoingLayout == null) {
        break missingId;
      }

      id = R.id.outgoingSwitch;
      SwitchCompat outgoingSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (outgoingSwitch == null) {
        break missingId;
      }

      id = R.id.outgoing_text;
      TextView outgoingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outgoingText == null) {
        break missingId;
      }

      id = R.id.postcallIcon;
      ImageView postcallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postcallIcon == null) {
        break missingId;
      }

      id = R.id.postcall_layout;
      ConstraintLayout postcallLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (postcallLayout == null) {
        break missingId;
      }

      id = R.id.postcall_text;
      TextView postcallText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postcallText == null) {
        break missingId;
      }

      id = R.id.postcallTickIcon;
      ImageView postcallTickIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postcallTickIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tvHelpInfo;
      TextView tvHelpInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpInfo == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unlockIcon;
      ImageView unlockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.unlock_text;
      TextView unlockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The root is cast only at this point,
      // so a root that is not a ConstraintLayout throws ClassCastException even after every child
      // has been found.
      return new SettingsBaseBinding((ConstraintLayout) rootView, btnSubmit, checkedIcon,
          incomingIcon, incomingLayout, incomingSwitch, incomingText, infoIncoming, infoOutgoing,
          logoLayout, modeLayout, brandLogo, optionsLayout, outgoingIcon, outgoingLayout,
          outgoingSwitch, outgoingText, postcallIcon, postcallLayout, postcallText,
          postcallTickIcon, progressBar, stepsLayout, tvHelpInfo, tvHelpTitle, tvNoInternet,
          tvTitle, unlockIcon, unlockText);
    }
    // getResourceName turns the int id into its "package:type/entry" form, so the message ends in
    // something like ":id/incomingSwitch" rather than a number. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
