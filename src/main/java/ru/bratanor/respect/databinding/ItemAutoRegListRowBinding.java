/*
 * Wraps one row view inflated from R.layout.item_auto_reg_list_row and holds nine of its
 * descendants, images, texts and nested ConstraintLayouts, as public final fields. Both inflate
 * overloads pass the inflated root to bind, which looks up each id in turn and either builds the
 * binding through the private constructor or throws naming the first missing one. bind also works
 * on a row view that is already inflated, as long as its root is a ConstraintLayout holding all
 * nine ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemAutoRegListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aggregatorLogo;

  @NonNull
  public final TextView createdLabel;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextView processedLabel;

  @NonNull
  public final TextView processedText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Reached only from bind after all nine lookups are non-null; arguments match fields by
   * position, and several TextViews sit side by side, so an order slip would compile but bind the
   * wrong views.
   */
  private ItemAutoRegListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aggregatorLogo, @NonNull TextView createdLabel,
      @NonNull TextView createdText, @NonNull ConstraintLayout dateContainer,
      @NonNull TextView processedLabel, @NonNull TextView processedText,
      @NonNull ImageView statusIcon, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.aggregatorLogo = aggregatorLogo;
    this.createdLabel = createdLabel;
    this.createdText = createdText;
    this.dateContainer = dateContainer;
    this.processedLabel = processedLabel;
    this.processedText = processedText;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoRegListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the row's root take LayoutParams from the parent while
   * leaving the adding to the caller or to the check below. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ItemAutoRegListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_reg_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoRegListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return with id holding the failed id; code after the block runs
    // only on a miss.
    missingId: {
      id = R.id.aggregatorLogo;
      // Only descendants of rootView are searched, and a view with this id but a different class
      // throws ClassCastException rather than reaching the null check.
      ImageView aggregatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorLogo == null) {
        break missingId;
      }

      id = R.id.createdLabel;
      TextView createdLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdLabel == null) {
        break missingId;
      }

      id = R.id.createdText;
      TextView createdText = ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.processedLabel;
      TextView processedLabel = ViewBindings.findChildViewById(rootView, id);
      if (processedLabel == null) {
        break missingId;
      }

      id = R.id.processedText;
      TextView processedText = ViewBindings.findChildViewById(rootView, id);
      if (processedText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the row root is not a ConstraintLayout.
      return new ItemAutoRegListRowBinding((ConstraintLayout) rootView, aggregatorLogo, createdLabel,
          createdText, dateContainer, processedLabel, processedText, statusIcon, statusLayout,
          statusText);
    }
    // Example: with createdText and statusIcon both absent, createdText is checked first, so the
    // message names createdText as "<package>:id/createdText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
