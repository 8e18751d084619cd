/*
 * Holds typed references to the thirteen views under the ConstraintLayout root of
 * layout_app_rating: two LinearLayouts, a TextInputLayout and a TextInputEditText, five
 * ImageViews, a nested ConstraintLayout and three TextViews. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id in alphabetical order and
 * creates the binding only when all thirteen are present. If one is missing, bind throws a
 * NullPointerException naming that view's resource, and no binding is returned.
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

public final class LayoutAppRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * applyButton and cancelButton are typed as LinearLayout, not Button, so code reaching them
   * through this binding sees only LinearLayout methods.
   */
  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextInputLayout feedbackContainer;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final TextInputEditText feedbackText;

  /**
   * The star fields follow alphabetical order, so fiveStar comes first, not rating order. Code
   * that treats the stars as a sequence from one to five must order them by name itself.
   */
  @NonNull
  public final ImageView fiveStar;

  @NonNull
  public final ImageView fourStar;

  @NonNull
  public final ImageView oneStar;

  @NonNull
  public final ConstraintLayout ratingStarContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView threeStar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twoStar;

  /**
   * Private, so bind is the only way to create an instance, and each argument here has already
   * passed its null check.
   */
  private LayoutAppRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyButton, @NonNull LinearLayout cancelButton,
      @NonNull TextInputLayout feedbackContainer, @NonNull TextView feedbackLabel,
      @NonNull TextInputEditText feedbackText, @NonNull ImageView fiveStar,
      @NonNull ImageView fourStar, @NonNull ImageView oneStar,
      @NonNull ConstraintLayout ratingStarContainer, @NonNull TextView subtitle,
      @NonNull ImageView threeStar, @NonNull TextView title, @NonNull ImageView twoStar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.feedbackContainer = feedbackContainer;
    this.feedbackLabel = feedbackLabel;
    this.feedbackText = feedbackText;
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.oneStar = oneStar;
    this.ratingStarContainer = ratingStarContainer;
    this.subtitle = subtitle;
    this.threeStar = threeStar;
    this.title = title;
    this.twoStar = twoStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams, so the
    // container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached every time and attaches separately below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example trace: if feedbackLabel were absent, applyButton, cancelButton and feedbackContainer
    // resolve, id becomes R.id.feedbackLabel, the null check breaks out, and the code after the
    // block reports that id.
    missingId: {
      id = R.id.applyButton;
      LinearLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      TextInputLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackLabel;
      TextView feedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLabel == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextInputEditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.fiveStar;
      ImageView fiveStar = ViewBindings.findChildViewById(rootView, id);
      if (fiveStar == null) {
        break missingId;
      }

      id = R.id.fourStar;
      ImageView fourStar = ViewBindings.findChildViewById(rootView, id);
      if (fourStar == null) {
        break missingId;
      }

      id = R.id.oneStar;
      ImageView oneStar = ViewBindings.findChildViewById(rootView, id);
      if (oneStar == null) {
        break missingId;
      }

      id = R.id.ratingStarContainer;
      ConstraintLayout ratingStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.threeStar;
      ImageView threeStar = ViewBindings.findChildViewById(rootView, id);
      if (threeStar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twoStar;
      ImageView twoStar = ViewBindings.findChildViewById(rootView, id);
      if (twoStar == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a ConstraintLayout, so bind must be given
      // this layout's root.
      return new LayoutAppRatingBinding((ConstraintLayout) rootView, applyButton, cancelButton,
          feedbackContainer, feedbackLabel, feedbackText, fiveStar, fourStar, oneStar,
          ratingStarContainer, subtitle, threeStar, title, twoStar);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
