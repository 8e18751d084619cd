/*
 * Binds the chat attachment item layout to typed references for a file block, a rounded image, a
 * file name label, an icon, a linear container and a progress bar. Inflate builds the view from
 * R.layout.item_chat_attachment and delegates to bind. bind looks up six children in order and
 * throws on the first one it cannot find. The seventh reference, parentConstraintLayout, is not
 * looked up but taken from the root itself, so it and rootView always hold the same object.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

public final class ItemChatAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachFile;

  @NonNull
  public final RoundedImageView attachImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  private ItemChatAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachFile, @NonNull RoundedImageView attachImage,
      @NonNull TextView fileName, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar loader,
      @NonNull ConstraintLayout parentConstraintLayout) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.attachImage = attachImage;
    this.fileName = fileName;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loader = loader;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here; attaching happens separately, and parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Storing the id before each lookup lets the exception after the block report exactly which
      // view was absent; if both fileName and loader are missing, only fileName is reported
      // because it is checked first.
      id = R.id.attachFile;
      ConstraintLayout attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.attachImage;
      RoundedImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root view itself is the parent layout.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      // The root is passed twice, as the root and as parentConstraintLayout; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatAttachmentBinding((ConstraintLayout) rootView, attachFile, attachImage,
          fileName, imageView, linearLayout, loader, parentConstraintLayout);
    }
    // getResourceName turns the numeric id into a full resource name, such as one ending in
    // ":id/loader", so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
