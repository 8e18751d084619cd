/*
 * Wraps the item_shift_tariff_compensation_row layout and gives direct access to its five
 * looked-up TextViews and ConstraintLayout root. Each inflate overload inflates the layout and
 * passes the result to bind. bind finds the five views in a fixed order and throws
 * NullPointerException naming the first missing id, so every returned binding has all fields set.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemShiftTariffCompensationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverCompensationTariffTitle;

  @NonNull
  public final TextView driverIncomeLabel;

  @NonNull
  public final TextView driverIncomeText;

  @NonNull
  public final TextView parkCompensationLabel;

  @NonNull
  public final TextView parkCompensationText;

  /**
   * Private; bind is the only caller, and it calls it only once all five views are found.
   */
  private ItemShiftTariffCompensationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverCompensationTariffTitle, @NonNull TextView driverIncomeLabel,
      @NonNull TextView driverIncomeText, @NonNull TextView parkCompensationLabel,
      @NonNull TextView parkCompensationText) {
    this.rootView = rootView;
    this.driverCompensationTariffTitle = driverCompensationTariffTitle;
    this.driverIncomeLabel = driverIncomeLabel;
    this.driverIncomeText = driverIncomeText;
    this.parkCompensationLabel = parkCompensationLabel;
    this.parkCompensationText = parkCompensationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftTariffCompensationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the row's root layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftTariffCompensationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, when requested, happens through addView
    // below.
    View root = inflater.inflate(R.layout.item_shift_tariff_compensation_row, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftTariffCompensationRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If both driverCompensationTariffTitle and parkCompensationText are missing, the error
      // names driverCompensationTariffTitle, because lookups stop at the first failure.
      id = R.id.driverCompensationTariffTitle;
      TextView driverCompensationTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverCompensationTariffTitle == null) {
        break missingId;
      }

      id = R.id.driverIncomeLabel;
      TextView driverIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverIncomeLabel == null) {
        break missingId;
      }

      id = R.id.driverIncomeText;
      TextView driverIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (driverIncomeText == null) {
        break missingId;
      }

      id = R.id.parkCompensationLabel;
      TextView parkCompensationLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkCompensationLabel == null) {
        break missingId;
      }

      id = R.id.parkCompensationText;
      TextView parkCompensationText = ViewBindings.findChildViewById(rootView, id);
      if (parkCompensationText == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the cast requires the layout root to be a
      // ConstraintLayout, else ClassCastException.
      return new ItemShiftTariffCompensationRowBinding((ConstraintLayout) rootView,
          driverCompensationTariffTitle, driverIncomeLabel, driverIncomeText, parkCompensationLabel,
          parkCompensationText);
    }
    // For example, "ru.bratanor.respect:id/driverIncomeText" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via break, with id left at the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
