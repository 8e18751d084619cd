/*
 * Binds the views of the account-transfer layout to typed fields. inflate turns the layout
 * resource into a view tree, then passes its root to bind. bind finds twenty-two child views by ID
 * in a fixed order and gives them, with the root, to the private constructor. If any lookup fails,
 * bind throws naming the first missing ID instead of returning a partial binding. The finished
 * object only exposes the views; each reference is final, so a new tree needs a new binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

/**
 * Holds twenty-two child views plus the root and does nothing beyond exposing them. Every public
 * field is guaranteed non-null because bind never constructs an instance with a view missing.
 */
public final class LayoutTransferAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The source and destination views mirror each other: each side has a container, icon, label,
   * text and balance view, found under separate IDs, so a change to one side of the layout usually
   * needs the same change on the other.
   */
  @NonNull
  public final TextView accountFromBalance;

  @NonNull
  public final ConstraintLayout accountFromContainer;

  @NonNull
  public final ImageView accountFromIcon;

  @NonNull
  public final TextView accountFromLabel;

  @NonNull
  public final TextView accountFromText;

  @NonNull
  public final TextView accountToBalance;

  @NonNull
  public final ConstraintLayout accountToContainer;

  @NonNull
  public final ImageView accountToIcon;

  @NonNull
  public final TextView accountToLabel;

  @NonNull
  public final TextView accountToText;

  /**
   * amount and comment are the two text inputs. Each has its own TextInputLayout container and
   * label view, and amount also has a separate amountSign text view.
   */
  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountSign;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentContainer;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout transferBalanceButton;

  @NonNull
  public final ImageView transferBalanceIcon;

  @NonNull
  public final TextView transferBalanceText;

  /**
   * Private so that bind is the only way in; its parameter order is the order bind passes the
   * found views, not the order they sit in the layout.
   */
  private LayoutTransferAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountFromBalance, @NonNull ConstraintLayout accountFromContainer,
      @NonNull ImageView accountFromIcon, @NonNull TextView accountFromLabel,
      @NonNull TextView accountFromText, @NonNull TextView accountToBalance,
      @NonNull ConstraintLayout accountToContainer, @NonNull ImageView accountToIcon,
      @NonNull TextView accountToLabel, @NonNull TextView accountToText,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountContainer,
      @NonNull TextView amountLabel, @NonNull TextView amountSign,
      @NonNull LinearLayout cancelButton, @NonNull TextInputEditText comment,
      @NonNull TextInputLayout commentContainer, @NonNull TextView commentLabel,
      @NonNull TextView titleText, @NonNull ConstraintLayout transferBalanceButton,
      @NonNull ImageView transferBalanceIcon, @NonNull TextView transferBalanceText) {
    this.rootView = rootView;
    this.accountFromBalance = accountFromBalance;
    this.accountFromContainer = accountFromContainer;
    this.accountFromIcon = accountFromIcon;
    this.accountFromLabel = accountFromLabel;
    this.accountFromText = accountFromText;
    this.accountToBalance = accountToBalance;
    this.accountToContainer = accountToContainer;
    this.accountToIcon = accountToIcon;
    this.accountToLabel = accountToLabel;
    this.accountToText = accountToText;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountSign = amountSign;
    this.cancelButton = cancelButton;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.commentLabel = commentLabel;
    this.titleText = titleText;
    this.transferBalanceButton = transferBalanceButton;
    this.transferBalanceIcon = transferBalanceIcon;
    this.transferBalanceText = transferBalanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no layout params from a container and is attached nowhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root params that fit parent
    // without adding it. bind then always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_transfer_accounts, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break out of this block leaves it on the first view
    // that could not be found. Reordering the steps changes which ID is reported when more than
    // one view is absent, but not whether bind fails.
    missingId: {
      id = R.id.accountFromBalance;
      TextView accountFromBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountFromBalance == null) {
        break missingId;
      }

      id = R.id.accountFromContainer;
      ConstraintLayout accountFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountFromContainer == null) {
        break missingId;
      }

      id = R.id.accountFromIcon;
      ImageView accountFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountFromIcon == null) {
        break missingId;
      }

      id = R.id.accountFromLabel;
      TextView accountFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountFromLabel == null) {
        break missingId;
      }

      id = R.id.accountFromText;
      TextView accountFromText = ViewBindings.findChildViewById(rootView, id);
      if (accountFromText == null) {
        break missingId;
      }

      id = R.id.accountToBalance;
      TextView accountToBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountToBalance == null) {
        break missingId;
      }

      id = R.id.accountToContainer;
      ConstraintLayout accountToContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountToContainer == null) {
        break missingId;
      }

      id = R.id.accountToIcon;
      ImageView accountToIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountToIcon == null) {
        break missingId;
      }

      id = R.id.accountToLabel;
      TextView accountToLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountToLabel == null) {
        break missingId;
      }

      id = R.id.accountToText;
      TextView accountToText = ViewBindings.findChildViewById(rootView, id);
      if (accountToText == null) {
        break missingId;
      }

      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      TextInputLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountSign;
      TextView amountSign = ViewBindings.findChildViewById(rootView, id);
      if (amountSign == null) {
        break missingId;
      }

      // R.id.cancelButton is the same app-wide constant the sign-documents binding uses, so which
      // view is found depends only on which tree rootView belongs to.
      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      TextInputLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transferBalanceButton;
      ConstraintLayout transferBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (transferBalanceButton == null) {
        break missingId;
      }

      id = R.id.transferBalanceIcon;
      ImageView transferBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferBalanceIcon == null) {
        break missingId;
      }

      id = R.id.transferBalanceText;
      TextView transferBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (transferBalanceText == null) {
        break missingId;
      }

      // Many arguments share the type TextView, so swapping two of them would still compile but
      // bind the wrong view to a field; the order must follow the constructor's parameter list.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutTransferAccountsBinding((ConstraintLayout) rootView, accountFromBalance,
          accountFromContainer, accountFromIcon, accountFromLabel, accountFromText, accountToBalance,
          accountToContainer, accountToIcon, accountToLabel, accountToText, amount, amountContainer,
          amountLabel, amountSign, cancelButton, comment, commentContainer, commentLabel, titleText,
          transferBalanceButton, transferBalanceIcon, transferBalanceText);
    }
    // Turns the stored ID into its resource name. For example, if all views up to amountSign are
    // found but cancelButton is not, the message ends with the id/cancelButton entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
