/*
 * Wraps the fragment_partner_program_full_stats layout in an object holding the root
 * ConstraintLayout and eighteen views found inside it, among them a RecyclerView, a Guideline and
 * several TextViews. Both inflate overloads inflate the layout and pass the root to bind, and bind
 * may also be called on a tree inflated elsewhere. bind looks the views up by id in a fixed order.
 * It either returns a fully populated instance through the private constructor or throws, naming
 * the first id not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentPartnerProgramFullStatsBinding implements ViewBinding {
  /**
   * This is the tree bind was given, cast to ConstraintLayout; getRoot returns it, and all
   * eighteen public views were found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout filterMenu;

  /**
   * The Guideline is looked up and required like the other views, so a layout without it makes
   * bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final TextView levelsLabel;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final RecyclerView statsRecycler;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind. Parameters of the same type,
   * such as the nine TextViews, must be passed in matching order, because a swap still compiles.
   */
  private FragmentPartnerProgramFullStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createChatMenu, @NonNull LinearLayout filterMenu,
      @NonNull Guideline guideline13, @NonNull TextView income, @NonNull TextView level1,
      @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView level4,
      @NonNull TextView levelsLabel, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull RecyclerView statsRecycler,
      @NonNull ConstraintLayout summaryContainer, @NonNull TextView summaryTitle,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.createChatMenu = createChatMenu;
    this.filterMenu = filterMenu;
    this.guideline13 = guideline13;
    this.income = income;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.levelsLabel = levelsLabel;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.statsRecycler = statsRecycler;
    this.summaryContainer = summaryContainer;
    this.summaryTitle = summaryTitle;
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
   * Having no parent leaves the root unattached and without layout params derived from a
   * container.
   */
  @NonNull
  public static FragmentPartnerProgramFullStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentPartnerProgramFullStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; parent only supplies the root's layout params, and
    // attachment happens on the following lines.
    View root = inflater.inflate(R.layout.fragment_partner_program_full_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all eighteen ids. Because the lookup order is
   * fixed, only the first missing view in this order is reported when several are absent.
   */
  @NonNull
  public static FragmentPartnerProgramFullStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For instance, if createChatMenu and filterMenu resolve but guideline13 does not, id stays at
    // R.id.guideline13 and the lookups from income through toolbarTitle never run.
    missingId: {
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

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      TextView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.levelsLabel;
      TextView levelsLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelsLabel == null) {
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

      id = R.id.statsRecycler;
      // The RecyclerView is only found here, not configured; its adapter and layout manager are
      // left to the code that holds the binding.
      RecyclerView statsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statsRecycler == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.summaryTitle;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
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

      // This runs only after every lookup returned a view, so no constructor argument is null.
      return new FragmentPartnerProgramFullStatsBinding((ConstraintLayout) rootView, createChatMenu,
          filterMenu, guideline13, income, level1, level2, level3, level4, levelsLabel,
          navigateBackMenu, noItemsText, statsRecycler, summaryContainer, summaryTitle,
          swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // The failed id is resolved to its package:id/entry name for the message, such as an entry of
    // guideline13 in the case above, and a NullPointerException is thrown instead of returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
