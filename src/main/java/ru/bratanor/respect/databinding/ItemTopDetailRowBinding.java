/*
 * Gives typed access to the eleven required views of the R.layout.item_top_detail_row layout: four
 * text views, three plain View dividers, three Guidelines and a ConstraintLayout container.
 * inflate creates the tree and passes its root to bind. bind looks every view up by id and builds
 * an instance only when none is missing, so each public field is non-null. A failed lookup ends in
 * a NullPointerException that names the id, and no instance is returned.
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

public final class ItemTopDetailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonus;

  /**
   * A descendant container distinct from rootView; bind finds it by id rather than reusing the
   * root.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView place;

  @NonNull
  public final View placeUserDivider;

  /**
   * The Guidelines are required like any visible view, so removing one from the layout or its id
   * makes bind throw.
   */
  @NonNull
  public final Guideline placeUserGuideline;

  @NonNull
  public final TextView user;

  @NonNull
  public final View userValueDivider;

  @NonNull
  public final Guideline userValueGuideline;

  @NonNull
  public final TextView value;

  @NonNull
  public final View valueBonusDivider;

  @NonNull
  public final Guideline valueBonusGuideline;

  private ItemTopDetailRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonus,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView place,
      @NonNull View placeUserDivider, @NonNull Guideline placeUserGuideline, @NonNull TextView user,
      @NonNull View userValueDivider, @NonNull Guideline userValueGuideline, @NonNull TextView value,
      @NonNull View valueBonusDivider, @NonNull Guideline valueBonusGuideline) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.itemContainer = itemContainer;
    this.place = place;
    this.placeUserDivider = placeUserDivider;
    this.placeUserGuideline = placeUserGuideline;
    this.user = user;
    this.userValueDivider = userValueDivider;
    this.userValueGuideline = userValueGuideline;
    this.value = value;
    this.valueBonusDivider = valueBonusDivider;
    this.valueBonusGuideline = valueBonusGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the view returned here is always the row root.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopDetailRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order and the first null one exits with id set to its resource. For
    // example, a layout missing both user and value reports user.
    missingId: {
      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeUserDivider;
      View placeUserDivider = ViewBindings.findChildViewById(rootView, id);
      if (placeUserDivider == null) {
        break missingId;
      }

      id = R.id.placeUserGuideline;
      Guideline placeUserGuideline = ViewBindings.findChildViewById(rootView, id);
      if (placeUserGuideline == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userValueDivider;
      View userValueDivider = ViewBindings.findChildViewById(rootView, id);
      if (userValueDivider == null) {
        break missingId;
      }

      id = R.id.userValueGuideline;
      Guideline userValueGuideline = ViewBindings.findChildViewById(rootView, id);
      if (userValueGuideline == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueBonusDivider;
      View valueBonusDivider = ViewBindings.findChildViewById(rootView, id);
      if (valueBonusDivider == null) {
        break missingId;
      }

      id = R.id.valueBonusGuideline;
      Guideline valueBonusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (valueBonusGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemTopDetailRowBinding((ConstraintLayout) rootView, bonus, itemContainer, place,
          placeUserDivider, placeUserGuideline, user, userValueDivider, userValueGuideline, value,
          valueBonusDivider, valueBonusGuideline);
    }
    // Translates the failing int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
