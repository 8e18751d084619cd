/*
 * Holds typed references to the views of the fragment_access_code layout, so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required child by id in a fixed order and passes them, with the root, to the
 * private constructor only once every lookup has succeeded. A single missing view ends the lookups
 * and raises NullPointerException naming its id, so no binding is ever returned with a null field.
 * The root must be a ConstraintLayout, and getRoot hands back that same object.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentAccessCodeBinding implements ViewBinding {
  /**
   * The root view given to bind, kept private and exposed through getRoot. Its type is fixed by
   * the cast in bind, so a root of any other class never gets stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds one child view found by bind and is named after its layout id in
   * camelCase, so key_del becomes keyDel. All are final and non-null, so callers can use them
   * without checks for as long as they hold this binding.
   */
  @NonNull
  public final LinearLayout accessCodeContainer;

  @NonNull
  public final LinearLayout accessCodeKeyboard;

  @NonNull
  public final LinearLayout exitButton;

  /**
   * The four circle fields are declared as plain View, so the lookups in bind accept a view of any
   * class under these ids, and only View methods are available on them without a cast.
   */
  @NonNull
  public final View firstCircle;

  @NonNull
  public final View fourthCircle;

  @NonNull
  public final ImageView fullLogoBackground;

  @NonNull
  public final ImageView iconFingerprint;

  /**
   * keyDel and keyFingerprint are FrameLayouts, while the ten digit keys are TextViews. If the
   * layout puts a different view class under one of these ids, the assignment in bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout keyDel;

  @NonNull
  public final TextView keyEight;

  @NonNull
  public final FrameLayout keyFingerprint;

  @NonNull
  public final TextView keyFive;

  @NonNull
  public final TextView keyFour;

  @NonNull
  public final TextView keyNine;

  @NonNull
  public final TextView keyOne;

  @NonNull
  public final TextView keySeven;

  @NonNull
  public final TextView keySix;

  @NonNull
  public final TextView keyThree;

  @NonNull
  public final TextView keyTwo;

  @NonNull
  public final TextView keyZero;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NestedScrollView mainContentScrollView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View secondCircle;

  @NonNull
  public final View statusBarHeightBackground;

  /**
   * Declared as the app's CustomSwipeToRefreshLayout, so the layout must use that class under the
   * swipeRefreshLayout id for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View thirdCircle;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topLogoBackground;

  /**
   * Only bind calls this constructor, after all lookups have succeeded, so every argument is
   * non-null. It stores the references and does no lookups of its own.
   */
  private FragmentAccessCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accessCodeContainer, @NonNull LinearLayout accessCodeKeyboard,
      @NonNull LinearLayout exitButton, @NonNull View firstCircle, @NonNull View fourthCircle,
      @NonNull ImageView fullLogoBackground, @NonNull ImageView iconFingerprint,
      @NonNull FrameLayout keyDel, @NonNull TextView keyEight, @NonNull FrameLayout keyFingerprint,
      @NonNull TextView keyFive, @NonNull TextView keyFour, @NonNull TextView keyNine,
      @NonNull TextView keyOne, @NonNull TextView keySeven, @NonNull TextView keySix,
      @NonNull TextView keyThree, @NonNull TextView keyTwo, @NonNull TextView keyZero,
      @NonNull ImageView logoImage, @NonNull NestedScrollView mainContentScrollView,
      @NonNull NestedScrollView nestedScrollView, @NonNull View secondCircle,
      @NonNull View statusBarHeightBackground, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull View thirdCircle, @NonNull TextView titleDescription, @NonNull TextView titleText,
      @NonNull ImageView topLogoBackground) {
    this.rootView = rootView;
    this.accessCodeContainer = accessCodeContainer;
    this.accessCodeKeyboard = accessCodeKeyboard;
    this.exitButton = exitButton;
    this.firstCircle = firstCircle;
    this.fourthCircle = fourthCircle;
    this.fullLogoBackground = fullLogoBackground;
    this.iconFingerprint = iconFingerprint;
    this.keyDel = keyDel;
    this.keyEight = keyEight;
    this.keyFingerprint = keyFingerprint;
    this.keyFive = keyFive;
    this.keyFour = keyFour;
    this.keyNine = keyNine;
    this.keyOne = keyOne;
    this.keySeven = keySeven;
    this.keySix = keySix;
    this.keyThree = keyThree;
    this.keyTwo = keyTwo;
    this.keyZero = keyZero;
    this.logoImage = logoImage;
    this.mainContentScrollView = mainContentScrollView;
    this.nestedScrollView = nestedScrollView;
    this.secondCircle = secondCircle;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdCircle = thirdCircle;
    this.titleDescription = titleDescription;
    this.titleText = titleText;
    this.topLogoBackground = topLogoBackground;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast. The object
   * returned is the same view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_ attributes get no parent layout params,
   * because LayoutInflater only builds those from a parent.
   */
  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the inflated root
    // rather than parent, while parent still supplies layout params when it is non-null.
    // Attachment, when requested, happens in the addView call below.
    View root = inflater.inflate(R.layout.fragment_access_code, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccessCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in this fixed order and stop at the first null. When several ids are
    // missing, only the earliest one is reported, so a layout lacking both key_del and titleText
    // names key_del.
    missingId: {
      id = R.id.accessCodeContainer;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. A root that is not a ViewGroup therefore finds nothing and fails on
      // this first id.
      LinearLayout accessCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeContainer == null) {
        break missingId;
      }

      id = R.id.accessCodeKeyboard;
      LinearLayout accessCodeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeKeyboard == null) {
        break missingId;
      }

      id = R.id.exitButton;
      LinearLayout exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.firstCircle;
      View firstCircle = ViewBindings.findChildViewById(rootView, id);
      if (firstCircle == null) {
        break missingId;
      }

      id = R.id.fourthCircle;
      View fourthCircle = ViewBindings.findChildViewById(rootView, id);
      if (fourthCircle == null) {
        break missingId;
      }

      id = R.id.fullLogoBackground;
      ImageView fullLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (fullLogoBackground == null) {
        break missingId;
      }

      id = R.id.icon_fingerprint;
      ImageView iconFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (iconFingerprint == null) {
        break missingId;
      }

      id = R.id.key_del;
      FrameLayout keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.key_eight;
      TextView keyEight = ViewBindings.findChildViewById(rootView, id);
      if (keyEight == null) {
        break missingId;
      }

      id = R.id.key_fingerprint;
      FrameLayout keyFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (keyFingerprint == null) {
        break missingId;
      }

      id = R.id.key_five;
      TextView keyFive = ViewBindings.findChildViewById(rootView, id);
      if (keyFive == null) {
        break missingId;
      }

      id = R.id.key_four;
      TextView keyFour = ViewBindings.findChildViewById(rootView, id);
      if (keyFour == null) {
        break missingId;
      }

      id = R.id.key_nine;
      TextView keyNine = ViewBindings.findChildViewById(rootView, id);
      if (keyNine == null) {
        break missingId;
      }

      id = R.id.key_one;
      TextView keyOne = ViewBindings.findChildViewById(rootView, id);
      if (keyOne == null) {
        break missingId;
      }

      id = R.id.key_seven;
      TextView keySeven = ViewBindings.findChildViewById(rootView, id);
      if (keySeven == null) {
        break missingId;
      }

      id = R.id.key_six;
      TextView keySix = ViewBindings.findChildViewById(rootView, id);
      if (keySix == null) {
        break missingId;
      }

      id = R.id.key_three;
      TextView keyThree = ViewBindings.findChildViewById(rootView, id);
      if (keyThree == null) {
        break missingId;
      }

      id = R.id.key_two;
      TextView keyTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyTwo == null) {
        break missingId;
      }

      id = R.id.key_zero;
      TextView keyZero = ViewBindings.findChildViewById(rootView, id);
      if (keyZero == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mainContentScrollView;
      NestedScrollView mainContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentScrollView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.secondCircle;
      View secondCircle = ViewBindings.findChildViewById(rootView, id);
      if (secondCircle == null) {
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

      id = R.id.thirdCircle;
      View thirdCircle = ViewBindings.findChildViewById(rootView, id);
      if (thirdCircle == null) {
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout, because the lookups above never check the root's class.
      return new FragmentAccessCodeBinding((ConstraintLayout) rootView, accessCodeContainer,
          accessCodeKeyboard, exitButton, firstCircle, fourthCircle, fullLogoBackground,
          iconFingerprint, keyDel, keyEight, keyFingerprint, keyFive, keyFour, keyNine, keyOne,
          keySeven, keySix, keyThree, keyTwo, keyZero, logoImage, mainContentScrollView,
          nestedScrollView, secondCircle, statusBarHeightBackground, swipeRefreshLayout, thirdCircle,
          titleDescription, titleText, topLogoBackground);
    }
    // id still holds the id of the lookup that broke out of the block. getResourceName turns it
    // into the "package:type/name" form, for example "ru.bratanor.respect:id/key_del". An id
    // unknown to these resources makes this call throw instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and therefore also from both inflate overloads. It replaces the normal
    // return, so a caller either gets a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
