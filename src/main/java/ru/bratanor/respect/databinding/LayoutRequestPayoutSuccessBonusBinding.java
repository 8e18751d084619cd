/*
 * Binds the layout_request_payout_success_bonus layout to an object holding its root
 * ConstraintLayout and seven children: the ImageViews bonusImage and closeButton, the
 * ConstraintLayouts chooseBonusButton and payoutHistoryButton, and the TextViews title, subtitle
 * and subtitleMessage. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks the children up by id in a fixed order and stops at the first absent one with a
 * NullPointerException carrying its resource name. When all are found, the private constructor
 * stores them in final fields that getRoot and callers read directly.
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

public final class LayoutRequestPayoutSuccessBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bonusImage;

  /**
   * chooseBonusButton and payoutHistoryButton are ConstraintLayouts and closeButton is an
   * ImageView. Code that uses them as buttons works through plain View methods such as click
   * listeners.
   */
  @NonNull
  public final ConstraintLayout chooseBonusButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout payoutHistoryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleMessage;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private LayoutRequestPayoutSuccessBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bonusImage, @NonNull ConstraintLayout chooseBonusButton,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout payoutHistoryButton,
      @NonNull TextView subtitle, @NonNull TextView subtitleMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.bonusImage = bonusImage;
    this.chooseBonusButton = chooseBonusButton;
    this.closeButton = closeButton;
    this.payoutHistoryButton = payoutHistoryButton;
    this.subtitle = subtitle;
    this.subtitleMessage = subtitleMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestPayoutSuccessBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestPayoutSuccessBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its LayoutParams type to the inflated root without attaching it, and the
    // returned view is the root. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_request_payout_success_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestPayoutSuccessBonusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still set to the failed entry. For
    // example, a missing closeButton after the first two lookups succeed leaves id equal to
    // R.id.closeButton.
    missingId: {
      id = R.id.bonusImage;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.chooseBonusButton;
      ConstraintLayout chooseBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseBonusButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.payoutHistoryButton;
      ConstraintLayout payoutHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (payoutHistoryButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleMessage;
      TextView subtitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new LayoutRequestPayoutSuccessBonusBinding((ConstraintLayout) rootView, bonusImage,
          chooseBonusButton, closeButton, payoutHistoryButton, subtitle, subtitleMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
