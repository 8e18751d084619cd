/*
 * Gives typed, final references to thirty-one views of the fragment_app_security_settings layout
 * and to its ConstraintLayout root, so callers read fields instead of searching the tree. Both
 * inflate overloads build the tree from R.layout.fragment_app_security_settings, add it to a
 * parent only when asked, and hand the root to bind. bind looks up each child id in a fixed order.
 * It either passes every found view to the private constructor or throws, naming the first id it
 * could not find. No state is kept beyond the view objects, and nothing is reassigned after
 * construction.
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
 * Implementing ViewBinding lets code that knows only that interface reach the layout root through
 * getRoot, without depending on this layout's set of fields.
 */
public final class FragmentAppSecuritySettingsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it was given to ConstraintLayout
   * before it is stored here, so a root of another class never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires every public field: deleting or renaming any of these ids in the layout makes
   * bind throw for the whole screen rather than leaving one field null.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView currentPasswordLabel;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextView currentPasswordRequiredLabel;

  @NonNull
  public final TextInputEditText currentPasswordText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id. Fields typed as
   * TextView, ImageView and so on need the found view to be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View passwordErrorBorder;

  @NonNull
  public final LinearLayout passwordInformationContainer;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Same plain View typing as passwordErrorBorder; saveButtonShadow is typed the same way.
   */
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

  /**
   * Typed as ConstraintLayout, not as a button class, so only View and ConstraintLayout methods
   * are reachable through it; saveButtonIcon and saveButtonText are held as separate fields.
   */
  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ConstraintLayout saveButtonContainer;

  @NonNull
  public final ImageView saveButtonIcon;

  @NonNull
  public final View saveButtonShadow;

  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * A CustomSwipeToRefreshLayout from the app's custom_views package; the view under this id must
   * be that class or a subclass, because the lookup in bind assigns straight to this type.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentAppSecuritySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull TextView currentPasswordLabel, @NonNull TextInputLayout currentPasswordLayout,
      @NonNull TextView currentPasswordRequiredLabel,
      @NonNull TextInputEditText currentPasswordText, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText,
      @NonNull LinearLayout navigateBackMenu, @NonNull View passwordErrorBorder,
      @NonNull LinearLayout passwordInformationContainer, @NonNull TextView passwordLabel,
      @NonNull TextInputLayout passwordLayout, @NonNull View passwordRepeatErrorBorder,
      @NonNull TextView passwordRepeatLabel, @NonNull TextInputLayout passwordRepeatLayout,
      @NonNull TextView passwordRepeatRequiredLabel, @NonNull TextInputEditText passwordRepeatText,
      @NonNull TextView passwordRequiredLabel, @NonNull TextInputEditText passwordText,
      @NonNull ConstraintLayout saveButton, @NonNull ConstraintLayout saveButtonContainer,
      @NonNull ImageView saveButtonIcon, @NonNull View saveButtonShadow,
      @NonNull TextView saveButtonText, @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    // Stores references, not copies, so text or visibility set through a field changes the views
    // that are actually in the tree.
    this.rootView = rootView;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.currentPasswordLabel = currentPasswordLabel;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordRequiredLabel = currentPasswordRequiredLabel;
    this.currentPasswordText = currentPasswordText;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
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
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.saveButtonIcon = saveButtonIcon;
    this.saveButtonShadow = saveButtonShadow;
    this.saveButtonText = saveButtonText;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same root object on every call; the return type narrows the interface's View to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root gets no LayoutParams from a parent and the returned view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAppSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   * Example: inflate(inflater, container, true) inflates, adds the root to container, then binds;
   * inflate(inflater, container, false) binds without adding.
   */
  @NonNull
  public static FragmentAppSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here stops LayoutInflater from attaching the view and returning the parent
    // instead of the layout root; parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_app_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView gives the same lookups either way, because bind searches
    // only below root.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
   * rootView itself, and returns null for every id if rootView is not a ViewGroup, so such a root
   * fails at the first lookup with R.id.content. Example: if content through currentPasswordText
   * exist but errorContainer and errorIcon are both missing, the block exits at errorContainer and
   * only that name appears in the message.
   */
  @NonNull
  public static FragmentAppSecuritySettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below names its id.
    int id;
    missingId: {
      // Lookup order only decides which id is reported when several are missing; every lookup must
      // succeed for bind to return.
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

      id = R.id.currentPasswordLabel;
      TextView currentPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLabel == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordRequiredLabel;
      TextView currentPasswordRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordRequiredLabel == null) {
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

      id = R.id.swipeRefreshLayout;
      // The declared local type forces a cast on assignment, so a view with this id that is not a
      // CustomSwipeToRefreshLayout throws ClassCastException here instead of taking the missing-id
      // path.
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

      // Reached only when all thirty-one lookups succeeded; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentAppSecuritySettingsBinding((ConstraintLayout) rootView, content,
          createChatMenu, currentPasswordLabel, currentPasswordLayout,
          currentPasswordRequiredLabel, currentPasswordText, errorContainer, errorIcon, errorText,
          navigateBackMenu, passwordErrorBorder, passwordInformationContainer, passwordLabel,
          passwordLayout, passwordRepeatErrorBorder, passwordRepeatLabel, passwordRepeatLayout,
          passwordRepeatRequiredLabel, passwordRepeatText, passwordRequiredLabel, passwordText,
          saveButton, saveButtonContainer, saveButtonIcon, saveButtonShadow, saveButtonText,
          scrollContainer, swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Reached only through a break, since the block otherwise returns; getResourceName turns the
    // integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
