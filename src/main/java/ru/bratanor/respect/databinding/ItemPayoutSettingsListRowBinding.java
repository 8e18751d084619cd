/*
 * Wraps a payout-settings row, giving typed access to its description, title icon, title text and
 * inner container. inflate creates the layout and hands its root to bind. bind finds each view by
 * ID in a fixed order and throws, naming the first missing one, so a constructed holder has all
 * four views set.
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

public final class ItemPayoutSettingsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * An inner ConstraintLayout beneath the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  private ItemPayoutSettingsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ConstraintLayout payoutSettingsContainer,
      @NonNull ImageView titleIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.description = description;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutSettingsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutSettingsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so bind receives the row root. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_payout_settings_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; another root type fails the cast with ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static ItemPayoutSettingsListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.payoutSettingsContainer;
      ConstraintLayout payoutSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (payoutSettingsContainer == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPayoutSettingsListRowBinding((ConstraintLayout) rootView, description,
          payoutSettingsContainer, titleIcon, titleText);
    }
    // Example: if description is present but payoutSettingsContainer is absent, the message names
    // a resource ending in id/payoutSettingsContainer, and titleIcon and titleText are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
