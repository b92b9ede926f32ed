/*
 * Binds the views of one inflated layout to typed, final fields so callers can reach each one
 * without repeated lookups. The two inflate methods build the view tree from
 * fragment_update_profile_base and hand it to bind. bind looks up every required child by id in a
 * fixed order and passes the results to the private constructor. If any lookup comes back null,
 * bind stops at that id and throws a NullPointerException naming it, so any binding it returns has
 * every field set. The instance holds no other state, and its root comes back through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that handles bindings generically can ask for the root. The class
 * is final and its constructor private, so instances come only from inflate or bind.
 */
public final class UpdateProfileBaseBinding implements ViewBinding {
  /**
   * Top of the bound tree, reached only through getRoot. bind fills it by casting the passed root
   * to ConstraintLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adGroupButton;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView checkedIcon;

  /**
   * This and the other ConstraintLayout fields are separate from rootView and each needs its own
   * id below the root, because the lookups in bind do not match the root itself.
   */
  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout demoAdsPasswordLayout;

  /**
   * The edit text and its TextInputLayout (etLayoutCity further down) are separate fields with
   * separate ids, so the layout must contain both for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etInterests;

  @NonNull
  public final TextInputLayout etLayoutCity;

  @NonNull
  public final TextInputLayout etLayoutDate;

  @NonNull
  public final TextInputLayout etLayoutInterests;

  @NonNull
  public final RadioButton female;

  /**
   * The RadioGroup and its RadioButton fields (female, male) are looked up independently, each
   * needing its own id in the layout.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final ImageView incomingIcon;

  @NonNull
  public final ConstraintLayout incomingLayout;

  /**
   * The field type is SwitchCompat, so the view with this id must be that class or a subclass.
   * findChildViewById hands back its result through a generic cast, so a view of another class
   * makes bind fail with a ClassCastException at the assignment rather than with the missing-view
   * error.
   */
  @NonNull
  public final SwitchCompat incomingSwitch;

  @NonNull
  public final TextView incomingText;

  @NonNull
  public final ImageView infoIncoming;

  @NonNull
  public final ImageView infoOutgoing;

  @NonNull
  public final TextInputEditText inputAdGroup;

  @NonNull
  public final TextInputLayout inputLayoutAdGroup;

  @NonNull
  public final ConstraintLayout layoutUpdateProfile;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup maritalStatusGroup;

  @NonNull
  public final TextInputLayout maritalStatusLayout;

  @NonNull
  public final RadioButton married;

  @NonNull
  public final ConstraintLayout modeLayout;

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
  public final RadioButton single;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvSubtitlePrimary;

  @NonNull
  public final TextView tvSubtitleSecondary;

  @NonNull
  public final TextView tvSubtitleSettings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSettings;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final TextView unlockText;

  @NonNull
  public final ProgressBar updateProgressBar;

  /**
   * Declared as plain View, so any kind of view that carries this id satisfies its lookup.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Only stores references and performs no lookup or check of its own, relying on bind to pass
   * non-null views. The parameter order here and the argument order in bind must match. Many
   * parameters share a type, such as the TextView and ImageView arguments, so a swap would still
   * compile but wire the wrong view to a field.
   */
  private UpdateProfileBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button adGroupButton,
      @NonNull Button btnSubmit, @NonNull ImageView checkedIcon, @NonNull ConstraintLayout clSettings,
      @NonNull ConstraintLayout demoAdsPasswordLayout, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etInterests,
      @NonNull TextInputLayout etLayoutCity, @NonNull TextInputLayout etLayoutDate,
      @NonNull TextInputLayout etLayoutInterests, @NonNull RadioButton female,
      @NonNull RadioGroup genderGroup, @NonNull TextInputLayout genderLayout,
      @NonNull ImageView incomingIcon, @NonNull ConstraintLayout incomingLayout,
      @NonNull SwitchCompat incomingSwitch, @NonNull TextView incomingText,
      @NonNull ImageView infoIncoming, @NonNull ImageView infoOutgoing,
      @NonNull TextInputEditText inputAdGroup, @NonNull TextInputLayout inputLayoutAdGroup,
      @NonNull ConstraintLayout layoutUpdateProfile, @NonNull RadioButton male,
      @NonNull RadioGroup maritalStatusGroup, @NonNull TextInputLayout maritalStatusLayout,
      @NonNull RadioButton married, @NonNull ConstraintLayout modeLayout, @NonNull ImageView outgoingIcon,
      @NonNull ConstraintLayout outgoingLayout, @NonNull SwitchCompat outgoingSwitch,
      @NonNull TextView outgoingText, @NonNull ImageView postcallIcon,
      @NonNull ConstraintLayout postcallLayout, @NonNull TextView postcallText,
      @NonNull ImageView postcallTickIcon, @NonNull RadioButton single, @NonNull TextView tvLogout,
      @NonNull TextView tvNoInternet, @NonNull TextView tvSubtitlePrimary,
      @NonNull TextView tvSubtitleSecondary, @NonNull TextView tvSubtitleSettings,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSettings, @NonNull ImageView unlockIcon,
      @NonNull TextView unlockText, @NonNull ProgressBar updateProgressBar, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.adGroupButton = adGroupButton;
    this.btnSubmit = btnSubmit;
    this.checkedIcon = checkedIcon;
    this.clSettings = clSettings;
    this.demoAdsPasswordLayout = demoAdsPasswordLayout;
    this.etCity = etCity;
    this.etDate = etDate;
    this.etInterests = etInterests;
    this.etLayoutCity = etLayoutCity;
    this.etLayoutDate = etLayoutDate;
    this.etLayoutInterests = etLayoutInterests;
    this.female = female;
    this.genderGroup = genderGroup;
    this.genderLayout = genderLayout;
    this.incomingIcon = incomingIcon;
    this.incomingLayout = incomingLayout;
    this.incomingSwitch = incomingSwitch;
    this.incomingText = incomingText;
    this.infoIncoming = infoIncoming;
    this.infoOutgoing = infoOutgoing;
    this.inputAdGroup = inputAdGroup;
    this.inputLayoutAdGroup = inputLayoutAdGroup;
    this.layoutUpdateProfile = layoutUpdateProfile;
    this.male = male;
    this.maritalStatusGroup = maritalStatusGroup;
    this.maritalStatusLayout = maritalStatusLayout;
    this.married = married;
    this.modeLayout = modeLayout;
    this.outgoingIcon = outgoingIcon;
    this.outgoingLayout = outgoingLayout;
    this.outgoingSwitch = outgoingSwitch;
    this.outgoingText = outgoingText;
    this.postcallIcon = postcallIcon;
    this.postcallLayout = postcallLayout;
    this.postcallText = postcallText;
    this.postcallTickIcon = postcallTickIcon;
    this.single = single;
    this.tvLogout = tvLogout;
    this.tvNoInternet = tvNoInternet;
    this.tvSubtitlePrimary = tvSubtitlePrimary;
    this.tvSubtitleSecondary = tvSubtitleSecondary;
    this.tvSubtitleSettings = tvSubtitleSettings;
    this.tvTitle = tvTitle;
    this.tvTitleSettings = tvTitleSettings;
    this.unlockIcon = unlockIcon;
    this.unlockText = unlockText;
    this.updateProgressBar = updateProgressBar;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build LayoutParams
    // for the root from the parent's type. Attaching is then done by hand, so bind always receives
    // the layout's own root and never the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_update_profile_base, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, after it already carries the LayoutParams
      // made during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileBaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // The labeled block replaces a chain of nested ifs. Any failed lookup leaves through break
    // missingId with id still holding the id that failed. Only the path where every view is found
    // reaches the return inside the block.
    missingId: {
      id = R.id.ad_group_button;
      // findChildViewById yields null when no view below rootView carries the id. The null check
      // turns that into a jump to the error report after the block.
      Button adGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (adGroupButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkedIcon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.clSettings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.demo_ads_password_layout;
      ConstraintLayout demoAdsPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoAdsPasswordLayout == null) {
        break missingId;
      }

      // The order of lookups matters only for reporting. If both etCity and tvTitle were missing,
      // the block would break here first, so the exception names etCity and tvTitle is never
      // looked up.
      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etInterests;
      TextInputEditText etInterests = ViewBindings.findChildViewById(rootView, id);
      if (etInterests == null) {
        break missingId;
      }

      id = R.id.etLayoutCity;
      TextInputLayout etLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutCity == null) {
        break missingId;
      }

      id = R.id.etLayoutDate;
      TextInputLayout etLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutDate == null) {
        break missingId;
      }

      id = R.id.etLayoutInterests;
      TextInputLayout etLayoutInterests = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutInterests == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      // The group is checked separately from its buttons. A layout with the female and male
      // buttons but no genderGroup id still fails here.
      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.incomingIcon;
      ImageView incomingIcon = ViewBindings.findChildViewById(rootView, id);
      if (incomingIcon == null) {
        break missingId;
      }

      id = R.id.incoming_layout;
      ConstraintLayout incomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }

      id = R.id.incomingSwitch;
      SwitchCompat incomingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (incomingSwitch == null) {
        break missingId;
      }

      id = R.id.incoming_text;
      TextView incomingText = ViewBindings.findChildViewById(rootView, id);
      if (incomingText == null) {
        break missingId;
      }

      id = R.id.info_incoming;
      ImageView infoIncoming = ViewBindings.findChildViewById(rootView, id);
      if (infoIncoming == null) {
        break missingId;
      }

      id = R.id.info_outgoing;
      ImageView infoOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (infoOutgoing == null) {
        break missingId;
      }

      id = R.id.input_ad_group;
      TextInputEditText inputAdGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputAdGroup == null) {
        break missingId;
      }

      id = R.id.input_layout_ad_group;
      TextInputLayout inputLayoutAdGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAdGroup == null) {
        break missingId;
      }

      id = R.id.layout_update_profile;
      ConstraintLayout layoutUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateProfile == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.maritalStatusGroup;
      RadioGroup maritalStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusGroup == null) {
        break missingId;
      }

      id = R.id.maritalStatusLayout;
      TextInputLayout maritalStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusLayout == null) {
        break missingId;
      }

      id = R.id.married;
      RadioButton married = ViewBindings.findChildViewById(rootView, id);
      if (married == null) {
        break missingId;
      }

      // Each id is assigned to id before its lookup, so a break at any point reports exactly the
      // view that was being sought, never the one before it.
      id = R.id.mode_layout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.outgoingIcon;
      ImageView outgoingIcon = ViewBindings.findChildViewById(rootView, id);
      if (outgoingIcon == null) {
        break missingId;
      }

      id = R.id.outgoing_layout;
      ConstraintLayout outgoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (outgoingLayout == null) {
        break missingId;
      }

      id = R.id.outgoingSwitch;
      SwitchCompat outgoingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (outgoingSwitch == null) {
        break missingId;
      }

      id = R.id.outgoing_text;
      TextView outgoingText = ViewBindings.findChildViewById(rootView, id);
      if (outgoingText == null) {
        break missingId;
      }

      id = R.id.postcallIcon;
      ImageView postcallIcon = ViewBindings.findChildViewById(rootView, id);
      if (postcallIcon == null) {
        break missingId;
      }

      id = R.id.postcall_layout;
      ConstraintLayout postcallLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcallLayout == null) {
        break missingId;
      }

      id = R.id.postcall_text;
      TextView postcallText = ViewBindings.findChildViewById(rootView, id);
      if (postcallText == null) {
        break missingId;
      }

      id = R.id.postcallTickIcon;
      ImageView postcallTickIcon = ViewBindings.findChildViewById(rootView, id);
      if (postcallTickIcon == null) {
        break missingId;
      }

      id = R.id.single;
      RadioButton single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePrimary;
      TextView tvSubtitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePrimary == null) {
        break missingId;
      }

      id = R.id.tvSubtitleSecondary;
      TextView tvSubtitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSecondary == null) {
        break missingId;
      }

      id = R.id.tvSubtitleSettings;
      TextView tvSubtitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSettings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSettings;
      TextView tvTitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSettings == null) {
        break missingId;
      }

      id = R.id.unlockIcon;
      ImageView unlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.unlock_text;
      TextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      // The last check. Passing it means all 48 lookups succeeded.
      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The root's type is checked only here. A root that is not a ConstraintLayout passes every
      // lookup and then fails with a ClassCastException instead of the missing-view message.
      return new UpdateProfileBaseBinding((ConstraintLayout) rootView, adGroupButton, btnSubmit,
          checkedIcon, clSettings, demoAdsPasswordLayout, etCity, etDate, etInterests, etLayoutCity,
          etLayoutDate, etLayoutInterests, female, genderGroup, genderLayout, incomingIcon,
          incomingLayout, incomingSwitch, incomingText, infoIncoming, infoOutgoing, inputAdGroup,
          inputLayoutAdGroup, layoutUpdateProfile, male, maritalStatusGroup, maritalStatusLayout,
          married, modeLayout, outgoingIcon, outgoingLayout, outgoingSwitch, outgoingText,
          postcallIcon, postcallLayout, postcallText, postcallTickIcon, single, tvLogout,
          tvNoInternet, tvSubtitlePrimary, tvSubtitleSecondary, tvSubtitleSettings, tvTitle,
          tvTitleSettings, unlockIcon, unlockText, updateProgressBar, viewOverlay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads like "<package>:id/etCity" rather than a bare
    // integer. For an id the resources cannot resolve, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind, so the failure surfaces at bind time rather
    // than at a later access to a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
