/*
 * Binds the views of layout_fueling_process to typed fields along the same inflate-then-bind path:
 * inflate builds the tree from the layout resource and passes its root to bind. bind resolves 18
 * required children by id, throws on the first absent one, and otherwise builds the binding
 * through the private constructor. The layout holds error, long-process, pistol-action and
 * progress containers with their own views, plus three button layouts and a title. The binding
 * exposes all of these views but neither shows nor hides any of them.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.bratanor.respect.R;

/**
 * Built only by bind; every field is final and refers into the single tree whose root getRoot
 * returns.
 */
public final class LayoutFuelingProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelButton, closeButton and okButton are LinearLayout containers. Ids with the same name
   * share one R value, so cancelButton and titleLabel here use the same ids as in the fuel
   * stations filter binding.
   */
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout closeButton;

  /**
   * The error, long-process and pistol-action groups each pair a ConstraintLayout container with
   * an ImageView and a TextView.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout longProcessContainer;

  @NonNull
  public final ImageView longProcessIcon;

  @NonNull
  public final TextView longProcessText;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final ConstraintLayout pistolActionContainer;

  @NonNull
  public final ImageView pistolActionIcon;

  @NonNull
  public final TextView pistolActionText;

  /**
   * progressContainer's group holds two indicators of different types: progressIndicatorDefined is
   * a Material LinearProgressIndicator and progressIndicatorUndefined is a plain ImageView, and
   * the casts in bind require exactly these types.
   */
  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView progressDefined;

  @NonNull
  public final TextView progressDefinedLabel;

  @NonNull
  public final LinearProgressIndicator progressIndicatorDefined;

  @NonNull
  public final ImageView progressIndicatorUndefined;

  @NonNull
  public final TextView titleLabel;

  /**
   * Stores the views found by bind with no checks; bind has already ruled out null for each one.
   */
  private LayoutFuelingProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull LinearLayout closeButton,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull ConstraintLayout longProcessContainer,
      @NonNull ImageView longProcessIcon, @NonNull TextView longProcessText,
      @NonNull LinearLayout okButton, @NonNull ConstraintLayout pistolActionContainer,
      @NonNull ImageView pistolActionIcon, @NonNull TextView pistolActionText,
      @NonNull ConstraintLayout progressContainer, @NonNull TextView progressDefined,
      @NonNull TextView progressDefinedLabel,
      @NonNull LinearProgressIndicator progressIndicatorDefined,
      @NonNull ImageView progressIndicatorUndefined, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.longProcessContainer = longProcessContainer;
    this.longProcessIcon = longProcessIcon;
    this.longProcessText = longProcessText;
    this.okButton = okButton;
    this.pistolActionContainer = pistolActionContainer;
    this.pistolActionIcon = pistolActionIcon;
    this.pistolActionText = pistolActionText;
    this.progressContainer = progressContainer;
    this.progressDefined = progressDefined;
    this.progressDefinedLabel = progressDefinedLabel;
    this.progressIndicatorDefined = progressIndicatorDefined;
    this.progressIndicatorUndefined = progressIndicatorUndefined;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's LayoutParams and must be non-null when attachToParent is true,
   * because addView is called on it; a failing bind leaves an attached root in parent.
   */
  @NonNull
  public static LayoutFuelingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fueling_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 18 ids in declaration order; id always holds the one being tried, so a break
   * leaves it naming the first missing view.
   */
  @NonNull
  public static LayoutFuelingProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      LinearLayout cancelButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.longProcessContainer;
      ConstraintLayout longProcessContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (longProcessContainer == null) {
        break missingId;
      }

      id = R.id.longProcessIcon;
      ImageView longProcessIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (longProcessIcon == null) {
        break missingId;
      }

      id = R.id.longProcessText;
      TextView longProcessText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (longProcessText == null) {
        break missingId;
      }

      id = R.id.okButton;
      LinearLayout okButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pistolActionContainer;
      ConstraintLayout pistolActionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pistolActionContainer == null) {
        break missingId;
      }

      id = R.id.pistolActionIcon;
      ImageView pistolActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pistolActionIcon == null) {
        break missingId;
      }

      id = R.id.pistolActionText;
      TextView pistolActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pistolActionText == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressDefined;
      TextView progressDefined = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDefined == null) {
        break missingId;
      }

      id = R.id.progressDefinedLabel;
      TextView progressDefinedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDefinedLabel == null) {
        break missingId;
      }

      id = R.id.progressIndicatorDefined;
      // The cast needs the view under this id to be a LinearProgressIndicator or a subclass; any
      // other type throws ClassCastException instead of reaching the missing-id path.
      LinearProgressIndicator progressIndicatorDefined = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorDefined == null) {
        break missingId;
      }

      id = R.id.progressIndicatorUndefined;
      ImageView progressIndicatorUndefined = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorUndefined == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Runs only after all 18 lookups have succeeded; the root is cast to ConstraintLayout last,
      // so a missing child is reported first.
      return new LayoutFuelingProcessBinding((ConstraintLayout) rootView, cancelButton, closeButton,
          errorContainer, errorIcon, errorText, longProcessContainer, longProcessIcon,
          longProcessText, okButton, pistolActionContainer, pistolActionIcon, pistolActionText,
          progressContainer, progressDefined, progressDefinedLabel, progressIndicatorDefined,
          progressIndicatorUndefined, titleLabel);
    }
    // For example, if okButton is absent, the eight lookups before it succeed, id is R.id.okButton
    // at the break, and that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
