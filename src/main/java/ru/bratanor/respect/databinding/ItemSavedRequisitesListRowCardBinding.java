/*
 * Wraps the item_saved_requisites_list_row_card layout and holds direct references to its eight
 * looked-up children. Inflation in either inflate overload always finishes in bind, and bind is
 * also usable on a view that was inflated elsewhere. bind checks the ids one after another, stops
 * at the first view it cannot find, and reports that id in a NullPointerException, so a returned
 * binding has every field set.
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

public final class ItemSavedRequisitesListRowCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardNumberText;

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
   * Only bind reaches this constructor, after each of the eight views has been found.
   */
  private ItemSavedRequisitesListRowCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankName, @NonNull TextView cardNumberLabel,
      @NonNull TextView cardNumberText, @NonNull ImageView icon,
      @NonNull ConstraintLayout payoutSettingsContainer, @NonNull TextView requisitesName,
      @NonNull TextView requisitesNameLabel, @NonNull TextView selected) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberText = cardNumberText;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedRequisitesListRowCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attaching, so the row's own layout
    // attributes go unresolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRequisitesListRowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose; attaching, when asked for, happens in the addView call that
    // follows.
    View root = inflater.inflate(R.layout.item_saved_requisites_list_row_card, parent, false);
    // This branch dereferences parent, so a null parent is only valid with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRequisitesListRowCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom, so when cardNumberLabel and selected are both missing, the
      // exception names cardNumberLabel and never gets to selected.
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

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

      // Casting the root assumes the layout's top-level element is a ConstraintLayout; another
      // root type throws ClassCastException here.
      return new ItemSavedRequisitesListRowCardBinding((ConstraintLayout) rootView, bankName,
          cardNumberLabel, cardNumberText, icon, payoutSettingsContainer, requisitesName,
          requisitesNameLabel, selected);
    }
    // Resolves the numeric id to its "package:id/name" form, e.g.
    // "ru.bratanor.respect:id/cardNumberText".
    String missingId = rootView.getResources().getResourceName(id);
    // Control arrives here only through a break, with id still holding the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
