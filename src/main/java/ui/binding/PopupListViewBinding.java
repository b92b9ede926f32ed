/*
 * Binds the popup_list_view layout, a ConstraintLayout root holding one ListView that must be
 * present. Instances come from inflate or from bind on an existing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.rallatro.utils.R;

public final class PopupListViewBinding implements ViewBinding {
    @NonNull
    public final ListView listView;
    @NonNull
    private final ConstraintLayout rootView;

    private PopupListViewBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @NonNull
    public static PopupListViewBinding bind(@NonNull View rootView) {
        // Only one child is checked, so any failure message names popup_list_view.
        int id = R.id.popup_list_view;
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            // Unlike the lookup, the root cast is unchecked. It throws ClassCastException for a
            // root that is not a ConstraintLayout.
            return new PopupListViewBinding((ConstraintLayout) rootView, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PopupListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs inflation here; the view is attached by addView below. That call
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.popup_list_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
