/*
 * Binds the fragment_car_inspection_available_cars layout to typed view references. inflate builds
 * the view tree and hands its root to bind. bind looks up six child views by id in a fixed order
 * and stores them, with the root, in one holder whose fields are all final. The first id not found
 * makes bind throw a NullPointerException naming that id, so a caller gets either a fully filled
 * binding or none.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentCarInspectionAvailableCarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carsListRecycler;

  @NonNull
  public final TextView carsListTitle;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  private FragmentCarInspectionAvailableCarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carsListRecycler, @NonNull TextView carsListTitle,
      @NonNull ConstraintLayout prevButton, @NonNull TextInputLayout searchLayout,
      @NonNull TextInputEditText searchText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.carsListRecycler = carsListRecycler;
    this.carsListTitle = carsListTitle;
    this.prevButton = prevButton;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInspectionAvailableCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's own layout params from the XML are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionAvailableCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view, which bind
    // needs, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_car_inspection_available_cars, parent, false);
    // Attaching is done by hand here instead, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionAvailableCarsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      // Views are checked in this order, so if both carsListRecycler and searchText are absent the
      // message names carsListRecycler, the first one reached.
      id = R.id.carsListRecycler;
      // findChildViewById searches under rootView; if a view with this id has another type, the
      // cast throws ClassCastException rather than taking the null path.
      RecyclerView carsListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (carsListRecycler == null) {
        break missingId;
      }

      id = R.id.carsListTitle;
      TextView carsListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carsListTitle == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ConstraintLayout prevButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextInputEditText searchText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = (CustomSwipeToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded, and the cast requires the
      // layout's top view to be a ConstraintLayout.
      return new FragmentCarInspectionAvailableCarsBinding((ConstraintLayout) rootView,
          carsListRecycler, carsListTitle, prevButton, searchLayout, searchText, swipeRefreshLayout);
    }
    // getResourceName gives the full name, such as <package>:id/searchText, for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
