/*
 * Binds the layout_payout_settings_list layout to an object holding its root ConstraintLayout, a
 * RecyclerView and a title TextView. The inflate overloads build the tree and pass it to bind.
 * bind looks both children up by id and throws if either is missing, naming the first absent one.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class LayoutPayoutSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView payoutSettingsRecycler;

  @NonNull
  public final TextView title;

  private LayoutPayoutSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView payoutSettingsRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.payoutSettingsRecycler = payoutSettingsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayoutSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayoutSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent. Attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payout_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayoutSettingsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The recycler is checked before title, so when both are missing the error names
      // payoutSettingsRecycler.
      id = R.id.payoutSettingsRecycler;
      RecyclerView payoutSettingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (payoutSettingsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new LayoutPayoutSettingsListBinding((ConstraintLayout) rootView, payoutSettingsRecycler,
          title);
    }
    // id still holds the failed lookup's id because it is declared outside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
