/*
 * Binds the views of the main profile-style form layout to typed fields so callers can read and
 * edit them without id lookups. inflate builds the tree from R.layout.fragment_main_layout and
 * hands it to bind, or a caller can call bind on a tree it already has. bind looks up 34 required
 * child views in alphabetical order of their field names and calls the private constructor only
 * after every lookup succeeds. As a result, a built instance never holds a null field. The first
 * missing view ends binding with a NullPointerException naming that view's resource, and no
 * partial binding is returned.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMainLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot. The 34 child views below
   * are public final, so their references cannot be swapped, though the views themselves remain
   * mutable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The birthdate group holds a ConstraintLayout container, an image, a label, a layout and a
   * plain TextView for the value. Its value is therefore not a text-input field, unlike the email
   * and name groups.
   */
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

  /**
   * Three views (container, icon, text) grouped under disableEditing. They are bound like every
   * other view, with no special handling here.
   */
  @NonNull
  public final ConstraintLayout disableEditingContainer;

  @NonNull
  public final ImageView disableEditingIcon;

  @NonNull
  public final TextView disableEditingText;

  /**
   * Email follows the input pattern shared with name, phoneNumber, surname and thirdName. In that
   * pattern the container is a TextInputLayout and the value is a TextInputEditText, alongside a
   * label and a ConstraintLayout.
   */
  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextInputEditText emailText;

  /**
   * Gender follows the same five-view shape as birthdate, with a ConstraintLayout container, an
   * ImageView and a TextView value.
   */
  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberText;

  /**
   * The one NestedScrollView in the binding. It is looked up by id like the others, so it must sit
   * below the root rather than be the root.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputLayout surnameContainer;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final ConstraintLayout surnameLayout;

  @NonNull
  public final TextInputEditText surnameText;

  @NonNull
  public final TextInputLayout thirdNameContainer;

  @NonNull
  public final TextView thirdNameLabel;

  @NonNull
  public final ConstraintLayout thirdNameLayout;

  @NonNull
  public final TextInputEditText thirdNameText;

  /**
   * All 35 parameters are positional and must match the argument order in bind. Eleven of them are
   * ConstraintLayout and several are TextView or TextInputEditText, so swapping two of the same
   * type still compiles but wires the wrong view into a field.
   */
  private FragmentMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout birthdateContainer, @NonNull ImageView birthdateImage,
      @NonNull TextView birthdateLabel, @NonNull ConstraintLayout birthdateLayout,
      @NonNull TextView birthdateText, @NonNull ConstraintLayout disableEditingContainer,
      @NonNull ImageView disableEditingIcon, @NonNull TextView disableEditingText,
      @NonNull TextInputLayout emailContainer, @NonNull TextView emailLabel,
      @NonNull ConstraintLayout emailLayout, @NonNull TextInputEditText emailText,
      @NonNull ConstraintLayout genderContainer, @NonNull ImageView genderImage,
      @NonNull TextView genderLabel, @NonNull ConstraintLayout genderLayout,
      @NonNull TextView genderText, @NonNull TextInputLayout nameContainer,
      @NonNull TextView nameLabel, @NonNull ConstraintLayout nameLayout,
      @NonNull TextInputEditText nameText, @NonNull TextInputLayout phoneNumberContainer,
      @NonNull TextView phoneNumberLabel, @NonNull ConstraintLayout phoneNumberLayout,
      @NonNull TextInputEditText phoneNumberText, @NonNull NestedScrollView scrollContainer,
      @NonNull TextInputLayout surnameContainer, @NonNull TextView surnameLabel,
      @NonNull ConstraintLayout surnameLayout, @NonNull TextInputEditText surnameText,
      @NonNull TextInputLayout thirdNameContainer, @NonNull TextView thirdNameLabel,
      @NonNull ConstraintLayout thirdNameLayout, @NonNull TextInputEditText thirdNameText) {
    this.rootView = rootView;
    this.birthdateContainer = birthdateContainer;
    this.birthdateImage = birthdateImage;
    this.birthdateLabel = birthdateLabel;
    this.birthdateLayout = birthdateLayout;
    this.birthdateText = birthdateText;
    this.disableEditingContainer = disableEditingContainer;
    this.disableEditingIcon = disableEditingIcon;
    this.disableEditingText = disableEditingText;
    this.emailContainer = emailContainer;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.genderContainer = genderContainer;
    this.genderImage = genderImage;
    this.genderLabel = genderLabel;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.nameContainer = nameContainer;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.scrollContainer = scrollContainer;
    this.surnameContainer = surnameContainer;
    this.surnameLabel = surnameLabel;
    this.surnameLayout = surnameLayout;
    this.surnameText = surnameText;
    this.thirdNameContainer = thirdNameContainer;
    this.thirdNameLabel = thirdNameLabel;
    this.thirdNameLayout = thirdNameLayout;
    this.thirdNameText = thirdNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view bind received, cast to ConstraintLayout, so using it covers the
    // whole bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is attached nowhere and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attachment
    // is always false here. The manual addView below means bind always gets the layout's root,
    // never the parent. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves id naming the failing view.
      // Because checks run alphabetically, if both emailText and thirdNameText are missing, the
      // message names emailText and the later lookups never run.
      id = R.id.birthdateContainer;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment. A view with the right id but a different class throws
      // ClassCastException here instead of reaching the missing-view message.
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

      id = R.id.disableEditingContainer;
      ConstraintLayout disableEditingContainer = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingContainer == null) {
        break missingId;
      }

      id = R.id.disableEditingIcon;
      ImageView disableEditingIcon = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingIcon == null) {
        break missingId;
      }

      id = R.id.disableEditingText;
      TextView disableEditingText = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingText == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      ConstraintLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      ConstraintLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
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

      // The type here must be NestedScrollView or a subclass. A plain ScrollView with this id
      // would fail the assignment cast.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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

      // The last of the 34 lookups. Passing it is the only way to reach the constructor call
      // below.
      id = R.id.thirdNameText;
      TextInputEditText thirdNameText = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise. The argument order mirrors the constructor parameters one for one.
      return new FragmentMainLayoutBinding((ConstraintLayout) rootView, birthdateContainer,
          birthdateImage, birthdateLabel, birthdateLayout, birthdateText, disableEditingContainer,
          disableEditingIcon, disableEditingText, emailContainer, emailLabel, emailLayout,
          emailText, genderContainer, genderImage, genderLabel, genderLayout, genderText,
          nameContainer, nameLabel, nameLayout, nameText, phoneNumberContainer, phoneNumberLabel,
          phoneNumberLayout, phoneNumberText, scrollContainer, surnameContainer, surnameLabel,
          surnameLayout, surnameText, thirdNameContainer, thirdNameLabel, thirdNameLayout,
          thirdNameText);
    }
    // The id left by the break is resolved to its full package:type/entry name, giving, for
    // example, "Missing required view with ID: <package>:id/genderText". The NullPointerException
    // type is kept even though the cause is a missing layout view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
