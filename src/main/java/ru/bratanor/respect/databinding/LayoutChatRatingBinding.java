/*
 * Gives typed, non-null access to the ten child views of the chat rating layout: two LinearLayout
 * buttons, five star ImageViews, their ConstraintLayout container and two TextViews. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id and either hands all
 * of them to the private constructor or throws, naming the first id it could not find.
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

import ru.bratanor.respect.R;

public final class LayoutChatRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not as a button widget, so only View-level methods such as click
   * listeners apply to it.
   */
  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final LinearLayout cancelButton;

  /**
   * Each star is its own field; nothing in this class groups them or tracks which are selected.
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

  private LayoutChatRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyButton, @NonNull LinearLayout cancelButton,
      @NonNull ImageView fiveStar, @NonNull ImageView fourStar, @NonNull ImageView oneStar,
      @NonNull ConstraintLayout ratingStarContainer, @NonNull TextView subtitle,
      @NonNull ImageView threeStar, @NonNull TextView title, @NonNull ImageView twoStar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.oneStar = oneStar;
    this.ratingStarContainer = ratingStarContainer;
    this.subtitle = subtitle;
    this.threeStar = threeStar;
    this.title = title;
    this.twoStar = twoStar;
  }

  /**
   * Returns the root given to the constructor, the same object every time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent, which
    // is what bind must search and cast.
    View root = inflater.inflate(R.layout.layout_chat_rating, parent, false);
    // Needs a non-null parent; a null one here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if both oneStar and twoStar are missing, the break happens at oneStar, the fifth
    // lookup, so the message names oneStar and twoStar is never checked.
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
      // Found from rootView like the rest, not from a parent view, because findChildViewById
      // searches the whole tree below rootView; the stars need not be direct children.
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

      // A root of any type other than ConstraintLayout throws ClassCastException here, only after
      // all ten lookups succeed.
      return new LayoutChatRatingBinding((ConstraintLayout) rootView, applyButton, cancelButton,
          fiveStar, fourStar, oneStar, ratingStarContainer, subtitle, threeStar, title, twoStar);
    }
    // Reached only through a break, while id still holds the failed lookup, which getResourceName
    // turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
