/*
 * Gives typed access to the ten child views of the item_saved_requisites_list_row_bank layout,
 * plus its ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child by id in a fixed order. It either returns a fully populated binding or
 * throws NullPointerException naming the first id it could not find. Every field is final and set
 * once in the private constructor, which only bind calls after all null checks, so a binding never
 * holds a null view.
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

public final class ItemSavedRequisitesListRowBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final TextView bicText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final TextView selected;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after checking
   * every view.
   */
  private ItemSavedRequisitesListRowBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView accountText, @NonNull TextView bankName,
      @NonNull TextView bicLabel, @NonNull TextView bicText, @NonNull ImageView icon,
      @NonNull ConstraintLayout payoutSettingsContainer, @NonNull TextView requisitesName,
      @NonNull TextView requisitesNameLabel, @NonNull TextView selected) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountText = accountText;
    this.bankName = bankName;
    this.bicLabel = bicLabel;
    this.bicText = bicText;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemSavedRequisitesListRowBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the row is not attached and its root layout attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRequisitesListRowBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater uses parent only for layout parameters, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_saved_requisites_list_row_bank, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRequisitesListRowBankBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both accountLabel and bicText
      // are absent, the message names accountLabel, because its check runs first.
      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountText;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bicLabel;
      TextView bicLabel = ViewBindings.findChildViewById(rootView, id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.bicText;
      TextView bicText = ViewBindings.findChildViewById(rootView, id);
      if (bicText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payoutSettingsContainer;
      ConstraintLayout payoutSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (payoutSettingsContainer == null) {
        break missingId;
      }

      id = R.id.requisitesName;
      TextView requisitesName = ViewBindings.findChildViewById(rootView, id);
      if (requisitesName == null) {
        break missingId;
      }

      id = R.id.requisitesNameLabel;
      TextView requisitesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (requisitesNameLabel == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemSavedRequisitesListRowBankBinding((ConstraintLayout) rootView, accountLabel,
          accountText, bankName, bicLabel, bicText, icon, payoutSettingsContainer, requisitesName,
          requisitesNameLabel, selected);
    }
    // Gives a name such as "ru.bratanor.respect:id/bicText" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result honest for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
