/*
 * Holds typed references to the views of the over-speed list row, so a caller can fill in a row
 * without looking each view up by id again. Both inflate overloads build the row from
 * R.layout.item_over_speed_list_row and pass its root to bind. bind looks up every child view the
 * class holds, in field order, and calls the private constructor only when all of them are found.
 * The first absent view aborts the lookup with an exception naming its id. The fields are final,
 * so a binding stays tied to the row it was built from.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ItemOverSpeedListRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing,
   * yet bind still requires each of them to be present.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Most fields come in groups that share a prefix: a ConstraintLayout ending in Container, and
   * TextViews ending in Label and Text.
   */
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

  /**
   * If a guideline is removed from the layout, bind will throw even though the guideline carries
   * no content.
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

  @NonNull
  public final Barrier typeCarBarrier;

  @NonNull
  public final ConstraintLayout typeContainer;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeText;

  /**
   * The parameter order matches the field order and the argument list in bind. Swapping two
   * TextView arguments still compiles but binds the wrong view, so all three places must change
   * together.
   */
  private ItemOverSpeedListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout carContainer,
      @NonNull TextView carLabel, @NonNull ConstraintLayout carSpeedContainer,
      @NonNull TextView carSpeedLabel, @NonNull TextView carSpeedText, @NonNull TextView carText,
      @NonNull ConstraintLayout datetimeContainer, @NonNull Barrier datetimeDurationBarrier,
      @NonNull TextView datetimeLabel, @NonNull TextView datetimeText,
      @NonNull ConstraintLayout distanceContainer, @NonNull TextView distanceLabel,
      @NonNull TextView distanceText, @NonNull ConstraintLayout durationContainer,
      @NonNull TextView durationLabel, @NonNull TextView durationText, @NonNull Guideline guideline13,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull ConstraintLayout maxOverSpeedContainer, @NonNull TextView maxOverSpeedLabel,
      @NonNull TextView maxOverSpeedText, @NonNull ConstraintLayout penaltyContainer,
      @NonNull TextView penaltyLabel, @NonNull TextView penaltyText, @NonNull Barrier speedBarrier,
      @NonNull ConstraintLayout speedLimitContainer, @NonNull TextView speedLimitLabel,
      @NonNull TextView speedLimitText, @NonNull Barrier typeCarBarrier,
      @NonNull ConstraintLayout typeContainer, @NonNull TextView typeLabel,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.carContainer = carContainer;
    this.carLabel = carLabel;
    this.carSpeedContainer = carSpeedContainer;
    this.carSpeedLabel = carSpeedLabel;
    this.carSpeedText = carSpeedText;
    this.carText = carText;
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
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.maxOverSpeedContainer = maxOverSpeedContainer;
    this.maxOverSpeedLabel = maxOverSpeedLabel;
    this.maxOverSpeedText = maxOverSpeedText;
    this.penaltyContainer = penaltyContainer;
    this.penaltyLabel = penaltyLabel;
    this.penaltyText = penaltyText;
    this.speedBarrier = speedBarrier;
    this.speedLimitContainer = speedLimitContainer;
    this.speedLimitLabel = speedLimitLabel;
    this.speedLimitText = speedLimitText;
    this.typeCarBarrier = typeCarBarrier;
    this.typeContainer = typeContainer;
    this.typeLabel = typeLabel;
    this.typeText = typeText;
  }

  /**
   * Overrides the View return type of ViewBinding with ConstraintLayout, so callers get the
   * narrower type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the layout_ attributes on the row's root,
   * so the row gets default layout params.
   */
  @NonNull
  public static ItemOverSpeedListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build layout params for the row from that parent, even
   * when the row is not attached.
   */
  @NonNull
  public static ItemOverSpeedListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root, not the parent; bind needs
    // the row's root to find its children.
    View root = inflater.inflate(R.layout.item_over_speed_list_row, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this row layout. Any other view fails a lookup,
   * or fails the cast below once every lookup has succeeded.
   */
  @NonNull
  public static ItemOverSpeedListRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves the labeled block, skipping the return and landing on the throw. Lookup stops
    // at the first missing view, so later views are not checked.
    missingId: {
      id = R.id.bottomBarrier;
      // findChildViewById is generic, and the assignment casts the result to the variable's type.
      // A view with this id but of another class throws ClassCastException instead of being
      // reported as missing.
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

      // The three guidelines are looked up like content views; their order here only decides which
      // missing id gets reported first.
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

      // Barriers are looked up between the penalty and speed-limit groups, following the field
      // order rather than being grouped together.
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

      // The last lookup; once it passes, every local below is known to be non-null.
      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemOverSpeedListRowBinding((ConstraintLayout) rootView, bottomBarrier,
          carContainer, carLabel, carSpeedContainer, carSpeedLabel, carSpeedText, carText,
          datetimeContainer, datetimeDurationBarrier, datetimeLabel, datetimeText, distanceContainer,
          distanceLabel, distanceText, durationContainer, durationLabel, durationText, guideline13,
          guideline14, guideline15, maxOverSpeedContainer, maxOverSpeedLabel, maxOverSpeedText,
          penaltyContainer, penaltyLabel, penaltyText, speedBarrier, speedLimitContainer,
          speedLimitLabel, speedLimitText, typeCarBarrier, typeContainer, typeLabel, typeText);
    }
    // id still holds the id of the lookup that failed. getResourceName returns the full
    // package:type/entry form, so a missing typeText yields a message ending in id/typeText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch other exception types will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
