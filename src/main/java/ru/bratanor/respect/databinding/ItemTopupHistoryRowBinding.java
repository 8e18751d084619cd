/*
 * Binds R.layout.item_topup_history_row to ten required descendant views. These are six text views
 * (amount, datetime, errorText, receiptText, statusText, title), two image views (statusIcon,
 * receiptIcon) and two ConstraintLayout containers (statusLayout, receiptContainer). inflate
 * builds the tree and passes its root to bind, which checks each id in turn. bind returns an
 * instance only when all ten are found, so every public field is non-null. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemTopupHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView errorText;

  /**
   * A descendant container found by id, separate from the root; bind fails if the layout drops it.
   */
  @NonNull
  public final ConstraintLayout receiptContainer;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final TextView receiptText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Like receiptContainer, this is a required container found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  private ItemTopupHistoryRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView datetime, @NonNull TextView errorText,
      @NonNull ConstraintLayout receiptContainer, @NonNull ImageView receiptIcon,
      @NonNull TextView receiptText, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.datetime = datetime;
    this.errorText = errorText;
    this.receiptContainer = receiptContainer;
    this.receiptIcon = receiptIcon;
    this.receiptText = receiptText;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopupHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done below so that bind always
    // gets the row root.
    View root = inflater.inflate(R.layout.item_topup_history_row, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopupHistoryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out with id set. For example, if
    // errorText and title are both absent, errorText is reported.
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

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.receiptContainer;
      ConstraintLayout receiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.receiptIcon;
      ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      id = R.id.receiptText;
      TextView receiptText = ViewBindings.findChildViewById(rootView, id);
      if (receiptText == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten views were found; the cast still requires the root to be a ConstraintLayout.
      return new ItemTopupHistoryRowBinding((ConstraintLayout) rootView, amount, datetime,
          errorText, receiptContainer, receiptIcon, receiptText, statusIcon, statusLayout,
          statusText, title);
    }
    // Runs only after a break and reports the failing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
