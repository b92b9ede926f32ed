/*
 * Binds the video tutorial layout to typed fields, both when it is inflated on its own and when
 * another binding passes in an embedded copy. bind first casts the root to ConstraintLayout, then
 * looks up thirteen children by id in a fixed order. It throws NullPointerException naming the
 * first child that is absent, and when all are found the private constructor stores them. The root
 * is held twice: as rootView, returned by getRoot, and as the public field rootAlias, both the
 * same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code video_tutorial_layout.xml}. */
public final class VideoTutorialBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout that getRoot returns, exposed as a public field; changes made
   * through either reference reach one view.
   */
  @NonNull public final ConstraintLayout rootAlias;

  /**
   * navIcon1 to navIcon3 are looked up independently, so a layout with only the first two fails at
   * the third lookup.
   */
  @NonNull public final ImageView navIcon1;

  @NonNull public final ImageView navIcon2;

  @NonNull public final ImageView navIcon3;

  @NonNull public final ConstraintLayout navigationArea;

  @NonNull public final TextView tutorialCountDownText;

  @NonNull public final ConstraintLayout videoTutorialBottomBar;

  @NonNull public final Button videoTutorialDismissBtn;

  @NonNull public final ConstraintLayout videoTutorialDisplayLayout;

  /**
   * The platform VideoView; this binding only locates it and does nothing with playback.
   */
  @NonNull public final VideoView videoTutorialDisplayView;

  @NonNull public final ConstraintLayout videoTutorialLowerLayout;

  @NonNull public final Button videoTutorialNextBtn;

  @NonNull public final Button videoTutorialPrevBtn;

  @NonNull public final ConstraintLayout videoTutorialUpperLayout;

  /**
   * bind passes rootView and rootAlias as the same object; the constructor stores both without
   * checks.
   */
  private VideoTutorialBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias,
      @NonNull ImageView navIcon1,
      @NonNull ImageView navIcon2,
      @NonNull ImageView navIcon3,
      @NonNull ConstraintLayout navigationArea,
      @NonNull TextView tutorialCountDownText,
      @NonNull ConstraintLayout videoTutorialBottomBar,
      @NonNull Button videoTutorialDismissBtn,
      @NonNull ConstraintLayout videoTutorialDisplayLayout,
      @NonNull VideoView videoTutorialDisplayView,
      @NonNull ConstraintLayout videoTutorialLowerLayout,
      @NonNull Button videoTutorialNextBtn,
      @NonNull Button videoTutorialPrevBtn,
      @NonNull ConstraintLayout videoTutorialUpperLayout) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.navIcon1 = navIcon1;
    this.navIcon2 = navIcon2;
    this.navIcon3 = navIcon3;
    this.navigationArea = navigationArea;
    this.tutorialCountDownText = tutorialCountDownText;
    this.videoTutorialBottomBar = videoTutorialBottomBar;
    this.videoTutorialDismissBtn = videoTutorialDismissBtn;
    this.videoTutorialDisplayLayout = videoTutorialDisplayLayout;
    this.videoTutorialDisplayView = videoTutorialDisplayView;
    this.videoTutorialLowerLayout = videoTutorialLowerLayout;
    this.videoTutorialNextBtn = videoTutorialNextBtn;
    this.videoTutorialPrevBtn = videoTutorialPrevBtn;
    this.videoTutorialUpperLayout = videoTutorialUpperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens after inflation and only when requested; a true attachToParent with a null
   * parent fails at parent.addView.
   */
  @NonNull
  public static VideoTutorialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called by inflate and by FinishIntroInfoBinding for its embedded tutorial view, so the view
   * passed in must be this layout's ConstraintLayout root, not a container around it.
   */
  @NonNull
  public static VideoTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings' bind methods, this one casts the root first, so a root of the
      // wrong type throws ClassCastException before any lookup and produces no missing-id message.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;
      // Each id is set just before its lookup so that a break leaves id naming the failed view;
      // for example, if nav_icon_1 and nav_icon_2 exist but nav_icon_3 does not, id holds
      // R.id.nav_icon_3 when the block is left.
      id = R.id.nav_icon_1;
      ImageView navIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon1 == null) {
        break missingId;
      }

      id = R.id.nav_icon_2;
      ImageView navIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon2 == null) {
        break missingId;
      }

      id = R.id.nav_icon_3;
      ImageView navIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (navIcon3 == null) {
        break missingId;
      }

      id = R.id.navigation_area;
      ConstraintLayout navigationArea = ViewBindings.findChildViewById(rootView, id);
      if (navigationArea == null) {
        break missingId;
      }

      id = R.id.tutorial_count_down_text;
      TextView tutorialCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCountDownText == null) {
        break missingId;
      }

      id = R.id.video_tutorial_bottom_bar;
      ConstraintLayout videoTutorialBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialBottomBar == null) {
        break missingId;
      }

      id = R.id.video_tutorial_dismiss_btn;
      Button videoTutorialDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialDismissBtn == null) {
        break missingId;
      }

      id = R.id.video_tutorial_display_layout;
      ConstraintLayout videoTutorialDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialDisplayLayout == null) {
        break missingId;
      }

      id = R.id.video_tutorial_display_view;
      // A view with this id that is not a VideoView fails this assignment with ClassCastException
      // rather than reaching the null check.
      VideoView videoTutorialDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialDisplayView == null) {
        break missingId;
      }

      id = R.id.video_tutorial_lower_layout;
      ConstraintLayout videoTutorialLowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialLowerLayout == null) {
        break missingId;
      }

      id = R.id.video_tutorial_next_btn;
      Button videoTutorialNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialNextBtn == null) {
        break missingId;
      }

      id = R.id.video_tutorial_prev_btn;
      Button videoTutorialPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialPrevBtn == null) {
        break missingId;
      }

      id = R.id.video_tutorial_upper_layout;
      ConstraintLayout videoTutorialUpperLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorialUpperLayout == null) {
        break missingId;
      }

      // rootView is cast again here although rootAlias already holds it; both arguments refer to
      // the same view.
      return new VideoTutorialBinding(
          (ConstraintLayout) rootView,
          rootAlias,
          navIcon1,
          navIcon2,
          navIcon3,
          navigationArea,
          tutorialCountDownText,
          videoTutorialBottomBar,
          videoTutorialDismissBtn,
          videoTutorialDisplayLayout,
          videoTutorialDisplayView,
          videoTutorialLowerLayout,
          videoTutorialNextBtn,
          videoTutorialPrevBtn,
          videoTutorialUpperLayout);
    }
    // getResourceName turns the failed id into a package:id/name string; the exception is not
    // caught here and propagates to whichever caller invoked bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
