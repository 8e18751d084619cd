/*
 * Holds typed references to the views of the R.layout.item_shifts_list_row layout, so callers read
 * them as fields instead of searching by id. Control enters through either inflate overload, which
 * builds the view tree and hands its root to bind, or goes straight to bind for a tree that
 * already exists. bind looks up each required child in a fixed order. It either returns a complete
 * instance with every field non-null, or throws before any instance exists. The root must be a
 * ConstraintLayout, because bind casts it and getRoot returns that type.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so a caller
 * can rely on each reference for the life of the instance.
 */
public final class ItemShiftsListRowBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNameLabel;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final View datetimeDivider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final ConstraintLayout incomeTariffContainer;

  @NonNull
  public final TextView tariff;

  @NonNull
  public final TextView tariffLabel;

  private ItemShiftsListRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carName,
      @NonNull TextView carNameLabel, @NonNull TextView carNumber, @NonNull TextView datetime,
      @NonNull View datetimeDivider, @NonNull TextView duration, @NonNull TextView durationLabel,
      @NonNull Guideline guideline2, @NonNull TextView income, @NonNull TextView incomeLabel,
      @NonNull ConstraintLayout incomeTariffContainer, @NonNull TextView tariff,
      @NonNull TextView tariffLabel) {
    this.rootView = rootView;
    this.carName = carName;
    this.carNameLabel = carNameLabel;
    this.carNumber = carNumber;
    this.datetime = datetime;
    this.datetimeDivider = datetimeDivider;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.guideline2 = guideline2;
    this.income = income;
    this.incomeLabel = incomeLabel;
    this.incomeTariffContainer = incomeTariffContainer;
    this.tariff = tariff;
    this.tariffLabel = tariffLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemShiftsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and attaching is done separately below. The parent
    // still supplies layout params, and bind receives the row root rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_shifts_list_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all thirteen ids; a single missing
   * id makes it throw.
   */
  @NonNull
  public static ItemShiftsListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still holding the failing resource,
    // which skips construction. Since lookups run in this order, the first missing view listed is
    // the one reported; for example, with both carNumber and tariff absent, the message names
    // carNumber.
    missingId: {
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

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeDivider;
      View datetimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (datetimeDivider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeTariffContainer;
      ConstraintLayout incomeTariffContainer = ViewBindings.findChildViewById(rootView, id);
      if (incomeTariffContainer == null) {
        break missingId;
      }

      id = R.id.tariff;
      TextView tariff = ViewBindings.findChildViewById(rootView, id);
      if (tariff == null) {
        break missingId;
      }

      id = R.id.tariffLabel;
      TextView tariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ItemShiftsListRowBinding((ConstraintLayout) rootView, carName, carNameLabel,
          carNumber, datetime, datetimeDivider, duration, durationLabel, guideline2, income,
          incomeLabel, incomeTariffContainer, tariff, tariffLabel);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
