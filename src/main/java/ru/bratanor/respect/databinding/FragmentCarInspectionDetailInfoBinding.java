/*
 * Wraps the view tree of the fragment_car_inspection_detail_info layout in an object that exposes
 * its views as typed fields, so callers can reach them without their own id lookups. The two
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind finds
 * every required child by id, in a fixed order, and only builds the binding once all of them are
 * present. If any lookup fails, it throws an exception that names the first missing id. After
 * construction, the object is only read: every field is final and there are no setters.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * An instance can only be obtained through bind, directly or via inflate, so each public view
 * field refers to a view found inside the same root.
 */
public final class FragmentCarInspectionDetailInfoBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  /**
   * The Barrier and Guideline fields are ConstraintLayout helper objects that other views are
   * positioned against; they display no content of their own.
   */
  @NonNull
  public final Barrier carStatusBottomBarrier;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView created;

  @NonNull
  public final TextView createdLabel;

  /**
   * The containers are ConstraintLayouts that hold the matching label and status text views, so a
   * caller can show, hide or style each group as one unit.
   */
  @NonNull
  public final ConstraintLayout defectsCountContainer;

  @NonNull
  public final TextView defectsCountLabel;

  @NonNull
  public final ConstraintLayout defectsCountStatusContainer;

  @NonNull
  public final TextView defectsCountStatusText;

  @NonNull
  public final ConstraintLayout equipmentDiffContainer;

  @NonNull
  public final TextView equipmentDiffLabel;

  @NonNull
  public final ConstraintLayout equipmentDiffStatusContainer;

  @NonNull
  public final TextView equipmentDiffStatusText;

  @NonNull
  public final TextView equipmentTitle;

  /**
   * Nothing in this class gives the RecyclerView an adapter; the code that uses the binding has to
   * supply one before any equipment rows appear.
   */
  @NonNull
  public final RecyclerView equipmentsRecycler;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final TextView inspectionId;

  @NonNull
  public final TextView isLabel;

  @NonNull
  public final Guideline itemGuideline;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final Barrier labelsBarrier;

  @NonNull
  public final TextView odometer;

  @NonNull
  public final TextView odometerLabel;

  /**
   * Like the text views, the ImageView fields start with whatever the layout defines, and code
   * outside this class sets what they show.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView submitted;

  @NonNull
  public final TextView submittedLabel;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userResponsibleName;

  /**
   * The two sign ImageViews are bound beside their label TextViews; this class loads no image into
   * either of them.
   */
  @NonNull
  public final ImageView userResponsibleSignImage;

  @NonNull
  public final TextView userResponsibleSignLabel;

  @NonNull
  public final ImageView userSignImage;

  @NonNull
  public final TextView userSignLabel;

  @NonNull
  public final Guideline wasGuideline;

  @NonNull
  public final TextView wasLabel;

  private FragmentCarInspectionDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carName, @NonNull TextView carNumber,
      @NonNull Barrier carStatusBottomBarrier, @NonNull TextView comment,
      @NonNull TextView commentLabel, @NonNull TextView created, @NonNull TextView createdLabel,
      @NonNull ConstraintLayout defectsCountContainer, @NonNull TextView defectsCountLabel,
      @NonNull ConstraintLayout defectsCountStatusContainer,
      @NonNull TextView defectsCountStatusText,
      @NonNull ConstraintLayout equipmentDiffContainer, @NonNull TextView equipmentDiffLabel,
      @NonNull ConstraintLayout equipmentDiffStatusContainer,
      @NonNull TextView equipmentDiffStatusText, @NonNull TextView equipmentTitle,
      @NonNull RecyclerView equipmentsRecycler, @NonNull Guideline halfGuideline,
      @NonNull TextView inspectionId, @NonNull TextView isLabel, @NonNull Guideline itemGuideline,
      @NonNull TextView itemLabel, @NonNull Barrier labelsBarrier, @NonNull TextView odometer,
      @NonNull TextView odometerLabel, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText,
      @NonNull TextView submitted, @NonNull TextView submittedLabel, @NonNull TextView type,
      @NonNull TextView typeLabel, @NonNull TextView userName, @NonNull TextView userResponsibleName,
      @NonNull ImageView userResponsibleSignImage, @NonNull TextView userResponsibleSignLabel,
      @NonNull ImageView userSignImage, @NonNull TextView userSignLabel,
      @NonNull Guideline wasGuideline, @NonNull TextView wasLabel) {
    this.rootView = rootView;
    this.carName = carName;
    this.carNumber = carNumber;
    this.carStatusBottomBarrier = carStatusBottomBarrier;
    this.comment = comment;
    this.commentLabel = commentLabel;
    this.created = created;
    this.createdLabel = createdLabel;
    this.defectsCountContainer = defectsCountContainer;
    this.defectsCountLabel = defectsCountLabel;
    this.defectsCountStatusContainer = defectsCountStatusContainer;
    this.defectsCountStatusText = defectsCountStatusText;
    this.equipmentDiffContainer = equipmentDiffContainer;
    this.equipmentDiffLabel = equipmentDiffLabel;
    this.equipmentDiffStatusContainer = equipmentDiffStatusContainer;
    this.equipmentDiffStatusText = equipmentDiffStatusText;
    this.equipmentTitle = equipmentTitle;
    this.equipmentsRecycler = equipmentsRecycler;
    this.halfGuideline = halfGuideline;
    this.inspectionId = inspectionId;
    this.isLabel = isLabel;
    this.itemGuideline = itemGuideline;
    this.itemLabel = itemLabel;
    this.labelsBarrier = labelsBarrier;
    this.odometer = odometer;
    this.odometerLabel = odometerLabel;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.submitted = submitted;
    this.submittedLabel = submittedLabel;
    this.type = type;
    this.typeLabel = typeLabel;
    this.userName = userName;
    this.userResponsibleName = userResponsibleName;
    this.userResponsibleSignImage = userResponsibleSignImage;
    this.userResponsibleSignLabel = userResponsibleSignLabel;
    this.userSignImage = userSignImage;
    this.userSignLabel = userSignLabel;
    this.wasGuideline = wasGuideline;
    this.wasLabel = wasLabel;
  }

  /**
   * Returns the same ConstraintLayout each time; a fragment would normally return this from
   * onCreateView so the bound tree becomes its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without layout params from any parent
   * and stays detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentCarInspectionDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly and a null parent raises a NullPointerException there.
   */
  @NonNull
  public static FragmentCarInspectionDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach; with a non-null parent it still uses the parent
    // to build fitting layout params for the root, and attaching is then done by hand below, which
    // gives both overloads the same result.
    View root = inflater.inflate(R.layout.fragment_car_inspection_detail_info, parent, false);
    // The root is attached before bind runs, so if a required view is missing the root has already
    // been added to the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind; inflate only creates the tree and adds no checks of its own.
    return bind(root);
  }

  /**
   * Fails with NullPointerException when any of the required ids is not found below rootView, and
   * with ClassCastException when rootView is not a ConstraintLayout, because of the cast in the
   * final constructor call.
   */
  @NonNull
  public static FragmentCarInspectionDetailInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed, for the error message below.
    int id;
    // Every lookup breaks out of this block on its first null, so the code after the block runs
    // only on failure and the return inside it only on success.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView for the id, not rootView
      // itself, and returns null when no view carries it.
      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      // The ids are tried in the same order as the field declarations, so when several views are
      // missing, the error reports the one that comes first in that order.
      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.carStatusBottomBarrier;
      Barrier carStatusBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (carStatusBottomBarrier == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.created;
      TextView created = ViewBindings.findChildViewById(rootView, id);
      if (created == null) {
        break missingId;
      }

      id = R.id.createdLabel;
      TextView createdLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdLabel == null) {
        break missingId;
      }

      id = R.id.defectsCountContainer;
      ConstraintLayout defectsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (defectsCountContainer == null) {
        break missingId;
      }

      id = R.id.defectsCountLabel;
      TextView defectsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (defectsCountLabel == null) {
        break missingId;
      }

      // Each lookup checks only that the id exists; the view's class is checked by the implicit
      // cast in the generic return, so a view of the wrong type fails with ClassCastException
      // rather than with the missing-id message.
      id = R.id.defectsCountStatusContainer;
      ConstraintLayout defectsCountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (defectsCountStatusContainer == null) {
        break missingId;
      }

      id = R.id.defectsCountStatusText;
      TextView defectsCountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (defectsCountStatusText == null) {
        break missingId;
      }

      id = R.id.equipmentDiffContainer;
      ConstraintLayout equipmentDiffContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffContainer == null) {
        break missingId;
      }

      id = R.id.equipmentDiffLabel;
      TextView equipmentDiffLabel = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffLabel == null) {
        break missingId;
      }

      id = R.id.equipmentDiffStatusContainer;
      ConstraintLayout equipmentDiffStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffStatusContainer == null) {
        break missingId;
      }

      id = R.id.equipmentDiffStatusText;
      TextView equipmentDiffStatusText = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffStatusText == null) {
        break missingId;
      }

      id = R.id.equipmentTitle;
      TextView equipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTitle == null) {
        break missingId;
      }

      // The RecyclerView is required like the rest; a layout without equipmentsRecycler fails
      // here, at the equipmentsRecycler id, even if every later view is present.
      id = R.id.equipmentsRecycler;
      RecyclerView equipmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (equipmentsRecycler == null) {
        break missingId;
      }

      id = R.id.halfGuideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.inspectionId;
      TextView inspectionId = ViewBindings.findChildViewById(rootView, id);
      if (inspectionId == null) {
        break missingId;
      }

      id = R.id.isLabel;
      TextView isLabel = ViewBindings.findChildViewById(rootView, id);
      if (isLabel == null) {
        break missingId;
      }

      id = R.id.itemGuideline;
      Guideline itemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideline == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.labelsBarrier;
      Barrier labelsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelsBarrier == null) {
        break missingId;
      }

      id = R.id.odometer;
      TextView odometer = ViewBindings.findChildViewById(rootView, id);
      if (odometer == null) {
        break missingId;
      }

      id = R.id.odometerLabel;
      TextView odometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (odometerLabel == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.submitted;
      TextView submitted = ViewBindings.findChildViewById(rootView, id);
      if (submitted == null) {
        break missingId;
      }

      id = R.id.submittedLabel;
      TextView submittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (submittedLabel == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userResponsibleName;
      TextView userResponsibleName = ViewBindings.findChildViewById(rootView, id);
      if (userResponsibleName == null) {
        break missingId;
      }

      id = R.id.userResponsibleSignImage;
      ImageView userResponsibleSignImage = ViewBindings.findChildViewById(rootView, id);
      if (userResponsibleSignImage == null) {
        break missingId;
      }

      id = R.id.userResponsibleSignLabel;
      TextView userResponsibleSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (userResponsibleSignLabel == null) {
        break missingId;
      }

      id = R.id.userSignImage;
      ImageView userSignImage = ViewBindings.findChildViewById(rootView, id);
      if (userSignImage == null) {
        break missingId;
      }

      id = R.id.userSignLabel;
      TextView userSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (userSignLabel == null) {
        break missingId;
      }

      id = R.id.wasGuideline;
      Guideline wasGuideline = ViewBindings.findChildViewById(rootView, id);
      if (wasGuideline == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means none of the required views was
      // null.
      id = R.id.wasLabel;
      TextView wasLabel = ViewBindings.findChildViewById(rootView, id);
      if (wasLabel == null) {
        break missingId;
      }

      // The cast is made only here, after all lookups, so a root of the wrong type fails only once
      // all the required views have been found.
      return new FragmentCarInspectionDetailInfoBinding((ConstraintLayout) rootView, carName,
          carNumber, carStatusBottomBarrier, comment, commentLabel, created, createdLabel,
          defectsCountContainer, defectsCountLabel, defectsCountStatusContainer,
          defectsCountStatusText, equipmentDiffContainer, equipmentDiffLabel,
          equipmentDiffStatusContainer, equipmentDiffStatusText, equipmentTitle, equipmentsRecycler,
          halfGuideline, inspectionId, isLabel, itemGuideline, itemLabel, labelsBarrier, odometer,
          odometerLabel, statusIcon, statusLayout, statusText, submitted, submittedLabel, type,
          typeLabel, userName, userResponsibleName, userResponsibleSignImage,
          userResponsibleSignLabel, userSignImage, userSignLabel, wasGuideline, wasLabel);
    }
    // Gets the full resource name of the failing id for the message. For example, if carName is
    // found but carNumber is not, id still holds R.id.carNumber, and getResourceName returns it in
    // the form package:id/carNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the exception names exactly
    // one id, the first missing one, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
