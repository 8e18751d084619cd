/*
 * Wraps one account row layout in a holder that keeps typed references to its ten named child
 * views, so callers can fill text and icons without repeated lookups. Both inflate overloads build
 * the view tree and then call bind. bind resolves each child by ID in a fixed order and calls the
 * private constructor only after all ten are found. If any ID is absent, bind throws instead of
 * returning a partly filled holder, so every public field of an existing instance is non-null.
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

public final class ItemPUDetailAccountListRowBinding implements ViewBinding {
  /**
   * Root of the row, cast to ConstraintLayout in bind; getRoot returns it so the row can be placed
   * in a list or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountBlocked;

  @NonNull
  public final TextView accountHold;

  @NonNull
  public final TextView accountInactive;

  @NonNull
  public final TextView accountLimit;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final LinearLayout balanceAndHoldLayout;

  /**
   * A second ConstraintLayout found beneath the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout nameAndLimitLayout;

  @NonNull
  public final ImageView navigationIcon;

  private ItemPUDetailAccountListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBalance, @NonNull TextView accountBlocked,
      @NonNull TextView accountHold, @NonNull TextView accountInactive,
      @NonNull TextView accountLimit, @NonNull TextView accountName,
      @NonNull LinearLayout balanceAndHoldLayout, @NonNull ConstraintLayout content,
      @NonNull LinearLayout nameAndLimitLayout, @NonNull ImageView navigationIcon) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountBlocked = accountBlocked;
    this.accountHold = accountHold;
    this.accountInactive = accountInactive;
    this.accountLimit = accountLimit;
    this.accountName = accountName;
    this.balanceAndHoldLayout = balanceAndHoldLayout;
    this.content = content;
    this.nameAndLimitLayout = nameAndLimitLayout;
    this.navigationIcon = navigationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemPUDetailAccountListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPUDetailAccountListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here. The parent, when given, only supplies layout
    // parameters. Attaching is done below, so bind always receives the row's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_p_u_detail_account_list_row, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one reused by a list adapter.
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all lookups pass.
   */
  @NonNull
  public static ItemPUDetailAccountListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Any failed lookup jumps straight past the return to the error path below; reaching the
    // return means all ten lookups succeeded.
    missingId: {
      id = R.id.accountBalance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.accountBlocked;
      TextView accountBlocked = ViewBindings.findChildViewById(rootView, id);
      if (accountBlocked == null) {
        break missingId;
      }

      id = R.id.accountHold;
      TextView accountHold = ViewBindings.findChildViewById(rootView, id);
      if (accountHold == null) {
        break missingId;
      }

      id = R.id.accountInactive;
      TextView accountInactive = ViewBindings.findChildViewById(rootView, id);
      if (accountInactive == null) {
        break missingId;
      }

      id = R.id.accountLimit;
      TextView accountLimit = ViewBindings.findChildViewById(rootView, id);
      if (accountLimit == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.balanceAndHoldLayout;
      LinearLayout balanceAndHoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceAndHoldLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nameAndLimitLayout;
      LinearLayout nameAndLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndLimitLayout == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      return new ItemPUDetailAccountListRowBinding((ConstraintLayout) rootView, accountBalance,
          accountBlocked, accountHold, accountInactive, accountLimit, accountName,
          balanceAndHoldLayout, content, nameAndLimitLayout, navigationIcon);
    }
    // Example: if accountBalance and accountBlocked exist but accountHold does not, id still
    // equals R.id.accountHold here. The message then ends with that view's resource name, ending
    // in id/accountHold. Views later in the order are not reported even if they are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
