/*
 * Holds typed references to the views of the profile-settings layout so callers can reach them
 * without repeated id lookups. Callers usually get an instance through inflate, which builds the
 * view tree from R.layout.fragment_profile_settings and hands its root to bind; bind can also be
 * called directly on a tree that is already inflated. bind looks up each required child by id in a
 * fixed order and calls the private constructor only once every lookup has succeeded. If any view
 * is absent, bind throws with the resource name of the first missing id, so a partly filled
 * binding is never returned.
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
 * Every field is final and set once by the constructor. The root stays private behind getRoot,
 * while the child views are public so the owning screen can use them directly.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout there. The cast runs only after all
   * child lookups succeed, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBackground;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout documentsTab;

  @NonNull
  public final ImageView documentsTabIcon;

  @NonNull
  public final TextView documentsTabText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout mainTab;

  @NonNull
  public final ImageView mainTabIcon;

  @NonNull
  public final TextView mainTabText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout photosTab;

  @NonNull
  public final ImageView photosTabIcon;

  @NonNull
  public final TextView photosTabText;

  /**
   * Stored as ViewPager2 so callers can set an adapter or page without casting.
   */
  @NonNull
  public final ViewPager2 profileSettingsViewPager;

  @NonNull
  public final ConstraintLayout saveChangesButton;

  @NonNull
  public final ConstraintLayout saveChangesContainer;

  @NonNull
  public final View saveChangesContainerShadow;

  @NonNull
  public final ImageView saveChangesIcon;

  @NonNull
  public final TextView saveChangesText;

  /**
   * Kept as the project's own CustomSwipeToRefreshLayout type, so callers reach its methods
   * without a cast.
   */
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
   * Private, so instances come only from bind, which passes no nulls. Eleven parameters share the
   * ConstraintLayout type, so swapping two of them at the call in bind would still compile. The
   * argument order there must match this list exactly.
   */
  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBackground, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout documentsTab,
      @NonNull ImageView documentsTabIcon, @NonNull TextView documentsTabText,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull ConstraintLayout mainTab, @NonNull ImageView mainTabIcon,
      @NonNull TextView mainTabText, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout photosTab, @NonNull ImageView photosTabIcon,
      @NonNull TextView photosTabText, @NonNull ViewPager2 profileSettingsViewPager,
      @NonNull ConstraintLayout saveChangesButton, @NonNull ConstraintLayout saveChangesContainer,
      @NonNull View saveChangesContainerShadow, @NonNull ImageView saveChangesIcon,
      @NonNull TextView saveChangesText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabsContainer, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.documentsTab = documentsTab;
    this.documentsTabIcon = documentsTabIcon;
    this.documentsTabText = documentsTabText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.mainTab = mainTab;
    this.mainTabIcon = mainTabIcon;
    this.mainTabText = mainTabText;
    this.navigateBackMenu = navigateBackMenu;
    this.photosTab = photosTab;
    this.photosTabIcon = photosTabIcon;
    this.photosTabText = photosTabText;
    this.profileSettingsViewPager = profileSettingsViewPager;
    this.saveChangesButton = saveChangesButton;
    this.saveChangesContainer = saveChangesContainer;
    this.saveChangesContainerShadow = saveChangesContainerShadow;
    this.saveChangesIcon = saveChangesIcon;
    this.saveChangesText = saveChangesText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsContainer = tabsContainer;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are not resolved against a
    // container, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach set to false, even when the caller asks to attach. A
    // non-null parent still supplies layout parameters, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A labeled block replaces a chain of nested ifs. Each break jumps past the return to the
    // error code, with id still holding the id whose lookup failed. The return at the end is the
    // only way out that skips the throw.
    missingId: {
      id = R.id.bottomBackground;
      // findChildViewById searches the descendants of rootView for this id and yields null when
      // none matches, which triggers the break.
      ConstraintLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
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

      id = R.id.documentsTab;
      ConstraintLayout documentsTab = ViewBindings.findChildViewById(rootView, id);
      if (documentsTab == null) {
        break missingId;
      }

      id = R.id.documentsTabIcon;
      ImageView documentsTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentsTabIcon == null) {
        break missingId;
      }

      id = R.id.documentsTabText;
      TextView documentsTabText = ViewBindings.findChildViewById(rootView, id);
      if (documentsTabText == null) {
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

      id = R.id.mainTab;
      ConstraintLayout mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.mainTabIcon;
      ImageView mainTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTabIcon == null) {
        break missingId;
      }

      id = R.id.mainTabText;
      TextView mainTabText = ViewBindings.findChildViewById(rootView, id);
      if (mainTabText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.photosTab;
      ConstraintLayout photosTab = ViewBindings.findChildViewById(rootView, id);
      if (photosTab == null) {
        break missingId;
      }

      id = R.id.photosTabIcon;
      ImageView photosTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (photosTabIcon == null) {
        break missingId;
      }

      id = R.id.photosTabText;
      TextView photosTabText = ViewBindings.findChildViewById(rootView, id);
      if (photosTabText == null) {
        break missingId;
      }

      // The lookup order decides which id gets reported. With several views missing, only the
      // first in this sequence appears in the message.
      id = R.id.profileSettingsViewPager;
      ViewPager2 profileSettingsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsViewPager == null) {
        break missingId;
      }

      id = R.id.saveChangesButton;
      ConstraintLayout saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.saveChangesContainer;
      ConstraintLayout saveChangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesContainer == null) {
        break missingId;
      }

      id = R.id.saveChangesContainerShadow;
      View saveChangesContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesContainerShadow == null) {
        break missingId;
      }

      id = R.id.saveChangesIcon;
      ImageView saveChangesIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesIcon == null) {
        break missingId;
      }

      id = R.id.saveChangesText;
      TextView saveChangesText = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesText == null) {
        break missingId;
      }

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

      // Reached only after all 26 lookups return non-null views. This is where the root is assumed
      // to be a ConstraintLayout.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, bottomBackground,
          content, createChatMenu, documentsTab, documentsTabIcon, documentsTabText, errorContainer,
          errorText, mainTab, mainTabIcon, mainTabText, navigateBackMenu, photosTab, photosTabIcon,
          photosTabText, profileSettingsViewPager, saveChangesButton, saveChangesContainer,
          saveChangesContainerShadow, saveChangesIcon, saveChangesText, swipeRefreshLayout,
          tabsContainer, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form. For example, if
    // every lookup through toolbarContainer succeeds and toolbarTitle returns null, id equals
    // R.id.toolbarTitle and the message ends with "id/toolbarTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a dedicated exception type, so callers
    // that catch errors from bind must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
