/*
 * Holds typed references to the views of the image ad layout: an ImageView for the ad, a dismiss
 * button, a countdown text, a logo and the container areas around them. inflate inflates the
 * layout and passes it to bind, which looks up nine required children in order. It returns a
 * binding only when all nine are found, and otherwise throws a NullPointerException naming the
 * first missing id. The public rootLayout field and the value returned by getRoot are both the
 * layout root.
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

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartAddImageAdBaseBinding implements ViewBinding {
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
   * bind casts this view to ImageView, so the layout must declare an ImageView, or a subclass of
   * it, under this id.
   */
  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Filled by bind with the root view itself, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tapForInfoTextView;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private SmartAddImageAdBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull ConstraintLayout areaOfVideoContainer,
      @NonNull TextView countDownText, @NonNull Button dismissButton,
      @NonNull ImageView imageContainer, @NonNull ConstraintLayout nativeAdBottomBar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tapForInfoTextView,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.imageContainer = imageContainer;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.rootLayout = rootLayout;
    this.tapForInfoTextView = tapForInfoTextView;
    this.videoContainerOutsideBottomArea = videoContainerOutsideBottomArea;
    this.videoContainerOutsideTopArea = videoContainerOutsideTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAddImageAdBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAddImageAdBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the layout root itself comes back; the parent only shapes
    // its layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_smart_add_image_ad_base, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAddImageAdBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is written before each lookup, so a break leaves it naming the first view that was not
    // found. For example, a layout without the image view exits with id equal to
    // R.id.imageContainer.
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

      id = R.id.imageContainer;
      ImageView imageContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // Cast from the root without a lookup, so id keeps the previous value. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining three lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tapForInfoTextView;
      TextView tapForInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tapForInfoTextView == null) {
        break missingId;
      }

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

      // rootLayout fills both the private root field and the public rootLayout field.
      return new SmartAddImageAdBaseBinding(rootLayout, appLogo,
          areaOfVideoContainer, countDownText, dismissButton, imageContainer, nativeAdBottomBar,
          rootLayout, tapForInfoTextView, videoContainerOutsideBottomArea,
          videoContainerOutsideTopArea);
    }
    // The resource name gives the missing id as "package:type/entry" text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
