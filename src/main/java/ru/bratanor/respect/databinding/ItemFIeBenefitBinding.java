/*
 * Binds the item_f_ie_benefit layout's LinearLayout root and its two TextViews, benefitText and
 * benefitTitle; inflate builds the tree, and bind resolves both ids and throws for the first one
 * absent.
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

public final class ItemFIeBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final TextView benefitTitle;

  private ItemFIeBenefitBinding(@NonNull LinearLayout rootView, @NonNull TextView benefitText,
      @NonNull TextView benefitTitle) {
    this.rootView = rootView;
    this.benefitText = benefitText;
    this.benefitTitle = benefitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFIeBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFIeBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, with attachToParent false here, so bind gets the inflated
    // root and not parent.
    View root = inflater.inflate(R.layout.item_f_ie_benefit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFIeBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.benefitText;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.benefitTitle;
      // Reached only if benefitText was found, so when both views are absent the exception names
      // benefitText.
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemFIeBenefitBinding((LinearLayout) rootView, benefitText, benefitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
