/*
 * Wraps the fragment_fuel_station_detail_last_stage layout in an object whose final fields point
 * straight at its named child views, so callers do not repeat ID lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds every child by ID in a fixed order
 * and calls the private constructor only after all of them are found, so an instance never exists
 * with a view left out. If a view is absent, bind stops at the first missing ID and throws an
 * exception that names it. Instances share no state: each one holds the references of a single
 * inflated tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

/**
 * Immutable once built: every field is final and set once in the constructor. The only way to get
 * an instance is through bind, directly or via inflate.
 */
public final class FragmentFuelStationDetailLastStageBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final ConstraintLayout availableBalanceContainer;

  @NonNull
  public final TextView availableBalanceLabel;

  @NonNull
  public final TextView column;

  @NonNull
  public final ConstraintLayout columnAndFuelContainer;

  /**
   * Looked up like any other child, so the layout must give this guideline its ID or bind fails,
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline columnAndFuelGuideline;

  @NonNull
  public final TextView columnLabel;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView fiftyLitres;

  @NonNull
  public final TextView fortyLitres;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView fuelLabel;

  /**
   * Typed as a ConstraintLayout rather than a Button, so click handling belongs on this container.
   * The icon and text are bound as separate fields.
   */
  @NonNull
  public final ConstraintLayout makeOrderButton;

  @NonNull
  public final ImageView makeOrderIcon;

  @NonNull
  public final TextView makeOrderText;

  @NonNull
  public final ConstraintLayout orderContainer;

  /**
   * Text is read and written on this edit field. The wrapping TextInputLayout is bound separately
   * as orderSumContainer, and the volume pair below follows the same split.
   */
  @NonNull
  public final TextInputEditText orderSum;

  @NonNull
  public final TextInputLayout orderSumContainer;

  @NonNull
  public final TextInputEditText orderVolume;

  @NonNull
  public final TextInputLayout orderVolumeContainer;

  @NonNull
  public final TextView otherSum;

  @NonNull
  public final TextView otherVolume;

  @NonNull
  public final ConstraintLayout pistolAction;

  @NonNull
  public final ConstraintLayout pistolActionAllowedContainer;

  @NonNull
  public final ImageView pistolActionAllowedIcon;

  @NonNull
  public final TextView pistolActionAllowedText;

  @NonNull
  public final ConstraintLayout pistolActionContainer;

  @NonNull
  public final ImageView pistolActionIcon;

  @NonNull
  public final TextView pistolActionText;

  /**
   * A TextView, not a Button, so any click behaviour must be set on it by the caller.
   */
  @NonNull
  public final TextView previousButton;

  /**
   * A ConstraintLayout despite its name. bind looks it up by the underscored ID
   * scroll_container_view.
   */
  @NonNull
  public final ConstraintLayout scrollContainerView;

  @NonNull
  public final TextView sumAndVolumeDivider;

  @NonNull
  public final TextView sumLabel;

  @NonNull
  public final TextView sumSign;

  @NonNull
  public final TextView thirtyLitres;

  @NonNull
  public final TextView thousandAndHalfRubles;

  @NonNull
  public final TextView thousandRubles;

  @NonNull
  public final TextView twentyLitres;

  @NonNull
  public final TextView twoThousandAndHalfRubles;

  @NonNull
  public final TextView twoThousandRubles;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView volumeSign;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match the call in bind exactly: many parameters share a type, so
   * swapping two of them would still compile and silently bind the wrong views.
   */
  private FragmentFuelStationDetailLastStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableBalance, @NonNull ConstraintLayout availableBalanceContainer,
      @NonNull TextView availableBalanceLabel, @NonNull TextView column,
      @NonNull ConstraintLayout columnAndFuelContainer, @NonNull Guideline columnAndFuelGuideline,
      @NonNull TextView columnLabel, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView fiftyLitres,
      @NonNull TextView fortyLitres, @NonNull TextView fuel, @NonNull TextView fuelLabel,
      @NonNull ConstraintLayout makeOrderButton, @NonNull ImageView makeOrderIcon,
      @NonNull TextView makeOrderText, @NonNull ConstraintLayout orderContainer,
      @NonNull TextInputEditText orderSum, @NonNull TextInputLayout orderSumContainer,
      @NonNull TextInputEditText orderVolume, @NonNull TextInputLayout orderVolumeContainer,
      @NonNull TextView otherSum, @NonNull TextView otherVolume,
      @NonNull ConstraintLayout pistolAction, @NonNull ConstraintLayout pistolActionAllowedContainer,
      @NonNull ImageView pistolActionAllowedIcon, @NonNull TextView pistolActionAllowedText,
      @NonNull ConstraintLayout pistolActionContainer, @NonNull ImageView pistolActionIcon,
      @NonNull TextView pistolActionText, @NonNull TextView previousButton,
      @NonNull ConstraintLayout scrollContainerView, @NonNull TextView sumAndVolumeDivider,
      @NonNull TextView sumLabel, @NonNull TextView sumSign, @NonNull TextView thirtyLitres,
      @NonNull TextView thousandAndHalfRubles, @NonNull TextView thousandRubles,
      @NonNull TextView twentyLitres, @NonNull TextView twoThousandAndHalfRubles,
      @NonNull TextView twoThousandRubles, @NonNull TextView volumeLabel,
      @NonNull TextView volumeSign) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableBalanceContainer = availableBalanceContainer;
    this.availableBalanceLabel = availableBalanceLabel;
    this.column = column;
    this.columnAndFuelContainer = columnAndFuelContainer;
    this.columnAndFuelGuideline = columnAndFuelGuideline;
    this.columnLabel = columnLabel;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.fiftyLitres = fiftyLitres;
    this.fortyLitres = fortyLitres;
    this.fuel = fuel;
    this.fuelLabel = fuelLabel;
    this.makeOrderButton = makeOrderButton;
    this.makeOrderIcon = makeOrderIcon;
    this.makeOrderText = makeOrderText;
    this.orderContainer = orderContainer;
    this.orderSum = orderSum;
    this.orderSumContainer = orderSumContainer;
    this.orderVolume = orderVolume;
    this.orderVolumeContainer = orderVolumeContainer;
    this.otherSum = otherSum;
    this.otherVolume = otherVolume;
    this.pistolAction = pistolAction;
    this.pistolActionAllowedContainer = pistolActionAllowedContainer;
    this.pistolActionAllowedIcon = pistolActionAllowedIcon;
    this.pistolActionAllowedText = pistolActionAllowedText;
    this.pistolActionContainer = pistolActionContainer;
    this.pistolActionIcon = pistolActionIcon;
    this.pistolActionText = pistolActionText;
    this.previousButton = previousButton;
    this.scrollContainerView = scrollContainerView;
    this.sumAndVolumeDivider = sumAndVolumeDivider;
    this.sumLabel = sumLabel;
    this.sumSign = sumSign;
    this.thirtyLitres = thirtyLitres;
    this.thousandAndHalfRubles = thousandAndHalfRubles;
    this.thousandRubles = thousandRubles;
    this.twentyLitres = twentyLitres;
    this.twoThousandAndHalfRubles = twoThousandAndHalfRubles;
    this.twoThousandRubles = twoThousandRubles;
    this.volumeLabel = volumeLabel;
    this.volumeSign = volumeSign;
  }

  /**
   * Returns the view that was given to bind, the top of the tree that every field lives in. This
   * is the view to hand to whatever hosts the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelStationDetailLastStageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationDetailLastStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only supplies the
    // root's layout params, and attaching is done by hand below. That way the inflater returns the
    // inflated root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_fuel_station_detail_last_stage, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelStationDetailLastStageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return inside it and falling
    // through to the throw below. The return runs only when every lookup has succeeded.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing, only the first one
      // in the sequence is reported.
      id = R.id.availableBalance;
      // findChildViewById searches below rootView for the ID and yields null when nothing matches.
      // The result is assigned to TextView through a generic return, so a view of an incompatible
      // class under this ID would fail with ClassCastException instead of returning null.
      TextView availableBalance = ViewBindings.findChildViewById(rootView, id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceContainer;
      ConstraintLayout availableBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceContainer == null) {
        break missingId;
      }

      id = R.id.availableBalanceLabel;
      TextView availableBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabel == null) {
        break missingId;
      }

      id = R.id.column;
      TextView column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.columnAndFuelContainer;
      ConstraintLayout columnAndFuelContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnAndFuelContainer == null) {
        break missingId;
      }

      id = R.id.columnAndFuelGuideline;
      Guideline columnAndFuelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (columnAndFuelGuideline == null) {
        break missingId;
      }

      id = R.id.columnLabel;
      TextView columnLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnLabel == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // For example, if the layout lacks errorIcon, the lookups from availableBalance through
      // errorContainer succeed and id is set to R.id.errorIcon. The lookup then returns null, and
      // control jumps past the return to the throw with that ID.
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Some IDs use underscores, such as fifty_litres here, while the field keeps a camelCase
      // name. The lookup must use the ID exactly as the layout spells it.
      id = R.id.fifty_litres;
      TextView fiftyLitres = ViewBindings.findChildViewById(rootView, id);
      if (fiftyLitres == null) {
        break missingId;
      }

      id = R.id.forty_litres;
      TextView fortyLitres = ViewBindings.findChildViewById(rootView, id);
      if (fortyLitres == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuelLabel;
      TextView fuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fuelLabel == null) {
        break missingId;
      }

      id = R.id.makeOrderButton;
      ConstraintLayout makeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderButton == null) {
        break missingId;
      }

      id = R.id.makeOrderIcon;
      ImageView makeOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderIcon == null) {
        break missingId;
      }

      id = R.id.makeOrderText;
      TextView makeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderText == null) {
        break missingId;
      }

      id = R.id.orderContainer;
      ConstraintLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextInputEditText orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.orderSumContainer;
      TextInputLayout orderSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSumContainer == null) {
        break missingId;
      }

      id = R.id.orderVolume;
      TextInputEditText orderVolume = ViewBindings.findChildViewById(rootView, id);
      if (orderVolume == null) {
        break missingId;
      }

      id = R.id.orderVolumeContainer;
      TextInputLayout orderVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderVolumeContainer == null) {
        break missingId;
      }

      id = R.id.other_sum;
      TextView otherSum = ViewBindings.findChildViewById(rootView, id);
      if (otherSum == null) {
        break missingId;
      }

      id = R.id.other_volume;
      TextView otherVolume = ViewBindings.findChildViewById(rootView, id);
      if (otherVolume == null) {
        break missingId;
      }

      id = R.id.pistolAction;
      ConstraintLayout pistolAction = ViewBindings.findChildViewById(rootView, id);
      if (pistolAction == null) {
        break missingId;
      }

      id = R.id.pistolActionAllowedContainer;
      ConstraintLayout pistolActionAllowedContainer = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionAllowedContainer == null) {
        break missingId;
      }

      id = R.id.pistolActionAllowedIcon;
      ImageView pistolActionAllowedIcon = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionAllowedIcon == null) {
        break missingId;
      }

      id = R.id.pistolActionAllowedText;
      TextView pistolActionAllowedText = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionAllowedText == null) {
        break missingId;
      }

      id = R.id.pistolActionContainer;
      ConstraintLayout pistolActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionContainer == null) {
        break missingId;
      }

      id = R.id.pistolActionIcon;
      ImageView pistolActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionIcon == null) {
        break missingId;
      }

      id = R.id.pistolActionText;
      TextView pistolActionText = ViewBindings.findChildViewById(rootView, id);
      if (pistolActionText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.scroll_container_view;
      ConstraintLayout scrollContainerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerView == null) {
        break missingId;
      }

      id = R.id.sumAndVolumeDivider;
      TextView sumAndVolumeDivider = ViewBindings.findChildViewById(rootView, id);
      if (sumAndVolumeDivider == null) {
        break missingId;
      }

      id = R.id.sumLabel;
      TextView sumLabel = ViewBindings.findChildViewById(rootView, id);
      if (sumLabel == null) {
        break missingId;
      }

      id = R.id.sumSign;
      TextView sumSign = ViewBindings.findChildViewById(rootView, id);
      if (sumSign == null) {
        break missingId;
      }

      id = R.id.thirty_litres;
      TextView thirtyLitres = ViewBindings.findChildViewById(rootView, id);
      if (thirtyLitres == null) {
        break missingId;
      }

      id = R.id.thousand_and_half_rubles;
      TextView thousandAndHalfRubles = ViewBindings.findChildViewById(rootView, id);
      if (thousandAndHalfRubles == null) {
        break missingId;
      }

      id = R.id.thousand_rubles;
      TextView thousandRubles = ViewBindings.findChildViewById(rootView, id);
      if (thousandRubles == null) {
        break missingId;
      }

      id = R.id.twenty_litres;
      TextView twentyLitres = ViewBindings.findChildViewById(rootView, id);
      if (twentyLitres == null) {
        break missingId;
      }

      id = R.id.two_thousand_and_half_rubles;
      TextView twoThousandAndHalfRubles = ViewBindings.findChildViewById(rootView, id);
      if (twoThousandAndHalfRubles == null) {
        break missingId;
      }

      id = R.id.two_thousand_rubles;
      TextView twoThousandRubles = ViewBindings.findChildViewById(rootView, id);
      if (twoThousandRubles == null) {
        break missingId;
      }

      id = R.id.volumeLabel;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.volumeSign;
      TextView volumeSign = ViewBindings.findChildViewById(rootView, id);
      if (volumeSign == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null, which is what backs the NonNull
      // fields. The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFuelStationDetailLastStageBinding((ConstraintLayout) rootView,
          availableBalance, availableBalanceContainer, availableBalanceLabel, column,
          columnAndFuelContainer, columnAndFuelGuideline, columnLabel, errorContainer, errorIcon,
          errorText, fiftyLitres, fortyLitres, fuel, fuelLabel, makeOrderButton, makeOrderIcon,
          makeOrderText, orderContainer, orderSum, orderSumContainer, orderVolume,
          orderVolumeContainer, otherSum, otherVolume, pistolAction, pistolActionAllowedContainer,
          pistolActionAllowedIcon, pistolActionAllowedText, pistolActionContainer, pistolActionIcon,
          pistolActionText, previousButton, scrollContainerView, sumAndVolumeDivider, sumLabel,
          sumSign, thirtyLitres, thousandAndHalfRubles, thousandRubles, twentyLitres,
          twoThousandAndHalfRubles, twoThousandRubles, volumeLabel, volumeSign);
    }
    // Converts the numeric ID left in id into its full resource name in package:type/entry form,
    // so the message names the missing view rather than a raw integer. A missing errorIcon, for
    // example, gives a message ending in id/errorIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: a single absent view fails the whole bind with
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
