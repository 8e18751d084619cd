/*
 * Binds the views of the fragment_car_inspection_equipment layout to typed final fields, so
 * callers can use them without looking up ids themselves. Either inflate overload inflates that
 * layout and passes its root to bind, or a caller can call bind on a root it inflated itself. bind
 * looks up sixteen views by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. An instance therefore holds every one of its views non-null. The root is kept
 * privately and returned by getRoot as a ConstraintLayout.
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

public final class FragmentCarInspectionEquipmentBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is private so callers reach it only through getRoot, which
   * returns it as the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and guidelines are ConstraintLayout helpers that other views are positioned against.
   * bind requires them to exist just like the visible views.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ConstraintLayout disagreeButton;

  /**
   * Nothing here gives the list an adapter or a layout manager, so the caller has to set them
   * before the list shows any items.
   */
  @NonNull
  public final RecyclerView equipmentsRecycler;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView isLabel;

  @NonNull
  public final Guideline itemGuideline;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final Barrier labelsBarrier;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline wasGuideline;

  @NonNull
  public final TextView wasLabel;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check. The
   * constructor just stores the references.
   */
  private FragmentCarInspectionEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull ConstraintLayout disagreeButton,
      @NonNull RecyclerView equipmentsRecycler, @NonNull ImageView errorImage,
      @NonNull TextView infoText, @NonNull TextView isLabel, @NonNull Guideline itemGuideline,
      @NonNull TextView itemLabel, @NonNull Barrier labelsBarrier,
      @NonNull ConstraintLayout messageContainer, @NonNull ConstraintLayout nextButton,
      @NonNull TextView nextButtonText, @NonNull ConstraintLayout prevButton,
      @NonNull TextView titleText, @NonNull Guideline wasGuideline, @NonNull TextView wasLabel) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.disagreeButton = disagreeButton;
    this.equipmentsRecycler = equipmentsRecycler;
    this.errorImage = errorImage;
    this.infoText = infoText;
    this.isLabel = isLabel;
    this.itemGuideline = itemGuideline;
    this.itemLabel = itemLabel;
    this.labelsBarrier = labelsBarrier;
    this.messageContainer = messageContainer;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.prevButton = prevButton;
    this.titleText = titleText;
    this.wasGuideline = wasGuideline;
    this.wasLabel = wasLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, LayoutInflater builds no layout
   * params from the root's layout attributes, so the root gets its params from whatever container
   * it is added to later.
   */
  @NonNull
  public static FragmentCarInspectionEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root. Attaching is
    // always false here, because with true LayoutInflater returns the parent rather than the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_car_inspection_equipment, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each lookup that succeeds falls through to the next one. The first null breaks out of the
    // block to the throw below, with id still holding the id that failed. For example, if
    // buttonBarrier is found but disagreeButton is not, the message names disagreeButton and no
    // later id is checked.
    missingId: {
      id = R.id.buttonBarrier;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // there is none.
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      ConstraintLayout disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.equipmentsRecycler;
      RecyclerView equipmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (equipmentsRecycler == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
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

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wasGuideline;
      Guideline wasGuideline = ViewBindings.findChildViewById(rootView, id);
      if (wasGuideline == null) {
        break missingId;
      }

      id = R.id.wasLabel;
      TextView wasLabel = ViewBindings.findChildViewById(rootView, id);
      if (wasLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentCarInspectionEquipmentBinding((ConstraintLayout) rootView, buttonBarrier,
          disagreeButton, equipmentsRecycler, errorImage, infoText, isLabel, itemGuideline,
          itemLabel, labelsBarrier, messageContainer, nextButton, nextButtonText, prevButton,
          titleText, wasGuideline, wasLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
