/*
 * Binds the popup_list_item layout: the root ConstraintLayout plus a label and a status icon, both
 * of which bind requires to exist. The binding is built from a newly inflated view or an existing
 * one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.rallatro.utils.R;

public final class PopupListItemBinding implements ViewBinding {
    /**
     * Refers to the same view as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView popupItemLabel;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    private final ConstraintLayout rootView;

    private PopupListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView popupItemLabel,
            @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.popupItemLabel = popupItemLabel;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public static PopupListItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup. A root of the wrong type therefore throws
        // ClassCastException even when both children are present.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id tracks the current lookup. If popup_item_label is missing, the statusIcon lookup is
        // skipped and the message names popup_item_label. If only statusIcon is missing, the
        // message names statusIcon.
        int id = R.id.popup_item_label;
        AppCompatTextView popupItemLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (popupItemLabel != null) {
            id = R.id.statusIcon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon != null) {
                return new PopupListItemBinding(contentLayout, contentLayout, popupItemLabel, statusIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation. parent must be non-null when attachToParent
        // is true, because addView is called on it.
        View view = inflater.inflate(R.layout.popup_list_item, parent, false);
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
