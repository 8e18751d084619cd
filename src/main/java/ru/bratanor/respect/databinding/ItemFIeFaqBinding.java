/*
 * Binds the item_f_ie_faq layout: a LinearLayout root with a header LinearLayout, three TextViews
 * and a plain View divider. inflate produces the tree and passes it to bind. bind resolves
 * faqAnswer, faqDivider, faqHeader, faqQuestion and faqToggle in that order. Only a tree
 * containing all five reaches the private constructor, while the first gap raises a
 * NullPointerException naming its id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemFIeFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqAnswer;

  /**
   * Declared as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View faqDivider;

  @NonNull
  public final LinearLayout faqHeader;

  @NonNull
  public final TextView faqQuestion;

  @NonNull
  public final TextView faqToggle;

  private ItemFIeFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView faqAnswer,
      @NonNull View faqDivider, @NonNull LinearLayout faqHeader, @NonNull TextView faqQuestion,
      @NonNull TextView faqToggle) {
    this.rootView = rootView;
    this.faqAnswer = faqAnswer;
    this.faqDivider = faqDivider;
    this.faqHeader = faqHeader;
    this.faqQuestion = faqQuestion;
    this.faqToggle = faqToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFIeFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFIeFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the return value is the FAQ item's root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_f_ie_faq, parent, false);
    // With attachToParent true, parent cannot be null; the item is appended after any existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFIeFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.faqAnswer;
      TextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer == null) {
        break missingId;
      }

      id = R.id.faqDivider;
      View faqDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqDivider == null) {
        break missingId;
      }

      id = R.id.faqHeader;
      // faqHeader is a LinearLayout lookup inside a LinearLayout root; a view of any other class
      // under this id fails with ClassCastException on assignment.
      LinearLayout faqHeader = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader == null) {
        break missingId;
      }

      id = R.id.faqQuestion;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      id = R.id.faqToggle;
      TextView faqToggle = ViewBindings.findChildViewById(rootView, id);
      if (faqToggle == null) {
        break missingId;
      }

      return new ItemFIeFaqBinding((LinearLayout) rootView, faqAnswer, faqDivider, faqHeader,
          faqQuestion, faqToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
