/*
 * Binds the fragment_photocontrol_summary layout, whose root must be a ConstraintLayout, to a
 * single typed field holding its RecyclerView. The inflate overloads call bind, which is the only
 * route to the private constructor. bind throws with the resource name when aspectsRecycler cannot
 * be found under the root.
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

public final class FragmentPhotocontrolSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aspectsRecycler;

  private FragmentPhotocontrolSummaryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_photocontrol_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aspectsRecycler;
      RecyclerView aspectsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aspectsRecycler == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a wrong root type shows up as a
      // ClassCastException, not as a missing-view error.
      return new FragmentPhotocontrolSummaryBinding((ConstraintLayout) rootView, aspectsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
