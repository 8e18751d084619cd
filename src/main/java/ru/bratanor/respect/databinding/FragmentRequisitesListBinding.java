/*
 * Gives typed access to the views of the requisites list layout: an add-requisite button with its
 * icon and text, a banner pager, a list, an error block with its text, a refresh layout and
 * toolbar parts. inflate builds R.layout.fragment_requisites_list, optionally adds it to a parent,
 * and hands it to bind. bind finds thirteen required child views by id and either constructs the
 * binding or throws, naming the first absent id. Fields are final and fixed at construction, so
 * one instance stays tied to one view tree.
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

public final class FragmentRequisitesListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child views such as this one are public and final, and they are non-null once bind has
   * returned.
   */
  @NonNull
  public final ConstraintLayout addRequisiteButton;

  @NonNull
  public final ImageView addRequisiteIcon;

  @NonNull
  public final TextView addRequisiteText;

  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final LinearLayout createChatMenu;

  /**
   * errorContainer and errorText are both required, so the layout must contain them even when no
   * error is shown.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final RecyclerView requisitesListRecycler;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private FragmentRequisitesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addRequisiteButton, @NonNull ImageView addRequisiteIcon,
      @NonNull TextView addRequisiteText, @NonNull ViewPager2 bannersViewPager,
      @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull RecyclerView requisitesListRecycler,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addRequisiteButton = addRequisiteButton;
    this.addRequisiteIcon = addRequisiteIcon;
    this.addRequisiteText = addRequisiteText;
    this.bannersViewPager = bannersViewPager;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.requisitesListRecycler = requisitesListRecycler;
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
  public static FragmentRequisitesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequisitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that inflate returns the layout's top view; the
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_requisites_list, parent, false);
    if (attachToParent) {
      // Adding the view after inflation lets bind still receive the layout's own root rather than
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequisitesListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw below, and id still holds that view's
    // id, because id is assigned before each lookup.
    missingId: {
      // Lookups run in a fixed order, so if both addRequisiteButton and errorText were absent,
      // only addRequisiteButton would be named.
      id = R.id.addRequisiteButton;
      ConstraintLayout addRequisiteButton = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteButton == null) {
        break missingId;
      }

      id = R.id.addRequisiteIcon;
      ImageView addRequisiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteIcon == null) {
        break missingId;
      }

      id = R.id.addRequisiteText;
      TextView addRequisiteText = ViewBindings.findChildViewById(rootView, id);
      if (addRequisiteText == null) {
        break missingId;
      }

      id = R.id.bannersViewPager;
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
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

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.requisitesListRecycler;
      RecyclerView requisitesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (requisitesListRecycler == null) {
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

      // Casting rootView requires the layout's top view to be a ConstraintLayout, matching the
      // type getRoot returns.
      return new FragmentRequisitesListBinding((ConstraintLayout) rootView, addRequisiteButton,
          addRequisiteIcon, addRequisiteText, bannersViewPager, createChatMenu, errorContainer,
          errorText, navigateBackMenu, requisitesListRecycler, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Converts the int id into its resource name, so the error message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
