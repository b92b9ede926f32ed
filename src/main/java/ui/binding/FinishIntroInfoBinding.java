/*
 * Binds the finish-intro screen's layout to typed fields, including a nested binding for an
 * embedded video tutorial section. inflate builds the tree from
 * R.layout.fragment_finish_intro_info_base and passes its root to bind. bind looks up twelve
 * children of the root by id in a fixed order and throws on the first one missing. The
 * tutorialLayout child is found as a plain View and handed to VideoTutorialBinding.bind, so that
 * class checks its widgets, and callers reach them through the tutorialLayout field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinishIntroInfoBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button btnClose;

  @NonNull public final Button btnContinue;

  @NonNull public final Button btnTutorial;

  @NonNull public final ImageView extraDotIcon;

  @NonNull public final View logoLayout;

  /**
   * Filled from an id whose name differs from this field's name; the same id fills brandLogo in
   * the contact screen binding.
   */
  @NonNull public final ImageView brandLogo;

  /**
   * parA and parB are typed AppCompatTextView here, while the contact binding looks up the same
   * ids as TextView; each binding casts to its own declared type.
   */
  @NonNull public final AppCompatTextView parA;

  @NonNull public final AppCompatTextView parB;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final LinearLayout stepsLayout;

  /**
   * Holds a binding rather than a view; its getRoot returns the embedded tutorial view, and its
   * fields expose that section's buttons, icons and video view.
   */
  @NonNull public final VideoTutorialBinding tutorialLayout;

  @NonNull public final TextView tvTitle;

  private FinishIntroInfoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button btnClose,
      @NonNull Button btnContinue,
      @NonNull Button btnTutorial,
      @NonNull ImageView extraDotIcon,
      @NonNull View logoLayout,
      @NonNull ImageView brandLogo,
      @NonNull AppCompatTextView parA,
      @NonNull AppCompatTextView parB,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stepsLayout,
      @NonNull VideoTutorialBinding tutorialLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnTutorial = btnTutorial;
    this.extraDotIcon = extraDotIcon;
    this.logoLayout = logoLayout;
    this.brandLogo = brandLogo;
    this.parA = parA;
    this.parB = parB;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.tutorialLayout = tutorialLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishIntroInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishIntroInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finish_intro_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishIntroInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.extraDotIcon;
      ImageView extraDotIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraDotIcon == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.par_a;
      AppCompatTextView parA = ViewBindings.findChildViewById(rootView, id);
      if (parA == null) {
        break missingId;
      }

      id = R.id.par_b;
      AppCompatTextView parB = ViewBindings.findChildViewById(rootView, id);
      if (parB == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tutorialLayout;
      // Found as a plain View because VideoTutorialBinding.bind does its own ConstraintLayout cast
      // and its own child lookups.
      View tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }
      // The nested bind searches only inside the tutorial view. If one of its ids is absent, it
      // throws its own NullPointerException, which leaves this block without the break, so this
      // method's id is never used for that message.
      VideoTutorialBinding binding_tutorialLayout = VideoTutorialBinding.bind(tutorialLayout);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so missing views, including those inside the tutorial section,
      // are reported before a wrong root type.
      return new FinishIntroInfoBinding(
          (ConstraintLayout) rootView,
          btnClose,
          btnContinue,
          btnTutorial,
          extraDotIcon,
          logoLayout,
          brandLogo,
          parA,
          parB,
          progressBar,
          stepsLayout,
          binding_tutorialLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
