/*
 * Binds a multiple choice list row: a ConstraintLayout root with a Material check box, a nested
 * ConstraintLayout container and a text. inflate always builds from the same row layout and passes
 * the root to bind. bind resolves isCheckBox, isCheckBoxContainer and itemText in that order and
 * throws a NullPointerException naming the first absent id. The returned object keeps only
 * references to those views and holds no other state.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.bratanor.respect.R;

public final class ItemMultipleChoiseListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox isCheckBox;

  @NonNull
  public final ConstraintLayout isCheckBoxContainer;

  @NonNull
  public final TextView itemText;

  private ItemMultipleChoiseListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox isCheckBox, @NonNull ConstraintLayout isCheckBoxContainer,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.isCheckBox = isCheckBox;
    this.isCheckBoxContainer = isCheckBoxContainer;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleChoiseListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleChoiseListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself; when attachToParent is true the
    // root is added to parent in a separate step.
    View root = inflater.inflate(R.layout.item_multiple_choise_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoiseListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.isCheckBox;
      MaterialCheckBox isCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isCheckBox == null) {
        break missingId;
      }

      id = R.id.isCheckBoxContainer;
      ConstraintLayout isCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (isCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast runs only once all three children were found, so a layout with a different
      // root type fails here with a ClassCastException rather than a missing-view error.
      return new ItemMultipleChoiseListRowBinding((ConstraintLayout) rootView, isCheckBox,
          isCheckBoxContainer, itemText);
    }
    // For example, if itemText alone is absent, id is R.id.itemText here and the message ends with
    // its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
