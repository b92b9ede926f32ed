/*
 * Binds the ad_unified_unlock layout to typed references. The root is a NativeAdView with the same
 * twelve required children as the postcall ad binding: four TextViews, an icon, a MediaView, a
 * call-to-action Button and five ConstraintLayout containers. inflate creates the tree from that
 * layout and passes it to bind. bind checks the children one by one in a fixed order and builds
 * the binding only if none is missing; otherwise it throws. The fields are public and final, so a
 * caller fills the ad straight through them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.rallatro.utils.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdUnifiedUnlockBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot as a NativeAdView.
     */
    @NonNull
    private final NativeAdView root;
    @NonNull
    public final TextView advertiser;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView attribution;
    @NonNull
    public final TextView body;
    @NonNull
    public final Button callToAction;
    @NonNull
    public final TextView headline;
    @NonNull
    public final ConstraintLayout adLayout;
    @NonNull
    public final MediaView adMedia;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final ConstraintLayout googleAdLayout;
    @NonNull
    public final ConstraintLayout googleElements;
    @NonNull
    public final ConstraintLayout googleTexts;

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private AdUnifiedUnlockBinding(@NonNull NativeAdView root, @NonNull TextView advertiser, @NonNull ImageView appIcon, @NonNull TextView attribution,
            @NonNull TextView body, @NonNull Button callToAction, @NonNull TextView headline, @NonNull ConstraintLayout adLayout, @NonNull MediaView adMedia,
            @NonNull ConstraintLayout buttonLayout, @NonNull ConstraintLayout googleAdLayout, @NonNull ConstraintLayout googleElements,
            @NonNull ConstraintLayout googleTexts) {
        this.root = root;
        this.advertiser = advertiser;
        this.appIcon = appIcon;
        this.attribution = attribution;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.adLayout = adLayout;
        this.adMedia = adMedia;
        this.buttonLayout = buttonLayout;
        this.googleAdLayout = googleAdLayout;
        this.googleElements = googleElements;
        this.googleTexts = googleTexts;
    }

    @NonNull
    public static AdUnifiedUnlockBinding bind(@NonNull View rootView) {
        // The single id variable is overwritten before each lookup. This lets the shared throw at
        // the end name whichever view was missing.
        int id = R.id.ad_advertiser;
        // A null result marks an absent id. The cast only fails for a view that exists with
        // another widget type, which throws ClassCastException.
        TextView advertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (advertiser != null) {
            id = R.id.ad_app_icon;
            ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon != null) {
                id = R.id.adAttr;
                TextView attribution = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (attribution != null) {
                    id = R.id.ad_body;
                    TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (body != null) {
                        id = R.id.ad_call_to_action;
                        Button callToAction = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (callToAction != null) {
                            id = R.id.ad_headline;
                            TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (headline != null) {
                                id = R.id.ad_layout;
                                // From here on the lookups are container layouts, and they are
                                // required just like the content views.
                                ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (adLayout != null) {
                                    id = R.id.ad_media;
                                    MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
                                    if (adMedia != null) {
                                        id = R.id.button_layout;
                                        ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (buttonLayout != null) {
                                            id = R.id.google_ad_layout;
                                            ConstraintLayout googleAdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (googleAdLayout != null) {
                                                id = R.id.google_elements;
                                                ConstraintLayout googleElements = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (googleElements != null) {
                                                    id = R.id.google_texts;
                                                    ConstraintLayout googleTexts = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (googleTexts != null) {
                                                        // Every lookup has succeeded. The root cast to
                                                        // NativeAdView happens only now, so a root of
                                                        // another type with all children present fails here.
                                                        return new AdUnifiedUnlockBinding((NativeAdView) rootView, advertiser, appIcon, attribution, body,
                                                                callToAction, headline, adLayout, adMedia, buttonLayout, googleAdLayout, googleElements,
                                                                googleTexts);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only google_texts is missing, all eleven earlier lookups pass, id ends
        // as R.id.google_texts, and the exception message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdUnifiedUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the view is added to parent by hand
        // afterwards. parent may therefore be null only when attachToParent is false.
        View view = inflater.inflate(R.layout.ad_unified_unlock, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs on the inflated root whether or not it was attached. A layout missing a
        // required child still fails after the view has been added to parent.
        return bind(view);
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return root;
    }
}
