/*
 * Gives typed access to the views of the fragment_stats_layout resource so callers need no
 * findViewById calls or casts of their own. The static inflate methods build the view tree and
 * pass its root to bind. bind looks up every required child by ID and fails with the first ID it
 * cannot find. On success it hands all the views to the private constructor, which stores them
 * once in final fields. After that, getRoot and the public fields give the same view objects for
 * the life of the binding.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;

/**
 * Holds one reference per required view of the layout; an instance exists only if bind found every
 * one of them, so no field is ever null.
 */
public final class FragmentStatsLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied root itself, kept private and exposed through getRoot so the
   * ViewBinding contract is met.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout fullStatsContainer;

  @NonNull
  public final View fullStatsDivider;

  @NonNull
  public final ImageView fullStatsNavigationIcon;

  @NonNull
  public final TextView fullStatsText;

  /**
   * The twelve levelN fields form four groups of Income, Label and UserCount text views, each
   * group numbered 1 to 4 to match the statsLevel1 to statsLevel4 containers below.
   */
  @NonNull
  public final TextView level1Income;

  @NonNull
  public final TextView level1Label;

  @NonNull
  public final TextView level1UserCount;

  @NonNull
  public final TextView level2Income;

  @NonNull
  public final TextView level2Label;

  @NonNull
  public final TextView level2UserCount;

  @NonNull
  public final TextView level3Income;

  @NonNull
  public final TextView level3Label;

  @NonNull
  public final TextView level3UserCount;

  @NonNull
  public final TextView level4Income;

  @NonNull
  public final TextView level4Label;

  @NonNull
  public final TextView level4UserCount;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final RecyclerView referrersListRecycler;

  @NonNull
  public final TextView referrersListTitle;

  @NonNull
  public final ConstraintLayout referrersStatsContainer;

  @NonNull
  public final View referrersStatsDivider;

  @NonNull
  public final ImageView referrersStatsNavigationIcon;

  @NonNull
  public final TextView referrersStatsText;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final TextView statsDescription;

  @NonNull
  public final ConstraintLayout statsGraphicsContainer;

  @NonNull
  public final ConstraintLayout statsLevel1;

  @NonNull
  public final ConstraintLayout statsLevel2;

  @NonNull
  public final ConstraintLayout statsLevel3;

  @NonNull
  public final ConstraintLayout statsLevel4;

  /**
   * Declared as ViewPager2, so the layout's view with this ID must be that class or a subclass, or
   * the lookup in bind fails with a cast error rather than the missing-view exception.
   */
  @NonNull
  public final ViewPager2 statsViewPager;

  @NonNull
  public final ImageView viewPagerNavigateNext;

  @NonNull
  public final ImageView viewPagerNavigatePrev;

  /**
   * Private, so bind is the only way to get an instance; it copies each argument into the matching
   * final field with no checks, relying on bind to have rejected nulls.
   */
  private FragmentStatsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout fullStatsContainer,
      @NonNull View fullStatsDivider, @NonNull ImageView fullStatsNavigationIcon,
      @NonNull TextView fullStatsText, @NonNull TextView level1Income,
      @NonNull TextView level1Label, @NonNull TextView level1UserCount,
      @NonNull TextView level2Income, @NonNull TextView level2Label,
      @NonNull TextView level2UserCount, @NonNull TextView level3Income,
      @NonNull TextView level3Label, @NonNull TextView level3UserCount,
      @NonNull TextView level4Income, @NonNull TextView level4Label,
      @NonNull TextView level4UserCount, @NonNull TextView moreInfo,
      @NonNull RecyclerView referrersListRecycler, @NonNull TextView referrersListTitle,
      @NonNull ConstraintLayout referrersStatsContainer, @NonNull View referrersStatsDivider,
      @NonNull ImageView referrersStatsNavigationIcon, @NonNull TextView referrersStatsText,
      @NonNull ConstraintLayout statsContainer, @NonNull TextView statsDescription,
      @NonNull ConstraintLayout statsGraphicsContainer, @NonNull ConstraintLayout statsLevel1,
      @NonNull ConstraintLayout statsLevel2, @NonNull ConstraintLayout statsLevel3,
      @NonNull ConstraintLayout statsLevel4, @NonNull ViewPager2 statsViewPager,
      @NonNull ImageView viewPagerNavigateNext, @NonNull ImageView viewPagerNavigatePrev) {
    this.rootView = rootView;
    this.content = content;
    this.fullStatsContainer = fullStatsContainer;
    this.fullStatsDivider = fullStatsDivider;
    this.fullStatsNavigationIcon = fullStatsNavigationIcon;
    this.fullStatsText = fullStatsText;
    this.level1Income = level1Income;
    this.level1Label = level1Label;
    this.level1UserCount = level1UserCount;
    this.level2Income = level2Income;
    this.level2Label = level2Label;
    this.level2UserCount = level2UserCount;
    this.level3Income = level3Income;
    this.level3Label = level3Label;
    this.level3UserCount = level3UserCount;
    this.level4Income = level4Income;
    this.level4Label = level4Label;
    this.level4UserCount = level4UserCount;
    this.moreInfo = moreInfo;
    this.referrersListRecycler = referrersListRecycler;
    this.referrersListTitle = referrersListTitle;
    this.referrersStatsContainer = referrersStatsContainer;
    this.referrersStatsDivider = referrersStatsDivider;
    this.referrersStatsNavigationIcon = referrersStatsNavigationIcon;
    this.referrersStatsText = referrersStatsText;
    this.statsContainer = statsContainer;
    this.statsDescription = statsDescription;
    this.statsGraphicsContainer = statsGraphicsContainer;
    this.statsLevel1 = statsLevel1;
    this.statsLevel2 = statsLevel2;
    this.statsLevel3 = statsLevel3;
    this.statsLevel4 = statsLevel4;
    this.statsViewPager = statsViewPager;
    this.viewPagerNavigateNext = viewPagerNavigateNext;
    this.viewPagerNavigatePrev = viewPagerNavigatePrev;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView
   * with no null check.
   */
  @NonNull
  public static FragmentStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. Passing
    // parent still lets the inflater build layout params for it. Had the call attached the view
    // itself, it would return parent instead of the inflated root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_stats_layout, parent, false);
    // Attaching is done by hand here so the returned binding always wraps the layout's own root,
    // whichever attach choice the caller made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentStatsLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup being attempted, so after a break it names exactly the
    // view that was not found.
    int id;
    // The labelled block turns each failed lookup into a jump past the return statement, so there
    // is one error path instead of a throw after every lookup. Lookups run in the order of the
    // fields, so if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.content;
      // findChildViewById searches inside rootView, not rootView itself, and returns null when
      // nothing there has the ID; the result type is inferred from the variable, so a wrong view
      // class shows up as a cast error.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fullStatsContainer;
      ConstraintLayout fullStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullStatsContainer == null) {
        break missingId;
      }

      id = R.id.fullStatsDivider;
      View fullStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullStatsDivider == null) {
        break missingId;
      }

      id = R.id.fullStatsNavigationIcon;
      ImageView fullStatsNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullStatsNavigationIcon == null) {
        break missingId;
      }

      id = R.id.fullStatsText;
      TextView fullStatsText = ViewBindings.findChildViewById(rootView, id);
      if (fullStatsText == null) {
        break missingId;
      }

      id = R.id.level1Income;
      TextView level1Income = ViewBindings.findChildViewById(rootView, id);
      if (level1Income == null) {
        break missingId;
      }

      id = R.id.level1Label;
      TextView level1Label = ViewBindings.findChildViewById(rootView, id);
      if (level1Label == null) {
        break missingId;
      }

      id = R.id.level1UserCount;
      TextView level1UserCount = ViewBindings.findChildViewById(rootView, id);
      if (level1UserCount == null) {
        break missingId;
      }

      id = R.id.level2Income;
      TextView level2Income = ViewBindings.findChildViewById(rootView, id);
      if (level2Income == null) {
        break missingId;
      }

      id = R.id.level2Label;
      TextView level2Label = ViewBindings.findChildViewById(rootView, id);
      if (level2Label == null) {
        break missingId;
      }

      id = R.id.level2UserCount;
      TextView level2UserCount = ViewBindings.findChildViewById(rootView, id);
      if (level2UserCount == null) {
        break missingId;
      }

      id = R.id.level3Income;
      TextView level3Income = ViewBindings.findChildViewById(rootView, id);
      if (level3Income == null) {
        break missingId;
      }

      id = R.id.level3Label;
      TextView level3Label = ViewBindings.findChildViewById(rootView, id);
      if (level3Label == null) {
        break missingId;
      }

      id = R.id.level3UserCount;
      TextView level3UserCount = ViewBindings.findChildViewById(rootView, id);
      if (level3UserCount == null) {
        break missingId;
      }

      id = R.id.level4Income;
      TextView level4Income = ViewBindings.findChildViewById(rootView, id);
      if (level4Income == null) {
        break missingId;
      }

      id = R.id.level4Label;
      TextView level4Label = ViewBindings.findChildViewById(rootView, id);
      if (level4Label == null) {
        break missingId;
      }

      id = R.id.level4UserCount;
      TextView level4UserCount = ViewBindings.findChildViewById(rootView, id);
      if (level4UserCount == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.referrersListRecycler;
      RecyclerView referrersListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (referrersListRecycler == null) {
        break missingId;
      }

      id = R.id.referrersListTitle;
      TextView referrersListTitle = ViewBindings.findChildViewById(rootView, id);
      if (referrersListTitle == null) {
        break missingId;
      }

      id = R.id.referrersStatsContainer;
      ConstraintLayout referrersStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (referrersStatsContainer == null) {
        break missingId;
      }

      id = R.id.referrersStatsDivider;
      View referrersStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (referrersStatsDivider == null) {
        break missingId;
      }

      id = R.id.referrersStatsNavigationIcon;
      ImageView referrersStatsNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (referrersStatsNavigationIcon == null) {
        break missingId;
      }

      id = R.id.referrersStatsText;
      TextView referrersStatsText = ViewBindings.findChildViewById(rootView, id);
      if (referrersStatsText == null) {
        break missingId;
      }

      id = R.id.statsContainer;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.statsDescription;
      TextView statsDescription = ViewBindings.findChildViewById(rootView, id);
      if (statsDescription == null) {
        break missingId;
      }

      id = R.id.statsGraphicsContainer;
      ConstraintLayout statsGraphicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsGraphicsContainer == null) {
        break missingId;
      }

      id = R.id.statsLevel1;
      ConstraintLayout statsLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (statsLevel1 == null) {
        break missingId;
      }

      id = R.id.statsLevel2;
      ConstraintLayout statsLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (statsLevel2 == null) {
        break missingId;
      }

      id = R.id.statsLevel3;
      ConstraintLayout statsLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (statsLevel3 == null) {
        break missingId;
      }

      id = R.id.statsLevel4;
      ConstraintLayout statsLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (statsLevel4 == null) {
        break missingId;
      }

      id = R.id.statsViewPager;
      ViewPager2 statsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (statsViewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerNavigateNext;
      ImageView viewPagerNavigateNext = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNavigateNext == null) {
        break missingId;
      }

      id = R.id.viewPagerNavigatePrev;
      ImageView viewPagerNavigatePrev = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNavigatePrev == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; a root of any other type throws ClassCastException here, even if every
      // child was found.
      return new FragmentStatsLayoutBinding((ConstraintLayout) rootView, content,
          fullStatsContainer, fullStatsDivider, fullStatsNavigationIcon, fullStatsText,
          level1Income, level1Label, level1UserCount, level2Income, level2Label, level2UserCount,
          level3Income, level3Label, level3UserCount, level4Income, level4Label, level4UserCount,
          moreInfo, referrersListRecycler, referrersListTitle, referrersStatsContainer,
          referrersStatsDivider, referrersStatsNavigationIcon, referrersStatsText, statsContainer,
          statsDescription, statsGraphicsContainer, statsLevel1, statsLevel2, statsLevel3,
          statsLevel4, statsViewPager, viewPagerNavigateNext, viewPagerNavigatePrev);
    }
    // Converts the numeric ID into its resource name for a readable message. For example, a
    // missing fullStatsText gives a name of the form package:id/fullStatsText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to report a required view that could not be found. With the
    // example above, the message reads "Missing required view with ID: package:id/fullStatsText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
