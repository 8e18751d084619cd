/*
 * Binds one row layout to seven typed view fields. Both inflate overloads hand the inflated root
 * to bind, which resolves each id in a fixed order and returns an instance only when all seven
 * exist; otherwise it throws. Callers then fill bankName, cardNumberText and the other views
 * through the fields.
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
 * The private constructor is called only by bind, so every final field of an instance is non-null.
 */
public final class ItemRequisitesListCardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView requisitesName;

  private ItemRequisitesListCardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankName, @NonNull TextView cardNumberLabel,
      @NonNull TextView cardNumberText, @NonNull ImageView deleteIcon, @NonNull ImageView icon,
      @NonNull ConstraintLayout payoutSettingsContainer, @NonNull TextView requisitesName) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberText = cardNumberText;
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
  public static ItemRequisitesListCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied, and the caller sets
    // layout params when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequisitesListCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_requisites_list_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequisitesListCardRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and throw below.
    int id;
    missingId: {
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // Each id is stored before its lookup; if only cardNumberLabel and requisitesName are
      // missing, bind stops at cardNumberLabel and names it, and requisitesName is never checked.
      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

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

      // Casts the root after all seven lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only at this point.
      return new ItemRequisitesListCardRowBinding((ConstraintLayout) rootView, bankName,
          cardNumberLabel, cardNumberText, deleteIcon, icon, payoutSettingsContainer,
          requisitesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as one ending in
    // id/cardNumberLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
