/*
 * Turns the fragment_car_inspection_odometer layout into a holder of typed view references.
 * inflate builds the view tree and passes its root to bind, which finds thirteen children by ID:
 * buttons, error and message containers with their images and texts, and the odometer input views.
 * bind passes them to a private constructor that only stores them. Callers work with the public
 * final fields and show getRoot(). bind fails with an exception instead of returning a partly
 * filled object, so holders of an instance can use every field without null checks.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

/**
 * No setters exist and every field is final, so one instance stays tied to one inflated tree; a
 * new tree needs a new bind call.
 */
public final class FragmentCarInspectionOdometerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout disagreeButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout nextButton;

  /**
   * odometerLayout and odometerText are looked up independently, each by its own ID, so both IDs
   * must be present in the layout.
   */
  @NonNull
  public final TextInputLayout odometerLayout;

  @NonNull
  public final TextInputEditText odometerText;

  @NonNull
  public final TextView odometerTitle;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final ConstraintLayout saveButton;

  private FragmentCarInspectionOdometerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout disagreeButton, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorImage, @NonNull TextView errorText,
      @NonNull ConstraintLayout messageContainer, @NonNull ImageView messageImage,
      @NonNull TextView messageText, @NonNull ConstraintLayout nextButton,
      @NonNull TextInputLayout odometerLayout, @NonNull TextInputEditText odometerText,
      @NonNull TextView odometerTitle, @NonNull ConstraintLayout prevButton,
      @NonNull ConstraintLayout saveButton) {
    // The constructor only stores references; bind has already rejected any null.
    this.rootView = rootView;
    this.disagreeButton = disagreeButton;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.messageContainer = messageContainer;
    this.messageImage = messageImage;
    this.messageText = messageText;
    this.nextButton = nextButton;
    this.odometerLayout = odometerLayout;
    this.odometerText = odometerText;
    this.odometerTitle = odometerTitle;
    this.prevButton = prevButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInspectionOdometerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionOdometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout parameters against parent without adding the view,
    // so adding happens only in the step below, and only when attachToParent is true; that case
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_car_inspection_odometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root may already be
    // in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionOdometerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Every break leaves this block and skips the return, landing on the code that builds the
    // error; the block can only end normally by returning.
    missingId: {
      id = R.id.disagreeButton;
      // The lookup covers rootView's children and their subtrees, and the result type comes from
      // this variable; a view with the right ID but the wrong class throws ClassCastException here
      // instead of giving null.
      ConstraintLayout disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // R.id.nextButton is one shared constant, but the search is confined to this rootView, so it
      // finds the view inside this layout's tree.
      id = R.id.nextButton;
      ConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.odometerLayout;
      TextInputLayout odometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (odometerLayout == null) {
        break missingId;
      }

      id = R.id.odometerText;
      TextInputEditText odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.odometerTitle;
      TextView odometerTitle = ViewBindings.findChildViewById(rootView, id);
      if (odometerTitle == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentCarInspectionOdometerBinding((ConstraintLayout) rootView, disagreeButton,
          errorContainer, errorImage, errorText, messageContainer, messageImage, messageText,
          nextButton, odometerLayout, odometerText, odometerTitle, prevButton, saveButton);
    }
    // Example: if disagreeButton through errorText are present but messageContainer is absent, the
    // break leaves id equal to R.id.messageContainer, and getResourceName gives its
    // package:id/name string. Views after it are not checked, so only one missing ID appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
