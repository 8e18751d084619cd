/*
 * Holds typed references to the thirteen required views of the chat-list layout, among them a
 * ViewPager2, a RecyclerView and a Material search field. The inflate overloads build the tree
 * from the layout resource and pass it to bind. Bind looks up each id in a fixed order and
 * constructs the object only once every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so one instance stays
 * tied to one inflated tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentChatsListBinding implements ViewBinding {
  /**
   * The layout root, private and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be the androidx ViewPager2 class or a subclass. Any other class at this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final RecyclerView chatsListRecycler;

  @NonNull
  public final ConstraintLayout createChatButton;

  @NonNull
  public final ImageView createChatImage;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  /**
   * searchLayout and searchText have different types. A swap between them in bind's constructor
   * call would not compile, unlike a swap between same-typed views such as filterMenu and
   * navigateBackMenu.
   */
  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind, after every lookup has returned non-null. The argument order must match
   * bind's call, because several parameters share a type.
   */
  private FragmentChatsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannersViewPager, @NonNull RecyclerView chatsListRecycler,
      @NonNull ConstraintLayout createChatButton, @NonNull ImageView createChatImage,
      @NonNull LinearLayout filterMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull TextInputLayout searchLayout,
      @NonNull TextInputEditText searchText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bannersViewPager = bannersViewPager;
    this.chatsListRecycler = chatsListRecycler;
    this.createChatButton = createChatButton;
    this.createChatImage = createChatImage;
    this.filterMenu = filterMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent-based layout
   * params. The caller adds it to a container.
   */
  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent. Bind needs that root so
    // its ConstraintLayout cast applies to the right view.
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any addView, so a missing view is reported after the root has already joined
    // the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all thirteen ids among its
   * descendants.
   */
  @NonNull
  public static FragmentChatsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A failed lookup breaks out with id holding the id just tried. The return at the end of the
    // block means code after it runs only on failure.
    missingId: {
      id = R.id.bannersViewPager;
      // Lookups follow this fixed order. When several ids are missing, only the earliest one in
      // the sequence is named.
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.chatsListRecycler;
      RecyclerView chatsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatsListRecycler == null) {
        break missingId;
      }

      id = R.id.createChatButton;
      ConstraintLayout createChatButton = ViewBindings.findChildViewById(rootView, id);
      if (createChatButton == null) {
        break missingId;
      }

      id = R.id.createChatImage;
      ImageView createChatImage = ViewBindings.findChildViewById(rootView, id);
      if (createChatImage == null) {
        break missingId;
      }

      id = R.id.filterMenu;
      LinearLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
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

      // Reached only when every lookup returned a view. The root cast throws ClassCastException if
      // the tree's root is not a ConstraintLayout.
      return new FragmentChatsListBinding((ConstraintLayout) rootView, bannersViewPager,
          chatsListRecycler, createChatButton, createChatImage, filterMenu, navigateBackMenu,
          noItemsText, searchLayout, searchText, swipeRefreshLayout, toolbarBackground,
          toolbarContainer, toolbarTitle);
    }
    // Converts the numeric id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
