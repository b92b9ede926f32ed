/*
 * Wraps the ad video layout in one object that holds a typed reference to each of its views.
 * inflate builds the view tree from the layout resource, may add it to a parent, and passes the
 * root to bind. bind looks up nine children by resource id in a fixed order, casts the root, and
 * either returns an instance holding them all or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so an instance exists only when
 * every lookup succeeded and the root is a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.MutedVideoView;
import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartAddVideoAdBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, as the ViewBinding contract requires.
   */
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

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout smartAddBaseVideoAdRoot;

  @NonNull
  public final TextView tapForInfoTextView;

  /**
   * The view found for this id is assigned to this custom view type, so the layout must declare
   * that class for the id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MutedVideoView videoContainer;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private SmartAddVideoAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout areaOfVideoContainer, @NonNull TextView countDownText,
      @NonNull Button dismissButton, @NonNull ConstraintLayout nativeAdBottomBar,
      @NonNull ConstraintLayout smartAddBaseVideoAdRoot, @NonNull TextView tapForInfoTextView,
      @NonNull MutedVideoView videoContainer,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.smartAddBaseVideoAdRoot = smartAddBaseVideoAdRoot;
    this.tapForInfoTextView = tapForInfoTextView;
    this.videoContainer = videoContainer;
    this.videoContainerOutsideBottomArea = videoContainerOutsideBottomArea;
    this.videoContainerOutsideTopArea = videoContainerOutsideTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAddVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view is not
    // attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAddVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; parent only
    // supplies layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_smart_add_video_ad_base, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAddVideoAdBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below on the first missing child view.
    int id;
    // A break leaves this block with id still holding the id that failed, and the code after the
    // block turns it into the error; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.areaOfVideoContainer;
      ConstraintLayout areaOfVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaOfVideoContainer == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // The root is cast, not searched for; if the root is another type, ClassCastException is
      // thrown here, after five lookups have passed and before the remaining four run.
      ConstraintLayout smartAddBaseVideoAdRoot = (ConstraintLayout) rootView;

      id = R.id.tapForInfoTextView;
      TextView tapForInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapForInfoTextView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      MutedVideoView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoContainerOutsideBottomArea;
      ConstraintLayout videoContainerOutsideBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerOutsideBottomArea == null) {
        break missingId;
      }

      id = R.id.videoContainerOutsideTopArea;
      ConstraintLayout videoContainerOutsideTopArea = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerOutsideTopArea == null) {
        break missingId;
      }

      return new SmartAddVideoAdBinding((ConstraintLayout) rootView, appLogo, areaOfVideoContainer,
          countDownText, dismissButton, nativeAdBottomBar, smartAddBaseVideoAdRoot, tapForInfoTextView,
          videoContainer, videoContainerOutsideBottomArea, videoContainerOutsideTopArea);
    }
    // getResourceName gives the full package:type/entry name for the failed id, so a missing
    // dismissButton puts that qualified name in the message; an id these resources don't know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
