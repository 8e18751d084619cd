/*
 * Collects typed references to the 32 required views of the fragment_open_shift layout, so callers
 * reach them as fields instead of searching by ID. The inflate overloads build the tree from that
 * layout and pass its root to bind. bind looks up each view in a fixed order, and only if all 32
 * are found does it pass them, with the root, to the private constructor. A missing view ends bind
 * with an exception that names it, so a returned instance never holds a null field. Every field is
 * final, so a binding stays tied to the one tree it was made from.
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
 * ViewBinding requires only getRoot; everything else here is static factory methods and final view
 * fields.
 */
public final class FragmentOpenShiftBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to ConstraintLayout before
   * storing it here.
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

  /**
   * nextButton and previousButton are typed as TextView, not Button, so callers get only TextView
   * and View methods on them, such as setting text or a click listener.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ConstraintLayout openShiftButton;

  @NonNull
  public final ImageView openShiftIcon;

  @NonNull
  public final TextView openShiftText;

  @NonNull
  public final TextView previousButton;

  /**
   * This field and the other progress fields typed as plain View, fourteen in all, give callers
   * only View methods such as visibility or background changes unless they cast.
   */
  @NonNull
  public final View progressBackLeftPhoto;

  @NonNull
  public final View progressBackPassengerPhoto;

  @NonNull
  public final View progressBackPhoto;

  @NonNull
  public final View progressBackRightPhoto;

  @NonNull
  public final View progressCarOdometer;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final View progressDashboardPhoto;

  @NonNull
  public final View progressFrontDriverPhoto;

  @NonNull
  public final View progressFrontLeftPhoto;

  @NonNull
  public final View progressFrontPassengerPhoto;

  @NonNull
  public final View progressFrontPhoto;

  @NonNull
  public final View progressFrontRightPhoto;

  @NonNull
  public final View progressLeftPhoto;

  @NonNull
  public final View progressRightPhoto;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View progressTrunkPhoto;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Takes 33 parameters in the same order as the fields, and bind is its only caller. Adding or
   * removing a view therefore means changing the field, this signature, the assignment and the
   * lookup and call in bind together.
   */
  private FragmentOpenShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonsContainer,
      @NonNull ViewPager2 carPhotosDetailViewPager, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView nextButton, @NonNull ConstraintLayout openShiftButton,
      @NonNull ImageView openShiftIcon, @NonNull TextView openShiftText,
      @NonNull TextView previousButton, @NonNull View progressBackLeftPhoto,
      @NonNull View progressBackPassengerPhoto, @NonNull View progressBackPhoto,
      @NonNull View progressBackRightPhoto, @NonNull View progressCarOdometer,
      @NonNull LinearLayout progressContainer, @NonNull View progressDashboardPhoto,
      @NonNull View progressFrontDriverPhoto, @NonNull View progressFrontLeftPhoto,
      @NonNull View progressFrontPassengerPhoto, @NonNull View progressFrontPhoto,
      @NonNull View progressFrontRightPhoto, @NonNull View progressLeftPhoto,
      @NonNull View progressRightPhoto, @NonNull TextView progressText,
      @NonNull View progressTrunkPhoto, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout takePhotoButton, @NonNull TextView takePhotoText,
      @NonNull ConstraintLayout toolbarContainer) {
    // Plain one-to-one assignment with no checks; bind has already rejected nulls.
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.carPhotosDetailViewPager = carPhotosDetailViewPager;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.nextButton = nextButton;
    this.openShiftButton = openShiftButton;
    this.openShiftIcon = openShiftIcon;
    this.openShiftText = openShiftText;
    this.previousButton = previousButton;
    this.progressBackLeftPhoto = progressBackLeftPhoto;
    this.progressBackPassengerPhoto = progressBackPassengerPhoto;
    this.progressBackPhoto = progressBackPhoto;
    this.progressBackRightPhoto = progressBackRightPhoto;
    this.progressCarOdometer = progressCarOdometer;
    this.progressContainer = progressContainer;
    this.progressDashboardPhoto = progressDashboardPhoto;
    this.progressFrontDriverPhoto = progressFrontDriverPhoto;
    this.progressFrontLeftPhoto = progressFrontLeftPhoto;
    this.progressFrontPassengerPhoto = progressFrontPassengerPhoto;
    this.progressFrontPhoto = progressFrontPhoto;
    this.progressFrontRightPhoto = progressFrontRightPhoto;
    this.progressLeftPhoto = progressLeftPhoto;
    this.progressRightPhoto = progressRightPhoto;
    this.progressText = progressText;
    this.progressTrunkPhoto = progressTrunkPhoto;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoText = takePhotoText;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object bind received, whether or not inflate added it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentOpenShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout parameters
    // from a parent, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with true it would return the parent rather than
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_open_shift, parent, false);
    // Attaching is done here instead, after inflation; parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenShiftBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that could not be found.
    int id;
    // Any failed lookup breaks out of this labeled block, past the constructor call, to the error
    // code below. Because id is set just before each lookup, it holds the ID of the view that was
    // not found.
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first failure is reported.
      // For example, if both errorIcon and takePhotoText are absent, the exception names
      // errorIcon.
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

      id = R.id.openShiftButton;
      ConstraintLayout openShiftButton = ViewBindings.findChildViewById(rootView, id);
      if (openShiftButton == null) {
        break missingId;
      }

      id = R.id.openShiftIcon;
      ImageView openShiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (openShiftIcon == null) {
        break missingId;
      }

      id = R.id.openShiftText;
      TextView openShiftText = ViewBindings.findChildViewById(rootView, id);
      if (openShiftText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // This result is only stored as View, so any view with this ID passes. A typed lookup such
      // as ConstraintLayout or TextView would throw ClassCastException if the layout gave its ID
      // to a different view type.
      id = R.id.progressBackLeftPhoto;
      View progressBackLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBackLeftPhoto == null) {
        break missingId;
      }

      id = R.id.progressBackPassengerPhoto;
      View progressBackPassengerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBackPassengerPhoto == null) {
        break missingId;
      }

      id = R.id.progressBackPhoto;
      View progressBackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBackPhoto == null) {
        break missingId;
      }

      id = R.id.progressBackRightPhoto;
      View progressBackRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBackRightPhoto == null) {
        break missingId;
      }

      id = R.id.progressCarOdometer;
      View progressCarOdometer = ViewBindings.findChildViewById(rootView, id);
      if (progressCarOdometer == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressDashboardPhoto;
      View progressDashboardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressDashboardPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontDriverPhoto;
      View progressFrontDriverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressFrontDriverPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontLeftPhoto;
      View progressFrontLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressFrontLeftPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontPassengerPhoto;
      View progressFrontPassengerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressFrontPassengerPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontPhoto;
      View progressFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressFrontPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontRightPhoto;
      View progressFrontRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressFrontRightPhoto == null) {
        break missingId;
      }

      id = R.id.progressLeftPhoto;
      View progressLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressLeftPhoto == null) {
        break missingId;
      }

      id = R.id.progressRightPhoto;
      View progressRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressRightPhoto == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressTrunkPhoto;
      View progressTrunkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressTrunkPhoto == null) {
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

      // This is the last lookup, so passing it lets control reach the constructor call. A new
      // required view needs its own block before the return.
      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The cast assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentOpenShiftBinding((ConstraintLayout) rootView, actionButtonsContainer,
          carPhotosDetailViewPager, createChatMenu, errorContainer, errorIcon, errorText,
          navigateBackMenu, nextButton, openShiftButton, openShiftIcon, openShiftText,
          previousButton, progressBackLeftPhoto, progressBackPassengerPhoto, progressBackPhoto,
          progressBackRightPhoto, progressCarOdometer, progressContainer, progressDashboardPhoto,
          progressFrontDriverPhoto, progressFrontLeftPhoto, progressFrontPassengerPhoto,
          progressFrontPhoto, progressFrontRightPhoto, progressLeftPhoto, progressRightPhoto,
          progressText, progressTrunkPhoto, swipeRefreshLayout, takePhotoButton, takePhotoText,
          toolbarContainer);
    }
    // Reached only through a break, so id holds the failed view's ID; getResourceName turns it
    // into a readable name such as <package>:id/takePhotoText.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name, for example "Missing required view with
    // ID: <package>:id/takePhotoText". Throwing means no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
