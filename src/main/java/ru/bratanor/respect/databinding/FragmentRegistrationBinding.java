/*
 * Turns the registration layout into a typed holder of thirty-two child views plus its root, so
 * screen code reaches each widget through a final field instead of repeated id lookups. Control
 * runs from either inflate overload into bind, which looks up every view under the root and only
 * then calls the private constructor, so a built instance never has a null field. bind can also be
 * called directly on a view tree inflated elsewhere, as long as the tree carries all the ids and
 * its root is a ConstraintLayout. Each call builds a new holder over the tree it is given, and no
 * static state is kept.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * Instances never change: every field is final and set once in the constructor, which stores the
 * view references it receives, while the views themselves stay live and mutable.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; every public field below is a view found under this
   * one.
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
  public final ConstraintLayout logoMediaContainer;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final WebView mediaVideo;

  /**
   * The name input is split over four views: a ConstraintLayout, a TextView label, a
   * TextInputLayout and a TextInputEditText. The phone number, promocode, surname and third name
   * inputs repeat the same four-view shape, and bind requires all of them.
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
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout nextButton;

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
  public final TextInputLayout promocodeContainer;

  @NonNull
  public final TextView promocodeLabel;

  @NonNull
  public final ConstraintLayout promocodeLayout;

  @NonNull
  public final TextInputEditText promocodeText;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies bind. The other fields
   * need their declared class, and a view of another class under one of those ids fails with
   * ClassCastException at its assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final View statusBarHeightBackground;

  @NonNull
  public final TextInputLayout surnameContainer;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final ConstraintLayout surnameLayout;

  @NonNull
  public final TextInputEditText surnameText;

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
   * Private so that bind is the only way to build an instance, after all thirty-two lookups have
   * succeeded. The parameter order must match the argument list of the single call in bind: many
   * neighbouring parameters share a type (three ImageViews in a row, for example), so a swap would
   * still compile.
   */
  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoBackground, @NonNull ImageView logoFullBackground,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout logoMediaContainer,
      @NonNull ConstraintLayout mediaContainer, @NonNull ImageView mediaImage,
      @NonNull WebView mediaVideo, @NonNull TextInputLayout nameContainer,
      @NonNull TextView nameLabel, @NonNull ConstraintLayout nameLayout,
      @NonNull TextInputEditText nameText, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout nextButton, @NonNull TextView nextButtonText,
      @NonNull TextInputLayout phoneNumberContainer, @NonNull TextView phoneNumberLabel,
      @NonNull ConstraintLayout phoneNumberLayout, @NonNull TextInputEditText phoneNumberText,
      @NonNull TextInputLayout promocodeContainer, @NonNull TextView promocodeLabel,
      @NonNull ConstraintLayout promocodeLayout, @NonNull TextInputEditText promocodeText,
      @NonNull View statusBarHeightBackground, @NonNull TextInputLayout surnameContainer,
      @NonNull TextView surnameLabel, @NonNull ConstraintLayout surnameLayout,
      @NonNull TextInputEditText surnameText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextInputLayout thirdNameContainer, @NonNull TextView thirdNameLabel,
      @NonNull ConstraintLayout thirdNameLayout, @NonNull TextInputEditText thirdNameText) {
    this.rootView = rootView;
    this.logoBackground = logoBackground;
    this.logoFullBackground = logoFullBackground;
    this.logoImage = logoImage;
    this.logoMediaContainer = logoMediaContainer;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.nameContainer = nameContainer;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.promocodeContainer = promocodeContainer;
    this.promocodeLabel = promocodeLabel;
    this.promocodeLayout = promocodeLayout;
    this.promocodeText = promocodeText;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.surnameContainer = surnameContainer;
    this.surnameLabel = surnameLabel;
    this.surnameLayout = surnameLayout;
    this.surnameText = surnameText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdNameContainer = thirdNameContainer;
    this.thirdNameLabel = thirdNameLabel;
    this.thirdNameLayout = thirdNameLayout;
    this.thirdNameText = thirdNameText;
  }

  /**
   * Narrows the View return of the ViewBinding interface to ConstraintLayout and returns the exact
   * view that was handed to bind; after the one-argument inflate, that view is still detached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no parent to build its layout
   * params from and stays detached; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the wrong view. The parent is still passed so the root's layout attributes are
    // resolved against it.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // Attaching after inflation keeps root as the layout's own top view. With attachToParent true
    // the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in alphabetical order of their ids and stops at the first absent one. For
   * example, if logoBackground is found but logoFullBackground is not, the exception names
   * logoFullBackground, and none of the thirty views after it are searched.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks out to the exception code
    // below, while full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.logoBackground;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing carries the id; its generic result is cast to the local's declared type at this
      // assignment.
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

      id = R.id.logoMediaContainer;
      ConstraintLayout logoMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoMediaContainer == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LinearLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.promocodeContainer;
      TextInputLayout promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      id = R.id.promocodeLabel;
      TextView promocodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLabel == null) {
        break missingId;
      }

      id = R.id.promocodeLayout;
      ConstraintLayout promocodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLayout == null) {
        break missingId;
      }

      id = R.id.promocodeText;
      TextInputEditText promocodeText = ViewBindings.findChildViewById(rootView, id);
      if (promocodeText == null) {
        break missingId;
      }

      id = R.id.statusBarHeightBackground;
      View statusBarHeightBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightBackground == null) {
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

      // The cast requires the layout's top view to be a ConstraintLayout. It runs only after every
      // lookup has passed, so a root of another class gives ClassCastException even when all
      // children exist.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, logoBackground,
          logoFullBackground, logoImage, logoMediaContainer, mediaContainer, mediaImage, mediaVideo,
          nameContainer, nameLabel, nameLayout, nameText, nestedScrollView, nextButton,
          nextButtonText, phoneNumberContainer, phoneNumberLabel, phoneNumberLayout, phoneNumberText,
          promocodeContainer, promocodeLabel, promocodeLayout, promocodeText,
          statusBarHeightBackground, surnameContainer, surnameLabel, surnameLayout, surnameText,
          swipeRefreshLayout, thirdNameContainer, thirdNameLabel, thirdNameLayout, thirdNameText);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // the view instead of a bare integer. The local may reuse the block label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a successful bind returns inside the block; throwing
    // here makes the failure surface at bind time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
