/*
 * Wraps the views of the fragment_auth_create_password layout in one object with a typed field for
 * each of thirty views. Callers either inflate the layout through one of the inflate overloads or
 * hand an already inflated root to bind. Both paths end in bind, which looks up each view by id in
 * a fixed order and then calls the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource, so a binding object exists only
 * when all thirty views were found. The instance holds no other state, and its fields are final
 * and never reassigned.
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
 * Instances can be created only through bind, because the constructor is private. A caller keeps
 * the instance and reads its public fields in place of its own findViewById calls. Every reference
 * points into the single view tree under rootView.
 */
public final class FragmentAuthCreatePasswordBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the passed root to ConstraintLayout, so a root of
   * another type fails with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and each public field after it is final and set once from a lookup in bind that already
   * rejected null, so code reading the fields needs no null check. The assignment in bind casts
   * each found view to the field's type, so a view of a different class under the same id throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final ImageView editPhoneNumberButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final TextInputEditText loginText;

  @NonNull
  public final View logoBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View passwordErrorBorder;

  @NonNull
  public final LinearLayout passwordInformationContainer;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final View passwordRepeatErrorBorder;

  @NonNull
  public final TextView passwordRepeatLabel;

  @NonNull
  public final TextInputLayout passwordRepeatLayout;

  @NonNull
  public final TextView passwordRepeatRequiredLabel;

  @NonNull
  public final TextInputEditText passwordRepeatText;

  @NonNull
  public final TextView passwordRequiredLabel;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final View statusBarHeightBackground;

  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final TextView submitButtonText;

  @NonNull
  public final ConstraintLayout subtitleContainer;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in the same alphabetical-by-id order that bind uses for its lookups. Many
   * share a type, such as the TextViews and the plain Views, so swapping two of those arguments
   * would still compile and would silently attach views to the wrong fields.
   */
  private FragmentAuthCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPhoneNumberButton, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView loginLabel,
      @NonNull TextInputLayout loginLayout, @NonNull TextInputEditText loginText,
      @NonNull View logoBackground, @NonNull ImageView logoImage,
      @NonNull LinearLayout navigateBackMenu, @NonNull NestedScrollView nestedScrollView,
      @NonNull View passwordErrorBorder, @NonNull LinearLayout passwordInformationContainer,
      @NonNull TextView passwordLabel, @NonNull TextInputLayout passwordLayout,
      @NonNull View passwordRepeatErrorBorder, @NonNull TextView passwordRepeatLabel,
      @NonNull TextInputLayout passwordRepeatLayout,
      @NonNull TextView passwordRepeatRequiredLabel, @NonNull TextInputEditText passwordRepeatText,
      @NonNull TextView passwordRequiredLabel, @NonNull TextInputEditText passwordText,
      @NonNull View statusBarHeightBackground, @NonNull LinearLayout submitButton,
      @NonNull TextView submitButtonText, @NonNull ConstraintLayout subtitleContainer,
      @NonNull ImageView subtitleIcon, @NonNull TextView subtitleText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView titleText) {
    // These are plain assignments only; no view is changed, so building the binding leaves the
    // view tree exactly as bind received it.
    this.rootView = rootView;
    this.editPhoneNumberButton = editPhoneNumberButton;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.loginLabel = loginLabel;
    this.loginLayout = loginLayout;
    this.loginText = loginText;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.navigateBackMenu = navigateBackMenu;
    this.nestedScrollView = nestedScrollView;
    this.passwordErrorBorder = passwordErrorBorder;
    this.passwordInformationContainer = passwordInformationContainer;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
    this.passwordRepeatErrorBorder = passwordRepeatErrorBorder;
    this.passwordRepeatLabel = passwordRepeatLabel;
    this.passwordRepeatLayout = passwordRepeatLayout;
    this.passwordRepeatRequiredLabel = passwordRepeatRequiredLabel;
    this.passwordRepeatText = passwordRepeatText;
    this.passwordRequiredLabel = passwordRequiredLabel;
    this.passwordText = passwordText;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.submitButton = submitButton;
    this.submitButtonText = submitButtonText;
    this.subtitleContainer = subtitleContainer;
    this.subtitleIcon = subtitleIcon;
    this.subtitleText = subtitleText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the same view that was passed to bind. For the inflate overloads this is the freshly
   * inflated layout, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentAuthCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentAuthCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs. A non-null parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_auth_create_password, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflate while
    // keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, including a root inflated elsewhere. The
   * lookups run in a fixed order, and the first missing view ends the method.
   */
  @NonNull
  public static FragmentAuthCreatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block gives one exit for all thirty failure checks. Each break skips the
    // remaining lookups and the constructor call and lands at the error code after the block, with
    // id still holding the view that was not found. For example, if loginLabel is absent, the
    // first four lookups succeed, id is set to R.id.loginLabel, that lookup returns null, and the
    // break leaves id at that value.
    missingId: {
      id = R.id.editPhoneNumberButton;
      ImageView editPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumberButton == null) {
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

      id = R.id.loginLabel;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      TextInputLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextInputEditText loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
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

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.passwordErrorBorder;
      View passwordErrorBorder = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorBorder == null) {
        break missingId;
      }

      id = R.id.passwordInformationContainer;
      LinearLayout passwordInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordInformationContainer == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordRepeatErrorBorder;
      View passwordRepeatErrorBorder = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatErrorBorder == null) {
        break missingId;
      }

      id = R.id.passwordRepeatLabel;
      TextView passwordRepeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatLabel == null) {
        break missingId;
      }

      id = R.id.passwordRepeatLayout;
      TextInputLayout passwordRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatLayout == null) {
        break missingId;
      }

      id = R.id.passwordRepeatRequiredLabel;
      TextView passwordRepeatRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatRequiredLabel == null) {
        break missingId;
      }

      id = R.id.passwordRepeatText;
      TextInputEditText passwordRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatText == null) {
        break missingId;
      }

      id = R.id.passwordRequiredLabel;
      TextView passwordRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequiredLabel == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.statusBarHeightBackground;
      View statusBarHeightBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightBackground == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonText;
      TextView submitButtonText = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonText == null) {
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

      // This line is reached only when all thirty lookups returned non-null. The root cast comes
      // last, so a missing child view is reported before a root of the wrong type.
      return new FragmentAuthCreatePasswordBinding((ConstraintLayout) rootView,
          editPhoneNumberButton, errorContainer, errorIcon, errorText, loginLabel, loginLayout,
          loginText, logoBackground, logoImage, navigateBackMenu, nestedScrollView,
          passwordErrorBorder, passwordInformationContainer, passwordLabel, passwordLayout,
          passwordRepeatErrorBorder, passwordRepeatLabel, passwordRepeatLayout,
          passwordRepeatRequiredLabel, passwordRepeatText, passwordRequiredLabel, passwordText,
          statusBarHeightBackground, submitButton, submitButtonText, subtitleContainer, subtitleIcon,
          subtitleText, swipeRefreshLayout, titleText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a raw number. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to catch it. In
    // the example above, the message ends in id/loginLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
