/*
 * Binds the layout_profile_settings_photo_overlay layout to an object holding its root and three
 * children: the ConstraintLayouts actionBar and updatePhoto, and the TextView
 * photoDescriptionText. Both inflate overloads inflate the layout and then call bind. bind finds
 * each child by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it builds the binding through the private constructor. The fields are final and set
 * once.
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

import ru.bratanor.respect.R;

public final class LayoutProfileSettingsPhotoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView photoDescriptionText;

  @NonNull
  public final ConstraintLayout updatePhoto;

  private LayoutProfileSettingsPhotoOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView photoDescriptionText,
      @NonNull ConstraintLayout updatePhoto) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.photoDescriptionText = photoDescriptionText;
    this.updatePhoto = updatePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSettingsPhotoOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSettingsPhotoOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for building LayoutParams. attachToRoot is false, so root
    // is the layout's own top view and attaching stays with the check below.
    View root = inflater.inflate(R.layout.layout_profile_settings_photo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSettingsPhotoOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order actionBar, photoDescriptionText, updatePhoto; only the first
      // missing id reaches the error message.
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.photoDescriptionText;
      TextView photoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (photoDescriptionText == null) {
        break missingId;
      }

      id = R.id.updatePhoto;
      ConstraintLayout updatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoto == null) {
        break missingId;
      }

      // rootView is cast here, after the child lookups, so a root of the wrong type is reported
      // only once every child has been found.
      return new LayoutProfileSettingsPhotoOverlayBinding((ConstraintLayout) rootView, actionBar,
          photoDescriptionText, updatePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
