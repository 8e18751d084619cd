/*
 * Holds typed references to the views of the fragment_tops layout. These are a toolbar, a scroll
 * container with swipe-to-refresh, a banner pager, a participateAnonymous group, and
 * container/title/subtitle groups for referrals, trips and turnover, each in a weekly and a
 * monthly variant. The two inflate overloads inflate the layout and hand the root to bind. bind
 * looks up all thirty-four required children in a fixed order and constructs the binding only if
 * none is missing; otherwise it throws a NullPointerException naming the first missing ID. Every
 * field is final and set once in the private constructor, so an instance does not change after
 * bind returns.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the root view through
 * getRoot.
 */
public final class FragmentTopsBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot. bind casts it to ConstraintLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * Typed as plain View, so bind accepts any view class at this ID, and callers get no
   * class-specific methods from this field.
   */
  @NonNull
  public final View actionContainerShadow;

  @NonNull
  public final TextView activeTopsLabel;

  /**
   * Only the pager view is bound here; no adapter is attached to it in this class.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout participateAnonymousContainer;

  @NonNull
  public final ImageView participateAnonymousImage;

  @NonNull
  public final TextView participateAnonymousLabel;

  /**
   * The referrals, trips and turnover fields share one pattern: a ConstraintLayout container plus
   * a title and a subtitle TextView, once weekly and once monthly, for eighteen fields in all.
   */
  @NonNull
  public final ConstraintLayout referralsMonthlyContainer;

  @NonNull
  public final TextView referralsMonthlySubtitle;

  @NonNull
  public final TextView referralsMonthlyTitle;

  @NonNull
  public final ConstraintLayout referralsWeeklyContainer;

  @NonNull
  public final TextView referralsWeeklySubtitle;

  @NonNull
  public final TextView referralsWeeklyTitle;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * bind requires the view with this ID to be an instance of CustomSwipeToRefreshLayout, not just
   * any view.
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
   * Typed as ConstraintLayout, so no adapter-based list API is available through this field.
   */
  @NonNull
  public final ConstraintLayout topsHistoryList;

  @NonNull
  public final TextView topsHistoryText;

  @NonNull
  public final ConstraintLayout tripsMonthlyContainer;

  @NonNull
  public final TextView tripsMonthlySubtitle;

  @NonNull
  public final TextView tripsMonthlyTitle;

  @NonNull
  public final ConstraintLayout tripsWeeklyContainer;

  @NonNull
  public final TextView tripsWeeklySubtitle;

  @NonNull
  public final TextView tripsWeeklyTitle;

  @NonNull
  public final ConstraintLayout turnoverMonthlyContainer;

  @NonNull
  public final TextView turnoverMonthlySubtitle;

  @NonNull
  public final TextView turnoverMonthlyTitle;

  @NonNull
  public final ConstraintLayout turnoverWeeklyContainer;

  @NonNull
  public final TextView turnoverWeeklySubtitle;

  @NonNull
  public final TextView turnoverWeeklyTitle;

  /**
   * Parameters follow the same order as the fields and as bind's lookups. Many neighbours share a
   * type, such as the long runs of TextView, so swapping two arguments would still compile and
   * silently wire the wrong view to a field.
   */
  private FragmentTopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull View actionContainerShadow,
      @NonNull TextView activeTopsLabel, @NonNull ViewPager2 bannersViewPager,
      @NonNull LinearLayout createChatMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout participateAnonymousContainer,
      @NonNull ImageView participateAnonymousImage, @NonNull TextView participateAnonymousLabel,
      @NonNull ConstraintLayout referralsMonthlyContainer,
      @NonNull TextView referralsMonthlySubtitle, @NonNull TextView referralsMonthlyTitle,
      @NonNull ConstraintLayout referralsWeeklyContainer,
      @NonNull TextView referralsWeeklySubtitle, @NonNull TextView referralsWeeklyTitle,
      @NonNull NestedScrollView scrollContainer, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout topsHistoryList,
      @NonNull TextView topsHistoryText, @NonNull ConstraintLayout tripsMonthlyContainer,
      @NonNull TextView tripsMonthlySubtitle, @NonNull TextView tripsMonthlyTitle,
      @NonNull ConstraintLayout tripsWeeklyContainer, @NonNull TextView tripsWeeklySubtitle,
      @NonNull TextView tripsWeeklyTitle, @NonNull ConstraintLayout turnoverMonthlyContainer,
      @NonNull TextView turnoverMonthlySubtitle, @NonNull TextView turnoverMonthlyTitle,
      @NonNull ConstraintLayout turnoverWeeklyContainer,
      @NonNull TextView turnoverWeeklySubtitle, @NonNull TextView turnoverWeeklyTitle) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionContainerShadow = actionContainerShadow;
    this.activeTopsLabel = activeTopsLabel;
    this.bannersViewPager = bannersViewPager;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.participateAnonymousContainer = participateAnonymousContainer;
    this.participateAnonymousImage = participateAnonymousImage;
    this.participateAnonymousLabel = participateAnonymousLabel;
    this.referralsMonthlyContainer = referralsMonthlyContainer;
    this.referralsMonthlySubtitle = referralsMonthlySubtitle;
    this.referralsMonthlyTitle = referralsMonthlyTitle;
    this.referralsWeeklyContainer = referralsWeeklyContainer;
    this.referralsWeeklySubtitle = referralsWeeklySubtitle;
    this.referralsWeeklyTitle = referralsWeeklyTitle;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.topsHistoryList = topsHistoryList;
    this.topsHistoryText = topsHistoryText;
    this.tripsMonthlyContainer = tripsMonthlyContainer;
    this.tripsMonthlySubtitle = tripsMonthlySubtitle;
    this.tripsMonthlyTitle = tripsMonthlyTitle;
    this.tripsWeeklyContainer = tripsWeeklyContainer;
    this.tripsWeeklySubtitle = tripsWeeklySubtitle;
    this.tripsWeeklyTitle = tripsWeeklyTitle;
    this.turnoverMonthlyContainer = turnoverMonthlyContainer;
    this.turnoverMonthlySubtitle = turnoverMonthlySubtitle;
    this.turnoverMonthlyTitle = turnoverMonthlyTitle;
    this.turnoverWeeklyContainer = turnoverWeeklyContainer;
    this.turnoverWeeklySubtitle = turnoverWeeklySubtitle;
    this.turnoverWeeklyTitle = turnoverWeeklyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no layout params from
    // a container and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the call returns the layout's own root instead of the
    // parent. When present, the parent is used only to build the root's layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_tops, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so after a break, id names the view that was absent.
    // For example, if both referralsWeeklyTitle and toolbarTitle are missing, the break happens at
    // referralsWeeklyTitle, because that lookup runs first, and only that ID reaches the message.
    missingId: {
      id = R.id.actionContainer;
      // findChildViewById returns the match cast to the declared type. A view with this ID but of
      // a different class therefore fails here with ClassCastException instead of taking the
      // missing-ID path.
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionContainerShadow;
      // Because the declared type is View, this check proves only that a view with this ID exists,
      // not what class it is.
      View actionContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionContainerShadow == null) {
        break missingId;
      }

      id = R.id.activeTopsLabel;
      TextView activeTopsLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeTopsLabel == null) {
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

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.participateAnonymousContainer;
      ConstraintLayout participateAnonymousContainer = ViewBindings.findChildViewById(rootView, id);
      if (participateAnonymousContainer == null) {
        break missingId;
      }

      id = R.id.participateAnonymousImage;
      ImageView participateAnonymousImage = ViewBindings.findChildViewById(rootView, id);
      if (participateAnonymousImage == null) {
        break missingId;
      }

      id = R.id.participateAnonymousLabel;
      TextView participateAnonymousLabel = ViewBindings.findChildViewById(rootView, id);
      if (participateAnonymousLabel == null) {
        break missingId;
      }

      id = R.id.referralsMonthlyContainer;
      ConstraintLayout referralsMonthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralsMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.referralsMonthlySubtitle;
      TextView referralsMonthlySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (referralsMonthlySubtitle == null) {
        break missingId;
      }

      id = R.id.referralsMonthlyTitle;
      TextView referralsMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralsMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.referralsWeeklyContainer;
      ConstraintLayout referralsWeeklyContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralsWeeklyContainer == null) {
        break missingId;
      }

      id = R.id.referralsWeeklySubtitle;
      TextView referralsWeeklySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (referralsWeeklySubtitle == null) {
        break missingId;
      }

      id = R.id.referralsWeeklyTitle;
      TextView referralsWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralsWeeklyTitle == null) {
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

      id = R.id.topsHistoryList;
      ConstraintLayout topsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (topsHistoryList == null) {
        break missingId;
      }

      id = R.id.topsHistoryText;
      TextView topsHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (topsHistoryText == null) {
        break missingId;
      }

      id = R.id.tripsMonthlyContainer;
      ConstraintLayout tripsMonthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripsMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.tripsMonthlySubtitle;
      TextView tripsMonthlySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tripsMonthlySubtitle == null) {
        break missingId;
      }

      id = R.id.tripsMonthlyTitle;
      TextView tripsMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripsMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.tripsWeeklyContainer;
      ConstraintLayout tripsWeeklyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripsWeeklyContainer == null) {
        break missingId;
      }

      id = R.id.tripsWeeklySubtitle;
      TextView tripsWeeklySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tripsWeeklySubtitle == null) {
        break missingId;
      }

      id = R.id.tripsWeeklyTitle;
      TextView tripsWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripsWeeklyTitle == null) {
        break missingId;
      }

      id = R.id.turnoverMonthlyContainer;
      ConstraintLayout turnoverMonthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (turnoverMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.turnoverMonthlySubtitle;
      TextView turnoverMonthlySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (turnoverMonthlySubtitle == null) {
        break missingId;
      }

      id = R.id.turnoverMonthlyTitle;
      TextView turnoverMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnoverMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.turnoverWeeklyContainer;
      ConstraintLayout turnoverWeeklyContainer = ViewBindings.findChildViewById(rootView, id);
      if (turnoverWeeklyContainer == null) {
        break missingId;
      }

      id = R.id.turnoverWeeklySubtitle;
      TextView turnoverWeeklySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (turnoverWeeklySubtitle == null) {
        break missingId;
      }

      id = R.id.turnoverWeeklyTitle;
      TextView turnoverWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnoverWeeklyTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups returned non-null. The root cast happens here,
      // after the child checks, so a root of the wrong class is only noticed once every child has
      // been found.
      return new FragmentTopsBinding((ConstraintLayout) rootView, actionContainer,
          actionContainerShadow, activeTopsLabel, bannersViewPager, createChatMenu, navigateBackMenu,
          participateAnonymousContainer, participateAnonymousImage, participateAnonymousLabel,
          referralsMonthlyContainer, referralsMonthlySubtitle, referralsMonthlyTitle,
          referralsWeeklyContainer, referralsWeeklySubtitle, referralsWeeklyTitle, scrollContainer,
          swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle, topsHistoryList,
          topsHistoryText, tripsMonthlyContainer, tripsMonthlySubtitle, tripsMonthlyTitle,
          tripsWeeklyContainer, tripsWeeklySubtitle, tripsWeeklyTitle, turnoverMonthlyContainer,
          turnoverMonthlySubtitle, turnoverMonthlyTitle, turnoverWeeklyContainer,
          turnoverWeeklySubtitle, turnoverWeeklyTitle);
    }
    // Converts the numeric ID into its full package:type/entry name for the message. If the ID has
    // no resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also escapes both inflate overloads. When attachToParent was true, addView
    // has already run by then, so the inflated root stays attached to the parent even though
    // binding failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
