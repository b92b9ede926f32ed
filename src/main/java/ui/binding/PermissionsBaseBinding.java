/*
 * Wraps the view tree inflated from the fragment_permissions_base layout and exposes typed, final
 * references to its views so callers need no findViewById calls. Callers either use inflate, which
 * creates the tree and hands it to bind, or call bind on a tree that was inflated elsewhere. bind
 * looks up thirty-five child views by ID in a fixed order. It passes them all to the private
 * constructor only when every one is found; otherwise it throws on the first one that is missing,
 * so a returned binding never holds a null view. The views remain owned by their hierarchy, and
 * the binding only keeps references to them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every field is assigned once in the private constructor and has no setter, so
 * a binding always reflects the tree it was built from. To reach another tree, bind it again.
 */
public final class PermissionsBaseBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the same object as rootLayout, which bind
   * obtains by casting rootView rather than by a lookup.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clOldInstallationTexts;

  @NonNull
  public final ConstraintLayout clOldInstallationWarning;

  /**
   * Not found by ID. bind assigns rootView cast to ConstraintLayout here, so this field and
   * getRoot() always refer to the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed only as View, so callers can use View methods on it but no subclass API without a cast.
   */
  @NonNull
  public final View logoLayout;

  @NonNull
  public final TextView makeSureText;

  /**
   * Bound from an ID whose name differs from this field's name, so searching the layout for the
   * field name will not locate this view.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout permissionSteps;

  @NonNull
  public final ConstraintLayout permissionStepsAutostart;

  @NonNull
  public final Button permissionStepsAutostartBtn;

  @NonNull
  public final TextView permissionStepsAutostartSubtitle;

  @NonNull
  public final TextView permissionStepsAutostartTitle;

  @NonNull
  public final ConstraintLayout permissionStepsBatteryOptimization;

  @NonNull
  public final Button permissionStepsBatteryOptimizationBtn;

  @NonNull
  public final TextView permissionStepsBatteryOptimizationSubtitle;

  @NonNull
  public final TextView permissionStepsBatteryOptimizationTitle;

  @NonNull
  public final ConstraintLayout permissionStepsDefaultDialer;

  @NonNull
  public final Button permissionStepsDefaultDialerBtn;

  @NonNull
  public final TextView permissionStepsDefaultDialerSubtitle;

  @NonNull
  public final TextView permissionStepsDefaultDialerTitle;

  @NonNull
  public final ConstraintLayout permissionStepsOtherPermissions;

  @NonNull
  public final Button permissionStepsOtherPermissionsBtn;

  @NonNull
  public final TextView permissionStepsOtherPermissionsSubtitle;

  @NonNull
  public final TextView permissionStepsOtherPermissionsTitle;

  @NonNull
  public final ConstraintLayout permissionStepsOverlay;

  @NonNull
  public final Button permissionStepsOverlayBtn;

  @NonNull
  public final TextView permissionStepsOverlaySubtitle;

  @NonNull
  public final TextView permissionStepsOverlayTitle;

  /**
   * Like every other field, this is required by bind: a layout without a view of this ID makes
   * bind throw instead of leaving the field null.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final ScrollView svMainPermissionArea;

  @NonNull
  public final TextView tvOldInstallationTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  /**
   * Only bind calls this, passing views that have already been null-checked. The parameter order
   * must match the argument order in bind's final return, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private PermissionsBaseBinding(@NonNull ConstraintLayout root, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clOldInstallationTexts,
      @NonNull ConstraintLayout clOldInstallationWarning, @NonNull ConstraintLayout rootLayout,
      @NonNull View logoLayout, @NonNull TextView makeSureText, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout permissionSteps,
      @NonNull ConstraintLayout permissionStepsAutostart,
      @NonNull Button permissionStepsAutostartBtn,
      @NonNull TextView permissionStepsAutostartSubtitle,
      @NonNull TextView permissionStepsAutostartTitle,
      @NonNull ConstraintLayout permissionStepsBatteryOptimization,
      @NonNull Button permissionStepsBatteryOptimizationBtn,
      @NonNull TextView permissionStepsBatteryOptimizationSubtitle,
      @NonNull TextView permissionStepsBatteryOptimizationTitle,
      @NonNull ConstraintLayout permissionStepsDefaultDialer,
      @NonNull Button permissionStepsDefaultDialerBtn,
      @NonNull TextView permissionStepsDefaultDialerSubtitle,
      @NonNull TextView permissionStepsDefaultDialerTitle,
      @NonNull ConstraintLayout permissionStepsOtherPermissions,
      @NonNull Button permissionStepsOtherPermissionsBtn,
      @NonNull TextView permissionStepsOtherPermissionsSubtitle,
      @NonNull TextView permissionStepsOtherPermissionsTitle,
      @NonNull ConstraintLayout permissionStepsOverlay, @NonNull Button permissionStepsOverlayBtn,
      @NonNull TextView permissionStepsOverlaySubtitle,
      @NonNull TextView permissionStepsOverlayTitle, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stepsLayout, @NonNull ScrollView svMainPermissionArea,
      @NonNull TextView tvOldInstallationTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning1, @NonNull TextView tvWarning2) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.clOldInstallationTexts = clOldInstallationTexts;
    this.clOldInstallationWarning = clOldInstallationWarning;
    this.rootLayout = rootLayout;
    this.logoLayout = logoLayout;
    this.makeSureText = makeSureText;
    this.logoImage = logoImage;
    this.permissionSteps = permissionSteps;
    this.permissionStepsAutostart = permissionStepsAutostart;
    this.permissionStepsAutostartBtn = permissionStepsAutostartBtn;
    this.permissionStepsAutostartSubtitle = permissionStepsAutostartSubtitle;
    this.permissionStepsAutostartTitle = permissionStepsAutostartTitle;
    this.permissionStepsBatteryOptimization = permissionStepsBatteryOptimization;
    this.permissionStepsBatteryOptimizationBtn = permissionStepsBatteryOptimizationBtn;
    this.permissionStepsBatteryOptimizationSubtitle = permissionStepsBatteryOptimizationSubtitle;
    this.permissionStepsBatteryOptimizationTitle = permissionStepsBatteryOptimizationTitle;
    this.permissionStepsDefaultDialer = permissionStepsDefaultDialer;
    this.permissionStepsDefaultDialerBtn = permissionStepsDefaultDialerBtn;
    this.permissionStepsDefaultDialerSubtitle = permissionStepsDefaultDialerSubtitle;
    this.permissionStepsDefaultDialerTitle = permissionStepsDefaultDialerTitle;
    this.permissionStepsOtherPermissions = permissionStepsOtherPermissions;
    this.permissionStepsOtherPermissionsBtn = permissionStepsOtherPermissionsBtn;
    this.permissionStepsOtherPermissionsSubtitle = permissionStepsOtherPermissionsSubtitle;
    this.permissionStepsOtherPermissionsTitle = permissionStepsOtherPermissionsTitle;
    this.permissionStepsOverlay = permissionStepsOverlay;
    this.permissionStepsOverlayBtn = permissionStepsOverlayBtn;
    this.permissionStepsOverlaySubtitle = permissionStepsOverlaySubtitle;
    this.permissionStepsOverlayTitle = permissionStepsOverlayTitle;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.svMainPermissionArea = svMainPermissionArea;
    this.tvOldInstallationTitle = tvOldInstallationTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
  }

  /**
   * Implements ViewBinding; returns the view that inflate created or that was given to bind, typed
   * as ConstraintLayout because bind casts it to that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload that creates a detached tree with no parent, for example for a host that
   * sets the content view itself.
   */
  @NonNull
  public static PermissionsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false, even when a parent is given, lets the parent's LayoutParams
   * apply to the new root while still returning the root itself rather than the parent. If
   * attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static PermissionsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permissions_base, parent, false);
    // Attaching is done by hand after inflation, so the view that is added and the view passed to
    // bind are the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID and wraps them in a new binding. rootView must
   * be a ConstraintLayout, or the casts below throw ClassCastException. The generic lookup is
   * assigned to each local's declared type, so a view whose class differs from its field type also
   * fails with ClassCastException instead of binding.
   */
  @NonNull
  public static PermissionsBaseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the code after the labelled
    // block reads it to report which view was missing.
    int id;
    // Labelled block used as a single failure exit: each null check breaks out of it, skipping the
    // constructor call and falling through to the throw.
    missingId: {
      id = R.id.btnSubmit;
      // Searches the descendants of rootView, not rootView itself, and returns null when no view
      // has that ID. For example, if this view were found but clOldInstallationTexts were not, id
      // would be R.id.clOldInstallationTexts when the break fires, and the exception would name
      // that resource.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clOldInstallationTexts;
      ConstraintLayout clOldInstallationTexts = ViewBindings.findChildViewById(rootView, id);
      if (clOldInstallationTexts == null) {
        break missingId;
      }

      id = R.id.clOldInstallationWarning;
      ConstraintLayout clOldInstallationWarning = ViewBindings.findChildViewById(rootView, id);
      if (clOldInstallationWarning == null) {
        break missingId;
      }

      // No ID lookup is done here; the root itself fills this field, so it cannot be missing,
      // although the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.logoLayout;
      View logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.make_sure_text;
      TextView makeSureText = ViewBindings.findChildViewById(rootView, id);
      if (makeSureText == null) {
        break missingId;
      }

      // The ID looked up here does not match the field it fills, logoImage; keep the two in step
      // when the layout changes.
      id = R.id.noveltyMediaLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.permission_steps;
      ConstraintLayout permissionSteps = ViewBindings.findChildViewById(rootView, id);
      if (permissionSteps == null) {
        break missingId;
      }

      id = R.id.permission_steps_autostart;
      ConstraintLayout permissionStepsAutostart = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsAutostart == null) {
        break missingId;
      }

      id = R.id.permission_steps_autostart_btn;
      Button permissionStepsAutostartBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsAutostartBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_autostart_subtitle;
      TextView permissionStepsAutostartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsAutostartSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_autostart_title;
      TextView permissionStepsAutostartTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsAutostartTitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_battery_optimization;
      ConstraintLayout permissionStepsBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.permission_steps_battery_optimization_btn;
      Button permissionStepsBatteryOptimizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsBatteryOptimizationBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_battery_optimization_subtitle;
      TextView permissionStepsBatteryOptimizationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsBatteryOptimizationSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_battery_optimization_title;
      TextView permissionStepsBatteryOptimizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsBatteryOptimizationTitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_default_dialer;
      ConstraintLayout permissionStepsDefaultDialer = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsDefaultDialer == null) {
        break missingId;
      }

      id = R.id.permission_steps_default_dialer_btn;
      Button permissionStepsDefaultDialerBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsDefaultDialerBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_default_dialer_subtitle;
      TextView permissionStepsDefaultDialerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsDefaultDialerSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_default_dialer_title;
      TextView permissionStepsDefaultDialerTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsDefaultDialerTitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_other_permissions;
      ConstraintLayout permissionStepsOtherPermissions = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOtherPermissions == null) {
        break missingId;
      }

      id = R.id.permission_steps_other_permissions_btn;
      Button permissionStepsOtherPermissionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOtherPermissionsBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_other_permissions_subtitle;
      TextView permissionStepsOtherPermissionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOtherPermissionsSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_other_permissions_title;
      TextView permissionStepsOtherPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOtherPermissionsTitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_overlay;
      ConstraintLayout permissionStepsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOverlay == null) {
        break missingId;
      }

      id = R.id.permission_steps_overlay_btn;
      Button permissionStepsOverlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOverlayBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_overlay_subtitle;
      TextView permissionStepsOverlaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOverlaySubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_overlay_title;
      TextView permissionStepsOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionStepsOverlayTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.svMainPermissionArea;
      ScrollView svMainPermissionArea = ViewBindings.findChildViewById(rootView, id);
      if (svMainPermissionArea == null) {
        break missingId;
      }

      id = R.id.tvOldInstallationTitle;
      TextView tvOldInstallationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOldInstallationTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning1;
      TextView tvWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning1 == null) {
        break missingId;
      }

      id = R.id.tvWarning2;
      TextView tvWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // private root field, so root and rootLayout end up as the same instance.
      return new PermissionsBaseBinding((ConstraintLayout) rootView, btnSubmit,
          clOldInstallationTexts, clOldInstallationWarning, rootLayout, logoLayout, makeSureText,
          logoImage, permissionSteps, permissionStepsAutostart, permissionStepsAutostartBtn,
          permissionStepsAutostartSubtitle, permissionStepsAutostartTitle,
          permissionStepsBatteryOptimization, permissionStepsBatteryOptimizationBtn,
          permissionStepsBatteryOptimizationSubtitle, permissionStepsBatteryOptimizationTitle,
          permissionStepsDefaultDialer, permissionStepsDefaultDialerBtn,
          permissionStepsDefaultDialerSubtitle, permissionStepsDefaultDialerTitle,
          permissionStepsOtherPermissions, permissionStepsOtherPermissionsBtn,
          permissionStepsOtherPermissionsSubtitle, permissionStepsOtherPermissionsTitle,
          permissionStepsOverlay, permissionStepsOverlayBtn, permissionStepsOverlaySubtitle,
          permissionStepsOverlayTitle, progressBar, stepsLayout, svMainPermissionArea,
          tvOldInstallationTitle, tvSubtitle, tvTitle, tvWarning1, tvWarning2);
    }
    // Turns the numeric ID of the first failed lookup into its full resource name for the message.
    // Only one missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a required ID fails at
    // bind time instead of leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
