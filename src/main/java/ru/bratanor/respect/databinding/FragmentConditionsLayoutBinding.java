/*
 * Holds typed references to the views of the conditions layout: one description text, plus four
 * repeated groups, each a ConstraintLayout with a description and a label TextView. Callers
 * inflate through either inflate overload or hand an existing tree to bind. Bind looks up all
 * thirteen ids in order and builds the object through the private constructor only when none is
 * missing. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it failed to find.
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

import ru.bratanor.respect.R;

public final class FragmentConditionsLayoutBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionsDescription;

  /**
   * One of four containers. Each holds the matching levelNDescription and levelNLabel fields
   * below.
   */
  @NonNull
  public final ConstraintLayout level1;

  @NonNull
  public final TextView level1Description;

  @NonNull
  public final TextView level1Label;

  @NonNull
  public final ConstraintLayout level2;

  @NonNull
  public final TextView level2Description;

  @NonNull
  public final TextView level2Label;

  @NonNull
  public final ConstraintLayout level3;

  @NonNull
  public final TextView level3Description;

  @NonNull
  public final TextView level3Label;

  @NonNull
  public final ConstraintLayout level4;

  @NonNull
  public final TextView level4Description;

  @NonNull
  public final TextView level4Label;

  /**
   * Every level field is a TextView or a ConstraintLayout. Swapping a description with a label, or
   * mixing groups across levels, in bind's call would still compile and wire the wrong views to
   * the fields. The order here must match that call exactly.
   */
  private FragmentConditionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionsDescription, @NonNull ConstraintLayout level1,
      @NonNull TextView level1Description, @NonNull TextView level1Label,
      @NonNull ConstraintLayout level2, @NonNull TextView level2Description,
      @NonNull TextView level2Label, @NonNull ConstraintLayout level3,
      @NonNull TextView level3Description, @NonNull TextView level3Label,
      @NonNull ConstraintLayout level4, @NonNull TextView level4Description,
      @NonNull TextView level4Label) {
    this.rootView = rootView;
    this.conditionsDescription = conditionsDescription;
    this.level1 = level1;
    this.level1Description = level1Description;
    this.level1Label = level1Label;
    this.level2 = level2;
    this.level2Description = level2Description;
    this.level2Label = level2Label;
    this.level3 = level3;
    this.level3Description = level3Description;
    this.level3Label = level3Label;
    this.level4 = level4;
    this.level4Description = level4Description;
    this.level4Label = level4Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root, not the parent. Bind needs that
    // root for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_conditions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any addView, so a missing view is reported after the root has already been
    // attached.
    return bind(root);
  }

  /**
   * Accepts an existing tree whose root is a ConstraintLayout and whose descendants carry all
   * thirteen ids.
   */
  @NonNull
  public static FragmentConditionsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. Because the block
    // returns on success, only failures reach the code after it.
    missingId: {
      id = R.id.conditionsDescription;
      TextView conditionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (conditionsDescription == null) {
        break missingId;
      }

      id = R.id.level1;
      ConstraintLayout level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      // The resource id here is level1_description while the field is level1Description. Renaming
      // the view in the layout means updating this R.id reference as well.
      id = R.id.level1_description;
      TextView level1Description = ViewBindings.findChildViewById(rootView, id);
      if (level1Description == null) {
        break missingId;
      }

      id = R.id.level1_label;
      TextView level1Label = ViewBindings.findChildViewById(rootView, id);
      if (level1Label == null) {
        break missingId;
      }

      id = R.id.level2;
      ConstraintLayout level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level2_description;
      TextView level2Description = ViewBindings.findChildViewById(rootView, id);
      if (level2Description == null) {
        break missingId;
      }

      id = R.id.level2_label;
      TextView level2Label = ViewBindings.findChildViewById(rootView, id);
      if (level2Label == null) {
        break missingId;
      }

      id = R.id.level3;
      ConstraintLayout level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level3_description;
      TextView level3Description = ViewBindings.findChildViewById(rootView, id);
      if (level3Description == null) {
        break missingId;
      }

      id = R.id.level3_label;
      TextView level3Label = ViewBindings.findChildViewById(rootView, id);
      if (level3Label == null) {
        break missingId;
      }

      id = R.id.level4;
      ConstraintLayout level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level4_description;
      TextView level4Description = ViewBindings.findChildViewById(rootView, id);
      if (level4Description == null) {
        break missingId;
      }

      id = R.id.level4_label;
      TextView level4Label = ViewBindings.findChildViewById(rootView, id);
      if (level4Label == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the tree's root is not a ConstraintLayout.
      return new FragmentConditionsLayoutBinding((ConstraintLayout) rootView, conditionsDescription,
          level1, level1Description, level1Label, level2, level2Description, level2Label, level3,
          level3Description, level3Label, level4, level4Description, level4Label);
    }
    // Turns the numeric id into its full package:id/name string, for example ending in
    // level3_label, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
