/*
 * Binds the new-defect layout's thirteen child views to final fields in a single pass, so callers
 * hold typed references instead of searching the tree. The inflate overloads create the tree and
 * delegate to bind. bind resolves the ids in field order and either builds the binding with every
 * view present or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class LayoutCarInspectionNewDefectBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout, and bind enforces this with a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  /**
   * The text-input container and its edit field are looked up separately, so the layout must give
   * each of them its own id.
   */
  @NonNull
  public final TextInputLayout commentContainer;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextInputEditText commentText;

  @NonNull
  public final ConstraintLayout defectGradeContainer;

  @NonNull
  public final ImageView defectGradeImage;

  @NonNull
  public final TextView defectGradeLabel;

  @NonNull
  public final TextView defectGradeText;

  /**
   * The error container, icon and text are all required, so the layout must include them even when
   * no error is shown. Hiding them through visibility keeps bind working, but removing them makes
   * it throw.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout takePhotoButton;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private LayoutCarInspectionNewDefectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull TextInputLayout commentContainer,
      @NonNull TextView commentLabel, @NonNull TextInputEditText commentText,
      @NonNull ConstraintLayout defectGradeContainer, @NonNull ImageView defectGradeImage,
      @NonNull TextView defectGradeLabel, @NonNull TextView defectGradeText,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout takePhotoButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.commentContainer = commentContainer;
    this.commentLabel = commentLabel;
    this.commentText = commentText;
    this.defectGradeContainer = defectGradeContainer;
    this.defectGradeImage = defectGradeImage;
    this.defectGradeLabel = defectGradeLabel;
    this.defectGradeText = defectGradeText;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.takePhotoButton = takePhotoButton;
    this.title = title;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; with a null parent the inflater builds no layout params for
   * the root.
   */
  @NonNull
  public static LayoutCarInspectionNewDefectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarInspectionNewDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, so the
    // inflater returns the new root, which bind needs.
    View root = inflater.inflate(R.layout.layout_car_inspection_new_defect, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a ConstraintLayout that holds
   * every id.
   */
  @NonNull
  public static LayoutCarInspectionNewDefectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the lookup that failed. For example, if the first nine views are
    // found but errorIcon is not, id is R.id.errorIcon, and errorText, takePhotoButton and title
    // are never searched.
    missingId: {
      id = R.id.cancelButton;
      // findChildViewById returns null when rootView is not a ViewGroup, so a leaf view passed as
      // the root fails here, on cancelButton.
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      TextInputLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextInputEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.defectGradeContainer;
      ConstraintLayout defectGradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (defectGradeContainer == null) {
        break missingId;
      }

      id = R.id.defectGradeImage;
      ImageView defectGradeImage = ViewBindings.findChildViewById(rootView, id);
      if (defectGradeImage == null) {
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

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      LinearLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after all the lookups have
      // succeeded.
      return new LayoutCarInspectionNewDefectBinding((ConstraintLayout) rootView, cancelButton,
          commentContainer, commentLabel, commentText, defectGradeContainer, defectGradeImage,
          defectGradeLabel, defectGradeText, errorContainer, errorIcon, errorText, takePhotoButton,
          title);
    }
    // The message reads like "Missing required view with ID: ru.bratanor.respect:id/errorIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a binding never holds a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
