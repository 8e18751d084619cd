/*
 * Wraps one inflated item_chat_new_message_attachments layout and keeps direct references to its
 * root ConstraintLayout and four child views, so callers need no findViewById calls. Callers
 * either use inflate, which builds the view tree and hands it to bind, or call bind on a tree
 * inflated elsewhere. bind looks up every child by id and calls the private constructor only when
 * all of them are found. An instance holds nothing beyond these final view references.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

public final class ItemChatNewMessageAttachmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachFile;

  @NonNull
  public final RoundedImageView attachImage;

  @NonNull
  public final LinearLayout closeAttachment;

  @NonNull
  public final TextView fileName;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore non-null.
   */
  private ItemChatNewMessageAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachFile, @NonNull RoundedImageView attachImage,
      @NonNull LinearLayout closeAttachment, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.attachImage = attachImage;
    this.closeAttachment = closeAttachment;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNewMessageAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNewMessageAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent without adding the root to it; a null parent leaves the root with no such
    // params.
    View root = inflater.inflate(R.layout.item_chat_new_message_attachments, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNewMessageAttachmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attachFile;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException instead of returning null.
      LinearLayout attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.attachImage;
      RoundedImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.closeAttachment;
      LinearLayout closeAttachment = ViewBindings.findChildViewById(rootView, id);
      if (closeAttachment == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      return new ItemChatNewMessageAttachmentsBinding((ConstraintLayout) rootView, attachFile,
          attachImage, closeAttachment, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
