/*
 * Holds typed references to the views of the payout-settings layout, so a screen can use them
 * without its own lookups. Callers get an instance from inflate, which builds
 * R.layout.fragment_request_payout_settings and then calls bind, or from bind directly on a view
 * tree that already exists. bind looks up seventeen required child views by id. At the first one
 * it cannot find, it stops and throws; otherwise it passes them all to the private constructor.
 * The object keeps no state beyond these final references.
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

public final class FragmentRequestPayoutSettingsBinding implements ViewBinding {
  /**
   * The top view of the layout is private and reached only through getRoot, while the child views
   * below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field, this is set once by the constructor and is non-null, because bind
   * refuses to build an instance when any of these views is absent.
   */
  @NonNull
  public final ViewPager2 cardRequisitesViewPager;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout methodContainer;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final ImageView paymentMethodDescriptionIcon;

  @NonNull
  public final RecyclerView paymentMethodRecycler;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final TextView paymentPeriodDescription;

  @NonNull
  public final ImageView paymentPeriodDescriptionIcon;

  @NonNull
  public final RecyclerView paymentPeriodRecycler;

  @NonNull
  public final TextView paymentPeriodTitle;

  @NonNull
  public final ConstraintLayout periodContainer;

  /**
   * bind assigns the found view straight to this custom type; if the layout held a different class
   * under this id, that assignment would fail with a ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRequestPayoutSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 cardRequisitesViewPager, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout methodContainer, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView paymentMethodDescription, @NonNull ImageView paymentMethodDescriptionIcon,
      @NonNull RecyclerView paymentMethodRecycler, @NonNull TextView paymentMethodTitle,
      @NonNull TextView paymentPeriodDescription, @NonNull ImageView paymentPeriodDescriptionIcon,
      @NonNull RecyclerView paymentPeriodRecycler, @NonNull TextView paymentPeriodTitle,
      @NonNull ConstraintLayout periodContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cardRequisitesViewPager = cardRequisitesViewPager;
    this.createChatMenu = createChatMenu;
    this.methodContainer = methodContainer;
    this.navigateBackMenu = navigateBackMenu;
    this.paymentMethodDescription = paymentMethodDescription;
    this.paymentMethodDescriptionIcon = paymentMethodDescriptionIcon;
    this.paymentMethodRecycler = paymentMethodRecycler;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentPeriodDescription = paymentPeriodDescription;
    this.paymentPeriodDescriptionIcon = paymentPeriodDescriptionIcon;
    this.paymentPeriodRecycler = paymentPeriodRecycler;
    this.paymentPeriodTitle = paymentPeriodTitle;
    this.periodContainer = periodContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRequestPayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the view is built without parent layout params and left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that inflate returns the layout's own root rather than
    // the parent; here the parent, if given, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_request_payout_settings, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own top view, which bind needs to
      // cast to ConstraintLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPayoutSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw; only the first missing id is reported, in the order the lookups run.
    missingId: {
      id = R.id.cardRequisitesViewPager;
      // ViewBindings.findChildViewById searches the views under rootView for this id and yields
      // null when none matches.
      ViewPager2 cardRequisitesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardRequisitesViewPager == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.methodContainer;
      ConstraintLayout methodContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodContainer == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescription;
      TextView paymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescriptionIcon;
      ImageView paymentMethodDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodRecycler;
      RecyclerView paymentMethodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecycler == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentPeriodDescription;
      TextView paymentPeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodDescription == null) {
        break missingId;
      }

      id = R.id.paymentPeriodDescriptionIcon;
      ImageView paymentPeriodDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.paymentPeriodRecycler;
      RecyclerView paymentPeriodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodRecycler == null) {
        break missingId;
      }

      id = R.id.paymentPeriodTitle;
      TextView paymentPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodTitle == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      ConstraintLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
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

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // would throw ClassCastException here, after all lookups have already succeeded.
      return new FragmentRequestPayoutSettingsBinding((ConstraintLayout) rootView,
          cardRequisitesViewPager, createChatMenu, methodContainer, navigateBackMenu,
          paymentMethodDescription, paymentMethodDescriptionIcon, paymentMethodRecycler,
          paymentMethodTitle, paymentPeriodDescription, paymentPeriodDescriptionIcon,
          paymentPeriodRecycler, paymentPeriodTitle, periodContainer, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable; for example, an absent paymentMethodTitle yields a name ending in
    // id/paymentMethodTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view surfaces as a null failure whose message
    // carries the id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
