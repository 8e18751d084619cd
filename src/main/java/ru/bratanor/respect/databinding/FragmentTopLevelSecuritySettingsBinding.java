/*
 * Holds typed references to the views of the fragment_top_level_security_settings layout, so
 * callers read fields instead of searching the view tree. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds all twelve required children by ID and only then
 * calls the private constructor. If any child is missing, binding stops with a
 * NullPointerException that names that ID. Every field is final and set once, and getRoot returns
 * the same root that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentTopLevelSecuritySettingsBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed only through getRoot. bind casts it to ConstraintLayout, so
   * a layout whose root is another class fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appSecuritySettingsButton;

  @NonNull
  public final ImageView appSettingsNavigationIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout parkSecuritySettingsButton;

  @NonNull
  public final ImageView parkSettingsNavigationIcon;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentTopLevelSecuritySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appSecuritySettingsButton,
      @NonNull ImageView appSettingsNavigationIcon, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout parkSecuritySettingsButton,
      @NonNull ImageView parkSettingsNavigationIcon, @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appSecuritySettingsButton = appSecuritySettingsButton;
    this.appSettingsNavigationIcon = appSettingsNavigationIcon;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.parkSecuritySettingsButton = parkSecuritySettingsButton;
    this.parkSettingsNavigationIcon = parkSettingsNavigationIcon;
    this.scrollContainer = scrollContainer;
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
  public static FragmentTopLevelSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopLevelSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the call returns the layout's own root rather than the
    // parent. When a parent is given, it is only used to build the root's layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_top_level_security_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopLevelSecuritySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves the block, id still holds
    // the ID that was not found. Because the checks run in this fixed order, only the first
    // missing view in this order is reported when several are absent.
    missingId: {
      id = R.id.appSecuritySettingsButton;
      ConstraintLayout appSecuritySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (appSecuritySettingsButton == null) {
        break missingId;
      }

      id = R.id.appSettingsNavigationIcon;
      ImageView appSettingsNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsNavigationIcon == null) {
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

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.parkSecuritySettingsButton;
      ConstraintLayout parkSecuritySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (parkSecuritySettingsButton == null) {
        break missingId;
      }

      id = R.id.parkSettingsNavigationIcon;
      ImageView parkSettingsNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (parkSettingsNavigationIcon == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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

      // Reached only when all twelve lookups returned non-null.
      return new FragmentTopLevelSecuritySettingsBinding((ConstraintLayout) rootView,
          appSecuritySettingsButton, appSettingsNavigationIcon, content, createChatMenu,
          navigateBackMenu, parkSecuritySettingsButton, parkSettingsNavigationIcon,
          scrollContainer, swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
