/*
 * Inflates or wraps the shift photo-control summary layout and exposes its root ConstraintLayout
 * and a single RecyclerView. Both inflate overloads end in bind, which builds the binding only
 * when the RecyclerView is found and otherwise throws an exception naming the missing ID.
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

public final class FragmentShiftPhotocontrolSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aspectsRecycler;

  private FragmentShiftPhotocontrolSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aspectsRecycler) {
    this.rootView = rootView;
    this.aspectsRecycler = aspectsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root. Attaching happens once, through addView,
    // and only when asked; that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_shift_photocontrol_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftPhotocontrolSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with its ID kept in id.
    int id;
    missingId: {
      // With one lookup, the reported ID can only be aspectsRecycler. A view of another class at
      // this ID throws a ClassCastException instead.
      id = R.id.aspectsRecycler;
      RecyclerView aspectsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aspectsRecycler == null) {
        break missingId;
      }

      return new FragmentShiftPhotocontrolSummaryBinding((ConstraintLayout) rootView,
          aspectsRecycler);
    }
    // Reached only through the break, so id names the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
