/*
 * Binds the replenish-balance accounts list row: a ConstraintLayout root plus an ImageView and two
 * TextViews held as typed final fields. inflate builds the tree, and bind checks the three ids
 * under the root in alphabetical order. bind returns a binding when all three are found; otherwise
 * it throws with the name of the first missing id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bratanor.respect.R;

public final class ItemReplenishBalanceAccoutsListRowBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final ImageView navigationIcon;

  @NotNull
  public final TextView subtitle;

  @NotNull
  public final TextView title;

  private ItemReplenishBalanceAccoutsListRowBinding(@NotNull ConstraintLayout rootView,
      @NotNull ImageView navigationIcon, @NotNull TextView subtitle, @NotNull TextView title) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemReplenishBalanceAccoutsListRowBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemReplenishBalanceAccoutsListRowBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root for bind even when a parent is
    // given; a null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.item_replenish_balance_accouts_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemReplenishBalanceAccoutsListRowBinding bind(@NotNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If only title is missing, navigationIcon and subtitle are found first and the message names
    // title.
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemReplenishBalanceAccoutsListRowBinding((ConstraintLayout) rootView,
          navigationIcon, subtitle, title);
    }
    // id still holds the lookup that broke out of the block, so getResourceName reports exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
