/*
 * Inflates or wraps the fragment_photocontrol_passing layout and exposes its ConstraintLayout root
 * plus eighteen child views as final, non-null fields. Both inflate overloads funnel into bind,
 * and bind is the only caller of the private constructor. So every instance has passed the check
 * that each required id resolves. bind looks the ids up one at a time in a fixed order and stops
 * at the first that cannot be found, putting its resource name into the exception message. Callers
 * then read the fields directly instead of calling findViewById themselves.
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
 * Implements ViewBinding, so code that only knows the interface can still reach the top view
 * through getRoot.
 */
public final class FragmentPhotocontrolPassingBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonsContainer;

  @NonNull
  public final ViewPager2 carPhotosDetailViewPager;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ConstraintLayout submitButton;

  @NonNull
  public final ImageView submitIcon;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Private, so bind is the sole way to build one; it copies each argument into the field of the
   * same name without checks, since bind has already ruled out nulls.
   */
  private FragmentPhotocontrolPassingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonsContainer, @NonNull ViewPager2 carPhotosDetailViewPager,
      @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText,
      @NonNull LinearLayout navigateBackMenu, @NonNull TextView nextButton,
      @NonNull TextView previousButton, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressText, @NonNull ConstraintLayout submitButton,
      @NonNull ImageView submitIcon, @NonNull TextView submitText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout takePhotoButton, @NonNull TextView takePhotoText,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.carPhotosDetailViewPager = carPhotosDetailViewPager;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
    this.submitButton = submitButton;
    this.submitIcon = submitIcon;
    this.submitText = submitText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoText = takePhotoText;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotocontrolPassingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no parent from which to build
    // layout params for the root, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, because with true the inflater would return the parent
    // instead of the layout root and bind would search the wrong view; a given parent only
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_photocontrol_passing, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which expects a non-null parent.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id surfaces as an exception with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolPassingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before checking the lookup, so on a break id names exactly the
    // missing view; for example, if errorIcon is absent, id holds R.id.errorIcon and the ids after
    // it are never tried.
    missingId: {
      id = R.id.actionButtonsContainer;
      ConstraintLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.carPhotosDetailViewPager;
      ViewPager2 carPhotosDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosDetailViewPager == null) {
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

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ConstraintLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitIcon;
      ImageView submitIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitIcon == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ConstraintLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoText;
      TextView takePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoText == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout, and that type is checked only after every child
      // was found.
      return new FragmentPhotocontrolPassingBinding((ConstraintLayout) rootView,
          actionButtonsContainer, carPhotosDetailViewPager, createChatMenu, errorContainer,
          errorIcon, errorText, navigateBackMenu, nextButton, previousButton, progressContainer,
          progressText, submitButton, submitIcon, submitText, swipeRefreshLayout, takePhotoButton,
          takePhotoText, toolbarContainer);
    }
    // Converts the numeric id into its full resource name for the message, so the error says which
    // view the layout lacks rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; a NullPointerException is used even
    // though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
