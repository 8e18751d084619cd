/*
 * Wraps the fragment_past_shifts_layout layout, whose root is a ConstraintLayout, in an object
 * exposing its one looked-up view, a RecyclerView. The inflate overloads inflate the layout and
 * call bind, which finds the RecyclerView by id and either returns the binding or throws, naming
 * the missing id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class FragmentPastShiftsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shiftsListRecycler;

  private FragmentPastShiftsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shiftsListRecycler) {
    this.rootView = rootView;
    this.shiftsListRecycler = shiftsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation; parent, which must be non-null if
    // attachToParent is true, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_past_shifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. With a single lookup, any failure reports
   * shiftsListRecycler's id, resolved to its package:id/entry name.
   */
  @NonNull
  public static FragmentPastShiftsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.shiftsListRecycler;
      RecyclerView shiftsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shiftsListRecycler == null) {
        break missingId;
      }

      return new FragmentPastShiftsLayoutBinding((ConstraintLayout) rootView, shiftsListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
