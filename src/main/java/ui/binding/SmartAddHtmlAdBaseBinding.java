/*
 * Holds typed references to the views of the HTML ad layout: a WebView for the content, a dismiss
 * button, a countdown text, a logo and the surrounding container areas. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up ten required children in order, and on the
 * first one that is missing it throws a NullPointerException naming its id. rootLayout and the
 * private rootView field both point to the layout root itself, so getRoot and rootLayout return
 * the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartAddHtmlAdBaseBinding implements ViewBinding {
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
  public final WebView htmlContainer;

  @NonNull
  public final ConstraintLayout htmlContainerArea;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Not a separate child: bind fills this with the root view, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tapForInfoTextView;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private SmartAddHtmlAdBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull ConstraintLayout areaOfVideoContainer,
      @NonNull TextView countDownText, @NonNull Button dismissButton,
      @NonNull WebView htmlContainer, @NonNull ConstraintLayout htmlContainerArea,
      @NonNull ConstraintLayout nativeAdBottomBar, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tapForInfoTextView,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.htmlContainer = htmlContainer;
    this.htmlContainerArea = htmlContainerArea;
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
  public static SmartAddHtmlAdBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAddHtmlAdBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root itself is returned; the parent only
    // provides layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_smart_add_html_ad_base, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAddHtmlAdBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup first stores its id in id, so after a break id names the first view not found
    // and the later lookups are skipped.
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

      id = R.id.htmlContainer;
      // The cast requires this id to belong to a WebView or a subclass; any other class throws
      // ClassCastException.
      WebView htmlContainer = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (htmlContainer == null) {
        break missingId;
      }

      id = R.id.htmlContainerArea;
      ConstraintLayout htmlContainerArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (htmlContainerArea == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so id is not changed here. A root that
      // is not a ConstraintLayout throws ClassCastException at this point, and the three lookups
      // that follow never run.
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

      // The same rootLayout object is passed twice, filling both the private root field and the
      // public rootLayout field.
      return new SmartAddHtmlAdBaseBinding(rootLayout, appLogo,
          areaOfVideoContainer, countDownText, dismissButton, htmlContainer, htmlContainerArea,
          nativeAdBottomBar, rootLayout, tapForInfoTextView, videoContainerOutsideBottomArea,
          videoContainerOutsideTopArea);
    }
    // Builds the message from the resource name of the missing id, in "package:type/entry" form,
    // rather than from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
