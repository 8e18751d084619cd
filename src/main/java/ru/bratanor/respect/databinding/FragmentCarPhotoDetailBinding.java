/*
 * Turns the fragment_car_photo_detail layout into a typed holder. inflate builds the view tree and
 * hands its root to bind. bind looks up fourteen required child views by id and passes them, with
 * the root, to the private constructor. Callers either inflate fresh or bind an already inflated
 * root, and both paths end in bind, so a layout missing any of those ids fails with one exception
 * instead of leaving a null field. The result holds only final references and shares no state
 * between instances.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

/**
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * view tree it was made from; a re-inflated layout needs a new binding.
 */
public final class FragmentCarPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carContainer;

  @NonNull
  public final ConstraintLayout carDetailContainer;

  @NonNull
  public final RoundedImageView carDetailImage;

  @NonNull
  public final TextView carDetailSubtitle;

  @NonNull
  public final TextView carDetailTitle;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carLabel;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ConstraintLayout carOdometerContainer;

  @NonNull
  public final TextInputLayout odometerContainer;

  @NonNull
  public final TextView odometerLabel;

  @NonNull
  public final TextInputEditText odometerText;

  @NonNull
  public final RoundedImageView selectedCarImage;

  /**
   * Private, so bind is the only way to construct one, which means every reference passed in has
   * already been checked for null.
   */
  private FragmentCarPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carContainer, @NonNull ConstraintLayout carDetailContainer,
      @NonNull RoundedImageView carDetailImage, @NonNull TextView carDetailSubtitle,
      @NonNull TextView carDetailTitle, @NonNull ImageView carImage, @NonNull TextView carLabel,
      @NonNull TextView carName, @NonNull TextView carNumber,
      @NonNull ConstraintLayout carOdometerContainer, @NonNull TextInputLayout odometerContainer,
      @NonNull TextView odometerLabel, @NonNull TextInputEditText odometerText,
      @NonNull RoundedImageView selectedCarImage) {
    this.rootView = rootView;
    this.carContainer = carContainer;
    this.carDetailContainer = carDetailContainer;
    this.carDetailImage = carDetailImage;
    this.carDetailSubtitle = carDetailSubtitle;
    this.carDetailTitle = carDetailTitle;
    this.carImage = carImage;
    this.carLabel = carLabel;
    this.carName = carName;
    this.carNumber = carNumber;
    this.carOdometerContainer = carOdometerContainer;
    this.odometerContainer = odometerContainer;
    this.odometerLabel = odometerLabel;
    this.odometerText = odometerText;
    this.selectedCarImage = selectedCarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is returned detached and its layout_
    // attributes are not turned into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params for the root, and the attach happens below by hand.
    // attachToParent true therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_car_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and landing on the
    // error path with id still holding the id that was not found. Lookups run top to bottom, so
    // with both carImage and odometerText absent the message names carImage.
    missingId: {
      id = R.id.carContainer;
      // findChildViewById returns whatever type the variable asks for, so an id that exists but
      // belongs to a different view class fails here with a ClassCastException instead of the
      // missing-view error.
      ConstraintLayout carContainer = ViewBindings.findChildViewById(rootView, id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.carDetailContainer;
      ConstraintLayout carDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContainer == null) {
        break missingId;
      }

      id = R.id.carDetailImage;
      RoundedImageView carDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (carDetailImage == null) {
        break missingId;
      }

      id = R.id.carDetailSubtitle;
      TextView carDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (carDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.carDetailTitle;
      TextView carDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (carDetailTitle == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carLabel;
      TextView carLabel = ViewBindings.findChildViewById(rootView, id);
      if (carLabel == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.carOdometerContainer;
      ConstraintLayout carOdometerContainer = ViewBindings.findChildViewById(rootView, id);
      if (carOdometerContainer == null) {
        break missingId;
      }

      id = R.id.odometerContainer;
      TextInputLayout odometerContainer = ViewBindings.findChildViewById(rootView, id);
      if (odometerContainer == null) {
        break missingId;
      }

      id = R.id.odometerLabel;
      TextView odometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (odometerLabel == null) {
        break missingId;
      }

      id = R.id.odometerText;
      TextInputEditText odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.selectedCarImage;
      RoundedImageView selectedCarImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast requires the inflated root
      // itself to be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentCarPhotoDetailBinding((ConstraintLayout) rootView, carContainer,
          carDetailContainer, carDetailImage, carDetailSubtitle, carDetailTitle, carImage, carLabel,
          carName, carNumber, carOdometerContainer, odometerContainer, odometerLabel, odometerText,
          selectedCarImage);
    }
    // getResourceName yields the full package:type/entry form, for example
    // ru.bratanor.respect:id/carName, which makes the message name the view instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
