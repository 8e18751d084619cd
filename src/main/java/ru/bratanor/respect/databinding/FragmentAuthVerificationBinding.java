/*
 * Ties each view in the fragment_auth_verification layout to a typed final field, so screen code
 * can reach every view without its own lookups. Control runs from either inflate overload into
 * bind, and bind calls the private constructor. bind looks up every id below the given root in a
 * fixed order. It stops at the first id it cannot find and throws NullPointerException naming that
 * id; otherwise it passes every found view, with the root cast to ConstraintLayout, into the
 * constructor. An instance only holds these references, set once, and getRoot hands back the top
 * view for display.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * the class adds no behaviour beyond holding the views and exposing the root through the
 * ViewBinding contract.
 */
public final class FragmentAuthVerificationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view object that was passed to
   * bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callNumberLabel;

  @NonNull
  public final ConstraintLayout callNumberLayout;

  @NonNull
  public final ConstraintLayout callPhoneNumberContainer;

  @NonNull
  public final ImageView callPhoneNumberImage;

  @NonNull
  public final TextView callPhoneNumberText;

  /**
   * Typed as LinearLayout rather than a button class, so only LinearLayout and View members are
   * reachable here without a cast; the same holds for flashCallSmsButton.
   */
  @NonNull
  public final LinearLayout confirmCallButton;

  @NonNull
  public final TextView confirmCallButtonText;

  /**
   * errorContainer, setInfoContainer and subtitleContainer each come with an icon and a text
   * field, but all of them are looked up from the root by their own ids, so the binding never
   * checks that the icon or text actually sits inside that container.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorContainerIcon;

  @NonNull
  public final TextView errorContainerText;

  @NonNull
  public final LinearLayout flashCallSmsButton;

  @NonNull
  public final TextView flashCallSmsButtonText;

  @NonNull
  public final TextView flashCallSmsTimer;

  /**
   * Declared as plain View, like statusBarHeightBackground, so any view type in the layout
   * satisfies the lookup, and callers get only View methods.
   */
  @NonNull
  public final View logoBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView navigateToInputPhoneNumberButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout otpContainer;

  /**
   * Each of the six digit slots has a TextInputLayout field and a TextInputEditText field found by
   * separate ids; the edit text is not taken from its layout, so renaming one id in the layout
   * breaks only that one lookup.
   */
  @NonNull
  public final TextInputLayout otpDigit1Layout;

  @NonNull
  public final TextInputEditText otpDigit1Text;

  @NonNull
  public final TextInputLayout otpDigit2Layout;

  @NonNull
  public final TextInputEditText otpDigit2Text;

  @NonNull
  public final TextInputLayout otpDigit3Layout;

  @NonNull
  public final TextInputEditText otpDigit3Text;

  @NonNull
  public final TextInputLayout otpDigit4Layout;

  @NonNull
  public final TextInputEditText otpDigit4Text;

  @NonNull
  public final TextInputLayout otpDigit5Layout;

  @NonNull
  public final TextInputEditText otpDigit5Text;

  @NonNull
  public final TextInputLayout otpDigit6Layout;

  @NonNull
  public final TextInputEditText otpDigit6Text;

  @NonNull
  public final TextView phoneNumberDescription;

  @NonNull
  public final TextView registrationNavigateToAuthButton;

  @NonNull
  public final TextView registrationTitleDescription;

  @NonNull
  public final ConstraintLayout setInfoContainer;

  @NonNull
  public final ImageView setInfoContainerIcon;

  @NonNull
  public final TextView setInfoContainerText;

  @NonNull
  public final View statusBarHeightBackground;

  @NonNull
  public final ConstraintLayout subtitleContainer;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Uses the app's own CustomSwipeToRefreshLayout type, so the element with this id must be of
   * that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  private FragmentAuthVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callNumberLabel, @NonNull ConstraintLayout callNumberLayout,
      @NonNull ConstraintLayout callPhoneNumberContainer, @NonNull ImageView callPhoneNumberImage,
      @NonNull TextView callPhoneNumberText, @NonNull LinearLayout confirmCallButton,
      @NonNull TextView confirmCallButtonText, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorContainerIcon, @NonNull TextView errorContainerText,
      @NonNull LinearLayout flashCallSmsButton, @NonNull TextView flashCallSmsButtonText,
      @NonNull TextView flashCallSmsTimer, @NonNull View logoBackground,
      @NonNull ImageView logoImage, @NonNull TextView navigateToInputPhoneNumberButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout otpContainer,
      @NonNull TextInputLayout otpDigit1Layout, @NonNull TextInputEditText otpDigit1Text,
      @NonNull TextInputLayout otpDigit2Layout, @NonNull TextInputEditText otpDigit2Text,
      @NonNull TextInputLayout otpDigit3Layout, @NonNull TextInputEditText otpDigit3Text,
      @NonNull TextInputLayout otpDigit4Layout, @NonNull TextInputEditText otpDigit4Text,
      @NonNull TextInputLayout otpDigit5Layout, @NonNull TextInputEditText otpDigit5Text,
      @NonNull TextInputLayout otpDigit6Layout, @NonNull TextInputEditText otpDigit6Text,
      @NonNull TextView phoneNumberDescription, @NonNull TextView registrationNavigateToAuthButton,
      @NonNull TextView registrationTitleDescription, @NonNull ConstraintLayout setInfoContainer,
      @NonNull ImageView setInfoContainerIcon, @NonNull TextView setInfoContainerText,
      @NonNull View statusBarHeightBackground, @NonNull ConstraintLayout subtitleContainer,
      @NonNull ImageView subtitleIcon, @NonNull TextView subtitleText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView titleText) {
    // Plain reference copies with no side effects, so the order of these assignments does not
    // matter.
    this.rootView = rootView;
    this.callNumberLabel = callNumberLabel;
    this.callNumberLayout = callNumberLayout;
    this.callPhoneNumberContainer = callPhoneNumberContainer;
    this.callPhoneNumberImage = callPhoneNumberImage;
    this.callPhoneNumberText = callPhoneNumberText;
    this.confirmCallButton = confirmCallButton;
    this.confirmCallButtonText = confirmCallButtonText;
    this.errorContainer = errorContainer;
    this.errorContainerIcon = errorContainerIcon;
    this.errorContainerText = errorContainerText;
    this.flashCallSmsButton = flashCallSmsButton;
    this.flashCallSmsButtonText = flashCallSmsButtonText;
    this.flashCallSmsTimer = flashCallSmsTimer;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.navigateToInputPhoneNumberButton = navigateToInputPhoneNumberButton;
    this.nestedScrollView = nestedScrollView;
    this.otpContainer = otpContainer;
    this.otpDigit1Layout = otpDigit1Layout;
    this.otpDigit1Text = otpDigit1Text;
    this.otpDigit2Layout = otpDigit2Layout;
    this.otpDigit2Text = otpDigit2Text;
    this.otpDigit3Layout = otpDigit3Layout;
    this.otpDigit3Text = otpDigit3Text;
    this.otpDigit4Layout = otpDigit4Layout;
    this.otpDigit4Text = otpDigit4Text;
    this.otpDigit5Layout = otpDigit5Layout;
    this.otpDigit5Text = otpDigit5Text;
    this.otpDigit6Layout = otpDigit6Layout;
    this.otpDigit6Text = otpDigit6Text;
    this.phoneNumberDescription = phoneNumberDescription;
    this.registrationNavigateToAuthButton = registrationNavigateToAuthButton;
    this.registrationTitleDescription = registrationTitleDescription;
    this.setInfoContainer = setInfoContainer;
    this.setInfoContainerIcon = setInfoContainerIcon;
    this.setInfoContainerText = setInfoContainerText;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.subtitleContainer = subtitleContainer;
    this.subtitleIcon = subtitleIcon;
    this.subtitleText = subtitleText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the view given to bind; on the inflate path that is the freshly inflated top view of
   * the layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so the root
   * element's layout_ attributes are dropped; use the three-argument form when the eventual
   * container is known.
   */
  @NonNull
  public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new view, when attaching; passing parent still lets it build the root's LayoutParams, and
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_auth_verification, parent, false);
    // When attachToParent is true the parent must be non-null, since a null parent reaches addView
    // and throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-built view, not only one from inflate. Each ViewBindings.findChildViewById
   * call searches the views below rootView, so the ids must belong to descendants, and a found
   * view of the wrong class makes the assignment throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentAuthVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Worked case: if callNumberLabel and callNumberLayout are found but callPhoneNumberContainer
    // is not, the break runs with id equal to R.id.callPhoneNumberContainer, and the remaining 40
    // lookups are skipped. Every successful path returns inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // id is set before every lookup rather than after, so at a break it already holds the id of
      // the lookup that just failed.
      id = R.id.callNumberLabel;
      // findChildViewById is generic, so the type of each local decides the cast the compiler
      // inserts; a view whose class does not match the declared type fails here with
      // ClassCastException.
      TextView callNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (callNumberLabel == null) {
        break missingId;
      }

      id = R.id.callNumberLayout;
      ConstraintLayout callNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (callNumberLayout == null) {
        break missingId;
      }

      id = R.id.callPhoneNumberContainer;
      ConstraintLayout callPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.callPhoneNumberImage;
      ImageView callPhoneNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneNumberImage == null) {
        break missingId;
      }

      id = R.id.callPhoneNumberText;
      TextView callPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.confirmCallButton;
      LinearLayout confirmCallButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCallButton == null) {
        break missingId;
      }

      id = R.id.confirmCallButtonText;
      TextView confirmCallButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmCallButtonText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorContainerIcon;
      ImageView errorContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerIcon == null) {
        break missingId;
      }

      id = R.id.errorContainerText;
      TextView errorContainerText = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerText == null) {
        break missingId;
      }

      id = R.id.flashCallSmsButton;
      LinearLayout flashCallSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (flashCallSmsButton == null) {
        break missingId;
      }

      id = R.id.flashCallSmsButtonText;
      TextView flashCallSmsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (flashCallSmsButtonText == null) {
        break missingId;
      }

      id = R.id.flashCallSmsTimer;
      TextView flashCallSmsTimer = ViewBindings.findChildViewById(rootView, id);
      if (flashCallSmsTimer == null) {
        break missingId;
      }

      id = R.id.logoBackground;
      View logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.navigateToInputPhoneNumberButton;
      TextView navigateToInputPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToInputPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      // The six slots are looked up in order, each layout before its edit text, so a missing slot
      // 3 is reported before anything about slots 4 to 6 is checked.
      id = R.id.otpDigit1Layout;
      TextInputLayout otpDigit1Layout = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1Layout == null) {
        break missingId;
      }

      id = R.id.otpDigit1Text;
      TextInputEditText otpDigit1Text = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1Text == null) {
        break missingId;
      }

      id = R.id.otpDigit2Layout;
      TextInputLayout otpDigit2Layout = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2Layout == null) {
        break missingId;
      }

      id = R.id.otpDigit2Text;
      TextInputEditText otpDigit2Text = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2Text == null) {
        break missingId;
      }

      id = R.id.otpDigit3Layout;
      TextInputLayout otpDigit3Layout = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3Layout == null) {
        break missingId;
      }

      id = R.id.otpDigit3Text;
      TextInputEditText otpDigit3Text = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3Text == null) {
        break missingId;
      }

      id = R.id.otpDigit4Layout;
      TextInputLayout otpDigit4Layout = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4Layout == null) {
        break missingId;
      }

      id = R.id.otpDigit4Text;
      TextInputEditText otpDigit4Text = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4Text == null) {
        break missingId;
      }

      id = R.id.otpDigit5Layout;
      TextInputLayout otpDigit5Layout = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit5Layout == null) {
        break missingId;
      }

      id = R.id.otpDigit5Text;
      TextInputEditText otpDigit5Text = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit5Text == null) {
        break missingId;
      }

      id = R.id.otpDigit6Layout;
      TextInputLayout otpDigit6Layout = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit6Layout == null) {
        break missingId;
      }

      id = R.id.otpDigit6Text;
      TextInputEditText otpDigit6Text = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit6Text == null) {
        break missingId;
      }

      id = R.id.phoneNumberDescription;
      TextView phoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.registrationNavigateToAuthButton;
      TextView registrationNavigateToAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationNavigateToAuthButton == null) {
        break missingId;
      }

      id = R.id.registrationTitleDescription;
      TextView registrationTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitleDescription == null) {
        break missingId;
      }

      id = R.id.setInfoContainer;
      ConstraintLayout setInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (setInfoContainer == null) {
        break missingId;
      }

      id = R.id.setInfoContainerIcon;
      ImageView setInfoContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (setInfoContainerIcon == null) {
        break missingId;
      }

      id = R.id.setInfoContainerText;
      TextView setInfoContainerText = ViewBindings.findChildViewById(rootView, id);
      if (setInfoContainerText == null) {
        break missingId;
      }

      // A plain View lookup, so this step can fail only when the id is absent, never on the view's
      // class.
      id = R.id.statusBarHeightBackground;
      View statusBarHeightBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightBackground == null) {
        break missingId;
      }

      id = R.id.subtitleContainer;
      ConstraintLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.subtitleIcon;
      ImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Needs the custom class exactly as declared; replacing it in the layout with the stock
      // swipe layout passes the id check but fails the cast at this assignment.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means every one of the 43 child ids was found.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a layout
      // whose top element is another type gets through every lookup and then fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentAuthVerificationBinding((ConstraintLayout) rootView, callNumberLabel,
          callNumberLayout, callPhoneNumberContainer, callPhoneNumberImage, callPhoneNumberText,
          confirmCallButton, confirmCallButtonText, errorContainer, errorContainerIcon,
          errorContainerText, flashCallSmsButton, flashCallSmsButtonText, flashCallSmsTimer,
          logoBackground, logoImage, navigateToInputPhoneNumberButton, nestedScrollView,
          otpContainer, otpDigit1Layout, otpDigit1Text, otpDigit2Layout, otpDigit2Text,
          otpDigit3Layout, otpDigit3Text, otpDigit4Layout, otpDigit4Text, otpDigit5Layout,
          otpDigit5Text, otpDigit6Layout, otpDigit6Text, phoneNumberDescription,
          registrationNavigateToAuthButton, registrationTitleDescription, setInfoContainer,
          setInfoContainerIcon, setInfoContainerText, statusBarHeightBackground,
          subtitleContainer, subtitleIcon, subtitleText, swipeRefreshLayout, titleText);
    }
    // Turns the numeric id into its readable "package:type/entry" form for the message, for
    // example "ru.bratanor.respect:id/titleText" when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing; since nothing catches it
    // here, a caller either gets a complete binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
