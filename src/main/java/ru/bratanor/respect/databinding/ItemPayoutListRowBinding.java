/*
 * Wraps a payout list row and exposes typed references to its nine child views: amount, date-time,
 * method, payout ID, status icon and text, and three ConstraintLayout containers. Each inflate
 * overload creates the layout and calls bind. bind looks up every child by ID in a fixed order and
 * builds the holder only when all are present. The first missing ID is turned into its resource
 * name and thrown as a NullPointerException, so instances never carry null views.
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

public final class ItemPayoutListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView datetime;

  /**
   * This field, statusContainer and statusLayout are all ConstraintLayouts nested under the root.
   * A view of another class under any of these IDs makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout idAndTimeLayout;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView payoutId;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  private ItemPayoutListRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView datetime, @NonNull ConstraintLayout idAndTimeLayout,
      @NonNull TextView method, @NonNull TextView payoutId,
      @NonNull ConstraintLayout statusContainer, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.amount = amount;
    this.datetime = datetime;
    this.idAndTimeLayout = idAndTimeLayout;
    this.method = method;
    this.payoutId = payoutId;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the row itself rather than the parent. The
    // parent, if given, only sets layout parameters.
    View root = inflater.inflate(R.layout.item_payout_list_row, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the final cast throws ClassCastException even
   * when all nine lookups succeed.
   */
  @NonNull
  public static ItemPayoutListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Every failed lookup jumps past the return to the error path below, leaving id set to the ID
    // that failed.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.idAndTimeLayout;
      ConstraintLayout idAndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (idAndTimeLayout == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.payoutId;
      TextView payoutId = ViewBindings.findChildViewById(rootView, id);
      if (payoutId == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemPayoutListRowBinding((ConstraintLayout) rootView, amount, datetime,
          idAndTimeLayout, method, payoutId, statusContainer, statusIcon, statusLayout, statusText);
    }
    // Example: with amount and datetime present but idAndTimeLayout absent, id here is
    // R.id.idAndTimeLayout. The exception then names a resource ending in id/idAndTimeLayout, even
    // if method or statusText are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
