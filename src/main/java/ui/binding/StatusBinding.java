/*
 * Wraps the status screen layout, including a nested layout, in one object that holds a typed
 * reference to each of its views. inflate creates the tree and passes its root to bind. bind
 * resolves eighteen children by id in a fixed order, casts the root, and wraps the tutorialLayout
 * subtree in its own VideoTutorialBinding before building the instance. The first lookup that
 * returns null ends the search and throws with that id's resource name. A constructed
 * StatusBinding therefore has every field set, all from one inflated tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appDialerText;

  @NonNull
  public final TextView appPermissionsStatus;

  @NonNull
  public final TextView appPermissionsText;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final TextView dialerPermissionsStatus;

  /**
   * Resolved from id faq_btn, whose name differs from this field.
   */
  @NonNull
  public final Button faqButton;

  /**
   * Resolved from an id whose name differs from this field, so searching the layout for logoImage
   * finds nothing.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView permissionStatusImage;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout statusBaseRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button setDefaultButton;

  @NonNull
  public final ConstraintLayout statusLayout;

  /**
   * The layout must declare an AppCompatTextView, or a subclass, for this id, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView statusTitle;

  /**
   * Holds a child binding rather than a view; the nested layout's views are reached through this
   * object's own fields, and its root through its getRoot().
   */
  @NonNull
  public final VideoTutorialBinding tutorialLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView versionParticularityTextView;

  /**
   * Resolved from id versionTextView, not from an id named after this field.
   */
  @NonNull
  public final TextView versionText;

  @NonNull
  public final Button videoTutorialButton;

  private StatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appDialerText,
      @NonNull TextView appPermissionsStatus, @NonNull TextView appPermissionsText,
      @NonNull CardView cvStatus, @NonNull TextView dialerPermissionsStatus,
      @NonNull Button faqButton, @NonNull ImageView logoImage,
      @NonNull ImageView permissionStatusImage, @NonNull ConstraintLayout statusBaseRoot,
      @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull Button setDefaultButton,
      @NonNull ConstraintLayout statusLayout, @NonNull AppCompatTextView statusTitle,
      @NonNull VideoTutorialBinding tutorialLayout, @NonNull TextView tvInfo,
      @NonNull TextView versionParticularityTextView, @NonNull TextView versionText,
      @NonNull Button videoTutorialButton) {
    this.rootView = rootView;
    this.appDialerText = appDialerText;
    this.appPermissionsStatus = appPermissionsStatus;
    this.appPermissionsText = appPermissionsText;
    this.cvStatus = cvStatus;
    this.dialerPermissionsStatus = dialerPermissionsStatus;
    this.faqButton = faqButton;
    this.logoImage = logoImage;
    this.permissionStatusImage = permissionStatusImage;
    this.statusBaseRoot = statusBaseRoot;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.setDefaultButton = setDefaultButton;
    this.statusLayout = statusLayout;
    this.statusTitle = statusTitle;
    this.tutorialLayout = tutorialLayout;
    this.tvInfo = tvInfo;
    this.versionParticularityTextView = versionParticularityTextView;
    this.versionText = versionText;
    this.videoTutorialButton = videoTutorialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and the caller must
    // attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater returns the layout root; parent, when given, only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_status_base, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below on the first missing child view.
    int id;
    // A break leaves the block with id holding the lookup that failed, so the error after the
    // block names exactly that view; the return inside runs only when nothing failed.
    missingId: {
      id = R.id.app_dialer_text;
      TextView appDialerText = ViewBindings.findChildViewById(rootView, id);
      if (appDialerText == null) {
        break missingId;
      }

      id = R.id.app_permissions_status;
      TextView appPermissionsStatus = ViewBindings.findChildViewById(rootView, id);
      if (appPermissionsStatus == null) {
        break missingId;
      }

      id = R.id.app_permissions_text;
      TextView appPermissionsText = ViewBindings.findChildViewById(rootView, id);
      if (appPermissionsText == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.dialer_permissions_status;
      TextView dialerPermissionsStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialerPermissionsStatus == null) {
        break missingId;
      }

      id = R.id.faq_btn;
      Button faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.permissionStatusImage;
      ImageView permissionStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatusImage == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first eight lookups have passed and before the remaining ten
      // run.
      ConstraintLayout statusBaseRoot = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_default_button;
      Button setDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultButton == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_title;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tutorialLayout;
      // Found as a plain View because it is the root of a nested layout, which is then handed to
      // its own binding instead of being stored directly.
      View tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside that subtree; if it throws, the exception
      // propagates out of this method and the lookups after this line never run.
      VideoTutorialBinding binding_tutorialLayout = VideoTutorialBinding.bind(tutorialLayout);

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.versionParticularityTextView;
      TextView versionParticularityTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionParticularityTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.video_tutorial_btn;
      Button videoTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialButton == null) {
        break missingId;
      }

      return new StatusBinding((ConstraintLayout) rootView, appDialerText, appPermissionsStatus,
          appPermissionsText, cvStatus, dialerPermissionsStatus, faqButton, logoImage,
          permissionStatusImage, statusBaseRoot, progressBar, scrollView, setDefaultButton,
          statusLayout, statusTitle, binding_tutorialLayout, tvInfo, versionParticularityTextView,
          versionText, videoTutorialButton);
    }
    // Converts the failed id into its qualified resource name for the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
