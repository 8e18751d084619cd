/*
 * Binds a fuel list row, a ConstraintLayout root holding a price TextView and a title TextView, to
 * two final fields. Inflation and binding share one path: the inflate overloads build the view
 * tree and pass its root to bind. bind fetches each child by id and either returns a complete
 * binding or throws, naming the missing id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemFuelsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fuelPrice;

  @NonNull
  public final TextView fuelTitle;

  private ItemFuelsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fuelPrice, @NonNull TextView fuelTitle) {
    this.rootView = rootView;
    this.fuelPrice = fuelPrice;
    this.fuelTitle = fuelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, so bind always sees the
    // row's own root; attaching, when asked, happens just after.
    View root = inflater.inflate(R.layout.item_fuels_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelsListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // fuelPrice is checked before fuelTitle, so if both are missing the message names fuelPrice.
    missingId: {
      id = R.id.fuelPrice;
      TextView fuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (fuelPrice == null) {
        break missingId;
      }

      id = R.id.fuelTitle;
      TextView fuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuelTitle == null) {
        break missingId;
      }

      return new ItemFuelsListRowBinding((ConstraintLayout) rootView, fuelPrice, fuelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
