/*
 * Gives typed access to the views of item_photo_control_summary_row: two ConstraintLayouts, two
 * ImageViews and two TextViews under a ConstraintLayout root. A caller gets an instance from
 * inflate, which builds the tree and delegates to bind, or from bind on a tree it already holds.
 * bind looks the views up in a fixed order and either builds the binding with all of them or
 * throws a NullPointerException naming the first missing id.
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

import ru.bratanor.respect.R;

public final class ItemPhotoControlSummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView text;

  private ItemPhotoControlSummaryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull ConstraintLayout progressContainer, @NonNull ImageView progressImage,
      @NonNull TextView progressText, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.progressContainer = progressContainer;
    this.progressImage = progressImage;
    this.progressText = progressText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoControlSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoControlSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams; attaching is left to the addView below, so
    // bind receives the row root, not parent.
    View root = inflater.inflate(R.layout.item_photo_control_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoControlSummaryRowBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the whole subtree, so a view nested inside another
      // ConstraintLayout of this row is still found from rootView.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All six lookups returned non-null by this point; the root is cast rather than looked up,
      // so it must be a ConstraintLayout.
      return new ItemPhotoControlSummaryRowBinding((ConstraintLayout) rootView, container, image,
          progressContainer, progressImage, progressText, text);
    }
    // With text missing, the five earlier checks pass, id ends as R.id.text, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
