/*
 * Binds the item_saved_requisites_list_row_sbp layout and exposes its nine looked-up children,
 * plus the ConstraintLayout root, as final fields. The inflate methods create the view tree and
 * hand it to bind, which can also wrap a tree inflated elsewhere. bind resolves the ids one at a
 * time in a fixed order and throws NullPointerException naming the first id that is not found. A
 * binding therefore exists only when all nine views were present.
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

public final class ItemSavedRequisitesListRowSbpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final TextView sbpBank;

  @NonNull
  public final TextView sbpBankLabel;

  @NonNull
  public final TextView sbpNumber;

  @NonNull
  public final TextView sbpNumberLabel;

  @NonNull
  public final TextView selected;

  /**
   * Private, so instances come only from bind after every one of the nine lookups succeeded.
   */
  private ItemSavedRequisitesListRowSbpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout payoutSettingsContainer,
      @NonNull TextView requisitesName, @NonNull TextView requisitesNameLabel,
      @NonNull TextView sbpBank, @NonNull TextView sbpBankLabel, @NonNull TextView sbpNumber,
      @NonNull TextView sbpNumberLabel, @NonNull TextView selected) {
    this.rootView = rootView;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.sbpBank = sbpBank;
    this.sbpBankLabel = sbpBankLabel;
    this.sbpNumber = sbpNumber;
    this.sbpNumberLabel = sbpNumberLabel;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root passed to bind, for adding to a container or handing to a list holder.
    return rootView;
  }

  @NonNull
  public static ItemSavedRequisitesListRowSbpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's root layout attributes are not resolved and the row is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRequisitesListRowSbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; parent only supplies layout parameters, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.item_saved_requisites_list_row_sbp, parent, false);
    // Because addView is called on parent, passing attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRequisitesListRowSbpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message: with sbpBank and sbpNumberLabel both missing, sbpBank is
      // reported, since its lookup comes earlier and the block exits there.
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

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Only reached after all nine checks pass; the cast expects the layout's top element to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemSavedRequisitesListRowSbpBinding((ConstraintLayout) rootView, icon,
          payoutSettingsContainer, requisitesName, requisitesNameLabel, sbpBank, sbpBankLabel,
          sbpNumber, sbpNumberLabel, selected);
    }
    // Turns the id into a name like "ru.bratanor.respect:id/sbpBank" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null return, so bind's @NonNull result is always fully
    // populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
