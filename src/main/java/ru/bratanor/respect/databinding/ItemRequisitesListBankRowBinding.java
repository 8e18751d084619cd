/*
 * Binds one row layout to nine typed view fields. inflate builds the row and passes it to bind,
 * which looks up each id in a fixed order and returns an instance only when all nine are present;
 * otherwise it throws, naming the first missing id. Callers then set accountText, bicText,
 * bankName and the rest directly, and reach the root through getRoot.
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

/**
 * Instances come only from bind through the private constructor, and all fields are final, so the
 * references never change or become null after creation.
 */
public final class ItemRequisitesListBankRowBinding implements ViewBinding {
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
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView requisitesName;

  private ItemRequisitesListBankRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView accountText, @NonNull TextView bankName,
      @NonNull TextView bicLabel, @NonNull TextView bicText, @NonNull ImageView deleteIcon,
      @NonNull ImageView icon, @NonNull ConstraintLayout payoutSettingsContainer,
      @NonNull TextView requisitesName) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountText = accountText;
    this.bankName = bankName;
    this.bicLabel = bicLabel;
    this.bicText = bicText;
    this.deleteIcon = deleteIcon;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.requisitesName = requisitesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequisitesListBankRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequisitesListBankRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root unattached and makes inflate return the root itself; a non-null parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_requisites_list_bank_row, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequisitesListBankRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and throw below.
    int id;
    missingId: {
      // Lookups run in field order, so if both accountText and bicText are missing, the exception
      // names accountText, the first one that fails.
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

      // deleteIcon, icon, payoutSettingsContainer and requisitesName are also looked up by the
      // card, qiwi and sbp row bindings; R.id values are shared per name across layouts, so each
      // of those layouts must declare these ids.
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout, or ClassCastException is
      // thrown even though all nine lookups succeeded.
      return new ItemRequisitesListBankRowBinding((ConstraintLayout) rootView, accountLabel,
          accountText, bankName, bicLabel, bicText, deleteIcon, icon, payoutSettingsContainer,
          requisitesName);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
