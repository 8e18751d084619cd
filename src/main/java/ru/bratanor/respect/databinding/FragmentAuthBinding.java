/*
 * Gives typed, final references to twenty-five views of the fragment_auth layout and to its
 * ConstraintLayout root. inflate builds the tree from R.layout.fragment_auth, adds it to a parent
 * only on request, and passes the root to bind. bind resolves every id in declaration order and
 * calls the private constructor only once all of them are found; otherwise it throws with the name
 * of the first missing id. Fields never change after construction, so each binding stays tied to
 * the one tree it was built from.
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
 * Instances exist only for a tree that contained all twenty-five ids; a layout variant that lacks
 * any of them cannot be bound by this class.
 */
public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; holds the view passed to bind after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout brandedContactsButton;

  @NonNull
  public final TextView brandedContactsText;

  /**
   * Declared as ImageView, not as a button class, so bind needs the view under this id to be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView editPhoneNumberButton;

  /**
   * logoBackground and statusBarHeightBackground are declared as plain View, so any view class
   * with these ids passes bind; every narrower field type can fail with ClassCastException when
   * the classes do not match.
   */
  @NonNull
  public final View logoBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView messageContainerIcon;

  @NonNull
  public final TextView messageContainerText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View passwordErrorBorder;

  @NonNull
  public final LinearLayout passwordErrorContainer;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberText;

  /**
   * recoveryPasswordButton and registrationButton are TextViews and submitButton is a
   * LinearLayout, so only the methods of those classes are available through them;
   * submitButtonText is its own field.
   */
  @NonNull
  public final TextView recoveryPasswordButton;

  @NonNull
  public final TextView registrationButton;

  @NonNull
  public final View statusBarHeightBackground;

  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final TextView submitButtonText;

  /**
   * Must be a CustomSwipeToRefreshLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all lookups succeeded, so every field of a returned instance is
   * non-null. Parameter order must match the call in bind exactly: many parameters share a type,
   * such as the TextView labels, so a swapped pair would still compile.
   */
  private FragmentAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brandedContactsButton, @NonNull TextView brandedContactsText,
      @NonNull ImageView editPhoneNumberButton, @NonNull View logoBackground,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout messageContainer,
      @NonNull ImageView messageContainerIcon, @NonNull TextView messageContainerText,
      @NonNull NestedScrollView nestedScrollView, @NonNull View passwordErrorBorder,
      @NonNull LinearLayout passwordErrorContainer, @NonNull TextView passwordErrorText,
      @NonNull TextView passwordLabel, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordText, @NonNull TextView phoneNumberLabel,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull TextInputEditText phoneNumberText,
      @NonNull TextView recoveryPasswordButton, @NonNull TextView registrationButton,
      @NonNull View statusBarHeightBackground, @NonNull LinearLayout submitButton,
      @NonNull TextView submitButtonText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView titleText) {
    // Stores the view objects themselves, so holding the binding holds the views it points to, and
    // changes made through these fields act on those views.
    this.rootView = rootView;
    this.brandedContactsButton = brandedContactsButton;
    this.brandedContactsText = brandedContactsText;
    this.editPhoneNumberButton = editPhoneNumberButton;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.messageContainer = messageContainer;
    this.messageContainerIcon = messageContainerIcon;
    this.messageContainerText = messageContainerText;
    this.nestedScrollView = nestedScrollView;
    this.passwordErrorBorder = passwordErrorBorder;
    this.passwordErrorContainer = passwordErrorContainer;
    this.passwordErrorText = passwordErrorText;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.recoveryPasswordButton = recoveryPasswordButton;
    this.registrationButton = registrationButton;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.submitButton = submitButton;
    this.submitButtonText = submitButtonText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the root held since construction; callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a parent and is not
   * attached.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView with NullPointerException
   * before any binding is made.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the layout root, not parent;
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    // Attaching separately means the returned root is the same view whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView's descendants but skips rootView itself, and a root that is not a
   * ViewGroup yields null for every id, failing first on R.id.brandedContactsButton. Example: a
   * tree missing only titleText passes twenty-four lookups, then id holds R.id.titleText and the
   * exception names it.
   */
  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below names its id.
    int id;
    missingId: {
      id = R.id.brandedContactsButton;
      LinearLayout brandedContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (brandedContactsButton == null) {
        break missingId;
      }

      id = R.id.brandedContactsText;
      TextView brandedContactsText = ViewBindings.findChildViewById(rootView, id);
      if (brandedContactsText == null) {
        break missingId;
      }

      id = R.id.editPhoneNumberButton;
      ImageView editPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumberButton == null) {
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

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageContainerIcon;
      ImageView messageContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageContainerIcon == null) {
        break missingId;
      }

      id = R.id.messageContainerText;
      TextView messageContainerText = ViewBindings.findChildViewById(rootView, id);
      if (messageContainerText == null) {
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

      id = R.id.passwordErrorContainer;
      LinearLayout passwordErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorContainer == null) {
        break missingId;
      }

      id = R.id.passwordErrorText;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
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

      id = R.id.passwordText;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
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

      id = R.id.recoveryPasswordButton;
      TextView recoveryPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasswordButton == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      TextView registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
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

      id = R.id.swipeRefreshLayout;
      // As with every lookup here, the assignment casts to the declared type, so a view of the
      // wrong class under this id throws ClassCastException rather than breaking out of the block.
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all twenty-five lookups; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAuthBinding((ConstraintLayout) rootView, brandedContactsButton,
          brandedContactsText, editPhoneNumberButton, logoBackground, logoImage, messageContainer,
          messageContainerIcon, messageContainerText, nestedScrollView, passwordErrorBorder,
          passwordErrorContainer, passwordErrorText, passwordLabel, passwordLayout, passwordText,
          phoneNumberLabel, phoneNumberLayout, phoneNumberText, recoveryPasswordButton,
          registrationButton, statusBarHeightBackground, submitButton, submitButtonText,
          swipeRefreshLayout, titleText);
    }
    // Only a break reaches here; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, ending in id/titleText for
    // the case traced above; bind therefore never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
