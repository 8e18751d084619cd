/*
 * Binds the views of the layout_fuel_process_completed layout to final typed fields. inflate
 * inflates that layout, optionally attaches it to a parent, and passes the root to bind. bind
 * looks up each required child by id in field order and raises a NullPointerException with the
 * resource name at the first absent one. Otherwise it builds the binding through the private
 * constructor, so instances never hold a null view and keep no state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Instances are immutable: they come only from bind, and every reference is final.
 */
public final class LayoutFuelProcessCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final TextView column;

  @NonNull
  public final ConstraintLayout columnAndFuelContainer;

  /**
   * Guideline is a ConstraintLayout helper view, but it is still required, so deleting either
   * guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline columnAndFuelGuideline;

  @NonNull
  public final TextView columnLabel;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView fuelLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceAndVolumeContainer;

  @NonNull
  public final Guideline priceAndVolumeGuideline;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView sumLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeLabel;

  /**
   * Reached only from bind once every lookup has succeeded. Arguments are positional and most are
   * TextViews, so reordering either this list or bind's call still compiles yet swaps views.
   */
  private LayoutFuelProcessCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon,
      @NonNull LinearLayout closeButton, @NonNull TextView column,
      @NonNull ConstraintLayout columnAndFuelContainer, @NonNull Guideline columnAndFuelGuideline,
      @NonNull TextView columnLabel, @NonNull TextView fuel, @NonNull TextView fuelLabel,
      @NonNull TextView price, @NonNull ConstraintLayout priceAndVolumeContainer,
      @NonNull Guideline priceAndVolumeGuideline, @NonNull TextView priceLabel,
      @NonNull TextView sum, @NonNull TextView sumLabel, @NonNull TextView titleLabel,
      @NonNull TextView volume, @NonNull TextView volumeLabel) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.closeButton = closeButton;
    this.column = column;
    this.columnAndFuelContainer = columnAndFuelContainer;
    this.columnAndFuelGuideline = columnAndFuelGuideline;
    this.columnLabel = columnLabel;
    this.fuel = fuel;
    this.fuelLabel = fuelLabel;
    this.price = price;
    this.priceAndVolumeContainer = priceAndVolumeContainer;
    this.priceAndVolumeGuideline = priceAndVolumeGuideline;
    this.priceLabel = priceLabel;
    this.sum = sum;
    this.sumLabel = sumLabel;
    this.titleLabel = titleLabel;
    this.volume = volume;
    this.volumeLabel = volumeLabel;
  }

  /**
   * Returns the ConstraintLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, which leaves the root without parent
   * LayoutParams.
   */
  @NonNull
  public static LayoutFuelProcessCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelProcessCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than parent; parent
    // is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.layout_fuel_process_completed, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so a missing view throws after parent already
    // holds the root.
    return bind(root);
  }

  /**
   * Accepts any inflated view, which must be a ConstraintLayout with every required id among its
   * descendants.
   */
  @NonNull
  public static LayoutFuelProcessCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so a break carries the failing id. When several views are
      // missing, the first in this order is reported, starting with address.
      id = R.id.address;
      // findChildViewById checks rootView's children, not rootView itself. A view of a different
      // class under the id throws ClassCastException instead of the missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.column;
      TextView column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.columnAndFuelContainer;
      ConstraintLayout columnAndFuelContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnAndFuelContainer == null) {
        break missingId;
      }

      id = R.id.columnAndFuelGuideline;
      Guideline columnAndFuelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (columnAndFuelGuideline == null) {
        break missingId;
      }

      id = R.id.columnLabel;
      TextView columnLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnLabel == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuelLabel;
      TextView fuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fuelLabel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceAndVolumeContainer;
      ConstraintLayout priceAndVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAndVolumeContainer == null) {
        break missingId;
      }

      id = R.id.priceAndVolumeGuideline;
      Guideline priceAndVolumeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (priceAndVolumeGuideline == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.sumLabel;
      TextView sumLabel = ViewBindings.findChildViewById(rootView, id);
      if (sumLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // This is the final lookup; past it, every constructor argument is non-null.
      id = R.id.volumeLabel;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child is
      // present.
      return new LayoutFuelProcessCompletedBinding((ConstraintLayout) rootView, address, addressIcon,
          closeButton, column, columnAndFuelContainer, columnAndFuelGuideline, columnLabel, fuel,
          fuelLabel, price, priceAndVolumeContainer, priceAndVolumeGuideline, priceLabel, sum,
          sumLabel, titleLabel, volume, volumeLabel);
    }
    // Reached only by a break. The full resource name, in package:type/entry form (for example
    // ending in :id/volumeLabel), makes the exception name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
