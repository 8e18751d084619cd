/*
 * Wraps the inflated fragment_over_speed_list layout and exposes ten of its views plus the root
 * ConstraintLayout as final fields. The inflate overloads build the tree and pass it to bind. bind
 * looks up each id in order and throws a NullPointerException naming the first absent one;
 * otherwise it casts the root and calls the private constructor. Each view is looked up once, when
 * the binding is created.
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

public final class FragmentOverSpeedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final RecyclerView overSpeedListRecycler;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; only bind creates instances, after all ten lookups have succeeded, so each field
   * holds a view from the same tree.
   */
  private FragmentOverSpeedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannersViewPager, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout filterMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull RecyclerView overSpeedListRecycler,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bannersViewPager = bannersViewPager;
    this.createChatMenu = createChatMenu;
    this.filterMenu = filterMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.overSpeedListRecycler = overSpeedListRecycler;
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

  @NonNull
  public static FragmentOverSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_over_speed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverSpeedListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first missing id ends the block, leaving that id in id
    // for the error message.
    missingId: {
      id = R.id.bannersViewPager;
      // The generic lookup result is cast to ViewPager2 on assignment; a different view class at
      // this id throws ClassCastException rather than the missing-view error.
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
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

      id = R.id.overSpeedListRecycler;
      // Same rule for the RecyclerView and the custom refresh layout below: the XML element at
      // each id must be that class or a subclass.
      RecyclerView overSpeedListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (overSpeedListRecycler == null) {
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

      // Reached only when all ten views were found; the root cast needs a ConstraintLayout root
      // element, and arguments must stay in constructor order since three neighbours are
      // LinearLayouts.
      return new FragmentOverSpeedListBinding((ConstraintLayout) rootView, bannersViewPager,
          createChatMenu, filterMenu, navigateBackMenu, noItemsText, overSpeedListRecycler,
          swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Builds the message from the resource name, for example ru.bratanor.respect:id/toolbarTitle
    // if only the last lookup failed; no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
