/*
 * Wraps one inflated fragment_google_banner_ad_base view tree and exposes its root and its
 * required child views as final fields, so callers reach the banner slot, logo, cover image,
 * countdown text, dismiss button and bottom bar without repeated lookups. Both inflate overloads
 * end in bind, which looks up every child by id and either returns a fully populated binding or
 * throws. The constructor is private and only bind calls it, so no instance holds a null view.
 * contentRoot and the private rootView field refer to the same ConstraintLayout.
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
import com.google.android.gms.ads.admanager.AdManagerAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoogleBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout bannerAdArea;

  /**
   * The cast in bind throws ClassCastException if the layout declares a different view type under
   * banner_ad_view.
   */
  @NonNull
  public final AdManagerAdView bannerAdView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  private GoogleBannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout contentRoot, @NonNull ConstraintLayout bannerAdArea,
      @NonNull AdManagerAdView bannerAdView, @NonNull TextView countDownText,
      @NonNull ImageView coverImage, @NonNull Button dismissButton,
      @NonNull ConstraintLayout nativeAdBottomBar) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.contentRoot = contentRoot;
    this.bannerAdArea = bannerAdArea;
    this.bannerAdView = bannerAdView;
    this.countDownText = countDownText;
    this.coverImage = coverImage;
    this.dismissButton = dismissButton;
    this.nativeAdBottomBar = nativeAdBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, while passing parent
    // still lets the inflater build layout params that suit that container. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_google_banner_ad_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleBannerAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first absent id. For example, if app_logo,
    // banner_ad_area and banner_ad_view exist but count_down_text does not, id still holds
    // R.id.count_down_text at the break and the exception names that id.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // Filled by casting the root rather than by a lookup. A root that is not a ConstraintLayout
      // fails here with ClassCastException, after app_logo has already been found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.banner_ad_area;
      ConstraintLayout bannerAdArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdArea == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      AdManagerAdView bannerAdView = (AdManagerAdView) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      return new GoogleBannerAdBinding((ConstraintLayout) rootView, appLogo, contentRoot,
          bannerAdArea, bannerAdView, countDownText, coverImage, dismissButton, nativeAdBottomBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like package:id/count_down_text instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
