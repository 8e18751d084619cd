/*
 * Gives typed access to the eleven views of the fuel-station info layout: name and address texts,
 * icons, a label with a list of available fuels, and two ConstraintLayout views named fuelButton
 * and routeButton. The inflate overloads build the tree and route it through bind, which resolves
 * every child by id in a fixed order and fails on the first one absent. The root and all fields
 * are final and assigned once in the private constructor, so callers read views straight from the
 * fields without further lookups.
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

public final class LayoutFuelsStationsListInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView availableFuelsLabel;

  /**
   * bind only locates this list. Nothing here sets its adapter or layout manager, so the caller
   * has to set them before any rows can appear.
   */
  @NonNull
  public final RecyclerView availableFuelsRecycler;

  @NonNull
  public final ConstraintLayout fuelButton;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView fuelText;

  @NonNull
  public final ConstraintLayout routeButton;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView stationName;

  private LayoutFuelsStationsListInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon,
      @NonNull TextView availableFuelsLabel, @NonNull RecyclerView availableFuelsRecycler,
      @NonNull ConstraintLayout fuelButton, @NonNull ImageView fuelIcon,
      @NonNull TextView fuelText, @NonNull ConstraintLayout routeButton,
      @NonNull ImageView routeIcon, @NonNull TextView routeText, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.availableFuelsLabel = availableFuelsLabel;
    this.availableFuelsRecycler = availableFuelsRecycler;
    this.fuelButton = fuelButton;
    this.fuelIcon = fuelIcon;
    this.fuelText = fuelText;
    this.routeButton = routeButton;
    this.routeIcon = routeIcon;
    this.routeText = routeText;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelsStationsListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelsStationsListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attaching is done by
    // hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fuels_stations_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelsStationsListInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the missing view. If the
    // layout had no fuelIcon, the first five lookups succeed and the sixth breaks with id equal to
    // R.id.fuelIcon. Only that name is reported, even if later views are missing too.
    missingId: {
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

      id = R.id.availableFuelsLabel;
      TextView availableFuelsLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableFuelsLabel == null) {
        break missingId;
      }

      id = R.id.availableFuelsRecycler;
      RecyclerView availableFuelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availableFuelsRecycler == null) {
        break missingId;
      }

      id = R.id.fuelButton;
      ConstraintLayout fuelButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.fuelIcon;
      ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.fuelText;
      TextView fuelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.routeButton;
      ConstraintLayout routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.routeIcon;
      ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeIcon == null) {
        break missingId;
      }

      id = R.id.routeText;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutFuelsStationsListInfoBinding((ConstraintLayout) rootView, address,
          addressIcon, availableFuelsLabel, availableFuelsRecycler, fuelButton, fuelIcon, fuelText,
          routeButton, routeIcon, routeText, stationName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure surfaces as a NullPointerException, so a caller that catches it must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
