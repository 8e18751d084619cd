/*
 * Gives typed access to every view bind requires from the fragment_news_detail layout. Both
 * inflate methods inflate R.layout.fragment_news_detail and pass the root to bind. bind resolves
 * the twenty-five required IDs in alphabetical order and then calls the private constructor. A
 * missing ID stops binding with an exception that names it, so an instance exists only when the
 * whole set was found.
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
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;
import ru.bratanor.respect.domain.custom_views.LollipopFixedWebView;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Outermost view of the tree. bind casts it to ConstraintLayout, so the layout's top element
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final View actionContainerShadow;

  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ConstraintLayout commentButton;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout confirmReadingButton;

  @NonNull
  public final ImageView confirmReadingIcon;

  @NonNull
  public final TextView confirmReadingText;

  /**
   * Separate from the root. findChildViewById does not return the root itself, so a view with this
   * ID must sit below the root for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView createdDateIcon;

  @NonNull
  public final LinearLayout createdDateLayout;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  /**
   * Has the same ID name as a view in the menu layout. IDs are shared through R.id, but each
   * binding searches only its own tree, so the two never resolve to each other's views.
   */
  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * Uses the app's own view class. The view under this ID must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView newsContent;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Declared as LinearLayoutCompat, which does not extend LinearLayout, so the layout must use
   * LinearLayoutCompat or a subclass under this ID.
   */
  @NonNull
  public final LinearLayoutCompat typeBackground;

  @NonNull
  public final TextView typeText;

  /**
   * Only bind calls this, after every argument has been checked against null. It stores each
   * reference once, and the final fields never change afterwards.
   */
  private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull View actionContainerShadow,
      @NonNull ImageView authorIcon, @NonNull LinearLayout authorLayout,
      @NonNull TextView authorName, @NonNull ConstraintLayout commentButton,
      @NonNull ImageView commentIcon, @NonNull TextView commentText,
      @NonNull ConstraintLayout confirmReadingButton, @NonNull ImageView confirmReadingIcon,
      @NonNull TextView confirmReadingText, @NonNull ConstraintLayout content,
      @NonNull TextView createdDate, @NonNull ImageView createdDateIcon,
      @NonNull LinearLayout createdDateLayout, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull LollipopFixedWebView newsContent,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull LinearLayoutCompat typeBackground,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionContainerShadow = actionContainerShadow;
    this.authorIcon = authorIcon;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.commentButton = commentButton;
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.confirmReadingButton = confirmReadingButton;
    this.confirmReadingIcon = confirmReadingIcon;
    this.confirmReadingText = confirmReadingText;
    this.content = content;
    this.createdDate = createdDate;
    this.createdDateIcon = createdDateIcon;
    this.createdDateLayout = createdDateLayout;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.newsContent = newsContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.typeBackground = typeBackground;
    this.typeText = typeText;
  }

  /**
   * Returns the same root on every call, the whole inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the returned view is the layout's own root rather
    // than the parent. Attaching happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // Requires a non-null parent when the flag is true, otherwise addView throws
    // NullPointerException. The attach happens before bind, so a missing view still leaves the
    // root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as every ID below is present beneath rootView with
   * a compatible class.
   */
  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Every failed lookup breaks out of this labeled block. Falling through to the end is the only
    // route to the exception.
    missingId: {
      // id is updated before each lookup, so after a break it holds the ID that was not found.
      id = R.id.actionContainer;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionContainerShadow;
      View actionContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionContainerShadow == null) {
        break missingId;
      }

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

      id = R.id.commentButton;
      ConstraintLayout commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.confirmReadingButton;
      ConstraintLayout confirmReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmReadingButton == null) {
        break missingId;
      }

      id = R.id.confirmReadingIcon;
      ImageView confirmReadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmReadingIcon == null) {
        break missingId;
      }

      id = R.id.confirmReadingText;
      TextView confirmReadingText = ViewBindings.findChildViewById(rootView, id);
      if (confirmReadingText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      // Example: if newsContent were absent, the eighteen lookups before it would pass, id would
      // stay at R.id.newsContent, and the message below would end in id/newsContent.
      id = R.id.newsContent;
      LollipopFixedWebView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.typeBackground;
      LinearLayoutCompat typeBackground = ViewBindings.findChildViewById(rootView, id);
      if (typeBackground == null) {
        break missingId;
      }

      // Final required view. A new one needs its own block here plus a field and constructor
      // parameter.
      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass, so a wrong root class shows up as
      // ClassCastException here, not as a missing-view error.
      return new FragmentNewsDetailBinding((ConstraintLayout) rootView, actionContainer,
          actionContainerShadow, authorIcon, authorLayout, authorName, commentButton, commentIcon,
          commentText, confirmReadingButton, confirmReadingIcon, confirmReadingText, content,
          createdDate, createdDateIcon, createdDateLayout, errorContainer, errorText,
          navigateBackMenu, newsContent, swipeRefreshLayout, toolbarBackground, toolbarContainer,
          toolbarTitle, typeBackground, typeText);
    }
    // Turns the numeric ID into its package:type/entry name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to whatever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
