/*
 * Holds typed references to the views of the fragment_news_list layout, so they are looked up once
 * instead of by ID on every use. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up the twelve required child views by ID and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. If any lookup fails, bind throws instead of
 * returning a partial object, so every public field of a returned instance is non-null. All fields
 * are final and there is no other state, so one instance stays tied to one inflated tree.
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

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentNewsListBinding implements ViewBinding {
  /**
   * The root of the inflated tree, reachable only through getRoot; bind casts it to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final ConstraintLayout confirmReadingButton;

  @NonNull
  public final TextView confirmReadingText;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final RecyclerView newsListRecycler;

  @NonNull
  public final ConstraintLayout noItemsContainer;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannersViewPager, @NonNull ConstraintLayout confirmReadingButton,
      @NonNull TextView confirmReadingText, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout navigateBackMenu, @NonNull RecyclerView newsListRecycler,
      @NonNull ConstraintLayout noItemsContainer, @NonNull TextView noItemsText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bannersViewPager = bannersViewPager;
    this.confirmReadingButton = confirmReadingButton;
    this.confirmReadingText = confirmReadingText;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.newsListRecycler = newsListRecycler;
    this.noItemsContainer = noItemsContainer;
    this.noItemsText = noItemsText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflater has no parent to take layout parameters
    // from, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while parent can still supply layout
    // parameters; with true the inflater would return the parent instead of the layout root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first missing
    // view and skips the constructor call; reaching the return inside the block means all twelve
    // lookups succeeded.
    missingId: {
      id = R.id.bannersViewPager;
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.confirmReadingButton;
      ConstraintLayout confirmReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmReadingButton == null) {
        break missingId;
      }

      id = R.id.confirmReadingText;
      TextView confirmReadingText = ViewBindings.findChildViewById(rootView, id);
      if (confirmReadingText == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.newsListRecycler;
      RecyclerView newsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsListRecycler == null) {
        break missingId;
      }

      id = R.id.noItemsContainer;
      ConstraintLayout noItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noItemsContainer == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentNewsListBinding((ConstraintLayout) rootView, bannersViewPager,
          confirmReadingButton, confirmReadingText, createChatMenu, navigateBackMenu,
          newsListRecycler, noItemsContainer, noItemsText, swipeRefreshLayout, toolbarBackground,
          toolbarContainer, toolbarTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable name,
    // in the form <package>:id/toolbarTitle when toolbarTitle is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field; the message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
