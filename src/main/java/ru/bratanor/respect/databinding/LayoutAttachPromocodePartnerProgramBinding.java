/*
 * Holds typed references to the four child views of layout_attach_promocode_partner_program under
 * its ConstraintLayout root: two LinearLayouts, a TextInputLayout and a TextInputEditText. The
 * inflate overloads inflate that layout and end in bind. bind resolves the children by id in order
 * and creates the binding only if all four are found; otherwise it throws a NullPointerException
 * with the first missing view's resource name.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class LayoutAttachPromocodePartnerProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextInputLayout promocodeContainer;

  @NonNull
  public final TextInputEditText promocodeText;

  /**
   * Private, so instances exist only after bind has found all four views, and every public field
   * is non-null.
   */
  private LayoutAttachPromocodePartnerProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyButton, @NonNull LinearLayout cancelButton,
      @NonNull TextInputLayout promocodeContainer, @NonNull TextInputEditText promocodeText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.promocodeContainer = promocodeContainer;
    this.promocodeText = promocodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachPromocodePartnerProgramBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching; the caller adds the root
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachPromocodePartnerProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; the literal false keeps the inflater from attaching,
    // and the manual addView below does it instead. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_attach_promocode_partner_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachPromocodePartnerProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if promocodeText is missing, the first three lookups succeed, id is left as
    // R.id.promocodeText, and the break sends control to the throw below with that id.
    missingId: {
      id = R.id.applyButton;
      LinearLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.promocodeContainer;
      TextInputLayout promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      id = R.id.promocodeText;
      TextInputEditText promocodeText = ViewBindings.findChildViewById(rootView, id);
      if (promocodeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind expects
      // the layout's own root view.
      return new LayoutAttachPromocodePartnerProgramBinding((ConstraintLayout) rootView, applyButton,
          cancelButton, promocodeContainer, promocodeText);
    }
    // Reached only through a break; id still holds the failed lookup, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
