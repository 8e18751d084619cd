/*
 * Maps the step row layout, a LinearLayout root with three TextViews for number, title and text,
 * onto final fields so callers skip repeated id lookups. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. On success the fields hold direct references into that view
 * tree.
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

public final class ItemFIeStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepTitle;

  private ItemFIeStepBinding(@NonNull LinearLayout rootView, @NonNull TextView stepNumber,
      @NonNull TextView stepText, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.stepNumber = stepNumber;
    this.stepText = stepText;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFIeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFIeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row's own root, not the parent, which is
    // what bind expects; the parent is still passed so layout params come from it.
    View root = inflater.inflate(R.layout.item_f_ie_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFIeStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stepNumber;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast means bind also requires the root to be a LinearLayout, and this is checked only
      // after all three children are found.
      return new ItemFIeStepBinding((LinearLayout) rootView, stepNumber, stepText, stepTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.stepText when only stepNumber was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
