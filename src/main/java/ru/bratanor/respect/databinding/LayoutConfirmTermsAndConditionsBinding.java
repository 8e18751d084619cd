/*
 * Gives typed, non-null access to the twenty child views of the terms and conditions confirmation
 * layout. These are four agreement entries, each bound as a LinearLayout, a MaterialCheckBox and a
 * TextView, plus a password group, a ScrollView, a title, and next and cancel buttons. Inflation
 * hands the root to bind, which looks the children up by id in a fixed order. bind either passes
 * them all to the private constructor or throws a NullPointerException naming the first id not
 * found. Every lookup searches from the root, so views nested inside the ScrollView are found the
 * same way as direct children.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class LayoutConfirmTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  /**
   * Each agreement has three fields, the LinearLayout and the matching MaterialCheckBox and
   * TextView; this class only holds them and keeps no checked state of its own.
   */
  @NonNull
  public final LinearLayout electronicSignature;

  @NonNull
  public final MaterialCheckBox electronicSignatureCheckbox;

  @NonNull
  public final TextView electronicSignatureText;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final LinearLayout offer;

  @NonNull
  public final MaterialCheckBox offerCheckbox;

  @NonNull
  public final TextView offerText;

  /**
   * Here the Material TextInputLayout is passwordContainer, while passwordLayout is a
   * ConstraintLayout; the names do not follow the types.
   */
  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final LinearLayout personalData;

  @NonNull
  public final MaterialCheckBox personalDataCheckbox;

  @NonNull
  public final TextView personalDataText;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final MaterialCheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyText;

  /**
   * Lookups for other children can reach views inside this ScrollView, because findChildViewById
   * searches the whole subtree below rootView.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after finding all twenty arguments, passed in the same order as
   * the fields.
   */
  private LayoutConfirmTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull LinearLayout electronicSignature,
      @NonNull MaterialCheckBox electronicSignatureCheckbox,
      @NonNull TextView electronicSignatureText, @NonNull LinearLayout nextButton,
      @NonNull LinearLayout offer, @NonNull MaterialCheckBox offerCheckbox,
      @NonNull TextView offerText, @NonNull TextInputLayout passwordContainer,
      @NonNull TextView passwordLabel, @NonNull ConstraintLayout passwordLayout,
      @NonNull TextInputEditText passwordText, @NonNull LinearLayout personalData,
      @NonNull MaterialCheckBox personalDataCheckbox, @NonNull TextView personalDataText,
      @NonNull LinearLayout privacy, @NonNull MaterialCheckBox privacyCheckbox,
      @NonNull TextView privacyText, @NonNull ScrollView scrollContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.electronicSignature = electronicSignature;
    this.electronicSignatureCheckbox = electronicSignatureCheckbox;
    this.electronicSignatureText = electronicSignatureText;
    this.nextButton = nextButton;
    this.offer = offer;
    this.offerCheckbox = offerCheckbox;
    this.offerText = offerText;
    this.passwordContainer = passwordContainer;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.personalData = personalData;
    this.personalDataCheckbox = personalDataCheckbox;
    this.personalDataText = personalDataText;
    this.privacy = privacy;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyText = privacyText;
    this.scrollContent = scrollContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which bind
    // needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.layout_confirm_terms_and_conditions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; if bind then fails, the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing. It succeeds only if rootView is a ConstraintLayout and all twenty ids
   * resolve under it to views of the expected types.
   */
  @NonNull
  public static LayoutConfirmTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if privacyCheckbox is missing, id ends as R.id.privacyCheckbox, privacyText,
    // scrollContent and title are never looked up, and the message names privacyCheckbox.
    missingId: {
      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.electronicSignature;
      LinearLayout electronicSignature = ViewBindings.findChildViewById(rootView, id);
      if (electronicSignature == null) {
        break missingId;
      }

      id = R.id.electronicSignatureCheckbox;
      // Typed as MaterialCheckBox, so a plain CheckBox under this id throws ClassCastException
      // here rather than following the missing-id path.
      MaterialCheckBox electronicSignatureCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (electronicSignatureCheckbox == null) {
        break missingId;
      }

      id = R.id.electronicSignatureText;
      TextView electronicSignatureText = ViewBindings.findChildViewById(rootView, id);
      if (electronicSignatureText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LinearLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.offer;
      LinearLayout offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offerCheckbox;
      MaterialCheckBox offerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (offerCheckbox == null) {
        break missingId;
      }

      id = R.id.offerText;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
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

      id = R.id.passwordText;
      // Typed as TextInputEditText; a plain EditText under this id fails the cast.
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.personalData;
      LinearLayout personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.personalDataCheckbox;
      MaterialCheckBox personalDataCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (personalDataCheckbox == null) {
        break missingId;
      }

      id = R.id.personalDataText;
      TextView personalDataText = ViewBindings.findChildViewById(rootView, id);
      if (personalDataText == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyCheckbox;
      MaterialCheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // title is looked up last, so a missing title is reported only when all nineteen earlier
      // lookups succeed.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all lookups, so a wrong root type fails only
      // once every child has been found.
      return new LayoutConfirmTermsAndConditionsBinding((ConstraintLayout) rootView, cancelButton,
          electronicSignature, electronicSignatureCheckbox, electronicSignatureText, nextButton,
          offer, offerCheckbox, offerText, passwordContainer, passwordLabel, passwordLayout,
          passwordText, personalData, personalDataCheckbox, personalDataText, privacy,
          privacyCheckbox, privacyText, scrollContent, title);
    }
    // Reached only by a break, with id naming the failed lookup; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
