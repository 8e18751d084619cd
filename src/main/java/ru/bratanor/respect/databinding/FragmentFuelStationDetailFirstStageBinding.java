/*
 * Binds the first stage of the fuel station detail flow to typed references: the address line, the
 * column and fuel lists with their labels, the pistol action block, the next button and a scroll
 * container. inflate builds the view tree from the first-stage layout and hands it to bind. bind
 * can also be called alone on an existing tree. bind resolves all eleven required children by ID
 * in a fixed order and constructs the object only if none is missing; otherwise it reports the
 * first absent one by name.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Instances exist only through bind, since the constructor is private; every field is assigned
 * once and never reassigned.
 */
public final class FragmentFuelStationDetailFirstStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView columnLabel;

  @NonNull
  public final RecyclerView columnRecycler;

  @NonNull
  public final TextView fuelLabel;

  @NonNull
  public final RecyclerView fuelRecycler;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ConstraintLayout pistolActionContainer;

  @NonNull
  public final ImageView pistolActionIcon;

  @NonNull
  public final TextView pistolActionText;

  @NonNull
  public final ConstraintLayout scrollContainerView;

  /**
   * No validation happens here; bind guarantees each argument is non-null. The two RecyclerViews
   * and the several TextViews share types, so a swapped argument would compile unnoticed.
   */
  private FragmentFuelStationDetailFirstStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon, @NonNull TextView columnLabel,
      @NonNull RecyclerView columnRecycler, @NonNull TextView fuelLabel,
      @NonNull RecyclerView fuelRecycler, @NonNull TextView nextButton,
      @NonNull ConstraintLayout pistolActionContainer, @NonNull ImageView pistolActionIcon,
      @NonNull TextView pistolActionText, @NonNull ConstraintLayout scrollContainerView) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.columnLabel = columnLabel;
    this.columnRecycler = columnRecycler;
    this.fuelLabel = fuelLabel;
    this.fuelRecycler = fuelRecycler;
    this.nextButton = nextButton;
    this.pistolActionContainer = pistolActionContainer;
    this.pistolActionIcon = pistolActionIcon;
    this.pistolActionText = pistolActionText;
    this.scrollContainerView = scrollContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelStationDetailFirstStageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationDetailFirstStageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, using parent only to build layout params.
    // Attaching is done by hand below, which throws NullPointerException if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.fragment_fuel_station_detail_first_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelStationDetailFirstStageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still held in 'id'.
    int id;
    missingId: {
      // Assigning 'id' before each lookup is what lets the code after the block report which view
      // was missing. When more than one is absent, only the first in this sequence is named.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.columnLabel;
      TextView columnLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnLabel == null) {
        break missingId;
      }

      id = R.id.columnRecycler;
      RecyclerView columnRecycler = ViewBindings.findChildViewById(rootView, id);
      if (columnRecycler == null) {
        break missingId;
      }

      id = R.id.fuelLabel;
      TextView fuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fuelLabel == null) {
        break missingId;
      }

      id = R.id.fuelRecycler;
      RecyclerView fuelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fuelRecycler == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pistolActionContainer;
      ConstraintLayout pistolActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionContainer == null) {
        break missingId;
      }

      id = R.id.pistolActionIcon;
      ImageView pistolActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionIcon == null) {
        break missingId;
      }

      id = R.id.pistolActionText;
      TextView pistolActionText = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionText == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase, so a failure here reports
      // scroll_container_view, not the field name.
      id = R.id.scroll_container_view;
      ConstraintLayout scrollContainerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerView == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. A root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new FragmentFuelStationDetailFirstStageBinding((ConstraintLayout) rootView, address,
          addressIcon, columnLabel, columnRecycler, fuelLabel, fuelRecycler, nextButton,
          pistolActionContainer, pistolActionIcon, pistolActionText, scrollContainerView);
    }
    // The resource name gives a readable package:type/entry string in place of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
