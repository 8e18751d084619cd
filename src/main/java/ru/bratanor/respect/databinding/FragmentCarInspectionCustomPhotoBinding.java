/*
 * Holds typed references to the views of the fragment_car_inspection_custom_photo layout so
 * callers reach them without their own ID lookups. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves all
 * thirteen child views and hands them, with the root, to the private constructor. Every reference
 * is final and set once, so a binding stays tied to the one tree it was built from, and a layout
 * lacking any required ID fails when bound rather than when a view is first used.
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

public final class FragmentCarInspectionCustomPhotoBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomActionContainer;

  @NonNull
  public final ConstraintLayout disagreeButton;

  @NonNull
  public final RoundedImageView generalPhoto;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final RoundedImageView previewPhoto;

  @NonNull
  public final ConstraintLayout retakePhotoButton;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found in the tree and is non-null.
   */
  private FragmentCarInspectionCustomPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomActionContainer, @NonNull ConstraintLayout disagreeButton,
      @NonNull RoundedImageView generalPhoto, @NonNull ConstraintLayout messageContainer,
      @NonNull ImageView messageIcon, @NonNull TextView messageText,
      @NonNull ConstraintLayout nextButton, @NonNull ConstraintLayout prevButton,
      @NonNull RoundedImageView previewPhoto, @NonNull ConstraintLayout retakePhotoButton,
      @NonNull ConstraintLayout takePhotoButton, @NonNull TextView takePhotoText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.disagreeButton = disagreeButton;
    this.generalPhoto = generalPhoto;
    this.messageContainer = messageContainer;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.previewPhoto = previewPhoto;
    this.retakePhotoButton = retakePhotoButton;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoText = takePhotoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInspectionCustomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; the
    // inflater is always told not to attach, and addView below attaches instead. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_car_inspection_custom_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing a required view still throws even after its
    // root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionCustomPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so when a break leaves this block, id
    // names the view that was not found. Lookups run in field order and stop at the first miss; if
    // both disagreeButton and titleText were absent, only disagreeButton would be reported.
    missingId: {
      id = R.id.bottomActionContainer;
      ConstraintLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      ConstraintLayout disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.generalPhoto;
      RoundedImageView generalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (generalPhoto == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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

      id = R.id.previewPhoto;
      RoundedImageView previewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      id = R.id.retakePhotoButton;
      ConstraintLayout retakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new FragmentCarInspectionCustomPhotoBinding((ConstraintLayout) rootView,
          bottomActionContainer, disagreeButton, generalPhoto, messageContainer, messageIcon,
          messageText, nextButton, prevButton, previewPhoto, retakePhotoButton, takePhotoButton,
          takePhotoText, titleText);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so a
    // missing messageIcon yields a message ending in :id/messageIcon, which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
