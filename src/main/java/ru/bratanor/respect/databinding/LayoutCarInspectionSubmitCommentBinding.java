/*
 * Binds the submit-comment layout's five child views, a text-input container and its field, a
 * scroll view, a submit button and a title, to final fields. inflate builds the tree and calls
 * bind. bind looks up each id in order and throws on the first one that is absent.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class LayoutCarInspectionSubmitCommentBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputEditText commentText;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind, once all five lookups have produced views.
   */
  private LayoutCarInspectionSubmitCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout commentLayout, @NonNull TextInputEditText commentText,
      @NonNull ScrollView scrollContent, @NonNull LinearLayout submitButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.scrollContent = scrollContent;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no layout params until it is
   * attached elsewhere.
   */
  @NonNull
  public static LayoutCarInspectionSubmitCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarInspectionSubmitCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the new root rather than the parent; the addView below
    // attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_car_inspection_submit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarInspectionSubmitCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming it. For example, if
    // commentLayout, commentText and scrollContent are found but submitButton is not, the
    // exception names submitButton and title is never checked.
    missingId: {
      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextInputEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutCarInspectionSubmitCommentBinding((ConstraintLayout) rootView, commentLayout,
          commentText, scrollContent, submitButton, title);
    }
    // The message reads like "Missing required view with ID: ru.bratanor.respect:id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
