/*
 * Gives typed, non-null access to the eight child views of the close shift layout: an odometer
 * label, input wrapper and edit field, an error container with icon and text, and cancel and
 * submit buttons typed as LinearLayout. Inflation hands the root to bind. bind finds each child by
 * id and builds the binding through the private constructor, or throws naming the first missing
 * id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class LayoutCloseShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView odometerLabel;

  /**
   * The Material TextInputLayout and the TextInputEditText are exposed as separate fields, each
   * found by its own id.
   */
  @NonNull
  public final TextInputLayout odometerLayout;

  @NonNull
  public final TextInputEditText odometerText;

  @NonNull
  public final LinearLayout submitButton;

  private LayoutCloseShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView odometerLabel,
      @NonNull TextInputLayout odometerLayout, @NonNull TextInputEditText odometerText,
      @NonNull LinearLayout submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.odometerLabel = odometerLabel;
    this.odometerLayout = odometerLayout;
    this.odometerText = odometerText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloseShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloseShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; with true it would be
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_close_shift, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException; if bind then throws,
      // the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloseShiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if errorText is absent, id is R.id.errorText at the break, the odometer and submit
    // lookups are skipped, and the message names errorText.
    missingId: {
      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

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

      id = R.id.odometerLabel;
      TextView odometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (odometerLabel == null) {
        break missingId;
      }

      id = R.id.odometerLayout;
      // The lookup's result is cast to TextInputLayout at this assignment; a view of another type
      // with this id throws ClassCastException instead of being reported as missing.
      TextInputLayout odometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (odometerLayout == null) {
        break missingId;
      }

      id = R.id.odometerText;
      TextInputEditText odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All eight children were found by now; the cast of the root to ConstraintLayout is the last
      // step that can fail.
      return new LayoutCloseShiftBinding((ConstraintLayout) rootView, cancelButton, errorContainer,
          errorIcon, errorText, odometerLabel, odometerLayout, odometerText, submitButton);
    }
    // id holds the lookup that failed; getResourceName converts it to package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
