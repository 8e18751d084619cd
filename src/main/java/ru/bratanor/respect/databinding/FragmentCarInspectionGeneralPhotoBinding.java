/*
 * Binds the views of the fragment_car_inspection_general_photo layout to typed final fields.
 * Either inflate overload inflates that layout and passes its root to bind, or bind can be called
 * on a root inflated elsewhere. bind finds nineteen views by id, including five app-specific
 * CarInspection views and a RoundedImageView from the makeramen library. It checks each view for
 * null in a fixed order and throws a NullPointerException naming the first id it cannot find. A
 * constructed instance therefore never holds a null view, and the root is returned by getRoot as a
 * ConstraintLayout.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionBackView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFrontView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionLeftView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionRightView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionTopView;

public final class FragmentCarInspectionGeneralPhotoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomActionContainer;

  /**
   * The five car views below are app classes bound by exact type. Each id in the layout must hold
   * an instance of the matching class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CarInspectionBackView carInspectionBack;

  @NonNull
  public final CarInspectionFrontView carInspectionFront;

  @NonNull
  public final CarInspectionLeftView carInspectionLeft;

  @NonNull
  public final CarInspectionRightView carInspectionRight;

  @NonNull
  public final CarInspectionTopView carInspectionTop;

  @NonNull
  public final ConstraintLayout carViewContainer;

  @NonNull
  public final ConstraintLayout disagreeButton;

  @NonNull
  public final ImageView errorImage;

  /**
   * Typed as RoundedImageView from the makeramen library, so the layout must use that class under
   * this id.
   */
  @NonNull
  public final RoundedImageView generalPhoto;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final ConstraintLayout retakePhotoButton;

  @NonNull
  public final ConstraintLayout submitButton;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this constructor, once every lookup has returned non-null. It stores each
   * reference unchanged.
   */
  private FragmentCarInspectionGeneralPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomActionContainer,
      @NonNull CarInspectionBackView carInspectionBack,
      @NonNull CarInspectionFrontView carInspectionFront,
      @NonNull CarInspectionLeftView carInspectionLeft,
      @NonNull CarInspectionRightView carInspectionRight,
      @NonNull CarInspectionTopView carInspectionTop,
      @NonNull ConstraintLayout carViewContainer, @NonNull ConstraintLayout disagreeButton,
      @NonNull ImageView errorImage, @NonNull RoundedImageView generalPhoto,
      @NonNull TextView infoText, @NonNull ConstraintLayout messageContainer,
      @NonNull ConstraintLayout nextButton, @NonNull ConstraintLayout prevButton,
      @NonNull ConstraintLayout retakePhotoButton, @NonNull ConstraintLayout submitButton,
      @NonNull ConstraintLayout takePhotoButton, @NonNull TextView takePhotoText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.carInspectionBack = carInspectionBack;
    this.carInspectionFront = carInspectionFront;
    this.carInspectionLeft = carInspectionLeft;
    this.carInspectionRight = carInspectionRight;
    this.carInspectionTop = carInspectionTop;
    this.carViewContainer = carViewContainer;
    this.disagreeButton = disagreeButton;
    this.errorImage = errorImage;
    this.generalPhoto = generalPhoto;
    this.infoText = infoText;
    this.messageContainer = messageContainer;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.retakePhotoButton = retakePhotoButton;
    this.submitButton = submitButton;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoText = takePhotoText;
    this.titleText = titleText;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers can use the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, LayoutInflater builds no layout
   * params for the root, so it takes them from the container it is later added to.
   */
  @NonNull
  public static FragmentCarInspectionGeneralPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionGeneralPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, because with true LayoutInflater returns the parent and bind
    // would be handed the wrong view. The parent is still passed so layout params for the root can
    // be built.
    View root = inflater.inflate(R.layout.fragment_car_inspection_general_photo, parent, false);
    // Manual attach after inflation. A null parent with attachToParent set to true throws
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionGeneralPhotoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next, and the first null breaks out to the throw
    // after the block. For example, if the first five views are found but carInspectionTop is
    // missing, id is R.id.carInspectionTop when the loop of checks stops, and the later ids are
    // never checked.
    missingId: {
      id = R.id.bottomActionContainer;
      ConstraintLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.carInspectionBack;
      // findChildViewById searches below rootView and returns null when no view has the id.
      // Because the method is generic, a view of another class under the id fails with
      // ClassCastException rather than with the missing-view error.
      CarInspectionBackView carInspectionBack = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionBack == null) {
        break missingId;
      }

      id = R.id.carInspectionFront;
      CarInspectionFrontView carInspectionFront = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionFront == null) {
        break missingId;
      }

      id = R.id.carInspectionLeft;
      CarInspectionLeftView carInspectionLeft = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionLeft == null) {
        break missingId;
      }

      id = R.id.carInspectionRight;
      CarInspectionRightView carInspectionRight = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionRight == null) {
        break missingId;
      }

      id = R.id.carInspectionTop;
      CarInspectionTopView carInspectionTop = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionTop == null) {
        break missingId;
      }

      id = R.id.carViewContainer;
      ConstraintLayout carViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (carViewContainer == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      ConstraintLayout disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.generalPhoto;
      // The generic lookup casts the found view to RoundedImageView, so a plain ImageView under
      // this id throws ClassCastException.
      RoundedImageView generalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (generalPhoto == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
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

      id = R.id.prevButton;
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.retakePhotoButton;
      ConstraintLayout retakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ConstraintLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ConstraintLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoText;
      TextView takePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the root view itself
      // to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentCarInspectionGeneralPhotoBinding((ConstraintLayout) rootView,
          bottomActionContainer, carInspectionBack, carInspectionFront, carInspectionLeft,
          carInspectionRight, carInspectionTop, carViewContainer, disagreeButton, errorImage,
          generalPhoto, infoText, messageContainer, nextButton, prevButton, retakePhotoButton,
          submitButton, takePhotoButton, takePhotoText, titleText);
    }
    // getResourceName maps the numeric id to its full package:type/entry name, so the exception
    // message reads as a view name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
