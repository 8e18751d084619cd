/*
 * Wraps the inflated fragment_verification_authentication view tree in an object holding typed
 * references to seventeen child views and its ConstraintLayout root. The two inflate overloads
 * create the tree and delegate to bind, which searches for each id under the root in a fixed
 * order. Only when all seventeen are found does bind call the private constructor. Otherwise the
 * first absent id ends the search and is reported by name in a thrown exception. Among the bound
 * views, only one is held as a plain View; the rest use specific widget classes, which the lookups
 * enforce through their assignments.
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
 * Immutable holder: references never change after bind and each one is non-null, so callers may
 * use any field without a null check.
 */
public final class FragmentVerificationAuthenticationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final ImageView logoFullBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView navigateToInputPhoneNumberButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout resendSMSCodeContainer;

  @NonNull
  public final TextView resendSMSCodeText;

  @NonNull
  public final TextView resendSMSCodeTimerText;

  @NonNull
  public final ImageView resendSMSIconButton;

  @NonNull
  public final LinearLayout sendCodeButton;

  @NonNull
  public final View statusBarHeightBackground;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topLogoBackground;

  @NonNull
  public final TextInputLayout verificationCodeLayout;

  @NonNull
  public final TextInputEditText verificationCodeText;

  /**
   * Private, so bind alone constructs instances, passing views it has already checked for null.
   */
  private FragmentVerificationAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoBackground, @NonNull ImageView logoFullBackground,
      @NonNull ImageView logoImage, @NonNull TextView navigateToInputPhoneNumberButton,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout resendSMSCodeContainer, @NonNull TextView resendSMSCodeText,
      @NonNull TextView resendSMSCodeTimerText, @NonNull ImageView resendSMSIconButton,
      @NonNull LinearLayout sendCodeButton, @NonNull View statusBarHeightBackground,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView titleDescription,
      @NonNull TextView titleText, @NonNull ImageView topLogoBackground,
      @NonNull TextInputLayout verificationCodeLayout,
      @NonNull TextInputEditText verificationCodeText) {
    this.rootView = rootView;
    this.logoBackground = logoBackground;
    this.logoFullBackground = logoFullBackground;
    this.logoImage = logoImage;
    this.navigateToInputPhoneNumberButton = navigateToInputPhoneNumberButton;
    this.nestedScrollView = nestedScrollView;
    this.resendSMSCodeContainer = resendSMSCodeContainer;
    this.resendSMSCodeText = resendSMSCodeText;
    this.resendSMSCodeTimerText = resendSMSCodeTimerText;
    this.resendSMSIconButton = resendSMSIconButton;
    this.sendCodeButton = sendCodeButton;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleDescription = titleDescription;
    this.titleText = titleText;
    this.topLogoBackground = topLogoBackground;
    this.verificationCodeLayout = verificationCodeLayout;
    this.verificationCodeText = verificationCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the returned root is not attached anywhere and has no layout params taken
   * from a parent.
   */
  @NonNull
  public static FragmentVerificationAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; it is the only case where
   * parent.addView is called.
   */
  @NonNull
  public static FragmentVerificationAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, not the parent. The parent,
    // when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_verification_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root on both paths, so the attached and detached cases produce the
    // same kind of object.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere. The lookups cover only views under rootView, so an id
   * also used by other layouts, such as swipeRefreshLayout in the trips list, does not interfere.
   */
  @NonNull
  public static FragmentVerificationAuthenticationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order matches field order. With both logoImage and sendCodeButton missing, only
      // logoImage is reported, because the block is left at the first failure.
      id = R.id.logoBackground;
      ImageView logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.logoFullBackground;
      ImageView logoFullBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoFullBackground == null) {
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

      id = R.id.resendSMSCodeContainer;
      ConstraintLayout resendSMSCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resendSMSCodeContainer == null) {
        break missingId;
      }

      id = R.id.resendSMSCodeText;
      TextView resendSMSCodeText = ViewBindings.findChildViewById(rootView, id);
      if (resendSMSCodeText == null) {
        break missingId;
      }

      id = R.id.resendSMSCodeTimerText;
      TextView resendSMSCodeTimerText = ViewBindings.findChildViewById(rootView, id);
      if (resendSMSCodeTimerText == null) {
        break missingId;
      }

      id = R.id.resendSMSIconButton;
      ImageView resendSMSIconButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSMSIconButton == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      LinearLayout sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.statusBarHeightBackground;
      // Any view with this id passes here, since the requested type is plain View.
      View statusBarHeightBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightBackground == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleDescription;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLogoBackground;
      ImageView topLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (topLogoBackground == null) {
        break missingId;
      }

      id = R.id.verificationCodeLayout;
      TextInputLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.verificationCodeText;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // TextInputEditText throws ClassCastException on assignment instead of reaching the
      // missing-view message.
      TextInputEditText verificationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeText == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed; a root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new FragmentVerificationAuthenticationBinding((ConstraintLayout) rootView, logoBackground,
          logoFullBackground, logoImage, navigateToInputPhoneNumberButton, nestedScrollView,
          resendSMSCodeContainer, resendSMSCodeText, resendSMSCodeTimerText, resendSMSIconButton,
          sendCodeButton, statusBarHeightBackground, swipeRefreshLayout, titleDescription,
          titleText, topLogoBackground, verificationCodeLayout, verificationCodeText);
    }
    // Resolves the id to a name like ru.bratanor.respect:id/sendCodeButton for the message. If
    // these resources do not know the id, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the fixed prefix followed by the resolved
    // resource name, not a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
