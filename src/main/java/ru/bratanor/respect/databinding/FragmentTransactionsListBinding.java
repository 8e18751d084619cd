/*
 * Binds the fragment_transactions_list layout, the largest of these bindings, holding thirty-four
 * required child views in final fields. These comprise toolbar and menu views, an announcement
 * group, a ViewPager2, a RecyclerView, the custom swipe-refresh layout, and five groups that each
 * pair a ConstraintLayout with a label TextView and a value TextView. inflate builds the tree and
 * calls bind. bind checks the ids one after another in alphabetical order, throws naming the first
 * missing one, and otherwise passes every view positionally to the private constructor. Nothing is
 * inflated, attached or modified after construction.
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

/**
 * Private constructor; a binding exists only once bind has found all thirty-four views under a
 * ConstraintLayout root.
 */
public final class FragmentTransactionsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * announcementAuthor through announcementTitle are looked up independently by id; this class
   * records no parent-child link between them.
   */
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

  /**
   * The only ViewPager2 here; bind assigns the lookup result to this type, so a view of another
   * class under this id fails with ClassCastException.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  /**
   * blockLabel, blockLayout and blockValue form the first of five groups sharing a Label, Layout
   * and Value suffix pattern, alongside expense, hold, income and total.
   */
  @NonNull
  public final TextView blockLabel;

  @NonNull
  public final ConstraintLayout blockLayout;

  @NonNull
  public final TextView blockValue;

  /**
   * One checked ImageView exists for the block, expense, hold and income groups; the total group
   * has none.
   */
  @NonNull
  public final ImageView checkedBlock;

  @NonNull
  public final ImageView checkedExpense;

  @NonNull
  public final ImageView checkedHold;

  @NonNull
  public final ImageView checkedIncome;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final ConstraintLayout expenseLayout;

  @NonNull
  public final TextView expenseValue;

  /**
   * filterLabel is a separate TextView from filterMenu; each is looked up on its own.
   */
  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final TextView holdLabel;

  @NonNull
  public final ConstraintLayout holdLayout;

  @NonNull
  public final TextView holdValue;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final ConstraintLayout incomeLayout;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The total group has the same label, layout and value trio as the other four groups but no
   * checked image.
   */
  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalValue;

  /**
   * Last in both field order and lookup order, so it is reported only when every earlier view is
   * present.
   */
  @NonNull
  public final RecyclerView transactionsListRecycler;

  /**
   * Parameters are positional and many share a type, so swapping two TextView arguments at the
   * call would still compile but bind the wrong views; keep the order matched to the fields.
   */
  private FragmentTransactionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcementAuthor, @NonNull ConstraintLayout announcementContainer,
      @NonNull TextView announcementCreatedDate, @NonNull LinearLayout announcementDetail,
      @NonNull TextView announcementTitle, @NonNull ViewPager2 bannersViewPager,
      @NonNull TextView blockLabel, @NonNull ConstraintLayout blockLayout,
      @NonNull TextView blockValue, @NonNull ImageView checkedBlock,
      @NonNull ImageView checkedExpense, @NonNull ImageView checkedHold,
      @NonNull ImageView checkedIncome, @NonNull LinearLayout createChatMenu,
      @NonNull TextView expenseLabel, @NonNull ConstraintLayout expenseLayout,
      @NonNull TextView expenseValue, @NonNull TextView filterLabel,
      @NonNull LinearLayout filterMenu, @NonNull TextView holdLabel,
      @NonNull ConstraintLayout holdLayout, @NonNull TextView holdValue,
      @NonNull TextView incomeLabel, @NonNull ConstraintLayout incomeLayout,
      @NonNull TextView incomeValue, @NonNull LinearLayout navigateBackMenu,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView totalLabel, @NonNull ConstraintLayout totalLayout,
      @NonNull TextView totalValue, @NonNull RecyclerView transactionsListRecycler) {
    // Plain assignments with no checks; non-null values are guaranteed only because bind validates
    // each one first.
    this.rootView = rootView;
    this.announcementAuthor = announcementAuthor;
    this.announcementContainer = announcementContainer;
    this.announcementCreatedDate = announcementCreatedDate;
    this.announcementDetail = announcementDetail;
    this.announcementTitle = announcementTitle;
    this.bannersViewPager = bannersViewPager;
    this.blockLabel = blockLabel;
    this.blockLayout = blockLayout;
    this.blockValue = blockValue;
    this.checkedBlock = checkedBlock;
    this.checkedExpense = checkedExpense;
    this.checkedHold = checkedHold;
    this.checkedIncome = checkedIncome;
    this.createChatMenu = createChatMenu;
    this.expenseLabel = expenseLabel;
    this.expenseLayout = expenseLayout;
    this.expenseValue = expenseValue;
    this.filterLabel = filterLabel;
    this.filterMenu = filterMenu;
    this.holdLabel = holdLabel;
    this.holdLayout = holdLayout;
    this.holdValue = holdValue;
    this.incomeLabel = incomeLabel;
    this.incomeLayout = incomeLayout;
    this.incomeValue = incomeValue;
    this.navigateBackMenu = navigateBackMenu;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
    this.totalValue = totalValue;
    this.transactionsListRecycler = transactionsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated view is returned even when a parent is
    // given; the parent then only provides layout params.
    View root = inflater.inflate(R.layout.fragment_transactions_list, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs thirty-four lookups, each followed by a null check, then one constructor call; the
   * per-view cost grows with the layout, so calling it once per inflated tree avoids repeated
   * searches.
   */
  @NonNull
  public static FragmentTransactionsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each block below assigns id before the lookup so that, on a break, id still names the view
    // that was just checked and not found.
    missingId: {
      // Lookups run alphabetically by id name; with announcementTitle and totalValue both absent,
      // the exception names announcementTitle and totalValue is never checked.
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

      // findChildViewById is generic, and the declared local type decides the cast; a mismatch
      // here throws ClassCastException before the null check runs.
      id = R.id.bannersViewPager;
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.blockLabel;
      TextView blockLabel = ViewBindings.findChildViewById(rootView, id);
      if (blockLabel == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      ConstraintLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.blockValue;
      TextView blockValue = ViewBindings.findChildViewById(rootView, id);
      if (blockValue == null) {
        break missingId;
      }

      // The four checked image views are found in a row, so a layout lacking all of them reports
      // checkedBlock.
      id = R.id.checkedBlock;
      ImageView checkedBlock = ViewBindings.findChildViewById(rootView, id);
      if (checkedBlock == null) {
        break missingId;
      }

      id = R.id.checkedExpense;
      ImageView checkedExpense = ViewBindings.findChildViewById(rootView, id);
      if (checkedExpense == null) {
        break missingId;
      }

      id = R.id.checkedHold;
      ImageView checkedHold = ViewBindings.findChildViewById(rootView, id);
      if (checkedHold == null) {
        break missingId;
      }

      id = R.id.checkedIncome;
      ImageView checkedIncome = ViewBindings.findChildViewById(rootView, id);
      if (checkedIncome == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.expenseLabel;
      TextView expenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.expenseLayout;
      ConstraintLayout expenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseLayout == null) {
        break missingId;
      }

      id = R.id.expenseValue;
      TextView expenseValue = ViewBindings.findChildViewById(rootView, id);
      if (expenseValue == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.filterMenu;
      LinearLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.holdLabel;
      TextView holdLabel = ViewBindings.findChildViewById(rootView, id);
      if (holdLabel == null) {
        break missingId;
      }

      id = R.id.holdLayout;
      ConstraintLayout holdLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdLayout == null) {
        break missingId;
      }

      id = R.id.holdValue;
      TextView holdValue = ViewBindings.findChildViewById(rootView, id);
      if (holdValue == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeLayout;
      ConstraintLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      // The swipe-refresh view is the project's own CustomSwipeToRefreshLayout type, so the id
      // must be on a view of that class for the assignment to succeed.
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

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Final lookup; passing this check means every required view exists and construction
      // follows.
      id = R.id.transactionsListRecycler;
      RecyclerView transactionsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListRecycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after all lookups, so a root of the wrong class
      // is detected only when all children are present.
      return new FragmentTransactionsListBinding((ConstraintLayout) rootView, announcementAuthor,
          announcementContainer, announcementCreatedDate, announcementDetail, announcementTitle,
          bannersViewPager, blockLabel, blockLayout, blockValue, checkedBlock, checkedExpense,
          checkedHold, checkedIncome, createChatMenu, expenseLabel, expenseLayout, expenseValue,
          filterLabel, filterMenu, holdLabel, holdLayout, holdValue, incomeLabel, incomeLayout,
          incomeValue, navigateBackMenu, swipeRefreshLayout, toolbarBackground, toolbarContainer,
          toolbarTitle, totalLabel, totalLayout, totalValue, transactionsListRecycler);
    }
    // Reached only through a break; getResourceName turns id into a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose instead of returning a partial binding, so callers
    // never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
