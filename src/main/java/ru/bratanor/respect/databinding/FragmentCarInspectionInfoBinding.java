/*
 * Turns the fragment_car_inspection_info layout into a holder of typed view references. inflate
 * builds the view tree from that layout and hands its root to bind, which looks up twelve child
 * views by ID and passes them, with the root, to the private constructor. The object keeps no
 * state beyond those final references, so callers read fields such as action1 or nextButton
 * directly and use getRoot() as the displayed view. bind can also be called on its own for a tree
 * inflated elsewhere, provided the tree holds all twelve IDs and its root is a ConstraintLayout.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.bratanor.respect.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it calls the
 * constructor only after all twelve lookups returned a view.
 */
public final class FragmentCarInspectionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final TextView action3;

  @NonNull
  public final TextView action4;

  @NonNull
  public final TextView action5;

  @NonNull
  public final TextView action6;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final MaterialCheckBox readInstructionCheckBox;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private FragmentCarInspectionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action1, @NonNull TextView action2, @NonNull TextView action3,
      @NonNull TextView action4, @NonNull TextView action5, @NonNull TextView action6,
      @NonNull ConstraintLayout nextButton, @NonNull TextView nextButtonText,
      @NonNull ConstraintLayout prevButton, @NonNull MaterialCheckBox readInstructionCheckBox,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    // The constructor only stores references; null checks have already happened in bind.
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.action5 = action5;
    this.action6 = action6;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.prevButton = prevButton;
    this.readInstructionCheckBox = readInstructionCheckBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentCarInspectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root layout parameters that suit parent
    // without adding it, so attaching happens only below and only on request; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_car_inspection_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the labeled block,
    // id still holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.action1;
      // findChildViewById searches rootView's children and their subtrees and takes its return
      // type from this variable, so a view with this ID but another class fails with
      // ClassCastException here instead of yielding null.
      TextView action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      TextView action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action3;
      TextView action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action4;
      TextView action4 = ViewBindings.findChildViewById(rootView, id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.action5;
      TextView action5 = ViewBindings.findChildViewById(rootView, id);
      if (action5 == null) {
        break missingId;
      }

      id = R.id.action6;
      TextView action6 = ViewBindings.findChildViewById(rootView, id);
      if (action6 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonText;
      TextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.readInstructionCheckBox;
      MaterialCheckBox readInstructionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (readInstructionCheckBox == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentCarInspectionInfoBinding((ConstraintLayout) rootView, action1, action2,
          action3, action4, action5, action6, nextButton, nextButtonText, prevButton,
          readInstructionCheckBox, subtitleText, titleText);
    }
    // Example: if action1 to action3 are found but action4 is not, id still equals R.id.action4,
    // and getResourceName turns it into its full package:id/name form for the message. Only the
    // first missing view in lookup order is reported, since the later lookups never run. The
    // String missingId does not clash with the label because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
