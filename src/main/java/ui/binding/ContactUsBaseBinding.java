/*
 * Binds the contact screen's layout, whose root is a ScrollView, to typed fields for its two
 * buttons, its logo views, two text paragraphs and a title. inflate builds the tree from
 * R.layout.fragment_contact_us_base and passes the root to bind. bind finds seven required
 * children by id, throws on the first one absent, and otherwise stores them all through the
 * private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactUsBaseBinding implements ViewBinding {

  @NonNull private final ScrollView rootView;

  @NonNull public final Button contactUsBtn;

  @NonNull public final Button learnMoreBtn;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View logoLayout;

  /**
   * Filled from an id whose name differs from this field's name, so finding it in the layout means
   * searching for the id constant that bind uses, not for the field name.
   */
  @NonNull public final ImageView brandLogo;

  @NonNull public final TextView parA;

  @NonNull public final TextView parB;

  @NonNull public final TextView tvTitle;

  private ContactUsBaseBinding(
      @NonNull ScrollView rootView,
      @NonNull Button contactUsBtn,
      @NonNull Button learnMoreBtn,
      @NonNull View logoLayout,
      @NonNull ImageView brandLogo,
      @NonNull TextView parA,
      @NonNull TextView parB,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contactUsBtn = contactUsBtn;
    this.learnMoreBtn = learnMoreBtn;
    this.logoLayout = logoLayout;
    this.brandLogo = brandLogo;
    this.parA = parA;
    this.parB = parB;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added after inflation rather than by the inflater; a true attachToParent with a
   * null parent fails at parent.addView.
   */
  @NonNull
  public static ContactUsBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_us_btn;
      Button contactUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactUsBtn == null) {
        break missingId;
      }

      id = R.id.learn_more_btn;
      Button learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.par_a;
      TextView parA = ViewBindings.findChildViewById(rootView, id);
      if (parA == null) {
        break missingId;
      }

      id = R.id.par_b;
      TextView parB = ViewBindings.findChildViewById(rootView, id);
      if (parB == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups succeed; a root of another type then
      // throws ClassCastException instead of the missing-view error.
      return new ContactUsBaseBinding(
          (ScrollView) rootView, contactUsBtn, learnMoreBtn, logoLayout, brandLogo, parA,
          parB, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
