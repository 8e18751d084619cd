/*
 * Turns the fragment_penalty_detail layout into one object holding typed references to its root
 * ConstraintLayout and thirty-one named child views. Both inflate overloads end in bind, and bind
 * can also be called directly on a view tree that was inflated elsewhere. bind looks up every
 * required id before it constructs anything. As a result, callers either receive a binding in
 * which every field is set, or get a NullPointerException that names the first id it could not
 * find. Once built, the binding only holds the view references; it keeps no other state and
 * changes nothing in the tree.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, so no caller can build one
 * with views that were not found in a real layout.
 */
public final class FragmentPenaltyDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every public field
   * refers to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once from bind's lookups, so it points at the same
   * view object for the whole life of the binding and is never null.
   */
  @NonNull
  public final TextView amountDiscountTillText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView createdDateIcon;

  @NonNull
  public final LinearLayout createdDateLayout;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  /**
   * Held as a ConstraintLayout Guideline, which is a layout helper view rather than visible
   * content, yet bind still requires it like every other id.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final TextView logsLabel;

  @NonNull
  public final RecyclerView logsRecycler;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout scrollViewContainer;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final LinearLayout statusBackground;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as the app's own CustomSwipeToRefreshLayout, so the layout element with this id must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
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
  public final TextView uinText;

  /**
   * Only stores the references; bind has already checked each one for null, so the constructor
   * does no checks of its own.
   */
  private FragmentPenaltyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDiscountTillText, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout amountLayout, @NonNull TextView amountText,
      @NonNull ImageView carIcon, @NonNull TextView carName, @NonNull TextView carNumber,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull TextView createdDate, @NonNull ImageView createdDateIcon,
      @NonNull LinearLayout createdDateLayout, @NonNull TextView descriptionLabel,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull Guideline guideline4,
      @NonNull ViewPager2 imagesViewPager, @NonNull TextView logsLabel,
      @NonNull RecyclerView logsRecycler, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout scrollViewContainer, @NonNull TextView sourceLabel,
      @NonNull TextView sourceText, @NonNull LinearLayout statusBackground,
      @NonNull TextView statusText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull TextView uinText) {
    this.rootView = rootView;
    this.amountDiscountTillText = amountDiscountTillText;
    this.amountLabel = amountLabel;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.carIcon = carIcon;
    this.carName = carName;
    this.carNumber = carNumber;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.createdDate = createdDate;
    this.createdDateIcon = createdDateIcon;
    this.createdDateLayout = createdDateLayout;
    this.descriptionLabel = descriptionLabel;
    this.descriptionText = descriptionText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.guideline4 = guideline4;
    this.imagesViewPager = imagesViewPager;
    this.logsLabel = logsLabel;
    this.logsRecycler = logsRecycler;
    this.navigateBackMenu = navigateBackMenu;
    this.scrollViewContainer = scrollViewContainer;
    this.sourceLabel = sourceLabel;
    this.sourceText = sourceText;
    this.statusBackground = statusBackground;
    this.statusText = statusText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.uinText = uinText;
  }

  /**
   * Returns the same ConstraintLayout every time; this is the view a caller would hand back as the
   * screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without a parent's layout params and
   * left detached from any view group.
   */
  @NonNull
  public static FragmentPenaltyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only for building layout params during inflation. When
   * attachToParent is true, parent must not be null, because it is dereferenced to add the view.
   */
  @NonNull
  public static FragmentPenaltyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater returning the layout's own root instead of the
    // parent, so the bind call below receives the right view even when attaching was requested.
    View root = inflater.inflate(R.layout.fragment_penalty_detail, parent, false);
    // Attaching is done by hand after inflation, so that the root passed to bind stays the
    // inflated layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirty-one ids and whose root is a ConstraintLayout;
   * a missing id throws NullPointerException and a wrong root type throws ClassCastException.
   */
  @NonNull
  public static FragmentPenaltyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call; id always
    // holds the last id tried, so after a break it names the view that was missing.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView. A null result means no
      // view in that subtree has this id, so the block ends at once and none of the lookups after
      // it run.
      id = R.id.amountDiscountTillText;
      TextView amountDiscountTillText = ViewBindings.findChildViewById(rootView, id);
      if (amountDiscountTillText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.carIcon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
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

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.createdDateIcon;
      ImageView createdDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (createdDateIcon == null) {
        break missingId;
      }

      id = R.id.createdDateLayout;
      LinearLayout createdDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (createdDateLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      // The Guideline lookup follows the same rule as visible views: a layout variant without it
      // cannot be bound.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.logsLabel;
      TextView logsLabel = ViewBindings.findChildViewById(rootView, id);
      if (logsLabel == null) {
        break missingId;
      }

      id = R.id.logsRecycler;
      RecyclerView logsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (logsRecycler == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ConstraintLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      LinearLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The lookup returns whatever type is asked for, so the cast to CustomSwipeToRefreshLayout
      // happens implicitly at this assignment.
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

      // Last lookup in the chain; reaching the return below proves all thirty-one lookups found a
      // view.
      id = R.id.uinText;
      TextView uinText = ViewBindings.findChildViewById(rootView, id);
      if (uinText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, even though every child was found.
      return new FragmentPenaltyDetailBinding((ConstraintLayout) rootView, amountDiscountTillText,
          amountLabel, amountLayout, amountText, carIcon, carName, carNumber, content,
          createChatMenu, createdDate, createdDateIcon, createdDateLayout, descriptionLabel,
          descriptionText, errorContainer, errorText, guideline4, imagesViewPager, logsLabel,
          logsRecycler, navigateBackMenu, scrollViewContainer, sourceLabel, sourceText,
          statusBackground, statusText, swipeRefreshLayout, toolbarBackground, toolbarContainer,
          toolbarTitle, uinText);
    }
    // Reached only through a break. The int id is turned into its full resource name in the form
    // package:id/entry. For example, a missing carName gives a name ending in id/carName. The
    // local variable can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Callers see a
    // NullPointerException, not a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
