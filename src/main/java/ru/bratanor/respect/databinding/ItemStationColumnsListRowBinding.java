/*
 * Binds the R.layout.item_station_columns_list_row layout. inflate builds the tree and passes its
 * root to bind, which finds the columnNumber text view and the lockColumn image view. It returns
 * an instance only if both exist, otherwise it throws with the missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemStationColumnsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView columnNumber;

  @NonNull
  public final ImageView lockColumn;

  private ItemStationColumnsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView columnNumber, @NonNull ImageView lockColumn) {
    this.rootView = rootView;
    this.columnNumber = columnNumber;
    this.lockColumn = lockColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationColumnsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationColumnsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; addView then
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_station_columns_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationColumnsListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // columnNumber is checked first, so if both views are missing the error names columnNumber;
    // construction also requires the root to be a ConstraintLayout.
    missingId: {
      id = R.id.columnNumber;
      TextView columnNumber = ViewBindings.findChildViewById(rootView, id);
      if (columnNumber == null) {
        break missingId;
      }

      id = R.id.lockColumn;
      ImageView lockColumn = ViewBindings.findChildViewById(rootView, id);
      if (lockColumn == null) {
        break missingId;
      }

      return new ItemStationColumnsListRowBinding((ConstraintLayout) rootView, columnNumber,
          lockColumn);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
