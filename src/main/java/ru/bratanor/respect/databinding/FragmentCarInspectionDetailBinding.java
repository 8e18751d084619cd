/*
 * Holds typed references to the views of the fragment_car_inspection_detail layout: a toolbar, two
 * tabs, a fragment host, a swipe-to-refresh wrapper and loader and error panels. Both inflate
 * overloads create the view tree and pass it to bind, which can also be used on a tree inflated
 * elsewhere. bind looks up all eighteen child views by ID and gives them, with the root, to the
 * private constructor, so any binding that exists has every reference set. Because the fields are
 * final, a binding describes exactly one view tree; inflating again yields a new binding with new
 * views.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentCarInspectionDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reachable only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView, the standard host into which fragments can be placed.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  /**
   * The info and photos tabs each come as a container, an icon and a text, so the three views of
   * one tab can be updated together.
   */
  @NonNull
  public final ConstraintLayout infoTab;

  @NonNull
  public final ImageView infoTabIcon;

  @NonNull
  public final TextView infoTabText;

  @NonNull
  public final ConstraintLayout loaderView;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout photosTab;

  @NonNull
  public final ImageView photosTabIcon;

  @NonNull
  public final TextView photosTabText;

  /**
   * Typed as the project's own CustomSwipeToRefreshLayout, so the view found under this ID must be
   * that class, not a plain swipe layout.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tabsContainer;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that instances come only from bind, after every view has been found and checked for
   * null.
   */
  private FragmentCarInspectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull ConstraintLayout infoTab,
      @NonNull ImageView infoTabIcon, @NonNull TextView infoTabText,
      @NonNull ConstraintLayout loaderView, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout photosTab, @NonNull ImageView photosTabIcon,
      @NonNull TextView photosTabText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabsContainer, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.infoTab = infoTab;
    this.infoTabIcon = infoTabIcon;
    this.infoTabText = infoTabText;
    this.loaderView = loaderView;
    this.navigateBackMenu = navigateBackMenu;
    this.photosTab = photosTab;
    this.photosTabIcon = photosTabIcon;
    this.photosTabText = photosTabText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsContainer = tabsContainer;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params for the root; attachment is never
    // done by the inflater but by addView below. When attachToParent is true, parent must not be
    // null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_car_inspection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its ID in id before the lookup, so a break out of this block leaves id
    // holding the ID that failed. Lookups follow field order and stop at the first miss; with both
    // loaderView and toolbarTitle absent, only loaderView is reported.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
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

      id = R.id.infoTab;
      ConstraintLayout infoTab = ViewBindings.findChildViewById(rootView, id);
      if (infoTab == null) {
        break missingId;
      }

      id = R.id.infoTabIcon;
      ImageView infoTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoTabIcon == null) {
        break missingId;
      }

      id = R.id.infoTabText;
      TextView infoTabText = ViewBindings.findChildViewById(rootView, id);
      if (infoTabText == null) {
        break missingId;
      }

      id = R.id.loaderView;
      ConstraintLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.photosTab;
      ConstraintLayout photosTab = ViewBindings.findChildViewById(rootView, id);
      if (photosTab == null) {
        break missingId;
      }

      id = R.id.photosTabIcon;
      ImageView photosTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (photosTabIcon == null) {
        break missingId;
      }

      id = R.id.photosTabText;
      TextView photosTabText = ViewBindings.findChildViewById(rootView, id);
      if (photosTabText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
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

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCarInspectionDetailBinding((ConstraintLayout) rootView, container, content,
          createChatMenu, errorContainer, errorText, infoTab, infoTabIcon, infoTabText, loaderView,
          navigateBackMenu, photosTab, photosTabIcon, photosTabText, swipeRefreshLayout, tabsContainer,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // The numeric ID is turned into its full resource name of the form package:id/entry, so a
    // missing errorText produces a message ending in :id/errorText.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though the argument itself was not null, so code
    // that wants to handle a layout lacking a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
