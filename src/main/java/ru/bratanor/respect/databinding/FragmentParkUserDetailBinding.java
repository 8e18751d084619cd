/*
 * Holds typed references to the views of the fragment_park_user_detail layout so callers reach
 * each view through a field instead of repeated lookups. Both inflate methods turn that layout
 * into a view tree and pass its root to bind. bind looks up 64 views by id under that root in a
 * fixed order. If any lookup finds nothing, it throws a NullPointerException naming the first id
 * it could not find. Only when every lookup succeeds does bind call the private constructor, which
 * stores the root and the 64 views in final fields. getRoot then hands the root back to the
 * caller, and the object keeps no other state and does no further work.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * The contract ViewBinding requires is getRoot. The constructor is private, so bind is the only
 * way to build an instance, and every instance has passed all 64 lookups. The class is final, so
 * it cannot be extended with further views.
 */
public final class FragmentParkUserDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the View return type of ViewBinding to
   * ConstraintLayout through a covariant override.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accessDeniedContainer;

  @NonNull
  public final TextView accessDeniedText;

  /**
   * A RecyclerView lays out no items until it has both an adapter and a layout manager, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView accountsRecycler;

  /**
   * Barrier, and the Guideline held in halfWidthGuideline, are ConstraintLayout helper views that
   * draw nothing themselves. Changing them moves the sibling views constrained to them.
   */
  @NonNull
  public final Barrier allBalanceBarrier;

  @NonNull
  public final ConstraintLayout allBalanceContainer;

  /**
   * Typed as plain View, like allBalanceMidDivider and dailyLimitDivider, so only View members are
   * reachable through these fields without a cast.
   */
  @NonNull
  public final View allBalanceDivider;

  @NonNull
  public final TextView allBalanceLabel;

  @NonNull
  public final View allBalanceMidDivider;

  @NonNull
  public final TextView allBalanceText;

  @NonNull
  public final TextView allBalanceTitle;

  @NonNull
  public final TextView announcementAuthor;

  @NonNull
  public final ConstraintLayout announcementContainer;

  @NonNull
  public final TextView announcementCreatedDate;

  @NonNull
  public final LinearLayout announcementDetail;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final LinearLayout appHelpMenu;

  @NonNull
  public final TextView availablePayoutBalanceLabel;

  @NonNull
  public final TextView availablePayoutBalanceText;

  @NonNull
  public final TextView balanceBlocked;

  @NonNull
  public final TextView balanceHoldTime;

  @NonNull
  public final TextView balanceLastUpdateText;

  @NonNull
  public final TextView balanceOnHold;

  @NonNull
  public final ConstraintLayout bannersContainer;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it, and the binding sets none.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final ConstraintLayout content;

  /**
   * NestedScrollView, like the HorizontalScrollView in storiesBannersScrollView, accepts only one
   * direct child. Views added at runtime therefore have to go inside that child, not onto the
   * scroll view.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final View dailyLimitDivider;

  @NonNull
  public final TextView dailyLimitLabel;

  @NonNull
  public final LinearLayout dailyLimitLayout;

  @NonNull
  public final TextView dailyLimitText;

  @NonNull
  public final TextView dailyUsedLabel;

  @NonNull
  public final LinearLayout dailyUsedLayout;

  @NonNull
  public final TextView dailyUsedText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout fuelButton;

  @NonNull
  public final ImageView fuelButtonIcon;

  @NonNull
  public final TextView fuelButtonText;

  @NonNull
  public final Guideline halfWidthGuideline;

  @NonNull
  public final Barrier midBarrier;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout payoutAndFuelLayout;

  @NonNull
  public final ConstraintLayout payoutButton;

  @NonNull
  public final ImageView payoutButtonIcon;

  @NonNull
  public final TextView payoutButtonText;

  @NonNull
  public final TextView payoutMessage;

  @NonNull
  public final ConstraintLayout payoutMessageButton;

  @NonNull
  public final ConstraintLayout payoutMessageContainer;

  @NonNull
  public final TextView payoutMessageText;

  @NonNull
  public final ConstraintLayout replenishBalanceButton;

  @NonNull
  public final ImageView replenishBalanceIcon;

  @NonNull
  public final TextView replenishBalanceText;

  @NonNull
  public final HorizontalScrollView storiesBannersScrollView;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout syncBalanceContainer;

  @NonNull
  public final ImageView syncBalanceIcon;

  @NonNull
  public final TextView syncBalanceTitle;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout transferBalanceButton;

  @NonNull
  public final ImageView transferBalanceIcon;

  @NonNull
  public final TextView transferBalanceText;

  /**
   * Takes the root and then the 64 views in the same order as the fields, so the call in bind must
   * list its locals in exactly that order. Many parameters share a type, so swapping two
   * TextViews, for example, would still compile but would wire each field to the wrong view.
   */
  private FragmentParkUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accessDeniedContainer, @NonNull TextView accessDeniedText,
      @NonNull RecyclerView accountsRecycler, @NonNull Barrier allBalanceBarrier,
      @NonNull ConstraintLayout allBalanceContainer, @NonNull View allBalanceDivider,
      @NonNull TextView allBalanceLabel, @NonNull View allBalanceMidDivider,
      @NonNull TextView allBalanceText, @NonNull TextView allBalanceTitle,
      @NonNull TextView announcementAuthor, @NonNull ConstraintLayout announcementContainer,
      @NonNull TextView announcementCreatedDate, @NonNull LinearLayout announcementDetail,
      @NonNull TextView announcementTitle, @NonNull LinearLayout appHelpMenu,
      @NonNull TextView availablePayoutBalanceLabel, @NonNull TextView availablePayoutBalanceText,
      @NonNull TextView balanceBlocked, @NonNull TextView balanceHoldTime,
      @NonNull TextView balanceLastUpdateText, @NonNull TextView balanceOnHold,
      @NonNull ConstraintLayout bannersContainer, @NonNull ViewPager2 bannersViewPager,
      @NonNull ConstraintLayout content, @NonNull NestedScrollView contentScrollView,
      @NonNull LinearLayout createChatMenu, @NonNull View dailyLimitDivider,
      @NonNull TextView dailyLimitLabel, @NonNull LinearLayout dailyLimitLayout,
      @NonNull TextView dailyLimitText, @NonNull TextView dailyUsedLabel,
      @NonNull LinearLayout dailyUsedLayout, @NonNull TextView dailyUsedText,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull ConstraintLayout fuelButton, @NonNull ImageView fuelButtonIcon,
      @NonNull TextView fuelButtonText, @NonNull Guideline halfWidthGuideline,
      @NonNull Barrier midBarrier, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout payoutAndFuelLayout, @NonNull ConstraintLayout payoutButton,
      @NonNull ImageView payoutButtonIcon, @NonNull TextView payoutButtonText,
      @NonNull TextView payoutMessage, @NonNull ConstraintLayout payoutMessageButton,
      @NonNull ConstraintLayout payoutMessageContainer, @NonNull TextView payoutMessageText,
      @NonNull ConstraintLayout replenishBalanceButton, @NonNull ImageView replenishBalanceIcon,
      @NonNull TextView replenishBalanceText, @NonNull HorizontalScrollView storiesBannersScrollView,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout syncBalanceContainer,
      @NonNull ImageView syncBalanceIcon, @NonNull TextView syncBalanceTitle,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout transferBalanceButton,
      @NonNull ImageView transferBalanceIcon, @NonNull TextView transferBalanceText) {
    // Plain assignments with no checks. The non-null guarantee comes from the lookups in bind, not
    // from here.
    this.rootView = rootView;
    this.accessDeniedContainer = accessDeniedContainer;
    this.accessDeniedText = accessDeniedText;
    this.accountsRecycler = accountsRecycler;
    this.allBalanceBarrier = allBalanceBarrier;
    this.allBalanceContainer = allBalanceContainer;
    this.allBalanceDivider = allBalanceDivider;
    this.allBalanceLabel = allBalanceLabel;
    this.allBalanceMidDivider = allBalanceMidDivider;
    this.allBalanceText = allBalanceText;
    this.allBalanceTitle = allBalanceTitle;
    this.announcementAuthor = announcementAuthor;
    this.announcementContainer = announcementContainer;
    this.announcementCreatedDate = announcementCreatedDate;
    this.announcementDetail = announcementDetail;
    this.announcementTitle = announcementTitle;
    this.appHelpMenu = appHelpMenu;
    this.availablePayoutBalanceLabel = availablePayoutBalanceLabel;
    this.availablePayoutBalanceText = availablePayoutBalanceText;
    this.balanceBlocked = balanceBlocked;
    this.balanceHoldTime = balanceHoldTime;
    this.balanceLastUpdateText = balanceLastUpdateText;
    this.balanceOnHold = balanceOnHold;
    this.bannersContainer = bannersContainer;
    this.bannersViewPager = bannersViewPager;
    this.content = content;
    this.contentScrollView = contentScrollView;
    this.createChatMenu = createChatMenu;
    this.dailyLimitDivider = dailyLimitDivider;
    this.dailyLimitLabel = dailyLimitLabel;
    this.dailyLimitLayout = dailyLimitLayout;
    this.dailyLimitText = dailyLimitText;
    this.dailyUsedLabel = dailyUsedLabel;
    this.dailyUsedLayout = dailyUsedLayout;
    this.dailyUsedText = dailyUsedText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.fuelButton = fuelButton;
    this.fuelButtonIcon = fuelButtonIcon;
    this.fuelButtonText = fuelButtonText;
    this.halfWidthGuideline = halfWidthGuideline;
    this.midBarrier = midBarrier;
    this.navigateBackMenu = navigateBackMenu;
    this.payoutAndFuelLayout = payoutAndFuelLayout;
    this.payoutButton = payoutButton;
    this.payoutButtonIcon = payoutButtonIcon;
    this.payoutButtonText = payoutButtonText;
    this.payoutMessage = payoutMessage;
    this.payoutMessageButton = payoutMessageButton;
    this.payoutMessageContainer = payoutMessageContainer;
    this.payoutMessageText = payoutMessageText;
    this.replenishBalanceButton = replenishBalanceButton;
    this.replenishBalanceIcon = replenishBalanceIcon;
    this.replenishBalanceText = replenishBalanceText;
    this.storiesBannersScrollView = storiesBannersScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncBalanceContainer = syncBalanceContainer;
    this.syncBalanceIcon = syncBalanceIcon;
    this.syncBalanceTitle = syncBalanceTitle;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.transferBalanceButton = transferBalanceButton;
    this.transferBalanceIcon = transferBalanceIcon;
    this.transferBalanceText = transferBalanceText;
  }

  /**
   * Returns the same root that was given to bind on every call. When the binding came from inflate
   * with attachToParent false, this view is not yet in any hierarchy until the caller adds it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then creates no layout params for the root, so the
   * layout_width and layout_height on the layout's top element have no effect until a parent
   * assigns params.
   */
  @NonNull
  public static FragmentParkUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, addView throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentParkUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build layout params for the root from it, but
    // attachToRoot is always false here. Attaching is done by hand below, so root stays the
    // layout's own top view. With attachToRoot true, LayoutInflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_park_user_detail, parent, false);
    // addView keeps the layout params that inflate created from parent, so the root keeps the
    // sizes its layout declares.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a lookup fails, the inflated tree has already been added to
    // parent by the time the exception leaves this method.
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry the 64 ids, not only one made by inflate.
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees, so an id
   * on the root itself is not matched, and a root that is not a ViewGroup makes the very first
   * lookup fail.
   */
  @NonNull
  public static FragmentParkUserDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The only ways out of this block are a break on the first null or the return at its end.
    // Lookups run in alphabetical order of field name, so if both balanceBlocked and toolbarTitle
    // are absent, only balanceBlocked is reported.
    missingId: {
      id = R.id.accessDeniedContainer;
      // findChildViewById is generic and takes its return type from the variable it is assigned
      // to. If a view with this id exists but is not a ConstraintLayout, this assignment throws
      // ClassCastException before the null check is reached. The same holds for every typed lookup
      // below.
      ConstraintLayout accessDeniedContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedContainer == null) {
        break missingId;
      }

      id = R.id.accessDeniedText;
      TextView accessDeniedText = ViewBindings.findChildViewById(rootView, id);
      if (accessDeniedText == null) {
        break missingId;
      }

      id = R.id.accountsRecycler;
      RecyclerView accountsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecycler == null) {
        break missingId;
      }

      // Helper views such as this Barrier are still children in the view tree, so they are found
      // the same way as visible views.
      id = R.id.allBalanceBarrier;
      Barrier allBalanceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceBarrier == null) {
        break missingId;
      }

      id = R.id.allBalanceContainer;
      ConstraintLayout allBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceContainer == null) {
        break missingId;
      }

      id = R.id.allBalanceDivider;
      // Assigned to a plain View, so any view class with this id passes. Only the presence of the
      // id is checked.
      View allBalanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceDivider == null) {
        break missingId;
      }

      id = R.id.allBalanceLabel;
      TextView allBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceLabel == null) {
        break missingId;
      }

      id = R.id.allBalanceMidDivider;
      View allBalanceMidDivider = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceMidDivider == null) {
        break missingId;
      }

      id = R.id.allBalanceText;
      TextView allBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceText == null) {
        break missingId;
      }

      id = R.id.allBalanceTitle;
      TextView allBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (allBalanceTitle == null) {
        break missingId;
      }

      id = R.id.announcementAuthor;
      TextView announcementAuthor = ViewBindings.findChildViewById(rootView, id);
      if (announcementAuthor == null) {
        break missingId;
      }

      id = R.id.announcementContainer;
      ConstraintLayout announcementContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.announcementCreatedDate;
      TextView announcementCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementCreatedDate == null) {
        break missingId;
      }

      id = R.id.announcementDetail;
      LinearLayout announcementDetail = ViewBindings.findChildViewById(rootView, id);
      if (announcementDetail == null) {
        break missingId;
      }

      id = R.id.announcementTitle;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.appHelpMenu;
      LinearLayout appHelpMenu = ViewBindings.findChildViewById(rootView, id);
      if (appHelpMenu == null) {
        break missingId;
      }

      id = R.id.availablePayoutBalanceLabel;
      TextView availablePayoutBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availablePayoutBalanceLabel == null) {
        break missingId;
      }

      id = R.id.availablePayoutBalanceText;
      TextView availablePayoutBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (availablePayoutBalanceText == null) {
        break missingId;
      }

      id = R.id.balanceBlocked;
      TextView balanceBlocked = ViewBindings.findChildViewById(rootView, id);
      if (balanceBlocked == null) {
        break missingId;
      }

      id = R.id.balanceHoldTime;
      TextView balanceHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (balanceHoldTime == null) {
        break missingId;
      }

      id = R.id.balanceLastUpdateText;
      TextView balanceLastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (balanceLastUpdateText == null) {
        break missingId;
      }

      id = R.id.balanceOnHold;
      TextView balanceOnHold = ViewBindings.findChildViewById(rootView, id);
      if (balanceOnHold == null) {
        break missingId;
      }

      id = R.id.bannersContainer;
      ConstraintLayout bannersContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannersContainer == null) {
        break missingId;
      }

      id = R.id.bannersViewPager;
      // Only the pager itself is looked up. Nothing inside its pages is bound here.
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.content;
      // Looked up as a descendant rather than taken from rootView, so a separate view with this id
      // must exist inside the root.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.dailyLimitDivider;
      View dailyLimitDivider = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitDivider == null) {
        break missingId;
      }

      id = R.id.dailyLimitLabel;
      TextView dailyLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitLabel == null) {
        break missingId;
      }

      id = R.id.dailyLimitLayout;
      LinearLayout dailyLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitLayout == null) {
        break missingId;
      }

      id = R.id.dailyLimitText;
      TextView dailyLimitText = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitText == null) {
        break missingId;
      }

      id = R.id.dailyUsedLabel;
      TextView dailyUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyUsedLabel == null) {
        break missingId;
      }

      id = R.id.dailyUsedLayout;
      LinearLayout dailyUsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyUsedLayout == null) {
        break missingId;
      }

      id = R.id.dailyUsedText;
      TextView dailyUsedText = ViewBindings.findChildViewById(rootView, id);
      if (dailyUsedText == null) {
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

      id = R.id.fuelButton;
      ConstraintLayout fuelButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.fuelButtonIcon;
      ImageView fuelButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelButtonIcon == null) {
        break missingId;
      }

      id = R.id.fuelButtonText;
      TextView fuelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fuelButtonText == null) {
        break missingId;
      }

      id = R.id.halfWidthGuideline;
      Guideline halfWidthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfWidthGuideline == null) {
        break missingId;
      }

      id = R.id.midBarrier;
      Barrier midBarrier = ViewBindings.findChildViewById(rootView, id);
      if (midBarrier == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.payoutAndFuelLayout;
      ConstraintLayout payoutAndFuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutAndFuelLayout == null) {
        break missingId;
      }

      id = R.id.payoutButton;
      ConstraintLayout payoutButton = ViewBindings.findChildViewById(rootView, id);
      if (payoutButton == null) {
        break missingId;
      }

      id = R.id.payoutButtonIcon;
      ImageView payoutButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (payoutButtonIcon == null) {
        break missingId;
      }

      id = R.id.payoutButtonText;
      TextView payoutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (payoutButtonText == null) {
        break missingId;
      }

      id = R.id.payoutMessage;
      TextView payoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (payoutMessage == null) {
        break missingId;
      }

      id = R.id.payoutMessageButton;
      ConstraintLayout payoutMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (payoutMessageButton == null) {
        break missingId;
      }

      id = R.id.payoutMessageContainer;
      ConstraintLayout payoutMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (payoutMessageContainer == null) {
        break missingId;
      }

      id = R.id.payoutMessageText;
      TextView payoutMessageText = ViewBindings.findChildViewById(rootView, id);
      if (payoutMessageText == null) {
        break missingId;
      }

      id = R.id.replenishBalanceButton;
      ConstraintLayout replenishBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceButton == null) {
        break missingId;
      }

      id = R.id.replenishBalanceIcon;
      ImageView replenishBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceIcon == null) {
        break missingId;
      }

      id = R.id.replenishBalanceText;
      TextView replenishBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceText == null) {
        break missingId;
      }

      id = R.id.storiesBannersScrollView;
      HorizontalScrollView storiesBannersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (storiesBannersScrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The variable is typed with the app's own CustomSwipeToRefreshLayout, so the view with this
      // id must be that class or a subclass. Any other class fails here with ClassCastException.
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.syncBalanceContainer;
      ConstraintLayout syncBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncBalanceContainer == null) {
        break missingId;
      }

      id = R.id.syncBalanceIcon;
      ImageView syncBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncBalanceIcon == null) {
        break missingId;
      }

      id = R.id.syncBalanceTitle;
      TextView syncBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncBalanceTitle == null) {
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

      id = R.id.transferBalanceButton;
      ConstraintLayout transferBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (transferBalanceButton == null) {
        break missingId;
      }

      id = R.id.transferBalanceIcon;
      ImageView transferBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferBalanceIcon == null) {
        break missingId;
      }

      id = R.id.transferBalanceText;
      // This is the 64th and last lookup. Reaching the return below means every id resolved to a
      // view of the declared type.
      TextView transferBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (transferBalanceText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another class therefore throws
      // ClassCastException only when every child was found. The arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentParkUserDetailBinding((ConstraintLayout) rootView, accessDeniedContainer,
          accessDeniedText, accountsRecycler, allBalanceBarrier, allBalanceContainer,
          allBalanceDivider, allBalanceLabel, allBalanceMidDivider, allBalanceText, allBalanceTitle,
          announcementAuthor, announcementContainer, announcementCreatedDate, announcementDetail,
          announcementTitle, appHelpMenu, availablePayoutBalanceLabel, availablePayoutBalanceText,
          balanceBlocked, balanceHoldTime, balanceLastUpdateText, balanceOnHold, bannersContainer,
          bannersViewPager, content, contentScrollView, createChatMenu, dailyLimitDivider,
          dailyLimitLabel, dailyLimitLayout, dailyLimitText, dailyUsedLabel, dailyUsedLayout,
          dailyUsedText, errorContainer, errorText, fuelButton, fuelButtonIcon, fuelButtonText,
          halfWidthGuideline, midBarrier, navigateBackMenu, payoutAndFuelLayout, payoutButton,
          payoutButtonIcon, payoutButtonText, payoutMessage, payoutMessageButton,
          payoutMessageContainer, payoutMessageText, replenishBalanceButton, replenishBalanceIcon,
          replenishBalanceText, storiesBannersScrollView, swipeRefreshLayout, syncBalanceContainer,
          syncBalanceIcon, syncBalanceTitle, toolbarBackground, toolbarContainer, toolbarTitle,
          transferBalanceButton, transferBalanceIcon, transferBalanceText);
    }
    // This is reached only through a break. getResourceName returns package:type/entry. For
    // example, a missing toolbarTitle yields "ru.bratanor.respect:id/toolbarTitle", and the
    // message reads "Missing required view with ID: ru.bratanor.respect:id/toolbarTitle". The
    // local String shares its name with the block label, which compiles because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding. For example, a missing accessDeniedContainer ends the block at the very first
    // lookup, and none of the other 63 are tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
