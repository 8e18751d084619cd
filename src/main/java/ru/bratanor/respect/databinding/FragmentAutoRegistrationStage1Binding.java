/*
 * Binds the views of one inflated layout to typed, final fields so calling code can reach each
 * widget without doing its own lookups. Control enters through either inflate overload, which
 * inflates R.layout.fragment_auto_registration_stage1 and hands the root to bind, or directly
 * through bind with a root that is already inflated. bind looks up every required child by ID in a
 * fixed order, stops at the first one that is absent, and throws with that view's resource name.
 * Only when all are found does it call the private constructor, which stores each reference once.
 * After that the object holds no other state, and getRoot returns the same root that was passed
 * in.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Each instance is fixed once built: every field is final and assigned exactly once in the
 * constructor. Because the constructor is private, an instance can only come from bind, either
 * directly or through one of the inflate overloads.
 */
public final class FragmentAutoRegistrationStage1Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout there, and it is not one of the views looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTypeLabel;

  @NonNull
  public final ConstraintLayout accountTypeLayout;

  @NonNull
  public final ConstraintLayout birthdateContainer;

  @NonNull
  public final ImageView birthdateImage;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final ConstraintLayout birthdateLayout;

  @NonNull
  public final TextView birthdateText;

  @NonNull
  public final ConstraintLayout bottomButtonsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Each chip is a ConstraintLayout paired with a TextView field of the same name plus a Text
   * suffix. bind looks up both views separately by their own IDs, so each needs its own ID in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout chipAgent;

  @NonNull
  public final TextView chipAgentText;

  @NonNull
  public final ConstraintLayout chipCarMotoCourier;

  @NonNull
  public final TextView chipCarMotoCourierText;

  @NonNull
  public final ConstraintLayout chipCargoDriver;

  @NonNull
  public final TextView chipCargoDriverText;

  @NonNull
  public final ConstraintLayout chipRent;

  @NonNull
  public final TextView chipRentText;

  @NonNull
  public final ConstraintLayout chipTaxiDriver;

  @NonNull
  public final TextView chipTaxiDriverText;

  @NonNull
  public final ConstraintLayout chipWalkCourier;

  @NonNull
  public final TextView chipWalkCourierText;

  @NonNull
  public final ConstraintLayout dismissButton;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final ConstraintLayout finishButton;

  @NonNull
  public final TextView finishButtonText;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  /**
   * Declared as a WebView, so the view with this ID must be a WebView or a subclass of it. Any
   * other type makes bind fail with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final WebView mediaVideo;

  /**
   * nameContainer is a Material TextInputLayout and nameText a TextInputEditText. The same
   * container and text pairing repeats for surname, thirdName and phoneNumber, while birthdate and
   * region use a ConstraintLayout with an ImageView and a TextView instead.
   */
  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final ImageView nextButtonIcon;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final ImageView prevButtonIcon;

  @NonNull
  public final TextView prevButtonText;

  @NonNull
  public final ConstraintLayout regionContainer;

  @NonNull
  public final ImageView regionImage;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final ConstraintLayout regionLayout;

  @NonNull
  public final TextView regionText;

  /**
   * The scroll view is looked up like any other child, so it must sit below the root rather than
   * be the root itself, since the root is never matched by ID.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout selfEmployedCheckmarkContainer;

  @NonNull
  public final ImageView selfEmployedCheckmarkImage;

  @NonNull
  public final TextView selfEmployedCheckmarkLabel;

  @NonNull
  public final ConstraintLayout selfEmployedLayout;

  @NonNull
  public final TextView stageTitle;

  @NonNull
  public final TextInputLayout surnameContainer;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final ConstraintLayout surnameLayout;

  @NonNull
  public final TextInputEditText surnameText;

  /**
   * Typed with the app's own CustomSwipeToRefreshLayout, so the view under this ID must be of that
   * class or a subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextInputLayout thirdNameContainer;

  @NonNull
  public final TextView thirdNameLabel;

  @NonNull
  public final ConstraintLayout thirdNameLayout;

  @NonNull
  public final TextInputEditText thirdNameText;

  /**
   * Last in the alphabetical order the fields follow. bind checks it last, so it appears in the
   * error only when every other view was found.
   */
  @NonNull
  public final ImageView toolbarBackground;

  /**
   * Only bind calls this, passing arguments in the same alphabetical order as the fields. Many
   * neighbouring parameters share a type, such as ConstraintLayout or TextView, so swapping two of
   * them would still compile but would store the views in the wrong fields.
   */
  private FragmentAutoRegistrationStage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTypeLabel, @NonNull ConstraintLayout accountTypeLayout,
      @NonNull ConstraintLayout birthdateContainer, @NonNull ImageView birthdateImage,
      @NonNull TextView birthdateLabel, @NonNull ConstraintLayout birthdateLayout,
      @NonNull TextView birthdateText, @NonNull ConstraintLayout bottomButtonsContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout chipAgent,
      @NonNull TextView chipAgentText, @NonNull ConstraintLayout chipCarMotoCourier,
      @NonNull TextView chipCarMotoCourierText, @NonNull ConstraintLayout chipCargoDriver,
      @NonNull TextView chipCargoDriverText, @NonNull ConstraintLayout chipRent,
      @NonNull TextView chipRentText, @NonNull ConstraintLayout chipTaxiDriver,
      @NonNull TextView chipTaxiDriverText, @NonNull ConstraintLayout chipWalkCourier,
      @NonNull TextView chipWalkCourierText, @NonNull ConstraintLayout dismissButton,
      @NonNull TextView dismissText, @NonNull ConstraintLayout finishButton,
      @NonNull TextView finishButtonText, @NonNull ConstraintLayout mediaContainer,
      @NonNull ImageView mediaImage, @NonNull WebView mediaVideo,
      @NonNull TextInputLayout nameContainer, @NonNull TextView nameLabel,
      @NonNull ConstraintLayout nameLayout, @NonNull TextInputEditText nameText,
      @NonNull ConstraintLayout nextButton, @NonNull ImageView nextButtonIcon,
      @NonNull TextView nextButtonText, @NonNull TextInputLayout phoneNumberContainer,
      @NonNull TextView phoneNumberLabel, @NonNull ConstraintLayout phoneNumberLayout,
      @NonNull TextInputEditText phoneNumberText, @NonNull ConstraintLayout prevButton,
      @NonNull ImageView prevButtonIcon, @NonNull TextView prevButtonText,
      @NonNull ConstraintLayout regionContainer, @NonNull ImageView regionImage,
      @NonNull TextView regionLabel, @NonNull ConstraintLayout regionLayout,
      @NonNull TextView regionText, @NonNull NestedScrollView scrollContainer,
      @NonNull ConstraintLayout selfEmployedCheckmarkContainer,
      @NonNull ImageView selfEmployedCheckmarkImage, @NonNull TextView selfEmployedCheckmarkLabel,
      @NonNull ConstraintLayout selfEmployedLayout, @NonNull TextView stageTitle,
      @NonNull TextInputLayout surnameContainer, @NonNull TextView surnameLabel,
      @NonNull ConstraintLayout surnameLayout, @NonNull TextInputEditText surnameText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextInputLayout thirdNameContainer, @NonNull TextView thirdNameLabel,
      @NonNull ConstraintLayout thirdNameLayout, @NonNull TextInputEditText thirdNameText,
      @NonNull ImageView toolbarBackground) {
    // These are plain assignments with no checks. Non-null values are guaranteed because bind
    // calls the constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.accountTypeLabel = accountTypeLabel;
    this.accountTypeLayout = accountTypeLayout;
    this.birthdateContainer = birthdateContainer;
    this.birthdateImage = birthdateImage;
    this.birthdateLabel = birthdateLabel;
    this.birthdateLayout = birthdateLayout;
    this.birthdateText = birthdateText;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.chipAgent = chipAgent;
    this.chipAgentText = chipAgentText;
    this.chipCarMotoCourier = chipCarMotoCourier;
    this.chipCarMotoCourierText = chipCarMotoCourierText;
    this.chipCargoDriver = chipCargoDriver;
    this.chipCargoDriverText = chipCargoDriverText;
    this.chipRent = chipRent;
    this.chipRentText = chipRentText;
    this.chipTaxiDriver = chipTaxiDriver;
    this.chipTaxiDriverText = chipTaxiDriverText;
    this.chipWalkCourier = chipWalkCourier;
    this.chipWalkCourierText = chipWalkCourierText;
    this.dismissButton = dismissButton;
    this.dismissText = dismissText;
    this.finishButton = finishButton;
    this.finishButtonText = finishButtonText;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.nameContainer = nameContainer;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.nextButton = nextButton;
    this.nextButtonIcon = nextButtonIcon;
    this.nextButtonText = nextButtonText;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.prevButton = prevButton;
    this.prevButtonIcon = prevButtonIcon;
    this.prevButtonText = prevButtonText;
    this.regionContainer = regionContainer;
    this.regionImage = regionImage;
    this.regionLabel = regionLabel;
    this.regionLayout = regionLayout;
    this.regionText = regionText;
    this.scrollContainer = scrollContainer;
    this.selfEmployedCheckmarkContainer = selfEmployedCheckmarkContainer;
    this.selfEmployedCheckmarkImage = selfEmployedCheckmarkImage;
    this.selfEmployedCheckmarkLabel = selfEmployedCheckmarkLabel;
    this.selfEmployedLayout = selfEmployedLayout;
    this.stageTitle = stageTitle;
    this.surnameContainer = surnameContainer;
    this.surnameLabel = surnameLabel;
    this.surnameLayout = surnameLayout;
    this.surnameText = surnameText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdNameContainer = thirdNameContainer;
    this.thirdNameLabel = thirdNameLabel;
    this.thirdNameLayout = thirdNameLayout;
    this.thirdNameText = thirdNameText;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that was passed to bind: either the root that inflate created or the
    // caller's own view.
    return rootView;
  }

  @NonNull
  public static FragmentAutoRegistrationStage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The inflated root therefore gets no
    // layout params from a parent and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoRegistrationStage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_auto_registration_stage1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a lookup fails, the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a root the caller already has, for example one inflated elsewhere. rootView must be a
   * ConstraintLayout, and every required ID must exist among its descendants with a matching view
   * type.
   */
  @NonNull
  public static FragmentAutoRegistrationStage1Binding bind(@NonNull View rootView) {
    // On the first view that is not found, id holds its ID for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path.
    // The normal path leaves only through the return at the end of the block.
    missingId: {
      // id is set before each lookup so that, at a break, it still names the view whose lookup
      // failed.
      id = R.id.accountTypeLabel;
      // findChildViewById returns null when no descendant carries this ID. The generic result is
      // cast to the declared type on assignment, so a view of another type throws
      // ClassCastException instead of yielding null.
      TextView accountTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLabel == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so only the first absent view in that
      // order is reported. If chipRent and toolbarBackground were both absent, the message would
      // name chipRent.
      id = R.id.accountTypeLayout;
      ConstraintLayout accountTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLayout == null) {
        break missingId;
      }

      id = R.id.birthdateContainer;
      ConstraintLayout birthdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdateContainer == null) {
        break missingId;
      }

      id = R.id.birthdateImage;
      ImageView birthdateImage = ViewBindings.findChildViewById(rootView, id);
      if (birthdateImage == null) {
        break missingId;
      }

      id = R.id.birthdateLabel;
      TextView birthdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLabel == null) {
        break missingId;
      }

      id = R.id.birthdateLayout;
      ConstraintLayout birthdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLayout == null) {
        break missingId;
      }

      id = R.id.birthdateText;
      TextView birthdateText = ViewBindings.findChildViewById(rootView, id);
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.bottomButtonsContainer;
      ConstraintLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The chip lookups alternate between each container and its text view, following the same
      // order as the constructor parameters they feed.
      id = R.id.chipAgent;
      ConstraintLayout chipAgent = ViewBindings.findChildViewById(rootView, id);
      if (chipAgent == null) {
        break missingId;
      }

      id = R.id.chipAgentText;
      TextView chipAgentText = ViewBindings.findChildViewById(rootView, id);
      if (chipAgentText == null) {
        break missingId;
      }

      id = R.id.chipCarMotoCourier;
      ConstraintLayout chipCarMotoCourier = ViewBindings.findChildViewById(rootView, id);
      if (chipCarMotoCourier == null) {
        break missingId;
      }

      id = R.id.chipCarMotoCourierText;
      TextView chipCarMotoCourierText = ViewBindings.findChildViewById(rootView, id);
      if (chipCarMotoCourierText == null) {
        break missingId;
      }

      id = R.id.chipCargoDriver;
      ConstraintLayout chipCargoDriver = ViewBindings.findChildViewById(rootView, id);
      if (chipCargoDriver == null) {
        break missingId;
      }

      id = R.id.chipCargoDriverText;
      TextView chipCargoDriverText = ViewBindings.findChildViewById(rootView, id);
      if (chipCargoDriverText == null) {
        break missingId;
      }

      id = R.id.chipRent;
      ConstraintLayout chipRent = ViewBindings.findChildViewById(rootView, id);
      if (chipRent == null) {
        break missingId;
      }

      id = R.id.chipRentText;
      TextView chipRentText = ViewBindings.findChildViewById(rootView, id);
      if (chipRentText == null) {
        break missingId;
      }

      id = R.id.chipTaxiDriver;
      ConstraintLayout chipTaxiDriver = ViewBindings.findChildViewById(rootView, id);
      if (chipTaxiDriver == null) {
        break missingId;
      }

      id = R.id.chipTaxiDriverText;
      TextView chipTaxiDriverText = ViewBindings.findChildViewById(rootView, id);
      if (chipTaxiDriverText == null) {
        break missingId;
      }

      id = R.id.chipWalkCourier;
      ConstraintLayout chipWalkCourier = ViewBindings.findChildViewById(rootView, id);
      if (chipWalkCourier == null) {
        break missingId;
      }

      id = R.id.chipWalkCourierText;
      TextView chipWalkCourierText = ViewBindings.findChildViewById(rootView, id);
      if (chipWalkCourierText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ConstraintLayout dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dismissText;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.finishButton;
      ConstraintLayout finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finishButtonText;
      TextView finishButtonText = ViewBindings.findChildViewById(rootView, id);
      if (finishButtonText == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.mediaImage;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      // As with the field, a view under this ID that is not a WebView fails here on the cast, not
      // on the null check.
      id = R.id.mediaVideo;
      WebView mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      TextInputLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextInputEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonIcon;
      ImageView nextButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonIcon == null) {
        break missingId;
      }

      id = R.id.nextButtonText;
      TextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      TextInputLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      ConstraintLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextInputEditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.prevButtonIcon;
      ImageView prevButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevButtonIcon == null) {
        break missingId;
      }

      id = R.id.prevButtonText;
      TextView prevButtonText = ViewBindings.findChildViewById(rootView, id);
      if (prevButtonText == null) {
        break missingId;
      }

      id = R.id.regionContainer;
      ConstraintLayout regionContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionContainer == null) {
        break missingId;
      }

      id = R.id.regionImage;
      ImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.regionLabel;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.regionLayout;
      ConstraintLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.regionText;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      // Scroll, swipe and toolbar views are found the same way as the form widgets. The lookup
      // treats nesting depth and position in the tree the same, as long as the view is below the
      // root.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.selfEmployedCheckmarkContainer;
      ConstraintLayout selfEmployedCheckmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedCheckmarkContainer == null) {
        break missingId;
      }

      id = R.id.selfEmployedCheckmarkImage;
      ImageView selfEmployedCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.selfEmployedCheckmarkLabel;
      TextView selfEmployedCheckmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedCheckmarkLabel == null) {
        break missingId;
      }

      id = R.id.selfEmployedLayout;
      ConstraintLayout selfEmployedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedLayout == null) {
        break missingId;
      }

      id = R.id.stageTitle;
      TextView stageTitle = ViewBindings.findChildViewById(rootView, id);
      if (stageTitle == null) {
        break missingId;
      }

      id = R.id.surnameContainer;
      TextInputLayout surnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (surnameContainer == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      ConstraintLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.surnameText;
      TextInputEditText surnameText = ViewBindings.findChildViewById(rootView, id);
      if (surnameText == null) {
        break missingId;
      }

      // The lookup returns the custom class type directly, so no further cast is needed before it
      // is handed to the constructor.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.thirdNameContainer;
      TextInputLayout thirdNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameContainer == null) {
        break missingId;
      }

      id = R.id.thirdNameLabel;
      TextView thirdNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameLabel == null) {
        break missingId;
      }

      id = R.id.thirdNameLayout;
      ConstraintLayout thirdNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameLayout == null) {
        break missingId;
      }

      id = R.id.thirdNameText;
      TextInputEditText thirdNameText = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameText == null) {
        break missingId;
      }

      // This is the last check. Passing it means all required views were found and every local
      // variable below is non-null.
      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups. A root of another type
      // therefore throws ClassCastException only after every child was found.
      return new FragmentAutoRegistrationStage1Binding((ConstraintLayout) rootView, accountTypeLabel,
          accountTypeLayout, birthdateContainer, birthdateImage, birthdateLabel, birthdateLayout,
          birthdateText, bottomButtonsContainer, bottomContainer, chipAgent, chipAgentText,
          chipCarMotoCourier, chipCarMotoCourierText, chipCargoDriver, chipCargoDriverText,
          chipRent, chipRentText, chipTaxiDriver, chipTaxiDriverText, chipWalkCourier,
          chipWalkCourierText, dismissButton, dismissText, finishButton, finishButtonText,
          mediaContainer, mediaImage, mediaVideo, nameContainer, nameLabel, nameLayout, nameText,
          nextButton, nextButtonIcon, nextButtonText, phoneNumberContainer, phoneNumberLabel,
          phoneNumberLayout, phoneNumberText, prevButton, prevButtonIcon, prevButtonText,
          regionContainer, regionImage, regionLabel, regionLayout, regionText, scrollContainer,
          selfEmployedCheckmarkContainer, selfEmployedCheckmarkImage, selfEmployedCheckmarkLabel,
          selfEmployedLayout, stageTitle, surnameContainer, surnameLabel, surnameLayout, surnameText,
          swipeRefreshLayout, thirdNameContainer, thirdNameLabel, thirdNameLayout, thirdNameText,
          toolbarBackground);
    }
    // This line is reached only through a break, with id set to the view that was not found.
    // getResourceName returns the "package:type/entry" form, for example
    // "ru.bratanor.respect:id/toolbarBackground". It throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not declare it. With toolbarBackground
    // absent, the message is "Missing required view with ID: " followed by the name that
    // getResourceName returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
