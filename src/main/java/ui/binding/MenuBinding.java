/*
 * Binds the fragment_menu_base layout: an app bar view, a LinearLayout menu, a LockableViewPager
 * and a TabLayout, kept as final fields with the ConstraintLayout root. inflate creates the tree
 * and hands it to bind, which finds the four children in order. It returns the binding only if all
 * are present and otherwise throws a NullPointerException that names the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;
import com.pelsarix.rallatro.utils.utilities.LockableViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View with no cast in bind, so any view type under the layoutAppBar id fits.
   */
  @NonNull
  public final View layoutAppBar;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LockableViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private MenuBinding(@NonNull ConstraintLayout rootView, @NonNull View layoutAppBar,
      @NonNull LinearLayout menu, @NonNull LockableViewPager pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.menu = menu;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. Attaching is done below, only on request, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search order is layoutAppBar, menu, pager, then tablayout. If menu is absent, id is
    // R.id.menu at the break, and the pager and tablayout are never searched for.
    missingId: {
      id = R.id.layoutAppBar;
      View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pager;
      // The cast requires the view under the pager id to be a LockableViewPager, and throws
      // ClassCastException otherwise.
      LockableViewPager pager = (LockableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no separate contentRoot field. The root is reachable
      // only through getRoot.
      return new MenuBinding((ConstraintLayout) rootView, layoutAppBar, menu, pager, tabLayout);
    }
    // Gives the missing id as package:id/name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
