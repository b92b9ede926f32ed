/*
 * Binds the fragment_interests_base layout: a submit button, a list view, title, subtitle and
 * no-internet texts, a progress bar, a steps row and logo views, held as final fields next to the
 * root. inflate builds the tree and passes it to bind. bind checks each child in a fixed order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * absent id. getRoot gives the ConstraintLayout to attach or to return from a fragment.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView extraDotIcon;

  @NonNull
  public final ListView interestsListView;

  /**
   * Declared as a plain View, and bind does no cast, so any view type under the logoLayout id is
   * accepted.
   */
  @NonNull
  public final View logoLayout;

  /**
   * Filled from the noveltyMediaLogo id, not from an id that matches this field's name. Renaming
   * either one means updating that pairing in bind.
   */
  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private InterestsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView extraDotIcon, @NonNull ListView interestsListView,
      @NonNull View logoLayout, @NonNull ImageView brandLogo,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout stepsLayout,
      @NonNull TextView tvNoInternet, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.extraDotIcon = extraDotIcon;
    this.interestsListView = interestsListView;
    this.logoLayout = logoLayout;
    this.brandLogo = brandLogo;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.tvNoInternet = tvNoInternet;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is left to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params. The actual
    // attaching happens below, and only when attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_interests_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run in field order. If, say, btnSubmit through progressBar are all found but
    // steps_layout is absent, id equals R.id.steps_layout at the break, and none of the found
    // views are kept.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.extraDotIcon;
      ImageView extraDotIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extraDotIcon == null) {
        break missingId;
      }

      id = R.id.interests_list_view;
      ListView interestsListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (interestsListView == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      // This is the only lookup without a cast, so it cannot fail on type. It fails only when the
      // id is absent.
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

      id = R.id.tvNoInternet;
      TextView tvNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all ten children were found. There are three TextViews in a row,
      // so their order here must match the constructor.
      return new InterestsBinding((ConstraintLayout) rootView, btnSubmit, extraDotIcon,
          interestsListView, logoLayout, brandLogo, progressBar, stepsLayout, tvNoInternet,
          tvSubtitle, tvTitle);
    }
    // Resolves the saved id to its package:id/name form so the message points at the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
