/*
 * Holds the comment, divider, photo and type views of item_photocontrol_detail_row as final fields
 * under a ConstraintLayout root. inflate builds that tree and hands its root to bind, and bind may
 * also be used on a tree built elsewhere. bind finds each view by id and throws a
 * NullPointerException naming the first id that is absent. Because the constructor is private and
 * called only after those checks, no instance holds a null field.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

public final class ItemPhotocontrolDetailRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final TextView type;

  private ItemPhotocontrolDetailRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull View divider, @NonNull RoundedImageView photo,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.comment = comment;
    this.divider = divider;
    this.photo = photo;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotocontrolDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotocontrolDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the row root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_photocontrol_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotocontrolDetailRowBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photo;
      // The assignment casts to RoundedImageView, so a plain ImageView with this id throws
      // ClassCastException instead of taking the missing-view path.
      RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemPhotocontrolDetailRowBinding((ConstraintLayout) rootView, comment, divider,
          photo, type);
    }
    // id holds whichever of comment, divider, photo or type failed first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
