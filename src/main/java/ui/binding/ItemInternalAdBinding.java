/*
 * Binds the item_internal_ad layout, whose root is a CardView, to typed references for its preview
 * image and two text views. Both inflate methods end in bind. bind requires all three children to
 * be present; otherwise it throws a NullPointerException naming the first one that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemInternalAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvFixedTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemInternalAdBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivPreview, @NonNull TextView tvFixedTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPreview = ivPreview;
    this.tvFixedTitle = tvFixedTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the root is attached at most once; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_internal_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalAdBinding bind(@NonNull View rootView) {
    // The root card is also exposed as the cardView field.
    CardView cardView = (CardView) rootView;

    // The three lookups run in field order, so the exception reports the first absent view: with
    // ivPreview present and tvFixedTitle absent, id holds R.id.tvFixedTitle when the block is
    // left.
    int id;
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvFixedTitle;
      TextView tvFixedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cardView are the same object, so getRoot() and the cardView field hand out
      // one instance.
      return new ItemInternalAdBinding((CardView) rootView, cardView, ivPreview, tvFixedTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
