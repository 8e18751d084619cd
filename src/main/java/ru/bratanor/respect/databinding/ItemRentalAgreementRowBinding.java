/*
 * Binds the rental-agreement row layout, holding its root and twelve named children as typed final
 * fields. Two of those children, a Barrier and a Guideline, are ConstraintLayout helpers rather
 * than visible content. inflate produces the tree and passes it to bind, which resolves every id
 * under the root in alphabetical order. Once all are found it builds the binding through the
 * private constructor; otherwise it throws, naming the first missing id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bratanor.respect.R;

public final class ItemRentalAgreementRowBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final TextView agreementNumberTitle;

  @NotNull
  public final TextView carName;

  @NotNull
  public final TextView carNameLabel;

  @NotNull
  public final TextView carNumber;

  @NotNull
  public final TextView debt;

  /**
   * A Barrier only positions other views and draws nothing, yet bind still requires it, so
   * removing it from the layout makes bind throw even though nothing visible changes.
   */
  @NotNull
  public final Barrier dividerBarrier;

  /**
   * Required by bind like the barrier; renaming its id in the layout without changing this class
   * makes every bind of this row fail.
   */
  @NotNull
  public final Guideline guideline11;

  /**
   * Typed as plain LinearLayout here, unlike the status background in the regular-payments row,
   * which is a LinearLayoutCompat; each binding's field type has to match its own layout.
   */
  @NotNull
  public final LinearLayout statusBackground;

  @NotNull
  public final TextView statusText;

  @NotNull
  public final TextView tariff;

  @NotNull
  public final LinearLayout tariffContainer;

  @NotNull
  public final TextView tariffLabel;

  private ItemRentalAgreementRowBinding(@NotNull ConstraintLayout rootView,
      @NotNull TextView agreementNumberTitle, @NotNull TextView carName,
      @NotNull TextView carNameLabel, @NotNull TextView carNumber, @NotNull TextView debt,
      @NotNull Barrier dividerBarrier, @NotNull Guideline guideline11,
      @NotNull LinearLayout statusBackground, @NotNull TextView statusText,
      @NotNull TextView tariff, @NotNull LinearLayout tariffContainer,
      @NotNull TextView tariffLabel) {
    this.rootView = rootView;
    this.agreementNumberTitle = agreementNumberTitle;
    this.carName = carName;
    this.carNameLabel = carNameLabel;
    this.carNumber = carNumber;
    this.debt = debt;
    this.dividerBarrier = dividerBarrier;
    this.guideline11 = guideline11;
    this.statusBackground = statusBackground;
    this.statusText = statusText;
    this.tariff = tariff;
    this.tariffContainer = tariffContainer;
    this.tariffLabel = tariffLabel;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout attributes are not turned into layout parameters, so the
   * caller or the receiving container has to supply them.
   */
  @NotNull
  public static ItemRentalAgreementRowBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemRentalAgreementRowBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the row root that bind expects;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_rental_agreement_row, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, because
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same alphabetical order as the fields; if debt and tariff are both absent,
   * the message names debt, the first to fail.
   */
  @NotNull
  public static ItemRentalAgreementRowBinding bind(@NotNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.agreementNumberTitle;
      TextView agreementNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementNumberTitle == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNameLabel;
      TextView carNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (carNameLabel == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.debt;
      TextView debt = ViewBindings.findChildViewById(rootView, id);
      if (debt == null) {
        break missingId;
      }

      id = R.id.dividerBarrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      LinearLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tariff;
      TextView tariff = ViewBindings.findChildViewById(rootView, id);
      if (tariff == null) {
        break missingId;
      }

      id = R.id.tariffContainer;
      LinearLayout tariffContainer = ViewBindings.findChildViewById(rootView, id);
      if (tariffContainer == null) {
        break missingId;
      }

      id = R.id.tariffLabel;
      TextView tariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffLabel == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than the missing-view message.
      return new ItemRentalAgreementRowBinding((ConstraintLayout) rootView, agreementNumberTitle,
          carName, carNameLabel, carNumber, debt, dividerBarrier, guideline11, statusBackground,
          statusText, tariff, tariffContainer, tariffLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
