/*
 * Wraps the fragment_partner_program layout in an object that holds the root ConstraintLayout and
 * typed references to twenty-six views inside it. Callers either use one of the inflate overloads,
 * which inflate the layout and hand the root to bind, or call bind directly on a tree they
 * inflated themselves. bind looks each view up by id in a fixed order. It then either builds the
 * object through the private constructor or throws, naming the first id it could not find, so a
 * returned instance never holds a missing view. All fields are final, so each instance keeps the
 * views it was built with.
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
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot,
 * while fragment code reads the public fields directly.
 */
public final class FragmentPartnerProgramBinding implements ViewBinding {
  /**
   * This is the tree bind received, cast to ConstraintLayout; it is not looked up by id itself,
   * and every public view was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addUserButton;

  @NonNull
  public final ImageView addUserIcon;

  @NonNull
  public final TextView addUserText;

  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final ConstraintLayout bottomBackground;

  @NonNull
  public final ConstraintLayout conditionsTab;

  @NonNull
  public final ImageView conditionsTabIcon;

  @NonNull
  public final TextView conditionsTabText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final ConstraintLayout infoTab;

  @NonNull
  public final ImageView infoTabIcon;

  @NonNull
  public final TextView infoTabText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ViewPager2 partnerProgramViewPager;

  @NonNull
  public final ConstraintLayout statsTab;

  @NonNull
  public final ImageView statsTabIcon;

  @NonNull
  public final TextView statsTabText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tabsContainer;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every parameter. Many parameters share a type (nine ConstraintLayouts after the root, for
   * example), so the argument order in bind must match exactly, because a swapped pair would still
   * compile and silently bind the wrong views.
   */
  private FragmentPartnerProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addUserButton, @NonNull ImageView addUserIcon,
      @NonNull TextView addUserText, @NonNull ViewPager2 bannersViewPager,
      @NonNull ConstraintLayout bottomBackground, @NonNull ConstraintLayout conditionsTab,
      @NonNull ImageView conditionsTabIcon, @NonNull TextView conditionsTabText,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull LinearLayout filterMenu, @NonNull ConstraintLayout infoTab,
      @NonNull ImageView infoTabIcon, @NonNull TextView infoTabText,
      @NonNull LinearLayout navigateBackMenu, @NonNull ViewPager2 partnerProgramViewPager,
      @NonNull ConstraintLayout statsTab, @NonNull ImageView statsTabIcon,
      @NonNull TextView statsTabText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabsContainer, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addUserButton = addUserButton;
    this.addUserIcon = addUserIcon;
    this.addUserText = addUserText;
    this.bannersViewPager = bannersViewPager;
    this.bottomBackground = bottomBackground;
    this.conditionsTab = conditionsTab;
    this.conditionsTabIcon = conditionsTabIcon;
    this.conditionsTabText = conditionsTabText;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.filterMenu = filterMenu;
    this.infoTab = infoTab;
    this.infoTabIcon = infoTabIcon;
    this.infoTabText = infoTabText;
    this.navigateBackMenu = navigateBackMenu;
    this.partnerProgramViewPager = partnerProgramViewPager;
    this.statsTab = statsTab;
    this.statsTabIcon = statsTabIcon;
    this.statsTabText = statsTabText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsContainer = tabsContainer;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * This returns the same ConstraintLayout on every call, and the narrowed return type lets
   * callers use it as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root unattached and without layout params derived from a
   * container, so the caller adds it to a hierarchy later.
   */
  @NonNull
  public static FragmentPartnerProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers must pass a non-null parent whenever attachToParent is true, because parent is then
   * used for addView.
   */
  @NonNull
  public static FragmentPartnerProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the layout
    // file's attributes while leaving attachment to the next step; with parent null, those
    // attributes have no params to go into.
    View root = inflater.inflate(R.layout.fragment_partner_program, parent, false);
    // Attaching after inflation but before bind means the returned binding's root already sits in
    // parent when requested; either way bind sees the same tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts any tree inflated from fragment_partner_program, including one inflated
   * elsewhere. rootView must be a ConstraintLayout, because the final step casts it, and all
   * twenty-six ids must resolve below it.
   */
  @NonNull
  public static FragmentPartnerProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step writes its id before searching, which is what keeps the failing id available after
    // the break. For example, if addUserButton is found but addUserIcon is not, the block exits
    // with id = R.id.addUserIcon and the remaining lookups never run.
    missingId: {
      id = R.id.addUserButton;
      // findChildViewById returns null when no view under rootView has the id, so a layout lacking
      // this view takes the break instead of leaving a null field.
      ConstraintLayout addUserButton = ViewBindings.findChildViewById(rootView, id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.addUserIcon;
      ImageView addUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (addUserIcon == null) {
        break missingId;
      }

      id = R.id.addUserText;
      TextView addUserText = ViewBindings.findChildViewById(rootView, id);
      if (addUserText == null) {
        break missingId;
      }

      id = R.id.bannersViewPager;
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      ConstraintLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.conditionsTab;
      ConstraintLayout conditionsTab = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTab == null) {
        break missingId;
      }

      id = R.id.conditionsTabIcon;
      ImageView conditionsTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTabIcon == null) {
        break missingId;
      }

      id = R.id.conditionsTabText;
      TextView conditionsTabText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTabText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.filterMenu;
      LinearLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.infoTab;
      ConstraintLayout infoTab = ViewBindings.findChildViewById(rootView, id);
      if (infoTab == null) {
        break missingId;
      }

      id = R.id.infoTabIcon;
      ImageView infoTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoTabIcon == null) {
        break missingId;
      }

      id = R.id.infoTabText;
      TextView infoTabText = ViewBindings.findChildViewById(rootView, id);
      if (infoTabText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.partnerProgramViewPager;
      ViewPager2 partnerProgramViewPager = ViewBindings.findChildViewById(rootView, id);
      if (partnerProgramViewPager == null) {
        break missingId;
      }

      id = R.id.statsTab;
      ConstraintLayout statsTab = ViewBindings.findChildViewById(rootView, id);
      if (statsTab == null) {
        break missingId;
      }

      id = R.id.statsTabIcon;
      ImageView statsTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (statsTabIcon == null) {
        break missingId;
      }

      id = R.id.statsTabText;
      TextView statsTabText = ViewBindings.findChildViewById(rootView, id);
      if (statsTabText == null) {
        break missingId;
      }

      // The lookup result is assigned to the app's CustomSwipeToRefreshLayout type, so the view
      // with this id must be of that class or a subclass. A view of another class fails with a
      // ClassCastException at this assignment rather than through the missing-id path.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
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

      // This is reached only after every lookup succeeded; the arguments follow the constructor's
      // parameter order and must stay aligned with it.
      return new FragmentPartnerProgramBinding((ConstraintLayout) rootView, addUserButton,
          addUserIcon, addUserText, bannersViewPager, bottomBackground, conditionsTab,
          conditionsTabIcon, conditionsTabText, content, createChatMenu, errorContainer,
          errorText, filterMenu, infoTab, infoTabIcon, infoTabText, navigateBackMenu,
          partnerProgramViewPager, statsTab, statsTabIcon, statsTabText, swipeRefreshLayout,
          tabsContainer, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name, such as an entry
    // of addUserIcon in the case above, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no binding is ever handed out with a gap; the only
    // way here is a break from the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
