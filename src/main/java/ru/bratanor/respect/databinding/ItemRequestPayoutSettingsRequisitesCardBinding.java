/*
 * Inflates one card layout and exposes its child views as typed final fields, so callers fill them
 * without doing their own id lookups. Both inflate overloads end in bind, which resolves twenty
 * ids in a fixed order. It either returns a fully populated instance or throws, so no instance
 * holds a missing view. The views form three parallel groups under bankAccountContainer,
 * cardContainer and qiwiContainer, plus addContainer. The layout must contain all of them at once,
 * and nothing here chooses which group is shown.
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
 * Every field is final and set once by the private constructor, which only bind calls, so any
 * instance means all twenty views were found under the root.
 */
public final class ItemRequestPayoutSettingsRequisitesCardBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and handed out only by getRoot for the caller to attach
   * or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addContainer;

  @NonNull
  public final TextView bankAccountAccountLabel;

  @NonNull
  public final TextView bankAccountAccountText;

  @NonNull
  public final TextView bankAccountBankName;

  @NonNull
  public final TextView bankAccountBicLabel;

  @NonNull
  public final TextView bankAccountBicText;

  /**
   * bind finds each bankAccount view by searching the whole root, not this container, so ids must
   * be unique across the card; with a duplicate id the first match found is the one bound.
   */
  @NonNull
  public final ConstraintLayout bankAccountContainer;

  @NonNull
  public final ImageView bankAccountIcon;

  @NonNull
  public final TextView bankAccountRequisitesName;

  @NonNull
  public final TextView cardBankName;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView cardRequisitesName;

  /**
   * The qiwi ids are checked last, so a missing qiwi view is reported only when every earlier
   * lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout qiwiContainer;

  @NonNull
  public final ImageView qiwiIcon;

  @NonNull
  public final TextView qiwiNumber;

  @NonNull
  public final TextView qiwiNumberLabel;

  @NonNull
  public final TextView qiwiRequisitesName;

  /**
   * Stores the arguments as given, without checks, since bind has already rejected every null
   * before calling it.
   */
  private ItemRequestPayoutSettingsRequisitesCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addContainer, @NonNull TextView bankAccountAccountLabel,
      @NonNull TextView bankAccountAccountText, @NonNull TextView bankAccountBankName,
      @NonNull TextView bankAccountBicLabel, @NonNull TextView bankAccountBicText,
      @NonNull ConstraintLayout bankAccountContainer, @NonNull ImageView bankAccountIcon,
      @NonNull TextView bankAccountRequisitesName, @NonNull TextView cardBankName,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView cardIcon,
      @NonNull TextView cardNumberLabel, @NonNull TextView cardNumberText,
      @NonNull TextView cardRequisitesName, @NonNull ConstraintLayout qiwiContainer,
      @NonNull ImageView qiwiIcon, @NonNull TextView qiwiNumber, @NonNull TextView qiwiNumberLabel,
      @NonNull TextView qiwiRequisitesName) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.bankAccountAccountLabel = bankAccountAccountLabel;
    this.bankAccountAccountText = bankAccountAccountText;
    this.bankAccountBankName = bankAccountBankName;
    this.bankAccountBicLabel = bankAccountBicLabel;
    this.bankAccountBicText = bankAccountBicText;
    this.bankAccountContainer = bankAccountContainer;
    this.bankAccountIcon = bankAccountIcon;
    this.bankAccountRequisitesName = bankAccountRequisitesName;
    this.cardBankName = cardBankName;
    this.cardContainer = cardContainer;
    this.cardIcon = cardIcon;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberText = cardNumberText;
    this.cardRequisitesName = cardRequisitesName;
    this.qiwiContainer = qiwiContainer;
    this.qiwiIcon = qiwiIcon;
    this.qiwiNumber = qiwiNumber;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.qiwiRequisitesName = qiwiRequisitesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so LayoutInflater ignores the root's own layout_ attributes; a caller that
   * later adds the root to a container gets that container's default params unless it sets its
   * own.
   */
  @NonNull
  public static ItemRequestPayoutSettingsRequisitesCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestPayoutSettingsRequisitesCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params built from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.item_request_payout_settings_requisites_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view; the root must be a ConstraintLayout, because the cast at
   * the end throws ClassCastException, and that cast runs only after all twenty lookups have
   * succeeded.
   */
  @NonNull
  public static ItemRequestPayoutSettingsRequisitesCardBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and throw below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failed view's id in it. Example:
      // with cardIcon and qiwiIcon both absent, addContainer through cardContainer are found,
      // cardIcon fails, and only cardIcon is named.
      id = R.id.addContainer;
      ConstraintLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.bankAccountAccountLabel;
      TextView bankAccountAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountAccountLabel == null) {
        break missingId;
      }

      id = R.id.bankAccountAccountText;
      TextView bankAccountAccountText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountAccountText == null) {
        break missingId;
      }

      id = R.id.bankAccountBankName;
      TextView bankAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountBankName == null) {
        break missingId;
      }

      id = R.id.bankAccountBicLabel;
      TextView bankAccountBicLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountBicLabel == null) {
        break missingId;
      }

      id = R.id.bankAccountBicText;
      TextView bankAccountBicText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountBicText == null) {
        break missingId;
      }

      id = R.id.bankAccountContainer;
      ConstraintLayout bankAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountContainer == null) {
        break missingId;
      }

      id = R.id.bankAccountIcon;
      ImageView bankAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountIcon == null) {
        break missingId;
      }

      id = R.id.bankAccountRequisitesName;
      TextView bankAccountRequisitesName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountRequisitesName == null) {
        break missingId;
      }

      id = R.id.cardBankName;
      TextView cardBankName = ViewBindings.findChildViewById(rootView, id);
      if (cardBankName == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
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

      id = R.id.cardRequisitesName;
      TextView cardRequisitesName = ViewBindings.findChildViewById(rootView, id);
      if (cardRequisitesName == null) {
        break missingId;
      }

      id = R.id.qiwiContainer;
      ConstraintLayout qiwiContainer = ViewBindings.findChildViewById(rootView, id);
      if (qiwiContainer == null) {
        break missingId;
      }

      id = R.id.qiwiIcon;
      ImageView qiwiIcon = ViewBindings.findChildViewById(rootView, id);
      if (qiwiIcon == null) {
        break missingId;
      }

      id = R.id.qiwiNumber;
      TextView qiwiNumber = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumber == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabel;
      TextView qiwiNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberLabel == null) {
        break missingId;
      }

      id = R.id.qiwiRequisitesName;
      TextView qiwiRequisitesName = ViewBindings.findChildViewById(rootView, id);
      if (qiwiRequisitesName == null) {
        break missingId;
      }

      return new ItemRequestPayoutSettingsRequisitesCardBinding((ConstraintLayout) rootView,
          addContainer, bankAccountAccountLabel, bankAccountAccountText, bankAccountBankName,
          bankAccountBicLabel, bankAccountBicText, bankAccountContainer, bankAccountIcon,
          bankAccountRequisitesName, cardBankName, cardContainer, cardIcon, cardNumberLabel,
          cardNumberText, cardRequisitesName, qiwiContainer, qiwiIcon, qiwiNumber, qiwiNumberLabel,
          qiwiRequisitesName);
    }
    // Converts the numeric id to its full resource name, of the form package:id/entry, so the
    // message reads like Missing required view with ID: package:id/cardIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial instance exists at this point, so a layout lacking any one view fails on the
    // first bind rather than later, when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
