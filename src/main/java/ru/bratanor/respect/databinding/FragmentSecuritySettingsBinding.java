/*
 * Inflates or wraps the security-settings layout and holds typed references to its root
 * ConstraintLayout and 37 views inside it. Both inflate overloads end in bind, which is the only
 * path to the private constructor. bind looks up every ID in a fixed order and stops at the first
 * one it can't find, throwing an exception that names that ID. A binding therefore exists only
 * when all of its views were found. After that the fields never change, so callers can read them
 * without null checks.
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
 * Immutable holder. Every reference is fixed at construction, so keeping the binding keeps the
 * whole inflated view tree reachable.
 */
public final class FragmentSecuritySettingsBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout. getRoot exposes it, so it
   * stays private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor. bind builds an instance only
   * after every lookup returned non-null, so none of these is null while the binding exists.
   */
  @NonNull
  public final TextView addingPasswordTitle;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextInputLayout currentPasswordContainer;

  @NonNull
  public final TextView currentPasswordLabel;

  @NonNull
  public final ConstraintLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText currentPasswordText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final TextInputLayout passwordRepeatContainer;

  @NonNull
  public final TextView passwordRepeatLabel;

  @NonNull
  public final ConstraintLayout passwordRepeatLayout;

  @NonNull
  public final TextInputEditText passwordRepeatText;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final ConstraintLayout resetAuthButton;

  @NonNull
  public final TextView resetAuthText;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ConstraintLayout saveButtonContainer;

  @NonNull
  public final ImageView saveButtonIcon;

  /**
   * Declared as plain View, so bind accepts any view class at this ID. The typed fields around it
   * instead require a matching class or subclass.
   */
  @NonNull
  public final View saveButtonShadow;

  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout securityCheckmarkContainer;

  @NonNull
  public final ImageView securityCheckmarkImage;

  @NonNull
  public final TextView securityCheckmarkLabel;

  @NonNull
  public final TextView securityEditPasswordMessage;

  @NonNull
  public final ConstraintLayout securityEditPasswordMessageContainer;

  @NonNull
  public final TextView securityMessage;

  @NonNull
  public final ConstraintLayout securityMessageContainer;

  /**
   * App-specific class. The view at this ID must be a CustomSwipeToRefreshLayout or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only caller. It checks nothing itself and relies on bind having
   * rejected missing views. Arguments follow field order, which keeps the long positional call in
   * bind lined up.
   */
  private FragmentSecuritySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addingPasswordTitle, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull TextInputLayout currentPasswordContainer,
      @NonNull TextView currentPasswordLabel, @NonNull ConstraintLayout currentPasswordLayout,
      @NonNull TextInputEditText currentPasswordText, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextInputLayout passwordContainer, @NonNull TextView passwordLabel,
      @NonNull ConstraintLayout passwordLayout, @NonNull TextInputLayout passwordRepeatContainer,
      @NonNull TextView passwordRepeatLabel, @NonNull ConstraintLayout passwordRepeatLayout,
      @NonNull TextInputEditText passwordRepeatText, @NonNull TextInputEditText passwordText,
      @NonNull ConstraintLayout resetAuthButton, @NonNull TextView resetAuthText,
      @NonNull ConstraintLayout saveButton, @NonNull ConstraintLayout saveButtonContainer,
      @NonNull ImageView saveButtonIcon, @NonNull View saveButtonShadow,
      @NonNull TextView saveButtonText, @NonNull NestedScrollView scrollContainer,
      @NonNull ConstraintLayout securityCheckmarkContainer,
      @NonNull ImageView securityCheckmarkImage, @NonNull TextView securityCheckmarkLabel,
      @NonNull TextView securityEditPasswordMessage,
      @NonNull ConstraintLayout securityEditPasswordMessageContainer,
      @NonNull TextView securityMessage, @NonNull ConstraintLayout securityMessageContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    // Plain reference assignments. The binding and the view tree share the same view objects.
    this.rootView = rootView;
    this.addingPasswordTitle = addingPasswordTitle;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.currentPasswordContainer = currentPasswordContainer;
    this.currentPasswordLabel = currentPasswordLabel;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordText = currentPasswordText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.passwordContainer = passwordContainer;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
    this.passwordRepeatContainer = passwordRepeatContainer;
    this.passwordRepeatLabel = passwordRepeatLabel;
    this.passwordRepeatLayout = passwordRepeatLayout;
    this.passwordRepeatText = passwordRepeatText;
    this.passwordText = passwordText;
    this.resetAuthButton = resetAuthButton;
    this.resetAuthText = resetAuthText;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.saveButtonIcon = saveButtonIcon;
    this.saveButtonShadow = saveButtonShadow;
    this.saveButtonText = saveButtonText;
    this.scrollContainer = scrollContainer;
    this.securityCheckmarkContainer = securityCheckmarkContainer;
    this.securityCheckmarkImage = securityCheckmarkImage;
    this.securityCheckmarkLabel = securityCheckmarkLabel;
    this.securityEditPasswordMessage = securityEditPasswordMessage;
    this.securityEditPasswordMessageContainer = securityEditPasswordMessageContainer;
    this.securityMessage = securityMessage;
    this.securityMessageContainer = securityMessageContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the root. The parent, when
    // given, only supplies layout params. Attaching is left to the addView below, which adds the
    // root at most once.
    View root = inflater.inflate(R.layout.fragment_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a lookup fails, the root stays added to the parent even
    // though the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentSecuritySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    // The success path returns from inside the labelled block. Only a break reaches the code after
    // it, so the throw runs only on a failed lookup.
    missingId: {
      // Lookups run in the same order as the fields, and only the first failure is reported. For
      // example, if both errorText and toolbarTitle are absent, errorText is checked first, so the
      // exception names only errorText.
      id = R.id.addingPasswordTitle;
      // findChildViewById is generic, and the assignment casts its result to the declared type. A
      // view of the wrong class at this ID throws a ClassCastException here instead of giving
      // null.
      TextView addingPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (addingPasswordTitle == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.currentPasswordContainer;
      TextInputLayout currentPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordContainer == null) {
        break missingId;
      }

      id = R.id.currentPasswordLabel;
      TextView currentPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLabel == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      ConstraintLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordText;
      TextInputEditText currentPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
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

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordRepeatContainer;
      TextInputLayout passwordRepeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatContainer == null) {
        break missingId;
      }

      id = R.id.passwordRepeatLabel;
      TextView passwordRepeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatLabel == null) {
        break missingId;
      }

      id = R.id.passwordRepeatLayout;
      ConstraintLayout passwordRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatLayout == null) {
        break missingId;
      }

      id = R.id.passwordRepeatText;
      TextInputEditText passwordRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatText == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.resetAuthButton;
      ConstraintLayout resetAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (resetAuthButton == null) {
        break missingId;
      }

      id = R.id.resetAuthText;
      TextView resetAuthText = ViewBindings.findChildViewById(rootView, id);
      if (resetAuthText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonContainer;
      ConstraintLayout saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.saveButtonIcon;
      ImageView saveButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonIcon == null) {
        break missingId;
      }

      id = R.id.saveButtonShadow;
      // Any View subclass passes this check. Only absence of the ID makes it fail.
      View saveButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonShadow == null) {
        break missingId;
      }

      id = R.id.saveButtonText;
      TextView saveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.securityCheckmarkContainer;
      ConstraintLayout securityCheckmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityCheckmarkContainer == null) {
        break missingId;
      }

      id = R.id.securityCheckmarkImage;
      ImageView securityCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (securityCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.securityCheckmarkLabel;
      TextView securityCheckmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityCheckmarkLabel == null) {
        break missingId;
      }

      id = R.id.securityEditPasswordMessage;
      TextView securityEditPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (securityEditPasswordMessage == null) {
        break missingId;
      }

      id = R.id.securityEditPasswordMessageContainer;
      ConstraintLayout securityEditPasswordMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityEditPasswordMessageContainer == null) {
        break missingId;
      }

      id = R.id.securityMessage;
      TextView securityMessage = ViewBindings.findChildViewById(rootView, id);
      if (securityMessage == null) {
        break missingId;
      }

      id = R.id.securityMessageContainer;
      ConstraintLayout securityMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityMessageContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The cast to the app's own layout class happens here, so a layout that uses a plain
      // framework class at this ID fails at this point.
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every local is non-null by this point. The cast of rootView is the only remaining check
      // and throws if the root is not a ConstraintLayout.
      return new FragmentSecuritySettingsBinding((ConstraintLayout) rootView, addingPasswordTitle,
          content, createChatMenu, currentPasswordContainer, currentPasswordLabel,
          currentPasswordLayout, currentPasswordText, errorContainer, errorText, navigateBackMenu,
          passwordContainer, passwordLabel, passwordLayout, passwordRepeatContainer,
          passwordRepeatLabel, passwordRepeatLayout, passwordRepeatText, passwordText,
          resetAuthButton, resetAuthText, saveButton, saveButtonContainer, saveButtonIcon,
          saveButtonShadow, saveButtonText, scrollContainer, securityCheckmarkContainer,
          securityCheckmarkImage, securityCheckmarkLabel, securityEditPasswordMessage,
          securityEditPasswordMessageContainer, securityMessage, securityMessageContainer,
          swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // The id variable still holds the ID that failed. getResourceName turns it into a readable
    // "package:type/entry" name such as "ru.bratanor.respect:id/errorText" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a required view absent from the inflated layout. Callers get no
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
