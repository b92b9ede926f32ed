/*
 * Holds the root ConstraintLayout of the activity_overlay_base layout. It is created either by
 * inflating that layout or by wrapping an existing view through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.rallatro.utils.R;

public final class ActivityOverlayBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityOverlayBaseBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityOverlayBaseBinding bind(@NonNull View rootView) {
        // An explicit check makes a null root fail with a named NullPointerException instead of
        // being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Only the root is exposed, so no child lookups are made. A root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new ActivityOverlayBaseBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ActivityOverlayBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOverlayBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attaching is done below by addView. So parent must
        // be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_overlay_base, parent, false);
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
