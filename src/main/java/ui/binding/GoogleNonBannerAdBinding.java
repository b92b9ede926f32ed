/*
 * Binds the fragment_google_non_banner_ad_base layout to typed fields: its root, plus the logo,
 * countdown text, dismiss button, the google_ad FrameLayout, and the ConstraintLayout regions
 * around the ad and the video container. Callers inflate or bind, then read the public fields, and
 * getRoot hands the tree to whatever hosts it. bind resolves every child before building the
 * object, so a binding exists only when all the ids are present with castable types. The same root
 * object is stored twice, as rootView and as contentRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoogleNonBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout areaOfVideoContainer;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final Button dismissButton;

  /**
   * The only FrameLayout in this binding. The cast in bind requires the view under google_ad to be
   * a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout googleAd;

  @NonNull
  public final ConstraintLayout googleAdArea;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Set from the root itself rather than from a child lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * The two outside-area regions are looked up last. If either one is missing, every lookup that
   * already succeeded is discarded and bind throws.
   */
  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private GoogleNonBannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout areaOfVideoContainer, @NonNull TextView countDownText,
      @NonNull Button dismissButton, @NonNull FrameLayout googleAd,
      @NonNull ConstraintLayout googleAdArea, @NonNull ConstraintLayout nativeAdBottomBar,
      @NonNull ConstraintLayout contentRoot,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.googleAd = googleAd;
    this.googleAdArea = googleAdArea;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.contentRoot = contentRoot;
    this.videoContainerOutsideBottomArea = videoContainerOutsideBottomArea;
    this.videoContainerOutsideTopArea = videoContainerOutsideTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleNonBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container before the views appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleNonBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added at most once, here, and only on
    // request. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_google_non_banner_ad_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleNonBannerAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id before searching for it, so the id left after a break always names
    // the view that was missing. For example, if only videoContainerOutsideTopArea is absent, the
    // first nine lookups succeed and the message names that last id.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.areaOfVideoContainer;
      ConstraintLayout areaOfVideoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaOfVideoContainer == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.google_ad;
      FrameLayout googleAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (googleAd == null) {
        break missingId;
      }

      id = R.id.google_ad_area;
      ConstraintLayout googleAdArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (googleAdArea == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, so a root that is not a ConstraintLayout
      // raises ClassCastException only after the first seven children have been found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.videoContainerOutsideBottomArea;
      ConstraintLayout videoContainerOutsideBottomArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainerOutsideBottomArea == null) {
        break missingId;
      }

      id = R.id.videoContainerOutsideTopArea;
      ConstraintLayout videoContainerOutsideTopArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainerOutsideTopArea == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are ConstraintLayouts, so
      // swapping two of them would still compile but would bind the wrong regions.
      return new GoogleNonBannerAdBinding((ConstraintLayout) rootView, appLogo,
          areaOfVideoContainer, countDownText, dismissButton, googleAd, googleAdArea,
          nativeAdBottomBar, contentRoot, videoContainerOutsideBottomArea,
          videoContainerOutsideTopArea);
    }
    // Reached only through a break. getResourceName gives the package:id/name form of the missing
    // id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
