/*
 * Collects the thirteen required child views of a camera layout, under a ConstraintLayout root,
 * into final typed fields. inflate builds the tree from the layout resource, attaches it to a
 * parent only on request, and passes it to bind, which searches the tree for every ID in a fixed
 * order and throws at the first miss before constructing anything. Six of the fields are
 * ConstraintLayouts, alongside a PreviewView, a TextInputLayout with a separately bound
 * TextInputEditText, two ImageViews, a ProgressBar and a TextView, so a wrong class under any ID
 * fails inside bind rather than later.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final TextInputLayout commentLayout;

  /**
   * Found by its own ID from the root, not through commentLayout, so both must carry their own IDs
   * in the layout.
   */
  @NonNull
  public final TextInputEditText commentText;

  @NonNull
  public final ConstraintLayout defaultLensButton;

  @NonNull
  public final ConstraintLayout doneButton;

  @NonNull
  public final ConstraintLayout flashlightButton;

  @NonNull
  public final ImageView flashlightIcon;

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
   * Private, so bind is the only producer. Six parameters are ConstraintLayout and two are
   * ImageView; their order must match the call in bind, since a swap of same-typed arguments
   * compiles and binds the wrong views.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ConstraintLayout closeButton,
      @NonNull TextInputLayout commentLayout, @NonNull TextInputEditText commentText,
      @NonNull ConstraintLayout defaultLensButton, @NonNull ConstraintLayout doneButton,
      @NonNull ConstraintLayout flashlightButton, @NonNull ImageView flashlightIcon,
      @NonNull ImageView resultImage, @NonNull ConstraintLayout takePhotoButton,
      @NonNull ProgressBar takePhotoProgress, @NonNull ConstraintLayout wideLensButton,
      @NonNull TextView wideLensButtonText) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.closeButton = closeButton;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.defaultLensButton = defaultLensButton;
    this.doneButton = doneButton;
    this.flashlightButton = flashlightButton;
    this.flashlightIcon = flashlightIcon;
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
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it unattached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so the result is the inflated root itself; attaching
    // is done below when asked, because an attaching inflate returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null, after the layout
      // has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; lookups
    // run in the order below, so with cameraPreview and wideLensButtonText both absent,
    // cameraPreview is reported. A view found under an ID but of an incompatible class throws
    // ClassCastException at its assignment instead of being reported as missing.
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextInputEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.defaultLensButton;
      ConstraintLayout defaultLensButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultLensButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      ConstraintLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.flashlightButton;
      ConstraintLayout flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      id = R.id.flashlightIcon;
      ImageView flashlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashlightIcon == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ConstraintLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoProgress;
      ProgressBar takePhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoProgress == null) {
        break missingId;
      }

      id = R.id.wideLensButton;
      ConstraintLayout wideLensButton = ViewBindings.findChildViewById(rootView, id);
      if (wideLensButton == null) {
        break missingId;
      }

      id = R.id.wideLensButtonText;
      TextView wideLensButtonText = ViewBindings.findChildViewById(rootView, id);
      if (wideLensButtonText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraPreview, closeButton,
          commentLayout, commentText, defaultLensButton, doneButton, flashlightButton,
          flashlightIcon, resultImage, takePhotoButton, takePhotoProgress, wideLensButton,
          wideLensButtonText);
    }
    // Only reachable via a break, so id is the first missing ID; getResourceName yields a
    // package:type/entry string ending in something like id/doneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
