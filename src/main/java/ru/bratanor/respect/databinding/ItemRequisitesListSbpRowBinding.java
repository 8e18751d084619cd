/*
 * Binds one row layout to eight typed view fields. Both inflate overloads end in bind, which
 * resolves each id in a fixed order and returns an instance only when all eight are found;
 * otherwise it throws, naming the first missing id. Callers then write to sbpBank, sbpNumber and
 * the other views through the fields.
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
 * All fields are final and set only by the private constructor that bind calls, so none is ever
 * null.
 */
public final class ItemRequisitesListSbpRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView sbpBank;

  @NonNull
  public final TextView sbpBankLabel;

  @NonNull
  public final TextView sbpNumber;

  @NonNull
  public final TextView sbpNumberLabel;

  private ItemRequisitesListSbpRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView icon,
      @NonNull ConstraintLayout payoutSettingsContainer, @NonNull TextView requisitesName,
      @NonNull TextView sbpBank, @NonNull TextView sbpBankLabel, @NonNull TextView sbpNumber,
      @NonNull TextView sbpNumberLabel) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.requisitesName = requisitesName;
    this.sbpBank = sbpBank;
    this.sbpBankLabel = sbpBankLabel;
    this.sbpNumber = sbpNumber;
    this.sbpNumberLabel = sbpNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequisitesListSbpRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped, so the caller must supply
    // layout params when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequisitesListSbpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the row root; attaching happens
    // only through the check below.
    View root = inflater.inflate(R.layout.item_requisites_list_sbp_row, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequisitesListSbpRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and throw below.
    int id;
    missingId: {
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

      // The sbp views are checked after the four shared ones, so with requisitesName and sbpBank
      // both missing, requisitesName is the one named in the exception.
      id = R.id.sbpBank;
      TextView sbpBank = ViewBindings.findChildViewById(rootView, id);
      if (sbpBank == null) {
        break missingId;
      }

      id = R.id.sbpBankLabel;
      TextView sbpBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankLabel == null) {
        break missingId;
      }

      id = R.id.sbpNumber;
      TextView sbpNumber = ViewBindings.findChildViewById(rootView, id);
      if (sbpNumber == null) {
        break missingId;
      }

      id = R.id.sbpNumberLabel;
      TextView sbpNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpNumberLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even after
      // every lookup passed.
      return new ItemRequisitesListSbpRowBinding((ConstraintLayout) rootView, deleteIcon, icon,
          payoutSettingsContainer, requisitesName, sbpBank, sbpBankLabel, sbpNumber, sbpNumberLabel);
    }
    // getResourceName maps the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
