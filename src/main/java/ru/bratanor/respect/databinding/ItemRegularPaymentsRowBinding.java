/*
 * Wraps the root of the regular-payments row layout together with typed references to its 26 named
 * child views, so callers reach them without repeated id lookups. Every way of getting an instance
 * ends in bind. inflate creates the view tree and hands it to bind, which resolves each id under
 * the root and then builds the binding through the private constructor or throws, naming the first
 * id it could not find. A binding holds nothing beyond these final references, so each instance
 * stays tied to the one view tree it was made from.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bratanor.respect.R;

public final class ItemRegularPaymentsRowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final TextView account;

  @NotNull
  public final LinearLayout accountContainer;

  @NotNull
  public final TextView accountLabel;

  @NotNull
  public final ConstraintLayout accountTypePeriodContainer;

  @NotNull
  public final TextView amount;

  @NotNull
  public final LinearLayout amountContainer;

  @NotNull
  public final TextView amountLabel;

  @NotNull
  public final TextView description;

  @NotNull
  public final LinearLayout descriptionContainer;

  @NotNull
  public final TextView descriptionLabel;

  @NotNull
  public final ConstraintLayout descriptionLimitContainer;

  @NotNull
  public final TextView limit;

  @NotNull
  public final LinearLayout limitContainer;

  @NotNull
  public final TextView limitLabel;

  @NotNull
  public final TextView overall;

  @NotNull
  public final LinearLayout overallContainer;

  @NotNull
  public final TextView overallLabel;

  @NotNull
  public final TextView period;

  @NotNull
  public final LinearLayout periodContainer;

  @NotNull
  public final TextView periodLabel;

  @NotNull
  public final ConstraintLayout statusAmountContainer;

  /**
   * Typed as LinearLayoutCompat, so the layout must declare this id with that class or a subclass;
   * any other class makes the assignment in bind fail with ClassCastException instead of the
   * missing-view error.
   */
  @NotNull
  public final LinearLayoutCompat statusBackground;

  @NotNull
  public final TextView statusText;

  @NotNull
  public final TextView type;

  @NotNull
  public final LinearLayout typeContainer;

  @NotNull
  public final TextView typeLabel;

  /**
   * Private, so instances come only from bind, which has already checked every reference against
   * null; the arguments arrive in the same alphabetical order as the fields and are stored without
   * further checks.
   */
  private ItemRegularPaymentsRowBinding(@NotNull ConstraintLayout rootView,
      @NotNull TextView account, @NotNull LinearLayout accountContainer,
      @NotNull TextView accountLabel, @NotNull ConstraintLayout accountTypePeriodContainer,
      @NotNull TextView amount, @NotNull LinearLayout amountContainer,
      @NotNull TextView amountLabel, @NotNull TextView description,
      @NotNull LinearLayout descriptionContainer, @NotNull TextView descriptionLabel,
      @NotNull ConstraintLayout descriptionLimitContainer, @NotNull TextView limit,
      @NotNull LinearLayout limitContainer, @NotNull TextView limitLabel,
      @NotNull TextView overall, @NotNull LinearLayout overallContainer,
      @NotNull TextView overallLabel, @NotNull TextView period,
      @NotNull LinearLayout periodContainer, @NotNull TextView periodLabel,
      @NotNull ConstraintLayout statusAmountContainer,
      @NotNull LinearLayoutCompat statusBackground, @NotNull TextView statusText,
      @NotNull TextView type, @NotNull LinearLayout typeContainer, @NotNull TextView typeLabel) {
    this.rootView = rootView;
    this.account = account;
    this.accountContainer = accountContainer;
    this.accountLabel = accountLabel;
    this.accountTypePeriodContainer = accountTypePeriodContainer;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.descriptionLabel = descriptionLabel;
    this.descriptionLimitContainer = descriptionLimitContainer;
    this.limit = limit;
    this.limitContainer = limitContainer;
    this.limitLabel = limitLabel;
    this.overall = overall;
    this.overallContainer = overallContainer;
    this.overallLabel = overallLabel;
    this.period = period;
    this.periodContainer = periodContainer;
    this.periodLabel = periodLabel;
    this.statusAmountContainer = statusAmountContainer;
    this.statusBackground = statusBackground;
    this.statusText = statusText;
    this.type = type;
    this.typeContainer = typeContainer;
    this.typeLabel = typeLabel;
  }

  /**
   * Returns the same root view that bind received, so it is the view to add to a hierarchy when
   * inflate was not asked to attach it.
   */
  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout attributes of the root are not turned into layout parameters,
   * so a container it is added to later falls back to its own defaults unless parameters are
   * supplied.
   */
  @NotNull
  public static ItemRegularPaymentsRowBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called directly; with
   * attachToParent false a null parent is accepted and this behaves like the one-argument
   * overload.
   */
  @NotNull
  public static ItemRegularPaymentsRowBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are generated for it, but attachment is forced to
    // false so the inflater returns the layout's own root rather than the parent, which bind needs
    // because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_regular_payments_row, parent, false);
    // Attaching after inflation keeps the returned root equal to the inflated row; addView appends
    // it after the parent's existing children, using the layout parameters generated above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source, not only inflate, as long as its root is a
   * ConstraintLayout and every id below exists under it; ids are checked in alphabetical order, so
   * with both limit and type missing the message names limit.
   */
  @NotNull
  public static ItemRegularPaymentsRowBinding bind(@NotNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, on a break, id still holds the one that
      // failed.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountContainer;
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountTypePeriodContainer;
      ConstraintLayout accountTypePeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountTypePeriodContainer == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionLimitContainer;
      ConstraintLayout descriptionLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLimitContainer == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.limitContainer;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.limitLabel;
      TextView limitLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitLabel == null) {
        break missingId;
      }

      id = R.id.overall;
      TextView overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.overallContainer;
      LinearLayout overallContainer = ViewBindings.findChildViewById(rootView, id);
      if (overallContainer == null) {
        break missingId;
      }

      id = R.id.overallLabel;
      TextView overallLabel = ViewBindings.findChildViewById(rootView, id);
      if (overallLabel == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      LinearLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.statusAmountContainer;
      ConstraintLayout statusAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusAmountContainer == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      LinearLayoutCompat statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a ConstraintLayout; a different root
      // class fails here with ClassCastException even after all child lookups have passed.
      return new ItemRegularPaymentsRowBinding((ConstraintLayout) rootView, account,
          accountContainer, accountLabel, accountTypePeriodContainer, amount, amountContainer,
          amountLabel, description, descriptionContainer, descriptionLabel,
          descriptionLimitContainer, limit, limitContainer, limitLabel, overall, overallContainer,
          overallLabel, period, periodContainer, periodLabel, statusAmountContainer,
          statusBackground, statusText, type, typeContainer, typeLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, such as one ending in id/statusText, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout out of step with this class fails at bind
    // time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
