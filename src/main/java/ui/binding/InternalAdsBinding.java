/*
 * Binds the fragment_internal_ads_base layout to a small set of typed views: a ConstraintLayout
 * section, a refresh button, a RecyclerView and two status TextViews, alongside the root. Callers
 * inflate or bind, then use the fields and getRoot. bind looks each view up in turn and builds the
 * object only once all five are found. On the first gap it throws, naming that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InternalAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the adFragment id, unlike the root, which getRoot returns directly.
   */
  @NonNull
  public final ConstraintLayout adFragment;

  @NonNull
  public final Button refreshAdsButton;

  /**
   * A RecyclerView found under rvAds. Field names here differ from their ids, as bind shows:
   * btnRefreshAds, rvAds, tvContentAvailability and tvNoInternet.
   */
  @NonNull
  public final RecyclerView adsList;

  @NonNull
  public final TextView contentAvailabilityText;

  @NonNull
  public final TextView noInternetText;

  private InternalAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adFragment, @NonNull Button refreshAdsButton,
      @NonNull RecyclerView adsList, @NonNull TextView contentAvailabilityText,
      @NonNull TextView noInternetText) {
    this.rootView = rootView;
    this.adFragment = adFragment;
    this.refreshAdsButton = refreshAdsButton;
    this.adsList = adsList;
    this.contentAvailabilityText = contentAvailabilityText;
    this.noInternetText = noInternetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for adding getRoot()
    // to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching happens only through the explicit addView below,
    // which throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_internal_ads_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, when adFragment and btnRefreshAds exist but rvAds is absent, the break leaves
    // id at R.id.rvAds and the message names it.
    missingId: {
      id = R.id.adFragment;
      ConstraintLayout adFragment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.btnRefreshAds;
      Button refreshAdsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshAdsButton == null) {
        break missingId;
      }

      id = R.id.rvAds;
      RecyclerView adsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (adsList == null) {
        break missingId;
      }

      id = R.id.tvContentAvailability;
      TextView contentAvailabilityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentAvailabilityText == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new InternalAdsBinding((ConstraintLayout) rootView, adFragment, refreshAdsButton,
          adsList, contentAvailabilityText, noInternetText);
    }
    // Converts the recorded id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
