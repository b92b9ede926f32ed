/*
 * Binds the fragment_update_profile_intro_base layout to typed references for twenty-three child
 * views. These are a button, a nested ConstraintLayout, two TextInputEditTexts, three
 * TextInputLayouts, two RadioGroups, four RadioButtons, an ImageView, a ProgressBar, a
 * LinearLayout, five TextViews and two plain Views. Both inflate overloads create the view tree
 * and pass it to bind, which resolves each child by id in a fixed sequence. An instance is built
 * only when every lookup finds a view; otherwise bind throws, so code holding an instance can use
 * any field without a null check.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class UpdateProfileIntroBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); clInput is a second, separate
   * ConstraintLayout that bind looks up by id under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * etCity is the editable field, while etLayoutCity is a TextInputLayout looked up by its own id,
   * so the layout must carry both ids; the same split holds for etDate and etLayoutDate.
   */
  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputLayout etLayoutCity;

  @NonNull
  public final TextInputLayout etLayoutDate;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final View logoLayout;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup maritalStatusGroup;

  @NonNull
  public final TextInputLayout maritalStatusLayout;

  @NonNull
  public final RadioButton married;

  @NonNull
  public final ImageView noveltyMediaLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton single;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleSecondary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOverlay;

  /**
   * Private, so instances come only from bind after every lookup has passed. The parameter order
   * must match the argument list in bind's return statement, because many parameters share a type
   * and a swap would still compile.
   */
  private UpdateProfileIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clInput, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etDate, @NonNull TextInputLayout etLayoutCity,
      @NonNull TextInputLayout etLayoutDate, @NonNull RadioButton female,
      @NonNull RadioGroup genderGroup, @NonNull TextInputLayout genderLayout,
      @NonNull View logoLayout, @NonNull RadioButton male, @NonNull RadioGroup maritalStatusGroup,
      @NonNull TextInputLayout maritalStatusLayout, @NonNull RadioButton married,
      @NonNull ImageView noveltyMediaLogo, @NonNull ProgressBar progressBar,
      @NonNull RadioButton single, @NonNull LinearLayout stepsLayout,
      @NonNull TextView tvNoInternet, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSubtitleSecondary, @NonNull TextView tvTitle, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clInput = clInput;
    this.etCity = etCity;
    this.etDate = etDate;
    this.etLayoutCity = etLayoutCity;
    this.etLayoutDate = etLayoutDate;
    this.female = female;
    this.genderGroup = genderGroup;
    this.genderLayout = genderLayout;
    this.logoLayout = logoLayout;
    this.male = male;
    this.maritalStatusGroup = maritalStatusGroup;
    this.maritalStatusLayout = maritalStatusLayout;
    this.married = married;
    this.noveltyMediaLogo = noveltyMediaLogo;
    this.progressBar = progressBar;
    this.single = single;
    this.stepsLayout = stepsLayout;
    this.tvNoInternet = tvNoInternet;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleSecondary = tvSubtitleSecondary;
    this.tvTitle = tvTitle;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only provides layout params; the explicit
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_profile_intro_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only one missing view is ever
      // reported even if several are absent: with etDate and tvTitle both missing, the message
      // names etDate.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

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

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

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

      // logoLayout, like viewOverlay further down, is fetched as a plain View, so any view class
      // is accepted under its id and only its presence is checked.
      id = R.id.logoLayout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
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

      id = R.id.noveltyMediaLogo;
      ImageView noveltyMediaLogo = ViewBindings.findChildViewById(rootView, id);
      if (noveltyMediaLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.single;
      RadioButton single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      // The resource id here is steps_layout while the field is stepsLayout, so a search for the
      // field name alone will not find this id in the layout.
      id = R.id.steps_layout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitleSecondary;
      TextView tvSubtitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSecondary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The root cast and the argument order both matter here. A root of another type throws
      // ClassCastException, and same-typed arguments in the wrong slot would bind the wrong views
      // without any error.
      return new UpdateProfileIntroBinding((ConstraintLayout) rootView, btnSubmit, clInput, etCity,
          etDate, etLayoutCity, etLayoutDate, female, genderGroup, genderLayout, logoLayout, male,
          maritalStatusGroup, maritalStatusLayout, married, noveltyMediaLogo, progressBar, single,
          stepsLayout, tvNoInternet, tvSubtitle, tvSubtitleSecondary, tvTitle, viewOverlay);
    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName turns
    // it into a name ending in id/etDate, for example, and the NullPointerException then
    // propagates out of bind and out of whichever inflate overload called it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
