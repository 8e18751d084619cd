/*
 * Holds typed references to the views of the item_transactions_list_row layout, so code that fills
 * a transaction row can reach each view through a field instead of a lookup. Either inflate call
 * builds the view tree and hands its root to bind, which finds each required child by its R.id in
 * a fixed order and then passes them all to the private constructor. A caller that already has an
 * inflated row can call bind directly. If any child is missing or the root is not a
 * ConstraintLayout, bind throws and returns nothing partly filled.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Instances come only from bind, so every public field is set once and points into the same view
 * tree that getRoot returns.
 */
public final class ItemTransactionsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout amountAndBalanceLayout;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final LinearLayout directionContainer;

  @NonNull
  public final ImageView directionIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView holdOrBlock;

  @NonNull
  public final TextView isChanged;

  @NonNull
  public final TextView type;

  /**
   * Private, so the presence checks in bind cannot be skipped; the arguments follow the field
   * order one to one.
   */
  private ItemTransactionsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ConstraintLayout amountAndBalanceLayout,
      @NonNull TextView balance, @NonNull TextView comment, @NonNull TextView datetime,
      @NonNull LinearLayout directionContainer, @NonNull ImageView directionIcon,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView holdOrBlock,
      @NonNull TextView isChanged, @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountAndBalanceLayout = amountAndBalanceLayout;
    this.balance = balance;
    this.comment = comment;
    this.datetime = datetime;
    this.directionContainer = directionContainer;
    this.directionIcon = directionIcon;
    this.headerLayout = headerLayout;
    this.holdOrBlock = holdOrBlock;
    this.isChanged = isChanged;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that depend on a container are not applied,
    // and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is left to the lines below, so the inflater returns the row's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_transactions_list_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the check, so breaking out of this block leaves id
    // naming the first absent view. For example, if amount and amountAndBalanceLayout are found
    // but balance is not, id holds R.id.balance and the lookups after it never run.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountAndBalanceLayout;
      ConstraintLayout amountAndBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountAndBalanceLayout == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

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

      id = R.id.directionContainer;
      LinearLayout directionContainer = ViewBindings.findChildViewById(rootView, id);
      if (directionContainer == null) {
        break missingId;
      }

      id = R.id.directionIcon;
      ImageView directionIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.holdOrBlock;
      TextView holdOrBlock = ViewBindings.findChildViewById(rootView, id);
      if (holdOrBlock == null) {
        break missingId;
      }

      id = R.id.isChanged;
      TextView isChanged = ViewBindings.findChildViewById(rootView, id);
      if (isChanged == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ItemTransactionsListRowBinding((ConstraintLayout) rootView, amount,
          amountAndBalanceLayout, balance, comment, datetime, directionContainer, directionIcon,
          headerLayout, holdOrBlock, isChanged, type);
    }
    // Reached only through a break; getResourceName turns the stored int back into the resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
