/*
 * Binds the layout_rental_agreement_transactions_list layout to an object holding its root
 * ConstraintLayout and the RecyclerView transactionsListRecycler. Both inflate overloads inflate
 * the layout and call bind. bind finds the recycler by id and throws a NullPointerException naming
 * it when it is absent.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class LayoutRentalAgreementTransactionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView transactionsListRecycler;

  private LayoutRentalAgreementTransactionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView transactionsListRecycler) {
    this.rootView = rootView;
    this.transactionsListRecycler = transactionsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentalAgreementTransactionsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentalAgreementTransactionsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_rental_agreement_transactions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentalAgreementTransactionsListBinding bind(@NonNull View rootView) {

    // With only one required child, the failure is handled inline rather than through a labelled
    // block.
    int id = R.id.transactionsListRecycler;
    RecyclerView transactionsListRecycler = ViewBindings.findChildViewById(rootView, id);
    if (transactionsListRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast of rootView fails with ClassCastException if the layout's top element is not a
    // ConstraintLayout.
    return new LayoutRentalAgreementTransactionsListBinding((ConstraintLayout) rootView,
        transactionsListRecycler);
  }
}
