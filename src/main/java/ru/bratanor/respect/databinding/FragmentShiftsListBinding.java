/*
 * Binds the views of the fragment_shifts_list layout to typed final fields, so callers reach each
 * view without repeated lookups. An instance comes either from inflate, which builds the layout
 * and may add it to a parent, or from bind, which works on a view tree that already exists. Both
 * routes end in bind. bind looks up every required id under the root in field order and calls the
 * private constructor only when all are found, so a built instance never holds a null field. The
 * first missing id stops the lookups and becomes a NullPointerException that names that id's
 * resource.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the root through getRoot
 * alone.
 */
public final class FragmentShiftsListBinding implements ViewBinding {
  /**
   * Holds the root of the layout; it is private and exposed only through getRoot, whose
   * ConstraintLayout return type depends on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once constructed. The fields from here to
   * activeShiftTitle are found anywhere under rootView by id alone, so whether they sit inside
   * activeShiftContainer is not checked.
   */
  @NonNull
  public final TextView activeShiftCarName;

  @NonNull
  public final TextView activeShiftCarNameLabel;

  @NonNull
  public final TextView activeShiftCarNumber;

  @NonNull
  public final ConstraintLayout activeShiftContainer;

  @NonNull
  public final ConstraintLayout activeShiftDocumentsButton;

  @NonNull
  public final ImageView activeShiftDocumentsIcon;

  @NonNull
  public final TextView activeShiftDocumentsText;

  @NonNull
  public final TextView activeShiftDuration;

  @NonNull
  public final TextView activeShiftDurationLabel;

  @NonNull
  public final ImageView activeShiftImage;

  @NonNull
  public final TextView activeShiftStart;

  @NonNull
  public final TextView activeShiftStartLabel;

  @NonNull
  public final TextView activeShiftTitle;

  /**
   * createChatMenu and navigateBackMenu are typed as LinearLayout. If a view of an unrelated class
   * sits under either id, assigning the lookup result fails with ClassCastException rather than
   * the missing-id exception.
   */
  @NonNull
  public final LinearLayout createChatMenu;

  /**
   * Fields typed as plain View, such as this indicator and the two tab dividers, accept a view of
   * any class under their id.
   */
  @NonNull
  public final View futureShiftsIndicator;

  @NonNull
  public final TextView futureShiftsTabTitle;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final View pastShiftsIndicator;

  @NonNull
  public final TextView pastShiftsTabTitle;

  @NonNull
  public final ConstraintLayout shiftActionButton;

  @NonNull
  public final ConstraintLayout shiftActionContainer;

  @NonNull
  public final View shiftActionContainerShadow;

  @NonNull
  public final ImageView shiftActionIcon;

  @NonNull
  public final TextView shiftActionText;

  @NonNull
  public final ConstraintLayout shiftsTabsContainer;

  /**
   * The pager is found like any other view; no adapter is attached here.
   */
  @NonNull
  public final ViewPager2 shiftsTabsViewPager;

  /**
   * A Barrier is a ConstraintLayout helper that only positions other views. bind still requires
   * it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier startDurationBottomBarrier;

  /**
   * The view under this id must be a CustomSwipeToRefreshLayout or a subclass of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View tabsBottomDividerFutureShifts;

  @NonNull
  public final View tabsBottomDividerPastShifts;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind. Many parameters share a type, so
   * a swapped argument in bind's call would still compile while binding the wrong view to a field.
   */
  private FragmentShiftsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeShiftCarName, @NonNull TextView activeShiftCarNameLabel,
      @NonNull TextView activeShiftCarNumber, @NonNull ConstraintLayout activeShiftContainer,
      @NonNull ConstraintLayout activeShiftDocumentsButton,
      @NonNull ImageView activeShiftDocumentsIcon, @NonNull TextView activeShiftDocumentsText,
      @NonNull TextView activeShiftDuration, @NonNull TextView activeShiftDurationLabel,
      @NonNull ImageView activeShiftImage, @NonNull TextView activeShiftStart,
      @NonNull TextView activeShiftStartLabel, @NonNull TextView activeShiftTitle,
      @NonNull LinearLayout createChatMenu, @NonNull View futureShiftsIndicator,
      @NonNull TextView futureShiftsTabTitle, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull View pastShiftsIndicator,
      @NonNull TextView pastShiftsTabTitle, @NonNull ConstraintLayout shiftActionButton,
      @NonNull ConstraintLayout shiftActionContainer,
      @NonNull View shiftActionContainerShadow, @NonNull ImageView shiftActionIcon,
      @NonNull TextView shiftActionText, @NonNull ConstraintLayout shiftsTabsContainer,
      @NonNull ViewPager2 shiftsTabsViewPager, @NonNull Barrier startDurationBottomBarrier,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull View tabsBottomDividerFutureShifts, @NonNull View tabsBottomDividerPastShifts,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    // Assigns without checks, because bind has already rejected every null before calling here.
    this.rootView = rootView;
    this.activeShiftCarName = activeShiftCarName;
    this.activeShiftCarNameLabel = activeShiftCarNameLabel;
    this.activeShiftCarNumber = activeShiftCarNumber;
    this.activeShiftContainer = activeShiftContainer;
    this.activeShiftDocumentsButton = activeShiftDocumentsButton;
    this.activeShiftDocumentsIcon = activeShiftDocumentsIcon;
    this.activeShiftDocumentsText = activeShiftDocumentsText;
    this.activeShiftDuration = activeShiftDuration;
    this.activeShiftDurationLabel = activeShiftDurationLabel;
    this.activeShiftImage = activeShiftImage;
    this.activeShiftStart = activeShiftStart;
    this.activeShiftStartLabel = activeShiftStartLabel;
    this.activeShiftTitle = activeShiftTitle;
    this.createChatMenu = createChatMenu;
    this.futureShiftsIndicator = futureShiftsIndicator;
    this.futureShiftsTabTitle = futureShiftsTabTitle;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.pastShiftsIndicator = pastShiftsIndicator;
    this.pastShiftsTabTitle = pastShiftsTabTitle;
    this.shiftActionButton = shiftActionButton;
    this.shiftActionContainer = shiftActionContainer;
    this.shiftActionContainerShadow = shiftActionContainerShadow;
    this.shiftActionIcon = shiftActionIcon;
    this.shiftActionText = shiftActionText;
    this.shiftsTabsContainer = shiftsTabsContainer;
    this.shiftsTabsViewPager = shiftsTabsViewPager;
    this.startDurationBottomBarrier = startDurationBottomBarrier;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsBottomDividerFutureShifts = tabsBottomDividerFutureShifts;
    this.tabsBottomDividerPastShifts = tabsBottomDividerPastShifts;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received; the root and all fields refer to that one view
    // tree.
    return rootView;
  }

  @NonNull
  public static FragmentShiftsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the
    // parent's type while still returning the inflated root. With attach true the inflater would
    // return the parent instead, which is not the root bind needs.
    View root = inflater.inflate(R.layout.fragment_shifts_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; when false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentShiftsListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id, looks up that view under rootView and leaves the block on null, so the
    // first missing view in this order ends the search and later ids are never looked up. For
    // example, if only toolbarTitle were absent, every earlier lookup would succeed and id would
    // equal R.id.toolbarTitle at the break.
    missingId: {
      id = R.id.activeShiftCarName;
      TextView activeShiftCarName = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftCarName == null) {
        break missingId;
      }

      id = R.id.activeShiftCarNameLabel;
      TextView activeShiftCarNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftCarNameLabel == null) {
        break missingId;
      }

      id = R.id.activeShiftCarNumber;
      TextView activeShiftCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftCarNumber == null) {
        break missingId;
      }

      id = R.id.activeShiftContainer;
      ConstraintLayout activeShiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftContainer == null) {
        break missingId;
      }

      id = R.id.activeShiftDocumentsButton;
      ConstraintLayout activeShiftDocumentsButton = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftDocumentsButton == null) {
        break missingId;
      }

      id = R.id.activeShiftDocumentsIcon;
      ImageView activeShiftDocumentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftDocumentsIcon == null) {
        break missingId;
      }

      id = R.id.activeShiftDocumentsText;
      TextView activeShiftDocumentsText = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftDocumentsText == null) {
        break missingId;
      }

      id = R.id.activeShiftDuration;
      TextView activeShiftDuration = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftDuration == null) {
        break missingId;
      }

      id = R.id.activeShiftDurationLabel;
      TextView activeShiftDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftDurationLabel == null) {
        break missingId;
      }

      id = R.id.activeShiftImage;
      ImageView activeShiftImage = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftImage == null) {
        break missingId;
      }

      id = R.id.activeShiftStart;
      TextView activeShiftStart = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftStart == null) {
        break missingId;
      }

      id = R.id.activeShiftStartLabel;
      TextView activeShiftStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftStartLabel == null) {
        break missingId;
      }

      id = R.id.activeShiftTitle;
      TextView activeShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeShiftTitle == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.futureShiftsIndicator;
      View futureShiftsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (futureShiftsIndicator == null) {
        break missingId;
      }

      id = R.id.futureShiftsTabTitle;
      TextView futureShiftsTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (futureShiftsTabTitle == null) {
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

      id = R.id.pastShiftsIndicator;
      View pastShiftsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pastShiftsIndicator == null) {
        break missingId;
      }

      id = R.id.pastShiftsTabTitle;
      TextView pastShiftsTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (pastShiftsTabTitle == null) {
        break missingId;
      }

      id = R.id.shiftActionButton;
      ConstraintLayout shiftActionButton = ViewBindings.findChildViewById(rootView, id);
      if (shiftActionButton == null) {
        break missingId;
      }

      id = R.id.shiftActionContainer;
      ConstraintLayout shiftActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftActionContainer == null) {
        break missingId;
      }

      id = R.id.shiftActionContainerShadow;
      View shiftActionContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (shiftActionContainerShadow == null) {
        break missingId;
      }

      id = R.id.shiftActionIcon;
      ImageView shiftActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (shiftActionIcon == null) {
        break missingId;
      }

      id = R.id.shiftActionText;
      TextView shiftActionText = ViewBindings.findChildViewById(rootView, id);
      if (shiftActionText == null) {
        break missingId;
      }

      id = R.id.shiftsTabsContainer;
      ConstraintLayout shiftsTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTabsContainer == null) {
        break missingId;
      }

      id = R.id.shiftsTabsViewPager;
      ViewPager2 shiftsTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTabsViewPager == null) {
        break missingId;
      }

      id = R.id.startDurationBottomBarrier;
      Barrier startDurationBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startDurationBottomBarrier == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabsBottomDividerFutureShifts;
      View tabsBottomDividerFutureShifts = ViewBindings.findChildViewById(rootView, id);
      if (tabsBottomDividerFutureShifts == null) {
        break missingId;
      }

      id = R.id.tabsBottomDividerPastShifts;
      View tabsBottomDividerPastShifts = ViewBindings.findChildViewById(rootView, id);
      if (tabsBottomDividerPastShifts == null) {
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

      // Reached only when every lookup returned a view. The cast assumes the root passed in is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentShiftsListBinding((ConstraintLayout) rootView, activeShiftCarName,
          activeShiftCarNameLabel, activeShiftCarNumber, activeShiftContainer,
          activeShiftDocumentsButton, activeShiftDocumentsIcon, activeShiftDocumentsText,
          activeShiftDuration, activeShiftDurationLabel, activeShiftImage, activeShiftStart,
          activeShiftStartLabel, activeShiftTitle, createChatMenu, futureShiftsIndicator,
          futureShiftsTabTitle, navigateBackMenu, noItemsText, pastShiftsIndicator,
          pastShiftsTabTitle, shiftActionButton, shiftActionContainer,
          shiftActionContainerShadow, shiftActionIcon, shiftActionText, shiftsTabsContainer,
          shiftsTabsViewPager, startDurationBottomBarrier, swipeRefreshLayout,
          tabsBottomDividerFutureShifts, tabsBottomDividerPastShifts, toolbarBackground,
          toolbarContainer, toolbarTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full name of the form
    // package:id/name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
