/*
 * Binds a negative transaction row: a ConstraintLayout root with a Guideline and two TextViews for
 * a title label and a value. The inflate overloads create that tree from one fixed layout and feed
 * its root into bind, which is also the entry point for roots inflated elsewhere. bind demands all
 * three children, checking guideline first, and reports the first missing id by resource name in a
 * NullPointerException.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemNegativeTransactionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like the text views, so a layout without it fails to bind even though
   * it shows no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView transactionTitleLabel;

  @NonNull
  public final TextView transactionValueText;

  private ItemNegativeTransactionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView transactionTitleLabel,
      @NonNull TextView transactionValueText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.transactionTitleLabel = transactionTitleLabel;
    this.transactionValueText = transactionValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNegativeTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNegativeTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root, which bind needs as its argument;
    // the add below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_negative_transaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNegativeTransactionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.transactionTitleLabel;
      TextView transactionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitleLabel == null) {
        break missingId;
      }

      id = R.id.transactionValueText;
      TextView transactionValueText = ViewBindings.findChildViewById(rootView, id);
      if (transactionValueText == null) {
        break missingId;
      }

      // Every field is set once here and never changes, so the binding is fixed to this one view
      // tree.
      return new ItemNegativeTransactionRowBinding((ConstraintLayout) rootView, guideline,
          transactionTitleLabel, transactionValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
