/*
 * Binds the fuel station detail screen's layout to typed view references, so a fragment can reach
 * its toolbar, active-order banner, progress indicators, stage pager and refresh layout without
 * repeated lookups. Callers get an instance either from inflate, which builds the view tree from
 * the layout resource and then calls bind, or from bind directly on a tree that is already
 * inflated. bind resolves every required child by resource ID in a fixed order and builds the
 * object only once all thirteen are found; otherwise it throws, naming the first missing ID. After
 * construction the references are final, and getRoot returns the top-level ConstraintLayout that
 * was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class FragmentFuelStationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeOrderContainer;

  @NonNull
  public final ImageView activeOrderIcon;

  @NonNull
  public final TextView activeOrderText;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final View progressFirstStage;

  @NonNull
  public final View progressLastStage;

  @NonNull
  public final ViewPager2 stagesViewPager;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes views that bind has already checked are non-null and does no checks of its own. Several
   * parameters share a type (three ConstraintLayouts, three LinearLayouts, two Views), so swapped
   * arguments would still compile; the order must match the field list.
   */
  private FragmentFuelStationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeOrderContainer, @NonNull ImageView activeOrderIcon,
      @NonNull TextView activeOrderText, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout navigateBackMenu, @NonNull LinearLayout progressContainer,
      @NonNull View progressFirstStage, @NonNull View progressLastStage,
      @NonNull ViewPager2 stagesViewPager, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activeOrderContainer = activeOrderContainer;
    this.activeOrderIcon = activeOrderIcon;
    this.activeOrderText = activeOrderText;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.progressContainer = progressContainer;
    this.progressFirstStage = progressFirstStage;
    this.progressLastStage = progressLastStage;
    this.stagesViewPager = stagesViewPager;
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
  public static FragmentFuelStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout params are
    // built for it, and attaching happens separately below. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fuel_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether it was attached or not, so a layout lacking any required ID fails
    // here rather than later in the fragment.
    return bind(root);
  }

  @NonNull
  public static FragmentFuelStationDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still held in 'id'.
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so a break leaves 'id' naming the view that was
      // not found. If several are missing, only the earliest in this order is reported.
      id = R.id.activeOrderContainer;
      ConstraintLayout activeOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderContainer == null) {
        break missingId;
      }

      id = R.id.activeOrderIcon;
      ImageView activeOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderIcon == null) {
        break missingId;
      }

      id = R.id.activeOrderText;
      TextView activeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderText == null) {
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

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressFirstStage;
      View progressFirstStage = ViewBindings.findChildViewById(rootView, id);
      if (progressFirstStage == null) {
        break missingId;
      }

      id = R.id.progressLastStage;
      View progressLastStage = ViewBindings.findChildViewById(rootView, id);
      if (progressLastStage == null) {
        break missingId;
      }

      id = R.id.stagesViewPager;
      ViewPager2 stagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stagesViewPager == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentFuelStationDetailBinding((ConstraintLayout) rootView,
          activeOrderContainer, activeOrderIcon, activeOrderText, createChatMenu, navigateBackMenu,
          progressContainer, progressFirstStage, progressLastStage, stagesViewPager,
          swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. For
    // example, an absent toolbarTitle yields a name ending in id/toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
