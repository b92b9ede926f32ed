/*
 * Holds typed references to the views of the sign-up layout: a submit button, a country code
 * picker, a phone number input with its TextInputLayout, and status texts. Both inflate overloads
 * inflate the layout and hand it to bind, which looks up 13 required children in order. bind
 * returns a binding only when all of them are present, and otherwise throws a NullPointerException
 * naming the first id it could not find. Fields are final and are set only by the private
 * constructor.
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
import com.pelsarix.rallatro.utils.utilities.SignupEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignupBaseBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it receives to ConstraintLayout to
   * fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextInputLayout msisdnInputLayout;

  /**
   * bind casts this view to SignupEditText, so the layout must use that class, or a subclass of
   * it, under this id.
   */
  @NonNull
  public final SignupEditText msisdnInput;

  /**
   * Kept as plain View, so bind does no cast for it.
   */
  @NonNull
  public final View logoLayout;

  /**
   * Looked up under an id whose name differs from this field's name; when editing the layout, go
   * by the id used in bind.
   */
  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView countryCodeHint;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after every view has been found non-null.
   */
  private SignupBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CountryCodePicker countryCodePicker, @NonNull ConstraintLayout inputContainer,
      @NonNull TextInputLayout msisdnInputLayout, @NonNull SignupEditText msisdnInput,
      @NonNull View logoLayout, @NonNull ImageView brandLogo,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout stepsLayout,
      @NonNull TextView countryCodeHint, @NonNull TextView noInternetText,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.countryCodePicker = countryCodePicker;
    this.inputContainer = inputContainer;
    this.msisdnInputLayout = msisdnInputLayout;
    this.msisdnInput = msisdnInput;
    this.logoLayout = logoLayout;
    this.brandLogo = brandLogo;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.countryCodeHint = countryCodeHint;
    this.noInternetText = noInternetText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root and the parent
    // only supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_signup_base, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the missing view. For example, a layout
    // without the picker exits with id equal to R.id.ccp.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ccp;
      // A view under this id of any other class makes the cast throw ClassCastException rather
      // than taking the missing-view path.
      CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_layout_msisdn;
      TextInputLayout msisdnInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (msisdnInputLayout == null) {
        break missingId;
      }

      id = R.id.input_msisdn;
      SignupEditText msisdnInput = (SignupEditText) ViewBindings.findChildViewById(rootView, id);
      if (msisdnInput == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView brandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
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

      id = R.id.tvCountryCodeHint;
      TextView countryCodeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeHint == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all 13 lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new SignupBaseBinding((ConstraintLayout) rootView, btnSubmit, countryCodePicker,
          inputContainer, msisdnInputLayout, msisdnInput, logoLayout, brandLogo, progressBar,
          stepsLayout, countryCodeHint, noInternetText, subtitle, title);
    }
    // Converts the failing int id to its "package:type/entry" resource name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
