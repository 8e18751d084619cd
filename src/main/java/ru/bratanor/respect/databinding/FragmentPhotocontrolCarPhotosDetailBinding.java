/*
 * Wraps the fragment_photocontrol_car_photos_detail layout, giving typed access to its root
 * ConstraintLayout and four child views, one of which is a RoundedImageView from the makeramen
 * library. The inflate overloads feed into bind, which finds all four ids before it builds the
 * object, or throws with the name of the first id that is absent.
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

public final class FragmentPhotocontrolCarPhotosDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carDetailContainer;

  @NonNull
  public final RoundedImageView carDetailImage;

  @NonNull
  public final TextView carDetailSubtitle;

  @NonNull
  public final TextView carDetailTitle;

  /**
   * Only assigns fields; bind has already done all the lookups and null checks.
   */
  private FragmentPhotocontrolCarPhotosDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carDetailContainer, @NonNull RoundedImageView carDetailImage,
      @NonNull TextView carDetailSubtitle, @NonNull TextView carDetailTitle) {
    this.rootView = rootView;
    this.carDetailContainer = carDetailContainer;
    this.carDetailImage = carDetailImage;
    this.carDetailSubtitle = carDetailSubtitle;
    this.carDetailTitle = carDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotocontrolCarPhotosDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolCarPhotosDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToRoot false so that the returned view is the layout root;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_photocontrol_car_photos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolCarPhotosDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order, and the first null one breaks out with id still set to
    // it. For example, a missing carDetailSubtitle means carDetailTitle is never looked up.
    missingId: {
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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown even though all four children were found.
      return new FragmentPhotocontrolCarPhotosDetailBinding((ConstraintLayout) rootView,
          carDetailContainer, carDetailImage, carDetailSubtitle, carDetailTitle);
    }
    // Converts the failed id into its resource name, so the exception text shows the id's entry
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
