/*
 * Binds the fragment_car_inspection_camera layout to typed view references. These are a CameraX
 * PreviewView, five side views of the car inspection view classes, a CarInspectionDrawableView,
 * two ImageViews, a ProgressBar, a TextView and seven ConstraintLayout containers. inflate builds
 * the tree and passes its root to bind, which resolves eighteen ids one after another and only
 * then builds the holder through the private constructor. If any id is absent, bind stops at that
 * id and throws a NullPointerException that names it, so no partly filled binding exists.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionBackView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionDrawableView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFrontView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionLeftView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionRightView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionTopView;

/**
 * All eighteen view fields are public and final, and bind is the only way to get an instance, so
 * every field is non-null once a binding exists.
 */
public final class FragmentCarInspectionCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Each of the five side views has its own class, so the view with each id must be of that class,
   * or the cast in bind throws.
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

  /**
   * Seven fields share the ConstraintLayout type, so the type system cannot tell them apart; only
   * the id used for each lookup ties a field to its view.
   */
  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final ConstraintLayout defaultLensButton;

  @NonNull
  public final ConstraintLayout defectHelperInfo;

  @NonNull
  public final ConstraintLayout doneButton;

  @NonNull
  public final ConstraintLayout flashlightButton;

  @NonNull
  public final ImageView flashlightIcon;

  @NonNull
  public final CarInspectionDrawableView resultDrawableView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final ProgressBar takePhotoProgress;

  @NonNull
  public final ConstraintLayout wideLensButton;

  @NonNull
  public final TextView wideLensButtonText;

  /**
   * The constructor takes nineteen parameters: the root first, then the views in the same
   * alphabetical order as the fields. Its callers must keep positions aligned, because many
   * neighbouring parameters share a type.
   */
  private FragmentCarInspectionCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull CarInspectionBackView carInspectionBack,
      @NonNull CarInspectionFrontView carInspectionFront,
      @NonNull CarInspectionLeftView carInspectionLeft,
      @NonNull CarInspectionRightView carInspectionRight,
      @NonNull CarInspectionTopView carInspectionTop,
      @NonNull ConstraintLayout closeButton, @NonNull ConstraintLayout defaultLensButton,
      @NonNull ConstraintLayout defectHelperInfo, @NonNull ConstraintLayout doneButton,
      @NonNull ConstraintLayout flashlightButton, @NonNull ImageView flashlightIcon,
      @NonNull CarInspectionDrawableView resultDrawableView, @NonNull ImageView resultImage,
      @NonNull ConstraintLayout takePhotoButton, @NonNull ProgressBar takePhotoProgress,
      @NonNull ConstraintLayout wideLensButton, @NonNull TextView wideLensButtonText) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.carInspectionBack = carInspectionBack;
    this.carInspectionFront = carInspectionFront;
    this.carInspectionLeft = carInspectionLeft;
    this.carInspectionRight = carInspectionRight;
    this.carInspectionTop = carInspectionTop;
    this.closeButton = closeButton;
    this.defaultLensButton = defaultLensButton;
    this.defectHelperInfo = defectHelperInfo;
    this.doneButton = doneButton;
    this.flashlightButton = flashlightButton;
    this.flashlightIcon = flashlightIcon;
    this.resultDrawableView = resultDrawableView;
    this.resultImage = resultImage;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoProgress = takePhotoProgress;
    this.wideLensButton = wideLensButton;
    this.wideLensButtonText = wideLensButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInspectionCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's top view, which bind needs; the flag
    // is applied by addView below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_inspection_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, starting with the camera preview; when several views are
      // absent, only the first one reached is reported.
      id = R.id.cameraPreview;
      PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The five side views are checked in the order back, front, left, right, top; if
      // carInspectionLeft and carInspectionTop are both missing, id stops at
      // R.id.carInspectionLeft and the message names it.
      id = R.id.carInspectionBack;
      CarInspectionBackView carInspectionBack = (CarInspectionBackView) ViewBindings.findChildViewById(rootView, id);
      if (carInspectionBack == null) {
        break missingId;
      }

      id = R.id.carInspectionFront;
      CarInspectionFrontView carInspectionFront = (CarInspectionFrontView) ViewBindings.findChildViewById(rootView, id);
      if (carInspectionFront == null) {
        break missingId;
      }

      id = R.id.carInspectionLeft;
      CarInspectionLeftView carInspectionLeft = (CarInspectionLeftView) ViewBindings.findChildViewById(rootView, id);
      if (carInspectionLeft == null) {
        break missingId;
      }

      id = R.id.carInspectionRight;
      CarInspectionRightView carInspectionRight = (CarInspectionRightView) ViewBindings.findChildViewById(rootView, id);
      if (carInspectionRight == null) {
        break missingId;
      }

      id = R.id.carInspectionTop;
      CarInspectionTopView carInspectionTop = (CarInspectionTopView) ViewBindings.findChildViewById(rootView, id);
      if (carInspectionTop == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ConstraintLayout closeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.defaultLensButton;
      ConstraintLayout defaultLensButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultLensButton == null) {
        break missingId;
      }

      id = R.id.defectHelperInfo;
      ConstraintLayout defectHelperInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (defectHelperInfo == null) {
        break missingId;
      }

      id = R.id.doneButton;
      ConstraintLayout doneButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.flashlightButton;
      ConstraintLayout flashlightButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      // flashlightIcon is looked up from rootView, not from flashlightButton, so it only needs to
      // sit somewhere under the root with this id.
      id = R.id.flashlightIcon;
      ImageView flashlightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashlightIcon == null) {
        break missingId;
      }

      // The cast succeeds only if the view with this id is a CarInspectionDrawableView or a
      // subclass; any other type throws ClassCastException instead of reaching the null check.
      id = R.id.resultDrawableView;
      CarInspectionDrawableView resultDrawableView = (CarInspectionDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (resultDrawableView == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ConstraintLayout takePhotoButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // takePhotoProgress is required like every other view, so a layout that drops it makes bind
      // throw.
      id = R.id.takePhotoProgress;
      ProgressBar takePhotoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (takePhotoProgress == null) {
        break missingId;
      }

      id = R.id.wideLensButton;
      ConstraintLayout wideLensButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wideLensButton == null) {
        break missingId;
      }

      id = R.id.wideLensButtonText;
      TextView wideLensButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wideLensButtonText == null) {
        break missingId;
      }

      // This line is reached only after all eighteen checks pass. The root cast requires the
      // layout's top view to be a ConstraintLayout, and the arguments must follow the
      // constructor's order exactly.
      return new FragmentCarInspectionCameraBinding((ConstraintLayout) rootView, cameraPreview,
          carInspectionBack, carInspectionFront, carInspectionLeft, carInspectionRight,
          carInspectionTop, closeButton, defaultLensButton, defectHelperInfo, doneButton,
          flashlightButton, flashlightIcon, resultDrawableView, resultImage, takePhotoButton,
          takePhotoProgress, wideLensButton, wideLensButtonText);
    }
    // getResourceName builds a package:id/name string from the id last assigned, for example
    // ending in id/doneButton when doneButton was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
