/*
 * Keeps typed references to the views of the item_penalties_list_row layout so a caller can fill a
 * row without looking views up by id again. A caller gets an instance from inflate, which builds
 * the view tree and passes its root to bind, or by calling bind on a tree it already holds. bind
 * looks up the required children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Only when every lookup succeeds does it call the private constructor,
 * which stores the views in final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Implements the androidx ViewBinding contract, whose one required method is getRoot; every other
 * field is a public final view reference that does not change after bind succeeds.
 */
public final class ItemPenaltiesListRowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts rather than looks it up,
   * so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView carLabel;

  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView createdDateIcon;

  @NonNull
  public final LinearLayout createdDateLayout;

  @NonNull
  public final View divider;

  /**
   * The three Guideline fields are bound like the visible views, so removing a guideline from the
   * layout makes bind throw unless its lookup and field go too.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout sourceCarAmountLayout;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final ConstraintLayout sourceLayout;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final LinearLayout statusBackground;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView uinText;

  private ItemPenaltiesListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountText, @NonNull View bottomDivider, @NonNull TextView carLabel,
      @NonNull ConstraintLayout carLayout, @NonNull TextView carText, @NonNull TextView createdDate,
      @NonNull ImageView createdDateIcon, @NonNull LinearLayout createdDateLayout,
      @NonNull View divider, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ConstraintLayout sourceCarAmountLayout,
      @NonNull TextView sourceLabel, @NonNull ConstraintLayout sourceLayout,
      @NonNull TextView sourceText, @NonNull LinearLayout statusBackground,
      @NonNull TextView statusText, @NonNull TextView uinText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.bottomDivider = bottomDivider;
    this.carLabel = carLabel;
    this.carLayout = carLayout;
    this.carText = carText;
    this.createdDate = createdDate;
    this.createdDateIcon = createdDateIcon;
    this.createdDateLayout = createdDateLayout;
    this.divider = divider;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.sourceCarAmountLayout = sourceCarAmountLayout;
    this.sourceLabel = sourceLabel;
    this.sourceLayout = sourceLayout;
    this.sourceText = sourceText;
    this.statusBackground = statusBackground;
    this.statusText = statusText;
    this.uinText = uinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LayoutInflater does not turn the root's layout_ attributes
   * into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ItemPenaltiesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemPenaltiesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to
    // parent, and it returns the row root rather than parent; attaching here would hand parent to
    // bind.
    View root = inflater.inflate(R.layout.item_penalties_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException instead of returning a binding with a null field.
   */
  @NonNull
  public static ItemPenaltiesListRowBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still in "id".
    int id;
    // Any break skips the return at the end of the block, so the code after the block runs only
    // when a lookup failed.
    missingId: {
      id = R.id.amountText;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id; the result is cast on assignment, so a view of the wrong class throws
      // ClassCastException here.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.carLabel;
      TextView carLabel = ViewBindings.findChildViewById(rootView, id);
      if (carLabel == null) {
        break missingId;
      }

      id = R.id.carLayout;
      ConstraintLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.carText;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.createdDateIcon;
      ImageView createdDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (createdDateIcon == null) {
        break missingId;
      }

      id = R.id.createdDateLayout;
      LinearLayout createdDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (createdDateLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.sourceCarAmountLayout;
      ConstraintLayout sourceCarAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceCarAmountLayout == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.sourceLayout;
      ConstraintLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      LinearLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.uinText;
      TextView uinText = ViewBindings.findChildViewById(rootView, id);
      if (uinText == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be the ConstraintLayout at the top of
      // the layout.
      return new ItemPenaltiesListRowBinding((ConstraintLayout) rootView, amountText, bottomDivider,
          carLabel, carLayout, carText, createdDate, createdDateIcon, createdDateLayout, divider,
          guideline3, guideline4, guideline5, sourceCarAmountLayout, sourceLabel, sourceLayout,
          sourceText, statusBackground, statusText, uinText);
    }
    // Turns the id left by the failed lookup into its resource name; if carLayout is missing, the
    // checks for amountText, bottomDivider and carLabel pass, id holds R.id.carLayout, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
