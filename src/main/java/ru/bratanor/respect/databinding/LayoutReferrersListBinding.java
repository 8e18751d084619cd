/*
 * Binds the layout_referrers_list layout to an object holding its root ConstraintLayout, a title
 * TextView, a RecyclerView and a noItemsText TextView. The inflate overloads build the tree and
 * call bind. bind finds each child by id and throws a NullPointerException with the resource name
 * of the first missing one; otherwise it passes all three to the private constructor. The binding
 * only keeps references and does not decide whether the recycler or noItemsText is shown.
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

public final class LayoutReferrersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final RecyclerView referrersListRecycler;

  @NonNull
  public final TextView referrersListTitle;

  private LayoutReferrersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noItemsText, @NonNull RecyclerView referrersListRecycler,
      @NonNull TextView referrersListTitle) {
    this.rootView = rootView;
    this.noItemsText = noItemsText;
    this.referrersListRecycler = referrersListRecycler;
    this.referrersListTitle = referrersListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferrersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferrersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root LayoutParams suited to parent
    // while still returning that root itself. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_referrers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferrersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // noItemsText is looked up first, so if it and the recycler are both absent the error names
      // noItemsText.
      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.referrersListRecycler;
      RecyclerView referrersListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (referrersListRecycler == null) {
        break missingId;
      }

      id = R.id.referrersListTitle;
      TextView referrersListTitle = ViewBindings.findChildViewById(rootView, id);
      if (referrersListTitle == null) {
        break missingId;
      }

      return new LayoutReferrersListBinding((ConstraintLayout) rootView, noItemsText,
          referrersListRecycler, referrersListTitle);
    }
    // Resolving the name needs the root's Resources, so the message shows the id's entry name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
