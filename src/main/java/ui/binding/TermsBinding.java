/*
 * Wraps the terms layout in one object that holds typed references to eight child views and its
 * ConstraintLayout root. inflate creates the tree and calls bind, which finds each child by id in
 * turn. bind throws NullPointerException naming the first id that is absent, so an instance exists
 * only with every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed only as View, so any view class may carry this id without a cast failing.
   */
  @NonNull
  public final View logoLayout;

  /**
   * Resolved from an id whose name differs from this field, so searching the layout for logoImage
   * finds nothing.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView termsEnd;

  /**
   * Resolved from id terms_par_a.
   */
  @NonNull
  public final TextView termsParA;

  @NonNull
  public final TextView tvTitle;

  private TermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clContent, @NonNull View logoLayout,
      @NonNull ImageView logoImage, @NonNull LinearLayout stepsLayout,
      @NonNull TextView termsEnd, @NonNull TextView termsParA, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.logoLayout = logoLayout;
    this.logoImage = logoImage;
    this.stepsLayout = stepsLayout;
    this.termsEnd = termsEnd;
    this.termsParA = termsParA;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not applied and the view stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the layout root is returned rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_terms_base, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below on the first missing child view.
    int id;
    // Each break leaves id holding the lookup that failed; the return inside is reached only when
    // all eight children were found.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.terms_end;
      TextView termsEnd = ViewBindings.findChildViewById(rootView, id);
      if (termsEnd == null) {
        break missingId;
      }

      id = R.id.terms_par_a;
      TextView termsParA = ViewBindings.findChildViewById(rootView, id);
      if (termsParA == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root of another type throws
      // ClassCastException here.
      return new TermsBinding((ConstraintLayout) rootView, btnSubmit, clContent, logoLayout,
          logoImage, stepsLayout, termsEnd, termsParA, tvTitle);
    }
    // Builds the message from the failed id's qualified resource name; an id missing from these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
