/*
 * Binds the views of the fragment_top_detail resource, a screen with a toolbar, a header row of
 * labels separated by dividers and guidelines, a list inside a CustomSwipeToRefreshLayout, and two
 * LinearLayout menus. inflate creates the tree and calls bind. bind looks up each required child
 * by ID in field order and reports the first one missing. On success it passes all of them to the
 * private constructor, whose final fields and getRoot then return the same views for the life of
 * the binding.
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

/**
 * An instance exists only after bind has found every listed view, so callers may use any public
 * field without null checks.
 */
public final class FragmentTopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital letter because it copies the view ID ValueLabel as
   * written in the layout.
   */
  @NonNull
  public final TextView ValueLabel;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView placeLabel;

  @NonNull
  public final View placeUserDivider;

  /**
   * The three Guideline fields are bound like ordinary views because Guideline is a View subclass,
   * so they can be read or changed from code as well.
   */
  @NonNull
  public final Guideline placeUserGuideline;

  /**
   * Typed as the project's own CustomSwipeToRefreshLayout, so the layout must use that class for
   * this ID; a plain view of another class would fail with a cast error in bind.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final View userValueDivider;

  @NonNull
  public final Guideline userValueGuideline;

  @NonNull
  public final View valueBonusDivider;

  @NonNull
  public final Guideline valueBonusGuideline;

  /**
   * Only bind calls this, after checking each argument for null; the constructor just stores them.
   */
  private FragmentTopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ValueLabel, @NonNull TextView bonusLabel,
      @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout headerContainer,
      @NonNull LinearLayout navigateBackMenu, @NonNull TextView placeLabel,
      @NonNull View placeUserDivider, @NonNull Guideline placeUserGuideline,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull RecyclerView topRecycler, @NonNull TextView userLabel,
      @NonNull View userValueDivider, @NonNull Guideline userValueGuideline,
      @NonNull View valueBonusDivider, @NonNull Guideline valueBonusGuideline) {
    this.rootView = rootView;
    this.ValueLabel = ValueLabel;
    this.bonusLabel = bonusLabel;
    this.createChatMenu = createChatMenu;
    this.headerContainer = headerContainer;
    this.navigateBackMenu = navigateBackMenu;
    this.placeLabel = placeLabel;
    this.placeUserDivider = placeUserDivider;
    this.placeUserGuideline = placeUserGuideline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.topRecycler = topRecycler;
    this.userLabel = userLabel;
    this.userValueDivider = userValueDivider;
    this.userValueGuideline = userValueGuideline;
    this.valueBonusDivider = valueBonusDivider;
    this.valueBonusGuideline = valueBonusGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method gets the layout's own root rather than parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_top_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path below; id still names the view
    // that failed.
    missingId: {
      id = R.id.ValueLabel;
      // findChildViewById searches below rootView and returns null when no child has the ID, which
      // is what triggers the break.
      TextView ValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (ValueLabel == null) {
        break missingId;
      }

      id = R.id.bonusLabel;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.placeLabel;
      TextView placeLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeLabel == null) {
        break missingId;
      }

      id = R.id.placeUserDivider;
      View placeUserDivider = ViewBindings.findChildViewById(rootView, id);
      if (placeUserDivider == null) {
        break missingId;
      }

      id = R.id.placeUserGuideline;
      Guideline placeUserGuideline = ViewBindings.findChildViewById(rootView, id);
      if (placeUserGuideline == null) {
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

      id = R.id.topRecycler;
      RecyclerView topRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topRecycler == null) {
        break missingId;
      }

      id = R.id.userLabel;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.userValueDivider;
      View userValueDivider = ViewBindings.findChildViewById(rootView, id);
      if (userValueDivider == null) {
        break missingId;
      }

      id = R.id.userValueGuideline;
      Guideline userValueGuideline = ViewBindings.findChildViewById(rootView, id);
      if (userValueGuideline == null) {
        break missingId;
      }

      id = R.id.valueBonusDivider;
      View valueBonusDivider = ViewBindings.findChildViewById(rootView, id);
      if (valueBonusDivider == null) {
        break missingId;
      }

      id = R.id.valueBonusGuideline;
      Guideline valueBonusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (valueBonusGuideline == null) {
        break missingId;
      }

      // Runs only if all eighteen child lookups succeeded. The cast then also requires the layout
      // root to be a ConstraintLayout.
      return new FragmentTopDetailBinding((ConstraintLayout) rootView, ValueLabel, bonusLabel,
          createChatMenu, headerContainer, navigateBackMenu, placeLabel, placeUserDivider,
          placeUserGuideline, swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle,
          topRecycler, userLabel, userValueDivider, userValueGuideline, valueBonusDivider,
          valueBonusGuideline);
    }
    // Turns the failing ID into its resource name, for example package:id/topRecycler when the
    // list is missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
