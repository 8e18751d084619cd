/*
 * Binds a news list row with ten child views: author icon, layout and name; creation date text,
 * icon and layout; a navigation icon; a title; a type background LinearLayoutCompat; and a type
 * text. inflate builds the row from its layout and passes the root to bind. bind resolves the ten
 * ids one after another in alphabetical order and throws a NullPointerException naming the first
 * one it cannot find. Only a complete set of views produces a binding, so callers can use every
 * field without null checks.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemNewsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView createdDateIcon;

  @NonNull
  public final LinearLayout createdDateLayout;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView title;

  /**
   * Typed as LinearLayoutCompat, unlike the plain LinearLayout author and date layouts, so the
   * view with this id must be of that type.
   */
  @NonNull
  public final LinearLayoutCompat typeBackground;

  @NonNull
  public final TextView typeText;

  private ItemNewsListRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorIcon,
      @NonNull LinearLayout authorLayout, @NonNull TextView authorName,
      @NonNull TextView createdDate, @NonNull ImageView createdDateIcon,
      @NonNull LinearLayout createdDateLayout, @NonNull ImageView navigationIcon,
      @NonNull TextView title, @NonNull LinearLayoutCompat typeBackground,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.authorIcon = authorIcon;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.createdDate = createdDate;
    this.createdDateIcon = createdDateIcon;
    this.createdDateLayout = createdDateLayout;
    this.navigationIcon = navigationIcon;
    this.title = title;
    this.typeBackground = typeBackground;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the row root instead of parent; attaching is done afterwards,
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_news_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so the break leaves the failing id behind; e.g. with
    // all views present except title, seven lookups succeed and id ends as R.id.title.
    missingId: {
      id = R.id.authorIcon;
      ImageView authorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.createdDateIcon;
      ImageView createdDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (createdDateIcon == null) {
        break missingId;
      }

      id = R.id.createdDateLayout;
      LinearLayout createdDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (createdDateLayout == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeBackground;
      LinearLayoutCompat typeBackground = ViewBindings.findChildViewById(rootView, id);
      if (typeBackground == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The constructor argument order follows the field order; adding a view to the layout means
      // extending the lookup chain, the constructor and this call together.
      return new ItemNewsListRowBinding((ConstraintLayout) rootView, authorIcon, authorLayout,
          authorName, createdDate, createdDateIcon, createdDateLayout, navigationIcon, title,
          typeBackground, typeText);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
