/*
 * Binds the bonus screen's inflated layout to typed view fields, so callers reach each widget
 * without doing their own lookups. inflate builds the view tree from R.layout.fragment_bonus_base
 * and hands its root to bind. bind finds twenty-two required child views by id and stops at the
 * first one that is absent. Only when all of them are found does it build the holder through the
 * private constructor. bind also works on a tree inflated elsewhere, provided its root is a
 * ConstraintLayout holding every one of those ids.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code fragment_bonus_base.xml}. */
public final class BonusBaseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each public field below is set once, by bind, from the child view whose id matches it; they
   * are non-null because bind throws rather than build a binding with any view absent.
   */
  @NonNull public final AppCompatTextView bonusActivationInfo;

  @NonNull public final Button btnReferral;

  @NonNull public final AppCompatTextView currentDetails;

  @NonNull public final ImageView currentStatusIcon;

  @NonNull public final AppCompatTextView eligibilityCurrentMonth;

  @NonNull public final ConstraintLayout eligibilityHistoryArea;

  @NonNull public final AppCompatTextView eligibilityLabel;

  @NonNull public final AppCompatTextView eligibilityLastMonth;

  @NonNull public final TableLayout eligibilityTablelayout;

  @NonNull public final AppCompatTextView lastDetails;

  @NonNull public final ImageView lastStatusIcon;

  @NonNull public final ListView oneDayListView;

  @NonNull public final ConstraintLayout optionsLayout;

  @NonNull public final ProgressBar pbEligibility;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TableRow row2;

  @NonNull public final TableRow row3;

  @NonNull public final TextView tvNoInternet;

  @NonNull public final TextView tvSubtitle;

  @NonNull public final TextView tvTitle;

  @NonNull public final AppCompatTextView txtProgress;

  @NonNull public final ProgressBar updateProgressBar;

  /**
   * Private, so every instance comes from bind, which has already found every argument; the
   * constructor itself stores them without any check.
   */
  private BonusBaseBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bonusActivationInfo,
      @NonNull Button btnReferral,
      @NonNull AppCompatTextView currentDetails,
      @NonNull ImageView currentStatusIcon,
      @NonNull AppCompatTextView eligibilityCurrentMonth,
      @NonNull ConstraintLayout eligibilityHistoryArea,
      @NonNull AppCompatTextView eligibilityLabel,
      @NonNull AppCompatTextView eligibilityLastMonth,
      @NonNull TableLayout eligibilityTablelayout,
      @NonNull AppCompatTextView lastDetails,
      @NonNull ImageView lastStatusIcon,
      @NonNull ListView oneDayListView,
      @NonNull ConstraintLayout optionsLayout,
      @NonNull ProgressBar pbEligibility,
      @NonNull ProgressBar progressBar,
      @NonNull TableRow row2,
      @NonNull TableRow row3,
      @NonNull TextView tvNoInternet,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle,
      @NonNull AppCompatTextView txtProgress,
      @NonNull ProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.bonusActivationInfo = bonusActivationInfo;
    this.btnReferral = btnReferral;
    this.currentDetails = currentDetails;
    this.currentStatusIcon = currentStatusIcon;
    this.eligibilityCurrentMonth = eligibilityCurrentMonth;
    this.eligibilityHistoryArea = eligibilityHistoryArea;
    this.eligibilityLabel = eligibilityLabel;
    this.eligibilityLastMonth = eligibilityLastMonth;
    this.eligibilityTablelayout = eligibilityTablelayout;
    this.lastDetails = lastDetails;
    this.lastStatusIcon = lastStatusIcon;
    this.oneDayListView = oneDayListView;
    this.optionsLayout = optionsLayout;
    this.pbEligibility = pbEligibility;
    this.progressBar = progressBar;
    this.row2 = row2;
    this.row3 = row3;
    this.tvNoInternet = tvNoInternet;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.txtProgress = txtProgress;
    this.updateProgressBar = updateProgressBar;
  }

  /**
   * Returns the same view bind received, narrowed to ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static BonusBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called directly on
   * it.
   */
  @NonNull
  public static BonusBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without attaching it, so bind receives this layout's own root; with attachToRoot
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_bonus_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and either returns a complete
   * binding or throws NullPointerException naming the first id not found.
   */
  @NonNull
  public static BonusBaseBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // The labelled block is a shared failure exit: every null check breaks to the code after it,
    // and the only normal way out is the return at its end.
    missingId: {
      // id is set before each lookup to keep it in step with the view being checked; setting it
      // after the lookup would make a failure report the previous id.
      id = R.id.bonus_activation_info;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id but of another class fails here with ClassCastException, not at the null check.
      AppCompatTextView bonusActivationInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusActivationInfo == null) {
        break missingId;
      }

      id = R.id.btnReferral;
      Button btnReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnReferral == null) {
        break missingId;
      }

      id = R.id.currentDetails;
      AppCompatTextView currentDetails = ViewBindings.findChildViewById(rootView, id);
      if (currentDetails == null) {
        break missingId;
      }

      id = R.id.currentStatusIcon;
      ImageView currentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusIcon == null) {
        break missingId;
      }

      id = R.id.eligibility_currentMonth;
      AppCompatTextView eligibilityCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityCurrentMonth == null) {
        break missingId;
      }

      id = R.id.eligibility_history_area;
      ConstraintLayout eligibilityHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityHistoryArea == null) {
        break missingId;
      }

      id = R.id.eligibility_label;
      AppCompatTextView eligibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityLabel == null) {
        break missingId;
      }

      id = R.id.eligibility_lastMonth;
      AppCompatTextView eligibilityLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityLastMonth == null) {
        break missingId;
      }

      id = R.id.eligibility_tablelayout;
      TableLayout eligibilityTablelayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityTablelayout == null) {
        break missingId;
      }

      id = R.id.lastDetails;
      AppCompatTextView lastDetails = ViewBindings.findChildViewById(rootView, id);
      if (lastDetails == null) {
        break missingId;
      }

      id = R.id.lastStatusIcon;
      ImageView lastStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastStatusIcon == null) {
        break missingId;
      }

      id = R.id.oneDayListView;
      ListView oneDayListView = ViewBindings.findChildViewById(rootView, id);
      if (oneDayListView == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.pbEligibility;
      ProgressBar pbEligibility = ViewBindings.findChildViewById(rootView, id);
      if (pbEligibility == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      AppCompatTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing view is reported even when
      // the root is the wrong type; with all ids present, a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BonusBaseBinding(
          (ConstraintLayout) rootView,
          bonusActivationInfo,
          btnReferral,
          currentDetails,
          currentStatusIcon,
          eligibilityCurrentMonth,
          eligibilityHistoryArea,
          eligibilityLabel,
          eligibilityLastMonth,
          eligibilityTablelayout,
          lastDetails,
          lastStatusIcon,
          oneDayListView,
          optionsLayout,
          pbEligibility,
          progressBar,
          row2,
          row3,
          tvNoInternet,
          tvSubtitle,
          tvTitle,
          txtProgress,
          updateProgressBar);
    }
    // For example, if every lookup before row3 succeeds but row3 is absent, id holds R.id.row3 at
    // the break, and getResourceName turns it into a package:id/row3 string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
