/*
 * Binds the comment, datetime and divider views of the item_penalty_logs_row layout to final
 * fields under a ConstraintLayout root. inflate creates the tree and passes it to bind, and bind
 * can also be called on an existing tree. bind checks comment, then datetime, then divider, and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ItemPenaltyLogsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final View divider;

  private ItemPenaltyLogsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull TextView datetime, @NonNull View divider) {
    this.rootView = rootView;
    this.comment = comment;
    this.datetime = datetime;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPenaltyLogsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPenaltyLogsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind receives the row root; the add below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_penalty_logs_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPenaltyLogsRowBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException if the top view of the
      // tree is not a ConstraintLayout.
      return new ItemPenaltyLogsRowBinding((ConstraintLayout) rootView, comment, datetime, divider);
    }
    // If datetime is absent, the comment check has already passed, id still holds R.id.datetime,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
