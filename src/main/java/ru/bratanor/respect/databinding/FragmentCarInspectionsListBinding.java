/*
 * Turns the fragment_car_inspections_list layout into a holder of typed view references. inflate
 * builds the view tree and passes the root to bind, which finds twelve children by ID: a
 * RecyclerView, three LinearLayout menus, a button container, search input views, a refresh layout
 * and toolbar views. bind hands them to a private constructor that only stores them. Callers use
 * the public final fields and show getRoot(). A tree missing any of the twelve IDs yields an
 * exception, not an instance.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Every field is final and set once, so an instance describes one inflated tree for its whole
 * life; after a new inflation, bind must be called again.
 */
public final class FragmentCarInspectionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carInspectionsListRecycler;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout newInspectionButton;

  @NonNull
  public final TextView noItemsText;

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

  private FragmentCarInspectionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carInspectionsListRecycler, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout filterMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout newInspectionButton, @NonNull TextView noItemsText,
      @NonNull TextInputLayout searchLayout, @NonNull TextInputEditText searchText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    // The constructor only stores references; bind has already rejected any null.
    this.rootView = rootView;
    this.carInspectionsListRecycler = carInspectionsListRecycler;
    this.createChatMenu = createChatMenu;
    this.filterMenu = filterMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.newInspectionButton = newInspectionButton;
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

  @NonNull
  public static FragmentCarInspectionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's XML layout parameters are not resolved
    // and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent without adding
    // it, so adding happens only below when attachToParent is true; that case needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_car_inspections_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root may already be
    // in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionsListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the ID that could not be found.
    int id;
    // Any failed check breaks out past the return to the error code; the block itself can only end
    // by returning.
    missingId: {
      id = R.id.carInspectionsListRecycler;
      // The search covers rootView's children and their subtrees, and the result is cast to this
      // variable's type; a view with this ID but another class throws ClassCastException instead
      // of giving null.
      RecyclerView carInspectionsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionsListRecycler == null) {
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

      id = R.id.newInspectionButton;
      ConstraintLayout newInspectionButton = ViewBindings.findChildViewById(rootView, id);
      if (newInspectionButton == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      // searchLayout and searchText are found separately, each by its own ID, so both must be in
      // the layout.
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
      // The view with this ID must be the app's CustomSwipeToRefreshLayout or a subclass, or the
      // cast throws.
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

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentCarInspectionsListBinding((ConstraintLayout) rootView,
          carInspectionsListRecycler, createChatMenu, filterMenu, navigateBackMenu,
          newInspectionButton, noItemsText, searchLayout, searchText, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Example: if the recycler and the three menus are found but newInspectionButton is not, id
    // still equals R.id.newInspectionButton, and getResourceName gives its package:id/name string.
    // The remaining seven views are never looked up, so only that one ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
