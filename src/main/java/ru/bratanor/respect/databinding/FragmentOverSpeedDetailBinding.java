/*
 * Wraps the inflated fragment_over_speed_detail layout and hands out typed references to 45 of its
 * views plus the root ConstraintLayout. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up each view id in a fixed order, stops at the first absent one and throws a
 * NullPointerException naming that id. When every lookup succeeds, bind casts the root to
 * ConstraintLayout and passes all views positionally to the private constructor, which stores them
 * in final fields. An instance therefore holds only views found in that one tree and never swaps
 * them for others.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code get the root view without
 * knowing this concrete binding class.
 */
public final class FragmentOverSpeedDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object given to bind, already cast
   * to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier fields are ConstraintLayout helper objects found by id like the visible widgets, so
   * removing one from the layout XML makes bind fail even though nothing visible is drawn for it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout carContainer;

  @NonNull
  public final TextView carLabel;

  @NonNull
  public final ConstraintLayout carSpeedContainer;

  @NonNull
  public final TextView carSpeedLabel;

  @NonNull
  public final TextView carSpeedText;

  @NonNull
  public final TextView carText;

  @NonNull
  public final ConstraintLayout commentButton;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout datetimeContainer;

  @NonNull
  public final Barrier datetimeDurationBarrier;

  @NonNull
  public final TextView datetimeLabel;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final ConstraintLayout distanceContainer;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ConstraintLayout durationContainer;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  /**
   * The three guidelines are only bound by id; their positions come from the layout, and this
   * class never reads or sets them.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ConstraintLayout maxOverSpeedContainer;

  @NonNull
  public final TextView maxOverSpeedLabel;

  @NonNull
  public final TextView maxOverSpeedText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout penaltyContainer;

  @NonNull
  public final TextView penaltyLabel;

  @NonNull
  public final TextView penaltyText;

  @NonNull
  public final Barrier speedBarrier;

  @NonNull
  public final ConstraintLayout speedLimitContainer;

  @NonNull
  public final TextView speedLimitLabel;

  @NonNull
  public final TextView speedLimitText;

  /**
   * Typed as CustomSwipeToRefreshLayout, so the view at this id must be that class or a subclass;
   * any other class there fails with a ClassCastException inside bind, not with the missing-view
   * error.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Barrier typeCarBarrier;

  @NonNull
  public final ConstraintLayout typeContainer;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so bind is the only way to build an instance; the parameters come in the same order
   * as the fields and must stay aligned with the call in bind.
   */
  private FragmentOverSpeedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout carContainer,
      @NonNull TextView carLabel, @NonNull ConstraintLayout carSpeedContainer,
      @NonNull TextView carSpeedLabel, @NonNull TextView carSpeedText, @NonNull TextView carText,
      @NonNull ConstraintLayout commentButton, @NonNull ImageView commentIcon,
      @NonNull TextView commentText, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout datetimeContainer, @NonNull Barrier datetimeDurationBarrier,
      @NonNull TextView datetimeLabel, @NonNull TextView datetimeText,
      @NonNull ConstraintLayout distanceContainer, @NonNull TextView distanceLabel,
      @NonNull TextView distanceText, @NonNull ConstraintLayout durationContainer,
      @NonNull TextView durationLabel, @NonNull TextView durationText,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull ConstraintLayout maxOverSpeedContainer, @NonNull TextView maxOverSpeedLabel,
      @NonNull TextView maxOverSpeedText, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout penaltyContainer, @NonNull TextView penaltyLabel,
      @NonNull TextView penaltyText, @NonNull Barrier speedBarrier,
      @NonNull ConstraintLayout speedLimitContainer, @NonNull TextView speedLimitLabel,
      @NonNull TextView speedLimitText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull Barrier typeCarBarrier, @NonNull ConstraintLayout typeContainer,
      @NonNull TextView typeLabel, @NonNull TextView typeText) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, which reaches the
    // constructor only after all 45 lookups have returned a view.
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.carContainer = carContainer;
    this.carLabel = carLabel;
    this.carSpeedContainer = carSpeedContainer;
    this.carSpeedLabel = carSpeedLabel;
    this.carSpeedText = carSpeedText;
    this.carText = carText;
    this.commentButton = commentButton;
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.content = content;
    this.datetimeContainer = datetimeContainer;
    this.datetimeDurationBarrier = datetimeDurationBarrier;
    this.datetimeLabel = datetimeLabel;
    this.datetimeText = datetimeText;
    this.distanceContainer = distanceContainer;
    this.distanceLabel = distanceLabel;
    this.distanceText = distanceText;
    this.durationContainer = durationContainer;
    this.durationLabel = durationLabel;
    this.durationText = durationText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.maxOverSpeedContainer = maxOverSpeedContainer;
    this.maxOverSpeedLabel = maxOverSpeedLabel;
    this.maxOverSpeedText = maxOverSpeedText;
    this.navigateBackMenu = navigateBackMenu;
    this.penaltyContainer = penaltyContainer;
    this.penaltyLabel = penaltyLabel;
    this.penaltyText = penaltyText;
    this.speedBarrier = speedBarrier;
    this.speedLimitContainer = speedLimitContainer;
    this.speedLimitLabel = speedLimitLabel;
    this.speedLimitText = speedLimitText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.typeCarBarrier = typeCarBarrier;
    this.typeContainer = typeContainer;
    this.typeLabel = typeLabel;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on each call, which is the view the inflate methods created or
    // the one passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOverSpeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have nothing to be
    // resolved against, and the result is left detached for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverSpeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater while attachToRoot stays false, so layout params are
    // generated for that parent but attaching happens below; with attachToParent true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_over_speed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id fails at inflation time
    // rather than later when a field is read.
    return bind(root);
  }

  @NonNull
  public static FragmentOverSpeedDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block runs the lookups top to bottom and only the first absent id is reported,
    // so with both carLabel and typeText missing the message names carLabel.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.bottomBarrier;
      // findChildViewById is generic and its result is cast to the declared local type on
      // assignment; a view of another class at this id throws ClassCastException here instead of
      // the missing-view NullPointerException.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.carContainer;
      ConstraintLayout carContainer = ViewBindings.findChildViewById(rootView, id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.carLabel;
      TextView carLabel = ViewBindings.findChildViewById(rootView, id);
      if (carLabel == null) {
        break missingId;
      }

      id = R.id.carSpeedContainer;
      ConstraintLayout carSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (carSpeedContainer == null) {
        break missingId;
      }

      id = R.id.carSpeedLabel;
      TextView carSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (carSpeedLabel == null) {
        break missingId;
      }

      id = R.id.carSpeedText;
      TextView carSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (carSpeedText == null) {
        break missingId;
      }

      id = R.id.carText;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.commentButton;
      ConstraintLayout commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.datetimeContainer;
      ConstraintLayout datetimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (datetimeContainer == null) {
        break missingId;
      }

      id = R.id.datetimeDurationBarrier;
      Barrier datetimeDurationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (datetimeDurationBarrier == null) {
        break missingId;
      }

      id = R.id.datetimeLabel;
      TextView datetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (datetimeLabel == null) {
        break missingId;
      }

      id = R.id.datetimeText;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.distanceContainer;
      ConstraintLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.durationContainer;
      ConstraintLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.maxOverSpeedContainer;
      ConstraintLayout maxOverSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxOverSpeedContainer == null) {
        break missingId;
      }

      id = R.id.maxOverSpeedLabel;
      TextView maxOverSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxOverSpeedLabel == null) {
        break missingId;
      }

      id = R.id.maxOverSpeedText;
      TextView maxOverSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxOverSpeedText == null) {
        break missingId;
      }

      // Looked up as a LinearLayout; if the XML element at this id becomes another ViewGroup
      // class, the assignment cast fails.
      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.penaltyContainer;
      ConstraintLayout penaltyContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyContainer == null) {
        break missingId;
      }

      id = R.id.penaltyLabel;
      TextView penaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (penaltyLabel == null) {
        break missingId;
      }

      id = R.id.penaltyText;
      TextView penaltyText = ViewBindings.findChildViewById(rootView, id);
      if (penaltyText == null) {
        break missingId;
      }

      id = R.id.speedBarrier;
      Barrier speedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (speedBarrier == null) {
        break missingId;
      }

      id = R.id.speedLimitContainer;
      ConstraintLayout speedLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitContainer == null) {
        break missingId;
      }

      id = R.id.speedLimitLabel;
      TextView speedLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitLabel == null) {
        break missingId;
      }

      id = R.id.speedLimitText;
      TextView speedLimitText = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitText == null) {
        break missingId;
      }

      // The custom refresh layout is checked by id like the rest; its class is enforced by the
      // cast on assignment, as for every other local in this block.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.typeCarBarrier;
      Barrier typeCarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (typeCarBarrier == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      ConstraintLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeed. The cast needs the layout's root element to be a
      // ConstraintLayout. Arguments are positional and many neighbours share a type, such as the
      // TextView label and text pairs, so swapping two still compiles but binds fields to the
      // wrong views.
      return new FragmentOverSpeedDetailBinding((ConstraintLayout) rootView, bottomBarrier,
          carContainer, carLabel, carSpeedContainer, carSpeedLabel, carSpeedText, carText,
          commentButton, commentIcon, commentText, content, datetimeContainer,
          datetimeDurationBarrier, datetimeLabel, datetimeText, distanceContainer, distanceLabel,
          distanceText, durationContainer, durationLabel, durationText, errorContainer, errorText,
          guideline13, guideline14, guideline15, maxOverSpeedContainer, maxOverSpeedLabel,
          maxOverSpeedText, navigateBackMenu, penaltyContainer, penaltyLabel, penaltyText,
          speedBarrier, speedLimitContainer, speedLimitLabel, speedLimitText, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle, typeCarBarrier, typeContainer,
          typeLabel, typeText);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example ru.bratanor.respect:id/typeText when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended; no binding is returned and no
    // partial set of views is kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
