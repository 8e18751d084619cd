/*
 * Binds the views of the sign-documents layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up ten child views by ID and passes
 * them, with the root, to the private constructor. After that the object only holds references,
 * each set once and never reassigned, so a binding stays tied to the tree it was built from.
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

public final class LayoutSignDocumentsParkUserDetailBinding implements ViewBinding {
  /**
   * Stays private and is exposed through getRoot, as ViewBinding requires; bind casts the root to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox acceptTerms;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextInputLayout codeContainer;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final TextInputEditText codeText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found in the tree.
   */
  private LayoutSignDocumentsParkUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox acceptTerms, @NonNull LinearLayout cancelButton,
      @NonNull TextInputLayout codeContainer, @NonNull TextView codeLabel,
      @NonNull ConstraintLayout codeLayout, @NonNull TextInputEditText codeText,
      @NonNull TextView description, @NonNull ScrollView scrollContent,
      @NonNull LinearLayout submitButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptTerms = acceptTerms;
    this.cancelButton = cancelButton;
    this.codeContainer = codeContainer;
    this.codeLabel = codeLabel;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.description = description;
    this.scrollContent = scrollContent;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignDocumentsParkUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignDocumentsParkUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_sign_documents_park_user_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignDocumentsParkUserDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id holding the
    // first view not found, and the lookup order decides which name is reported when several views
    // are absent.
    missingId: {
      id = R.id.acceptTerms;
      MaterialCheckBox acceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (acceptTerms == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      TextInputLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextInputEditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new LayoutSignDocumentsParkUserDetailBinding((ConstraintLayout) rootView, acceptTerms,
          cancelButton, codeContainer, codeLabel, codeLayout, codeText, description, scrollContent,
          submitButton, title);
    }
    // Turns the numeric ID into its resource name. For example, if acceptTerms, cancelButton and
    // codeContainer are found but codeLabel is not, the message ends with the id/codeLabel entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
