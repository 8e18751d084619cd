/*
 * Gives typed access to the image-picker layout: a title and three LinearLayout rows named camera,
 * document and storage. Inflation goes through bind, which finds each child by id and stops at the
 * first one absent. Otherwise it returns an instance whose final fields point into that one view
 * tree.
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

import ru.bratanor.respect.R;

public final class LayoutImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout document;

  @NonNull
  public final LinearLayout storage;

  @NonNull
  public final TextView title;

  private LayoutImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout camera,
      @NonNull LinearLayout document, @NonNull LinearLayout storage, @NonNull TextView title) {
    this.rootView = rootView;
    this.camera = camera;
    this.document = document;
    this.storage = storage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. The later addView
    // runs only for attachToParent true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: camera, document, storage, title. id holds the id of the current
    // lookup, so a layout lacking storage breaks here with id at R.id.storage, and title is never
    // checked.
    missingId: {
      id = R.id.camera;
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.document;
      LinearLayout document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.storage;
      LinearLayout storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutImagePickerBinding((ConstraintLayout) rootView, camera, document, storage,
          title);
    }
    // The resource name, not the raw int, goes into the message, so the thrown
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
