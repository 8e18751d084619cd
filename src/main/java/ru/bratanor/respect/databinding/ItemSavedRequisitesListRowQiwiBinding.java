/*
 * Holds typed references to the seven looked-up children of the
 * item_saved_requisites_list_row_qiwi layout and to its ConstraintLayout root. Callers inflate
 * through one of the two inflate methods or pass an existing root to bind, and both inflate paths
 * end in bind. bind looks up each id in turn and throws NullPointerException for the first one it
 * cannot find, so a binding that is returned has no null fields.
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

public final class ItemSavedRequisitesListRowQiwiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView qiwiNumber;

  @NonNull
  public final TextView qiwiNumberLabel;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final TextView selected;

  /**
   * Private; bind calls it only once all seven lookups have produced non-null views.
   */
  private ItemSavedRequisitesListRowQiwiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout payoutSettingsContainer,
      @NonNull TextView qiwiNumber, @NonNull TextView qiwiNumberLabel,
      @NonNull TextView requisitesName, @NonNull TextView requisitesNameLabel,
      @NonNull TextView selected) {
    this.rootView = rootView;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.qiwiNumber = qiwiNumber;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedRequisitesListRowQiwiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the row's root layout attributes are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRequisitesListRowQiwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_saved_requisites_list_row_qiwi, parent, false);
    // With attachToParent true, parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRequisitesListRowQiwiBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if icon and qiwiNumber are both absent, the error
      // names icon and the later lookups never run.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payoutSettingsContainer;
      ConstraintLayout payoutSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (payoutSettingsContainer == null) {
        break missingId;
      }

      id = R.id.qiwiNumber;
      TextView qiwiNumber = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumber == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabel;
      TextView qiwiNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberLabel == null) {
        break missingId;
      }

      id = R.id.requisitesName;
      TextView requisitesName = ViewBindings.findChildViewById(rootView, id);
      if (requisitesName == null) {
        break missingId;
      }

      id = R.id.requisitesNameLabel;
      TextView requisitesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (requisitesNameLabel == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast needs the layout root to be a
      // ConstraintLayout, else ClassCastException.
      return new ItemSavedRequisitesListRowQiwiBinding((ConstraintLayout) rootView, icon,
          payoutSettingsContainer, qiwiNumber, qiwiNumberLabel, requisitesName, requisitesNameLabel,
          selected);
    }
    // For example, a missing qiwiNumber gives "Missing required view with ID:
    // ru.bratanor.respect:id/qiwiNumber".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its @NonNull result always carries every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
