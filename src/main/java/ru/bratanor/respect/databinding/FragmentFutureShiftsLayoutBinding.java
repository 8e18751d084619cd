/*
 * Binds the fragment_future_shifts_layout layout, holding its ConstraintLayout root and the single
 * RecyclerView it requires. inflate builds the tree, and bind looks the recycler up by ID,
 * throwing with the ID's resource name if it is absent.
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

public final class FragmentFutureShiftsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shiftsListRecycler;

  private FragmentFutureShiftsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFutureShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. Setting
    // attachToParent to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_future_shifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureShiftsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing recycler breaks out to the throw below. Otherwise the cast of rootView to
    // ConstraintLayout must also succeed before the binding is returned.
    missingId: {
      id = R.id.shiftsListRecycler;
      RecyclerView shiftsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shiftsListRecycler == null) {
        break missingId;
      }

      return new FragmentFutureShiftsLayoutBinding((ConstraintLayout) rootView, shiftsListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
