/*
 * Wraps the view tree inflated from R.layout.fragment_waybills_list and holds ten of its
 * descendants, among them a ViewPager2 and a RecyclerView, as public final fields next to the
 * root. Both inflate overloads end in bind, which finds every id in a fixed order and either
 * builds the binding through the private constructor or throws naming the first missing id. Fields
 * are set once, so a binding always points at the same views.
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

public final class FragmentWaybillsListBinding implements ViewBinding {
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
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView waybillsListRecycler;

  /**
   * Only bind calls this, after every lookup has passed, so no field can be null. Arguments match
   * by position, not by name.
   */
  private FragmentWaybillsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannersViewPager, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout filterMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull RecyclerView waybillsListRecycler) {
    this.rootView = rootView;
    this.bannersViewPager = bannersViewPager;
    this.createChatMenu = createChatMenu;
    this.filterMenu = filterMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.waybillsListRecycler = waybillsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaybillsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the layout root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for LayoutParams even when attachToParent is false. attachToParent true
   * with a null parent throws NullPointerException at addView, and a later failure in bind leaves
   * the root already added.
   */
  @NonNull
  public static FragmentWaybillsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_waybills_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaybillsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the failed lookup; the block's end is a return, so
    // the code after it runs only when a view is missing.
    missingId: {
      id = R.id.bannersViewPager;
      // findChildViewById looks only below rootView, not at rootView itself, and a view with this
      // id but another class throws ClassCastException instead of returning null.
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

      id = R.id.waybillsListRecycler;
      RecyclerView waybillsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (waybillsListRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, checked only after all
      // ten lookups succeed.
      return new FragmentWaybillsListBinding((ConstraintLayout) rootView, bannersViewPager,
          createChatMenu, filterMenu, navigateBackMenu, noItemsText, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle, waybillsListRecycler);
    }
    // Only the first miss in lookup order is named: with both noItemsText and waybillsListRecycler
    // absent, the message names noItemsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
