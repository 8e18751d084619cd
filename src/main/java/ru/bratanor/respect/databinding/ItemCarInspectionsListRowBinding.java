/*
 * Binds the car inspection list row layout to typed references for its thirteen child views. Both
 * inflate overloads build the row from R.layout.item_car_inspections_list_row and pass it to bind.
 * bind looks up each required child by id in a fixed order. It then either builds an instance
 * holding every reference or throws on the first child it cannot find. An instance only holds
 * these references and keeps no other state, and getRoot returns the row's top-level
 * ConstraintLayout.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemCarInspectionsListRowBinding implements ViewBinding {
  /**
   * The row's top-level view, which is the same object passed to bind, cast to ConstraintLayout;
   * it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier carStatusBottomBarrier;

  @NonNull
  public final TextView created;

  @NonNull
  public final TextView createdLabel;

  @NonNull
  public final Barrier createdTypeBarrier;

  /**
   * Also a layout helper that bind treats as required like any widget.
   */
  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final TextView inspectionId;

  @NonNull
  public final ImageView statusIcon;

  /**
   * A nested ConstraintLayout inside the row, distinct from the private root view.
   */
  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeLabel;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ItemCarInspectionsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carName, @NonNull TextView carNumber, @NonNull Barrier carStatusBottomBarrier,
      @NonNull TextView created, @NonNull TextView createdLabel, @NonNull Barrier createdTypeBarrier,
      @NonNull Guideline halfGuideline, @NonNull TextView inspectionId, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText, @NonNull TextView type,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.carName = carName;
    this.carNumber = carNumber;
    this.carStatusBottomBarrier = carStatusBottomBarrier;
    this.created = created;
    this.createdLabel = createdLabel;
    this.createdTypeBarrier = createdTypeBarrier;
    this.halfGuideline = halfGuideline;
    this.inspectionId = inspectionId;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.type = type;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarInspectionsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachment forced to false, so parent supplies only layout
   * parameters; the view is then added by hand, which requires a non-null parent whenever
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemCarInspectionsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_inspections_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all thirteen children are found under rootView; any absent one ends the
   * lookup and produces the exception after the block.
   */
  @NonNull
  public static ItemCarInspectionsListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so that after a break the id still names the
      // view that was absent; because lookups run in this order, only the first absent view is
      // reported when several are missing.
      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.carStatusBottomBarrier;
      Barrier carStatusBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (carStatusBottomBarrier == null) {
        break missingId;
      }

      id = R.id.created;
      TextView created = ViewBindings.findChildViewById(rootView, id);
      if (created == null) {
        break missingId;
      }

      id = R.id.createdLabel;
      TextView createdLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdLabel == null) {
        break missingId;
      }

      id = R.id.createdTypeBarrier;
      Barrier createdTypeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (createdTypeBarrier == null) {
        break missingId;
      }

      id = R.id.halfGuideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.inspectionId;
      TextView inspectionId = ViewBindings.findChildViewById(rootView, id);
      if (inspectionId == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // lookup succeeded.
      return new ItemCarInspectionsListRowBinding((ConstraintLayout) rootView, carName, carNumber,
          carStatusBottomBarrier, created, createdLabel, createdTypeBarrier, halfGuideline,
          inspectionId, statusIcon, statusLayout, statusText, type, typeLabel);
    }
    // Reached only through a break, since the block otherwise returns; for example, if statusIcon
    // is absent the block breaks at that step and the message ends in ":id/statusIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
