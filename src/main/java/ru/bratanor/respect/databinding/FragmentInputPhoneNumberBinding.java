/*
 * Gives typed, non-null access to every view of the phone number input layout, either by inflating
 * that layout or by wrapping a view that was inflated elsewhere. Both inflate overloads end in
 * bind. bind looks up each of 32 child views by resource ID in a fixed order and calls the private
 * constructor only after all of them are found, so every instance holds a complete set. The layout
 * has two parallel groups of views, one whose IDs start with branded and one without, and bind
 * requires both groups to be present.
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
 * Holds one final reference per required view. Instances come only from bind, so callers never see
 * a partly filled binding and need no null checks on its fields.
 */
public final class FragmentInputPhoneNumberBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, exposed through getRoot. It is the same object that was passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the views whose IDs start with branded. Most of them have a counterpart without the
   * prefix further down, such as brandedPhoneNumberText and phoneNumberText. bind fails if either
   * one of a pair is absent.
   */
  @NonNull
  public final LinearLayout brandedContactsButton;

  @NonNull
  public final TextView brandedContactsText;

  @NonNull
  public final ImageView brandedFullLogoBackground;

  /**
   * Declared as plain View, so any view class under this ID satisfies bind; the same holds for
   * statusBarHeightBackground.
   */
  @NonNull
  public final View brandedFullLogoBackgroundBottom;

  @NonNull
  public final ConstraintLayout brandedLayout;

  @NonNull
  public final ImageView brandedLogoBackground;

  @NonNull
  public final ImageView brandedLogoImage;

  @NonNull
  public final NestedScrollView brandedNestedScrollView;

  @NonNull
  public final TextView brandedPhoneNumberDescription;

  @NonNull
  public final TextInputLayout brandedPhoneNumberLayout;

  @NonNull
  public final TextInputEditText brandedPhoneNumberText;

  @NonNull
  public final LinearLayout brandedSendPhoneNumberButton;

  @NonNull
  public final TextView brandedSendPhoneNumberText;

  @NonNull
  public final ConstraintLayout brandedTermsContainer;

  @NonNull
  public final TextView brandedTermsDescription;

  @NonNull
  public final TextView brandedTitleText;

  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView phoneNumberDescription;

  @NonNull
  public final TextView phoneNumberLabel;

  /**
   * phoneNumberLayout and phoneNumberText are found independently by their own IDs, so the binding
   * does not depend on one being nested inside the other.
   */
  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final TextView registrationButton;

  @NonNull
  public final TextView registrationLabel;

  @NonNull
  public final LinearLayout sendPhoneNumberButton;

  @NonNull
  public final TextView sendPhoneNumberText;

  @NonNull
  public final View statusBarHeightBackground;

  /**
   * Typed as the app's own refresh layout. The view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topLogoBackground;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. Many
   * parameters share a type, so a swapped pair would still compile but bind the wrong view; the
   * argument list in bind's return must follow this order exactly.
   */
  private FragmentInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brandedContactsButton, @NonNull TextView brandedContactsText,
      @NonNull ImageView brandedFullLogoBackground, @NonNull View brandedFullLogoBackgroundBottom,
      @NonNull ConstraintLayout brandedLayout, @NonNull ImageView brandedLogoBackground,
      @NonNull ImageView brandedLogoImage, @NonNull NestedScrollView brandedNestedScrollView,
      @NonNull TextView brandedPhoneNumberDescription,
      @NonNull TextInputLayout brandedPhoneNumberLayout,
      @NonNull TextInputEditText brandedPhoneNumberText,
      @NonNull LinearLayout brandedSendPhoneNumberButton,
      @NonNull TextView brandedSendPhoneNumberText,
      @NonNull ConstraintLayout brandedTermsContainer, @NonNull TextView brandedTermsDescription,
      @NonNull TextView brandedTitleText, @NonNull ConstraintLayout commonLayout,
      @NonNull ImageView logoBackground, @NonNull ImageView logoImage,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView phoneNumberDescription,
      @NonNull TextView phoneNumberLabel, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextInputEditText phoneNumberText, @NonNull TextView registrationButton,
      @NonNull TextView registrationLabel, @NonNull LinearLayout sendPhoneNumberButton,
      @NonNull TextView sendPhoneNumberText, @NonNull View statusBarHeightBackground,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView titleText,
      @NonNull ImageView topLogoBackground) {
    this.rootView = rootView;
    this.brandedContactsButton = brandedContactsButton;
    this.brandedContactsText = brandedContactsText;
    this.brandedFullLogoBackground = brandedFullLogoBackground;
    this.brandedFullLogoBackgroundBottom = brandedFullLogoBackgroundBottom;
    this.brandedLayout = brandedLayout;
    this.brandedLogoBackground = brandedLogoBackground;
    this.brandedLogoImage = brandedLogoImage;
    this.brandedNestedScrollView = brandedNestedScrollView;
    this.brandedPhoneNumberDescription = brandedPhoneNumberDescription;
    this.brandedPhoneNumberLayout = brandedPhoneNumberLayout;
    this.brandedPhoneNumberText = brandedPhoneNumberText;
    this.brandedSendPhoneNumberButton = brandedSendPhoneNumberButton;
    this.brandedSendPhoneNumberText = brandedSendPhoneNumberText;
    this.brandedTermsContainer = brandedTermsContainer;
    this.brandedTermsDescription = brandedTermsDescription;
    this.brandedTitleText = brandedTitleText;
    this.commonLayout = commonLayout;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.nestedScrollView = nestedScrollView;
    this.phoneNumberDescription = phoneNumberDescription;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.registrationButton = registrationButton;
    this.registrationLabel = registrationLabel;
    this.sendPhoneNumberButton = sendPhoneNumberButton;
    this.sendPhoneNumberText = sendPhoneNumberText;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.topLogoBackground = topLogoBackground;
  }

  /**
   * Returns the view given to bind. When inflate was asked to attach, this is the view that was
   * added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from XML
   * produce no layout parameters. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, otherwise parent.addView throws a
   * NullPointerException. A non-null parent with false only lends its layout parameters.
   */
  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent.
    // Attaching, when requested, is done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_input_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching through the same bind used for views inflated elsewhere, so
    // both paths check the layout identically.
    return bind(root);
  }

  /**
   * Walks the 32 required IDs in declaration order and returns only if all are found. The first
   * null lookup leaves id holding that ID and skips to the exception below. Views found before it
   * are dropped, so a missing ID never yields a partial binding. rootView must itself be a
   * ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentInputPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump straight to the error path with one break
    // instead of nested ifs. The only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.brandedContactsButton;
      // Yields null when no view under rootView carries this ID. The result type comes from the
      // variable, so a view of a different class under this ID throws ClassCastException here
      // instead of returning null.
      LinearLayout brandedContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedContactsButton == null) {
        break missingId;
      }

      id = R.id.brandedContactsText;
      TextView brandedContactsText = ViewBindings.findChildViewById(rootView, id);
      if (brandedContactsText == null) {
        break missingId;
      }

      id = R.id.brandedFullLogoBackground;
      ImageView brandedFullLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (brandedFullLogoBackground == null) {
        break missingId;
      }

      id = R.id.brandedFullLogoBackgroundBottom;
      View brandedFullLogoBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (brandedFullLogoBackgroundBottom == null) {
        break missingId;
      }

      // Worked case: if the layout lacked brandedLayout, the four lookups above succeed, id
      // becomes R.id.brandedLayout, and this check breaks out. The resulting message names the
      // entry brandedLayout rather than a number.
      id = R.id.brandedLayout;
      ConstraintLayout brandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandedLayout == null) {
        break missingId;
      }

      id = R.id.brandedLogoBackground;
      ImageView brandedLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (brandedLogoBackground == null) {
        break missingId;
      }

      id = R.id.brandedLogoImage;
      ImageView brandedLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (brandedLogoImage == null) {
        break missingId;
      }

      id = R.id.brandedNestedScrollView;
      NestedScrollView brandedNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (brandedNestedScrollView == null) {
        break missingId;
      }

      id = R.id.brandedPhoneNumberDescription;
      TextView brandedPhoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandedPhoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.brandedPhoneNumberLayout;
      TextInputLayout brandedPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandedPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.brandedPhoneNumberText;
      TextInputEditText brandedPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (brandedPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.brandedSendPhoneNumberButton;
      LinearLayout brandedSendPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedSendPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.brandedSendPhoneNumberText;
      TextView brandedSendPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (brandedSendPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.brandedTermsContainer;
      ConstraintLayout brandedTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandedTermsContainer == null) {
        break missingId;
      }

      id = R.id.brandedTermsDescription;
      TextView brandedTermsDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandedTermsDescription == null) {
        break missingId;
      }

      id = R.id.brandedTitleText;
      TextView brandedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (brandedTitleText == null) {
        break missingId;
      }

      // From here on come the views without the branded prefix, checked with the same pattern.
      // Only the first absent ID in this order is ever reported, even if several are missing.
      id = R.id.commonLayout;
      ConstraintLayout commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.logoBackground;
      ImageView logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneNumberDescription;
      TextView phoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextInputEditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      TextView registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.registrationLabel;
      TextView registrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationLabel == null) {
        break missingId;
      }

      id = R.id.sendPhoneNumberButton;
      LinearLayout sendPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.sendPhoneNumberText;
      TextView sendPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.statusBarHeightBackground;
      View statusBarHeightBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightBackground == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Reached only after every check passed, so all arguments are non-null. The cast requires
      // the layout's top element to be a ConstraintLayout.
      return new FragmentInputPhoneNumberBinding((ConstraintLayout) rootView,
          brandedContactsButton, brandedContactsText, brandedFullLogoBackground,
          brandedFullLogoBackgroundBottom, brandedLayout, brandedLogoBackground, brandedLogoImage,
          brandedNestedScrollView, brandedPhoneNumberDescription, brandedPhoneNumberLayout,
          brandedPhoneNumberText, brandedSendPhoneNumberButton, brandedSendPhoneNumberText,
          brandedTermsContainer, brandedTermsDescription, brandedTitleText, commonLayout,
          logoBackground, logoImage, nestedScrollView, phoneNumberDescription, phoneNumberLabel,
          phoneNumberLayout, phoneNumberText, registrationButton, registrationLabel,
          sendPhoneNumberButton, sendPhoneNumberText, statusBarHeightBackground, swipeRefreshLayout,
          titleText, topLogoBackground);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of both inflate overloads as well, so a layout that lost any of these IDs
    // fails when the binding is created rather than when the view is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
