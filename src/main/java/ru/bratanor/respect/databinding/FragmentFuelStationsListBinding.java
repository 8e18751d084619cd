/*
 * Binds the fragment_fuel_stations_list layout to an object with one final field per required
 * child view, each found by ID once. inflate builds the tree and passes its root to bind. bind
 * finds the children in a fixed order and constructs the binding only when all of them are
 * present; otherwise it throws, naming the first missing ID. The root must be a ConstraintLayout.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class FragmentFuelStationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this ID without breaking the
   * binding.
   */
  @NonNull
  public final View filterApplied;

  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final ConstraintLayout ordersListButton;

  @NonNull
  public final ConstraintLayout refreshButton;

  @NonNull
  public final ConstraintLayout zoomButtons;

  @NonNull
  public final ImageView zoomMinus;

  @NonNull
  public final ImageView zoomPlus;

  /**
   * Private and fed only by bind. Several parameters share the ConstraintLayout or ImageView type,
   * so the order in bind's call must match this list exactly.
   */
  private FragmentFuelStationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View filterApplied, @NonNull ConstraintLayout filterButton,
      @NonNull ImageView filterIcon, @NonNull ConstraintLayout locationButton,
      @NonNull ConstraintLayout ordersListButton, @NonNull ConstraintLayout refreshButton,
      @NonNull ConstraintLayout zoomButtons, @NonNull ImageView zoomMinus,
      @NonNull ImageView zoomPlus) {
    this.rootView = rootView;
    this.filterApplied = filterApplied;
    this.filterButton = filterButton;
    this.filterIcon = filterIcon;
    this.locationButton = locationButton;
    this.ordersListButton = ordersListButton;
    this.refreshButton = refreshButton;
    this.zoomButtons = zoomButtons;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelStationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below so that bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fuel_stations_list, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelStationsListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the ID that failed, skipping
    // the return and reaching the throw. For example, if zoomMinus is absent, the seven earlier
    // lookups succeed and the message names zoomMinus.
    missingId: {
      id = R.id.filterApplied;
      View filterApplied = ViewBindings.findChildViewById(rootView, id);
      if (filterApplied == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ConstraintLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.locationButton;
      ConstraintLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.ordersListButton;
      ConstraintLayout ordersListButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersListButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ConstraintLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.zoomButtons;
      ConstraintLayout zoomButtons = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtons == null) {
        break missingId;
      }

      id = R.id.zoomMinus;
      ImageView zoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (zoomMinus == null) {
        break missingId;
      }

      id = R.id.zoomPlus;
      ImageView zoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (zoomPlus == null) {
        break missingId;
      }

      // Reachable only with every view found. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentFuelStationsListBinding((ConstraintLayout) rootView, filterApplied,
          filterButton, filterIcon, locationButton, ordersListButton, refreshButton, zoomButtons,
          zoomMinus, zoomPlus);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
