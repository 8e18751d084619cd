/*
 * Keeps direct references to the views of the existing-defect info layout, so callers reach them
 * without searching the tree again. Both inflate overloads build the tree and hand its root to
 * bind, which looks up each child by id in a fixed order and passes the results to the private
 * constructor. If a child is missing, the lookup stops and an exception names it. Every field is
 * final and set once, so a binding always reflects the tree it was bound to and never searches it
 * again.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

public final class LayoutCarInspectionExistingDefectInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; it must be a ConstraintLayout because bind casts the given view to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that position other views. They are
   * still looked up like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier areaBarrier;

  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final TextView areaText;

  /**
   * Typed as ConstraintLayout, so the view under this id must be of that class; any other class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final Barrier commentBarrier;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final Barrier defectGradeBarrier;

  @NonNull
  public final TextView defectGradeLabel;

  @NonNull
  public final TextView defectGradeText;

  @NonNull
  public final RoundedImageView defectImage;

  @NonNull
  public final ConstraintLayout deleteButton;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private LayoutCarInspectionExistingDefectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier areaBarrier, @NonNull TextView areaLabel, @NonNull TextView areaText,
      @NonNull ConstraintLayout closeButton, @NonNull Barrier commentBarrier,
      @NonNull TextView commentLabel, @NonNull TextView commentText,
      @NonNull Barrier defectGradeBarrier, @NonNull TextView defectGradeLabel,
      @NonNull TextView defectGradeText, @NonNull RoundedImageView defectImage,
      @NonNull ConstraintLayout deleteButton, @NonNull Guideline halfGuideline,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.areaBarrier = areaBarrier;
    this.areaLabel = areaLabel;
    this.areaText = areaText;
    this.closeButton = closeButton;
    this.commentBarrier = commentBarrier;
    this.commentLabel = commentLabel;
    this.commentText = commentText;
    this.defectGradeBarrier = defectGradeBarrier;
    this.defectGradeLabel = defectGradeLabel;
    this.defectGradeText = defectGradeText;
    this.defectImage = defectImage;
    this.deleteButton = deleteButton;
    this.halfGuideline = halfGuideline;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use its methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so the root's layout attributes are not applied until
   * it is added somewhere.
   */
  @NonNull
  public static LayoutCarInspectionExistingDefectInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarInspectionExistingDefectInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater only uses parent to build matching
    // layout params and returns the inflated root itself. The explicit addView below does the
    // attaching, and bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_car_inspection_existing_defect_info, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout that holds all fourteen ids, and
   * it never returns a partly filled binding.
   */
  @NonNull
  public static LayoutCarInspectionExistingDefectInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed, and reaching the return means every lookup succeeded. Lookups run in field order, so
    // only the first missing view is reported. For example, if areaBarrier and areaLabel are found
    // but areaText is not, id is R.id.areaText and the eleven views after it are never checked.
    missingId: {
      id = R.id.areaBarrier;
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own id never counts as a match.
      Barrier areaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (areaBarrier == null) {
        break missingId;
      }

      id = R.id.areaLabel;
      TextView areaLabel = ViewBindings.findChildViewById(rootView, id);
      if (areaLabel == null) {
        break missingId;
      }

      id = R.id.areaText;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentBarrier;
      Barrier commentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (commentBarrier == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.defectGradeBarrier;
      Barrier defectGradeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (defectGradeBarrier == null) {
        break missingId;
      }

      id = R.id.defectGradeLabel;
      TextView defectGradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (defectGradeLabel == null) {
        break missingId;
      }

      id = R.id.defectGradeText;
      TextView defectGradeText = ViewBindings.findChildViewById(rootView, id);
      if (defectGradeText == null) {
        break missingId;
      }

      id = R.id.defectImage;
      RoundedImageView defectImage = ViewBindings.findChildViewById(rootView, id);
      if (defectImage == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ConstraintLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.halfGuideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new LayoutCarInspectionExistingDefectInfoBinding((ConstraintLayout) rootView,
          areaBarrier, areaLabel, areaText, closeButton, commentBarrier, commentLabel, commentText,
          defectGradeBarrier, defectGradeLabel, defectGradeText, defectImage, deleteButton,
          halfGuideline, titleText);
    }
    // getResourceName yields "package:type/entry", e.g. "ru.bratanor.respect:id/areaLabel" when
    // areaLabel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the missing id in the message, instead of leaving a
    // null in a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
