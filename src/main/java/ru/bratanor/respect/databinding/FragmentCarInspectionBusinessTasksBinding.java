/*
 * Gives typed, final references to the root and six child views of
 * fragment_car_inspection_business_tasks: a RecyclerView, a constraint Barrier, two
 * ConstraintLayout containers and two TextViews. inflate builds the tree and hands the root to
 * bind. bind resolves each id in declaration order and either returns a complete binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class FragmentCarInspectionBusinessTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView businessTasksRecycler;

  /**
   * The Barrier is a ConstraintLayout helper, yet bind still requires it to be present under the
   * root like any drawn view.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final TextView title;

  private FragmentCarInspectionBusinessTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView businessTasksRecycler, @NonNull Barrier buttonBarrier,
      @NonNull ConstraintLayout nextButton, @NonNull TextView nextButtonText,
      @NonNull ConstraintLayout prevButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.businessTasksRecycler = businessTasksRecycler;
    this.buttonBarrier = buttonBarrier;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.prevButton = prevButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInspectionBusinessTasksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionBusinessTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root stays the layout's own top view for
    // bind; attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_inspection_business_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionBusinessTasksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      id = R.id.businessTasksRecycler;
      RecyclerView businessTasksRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (businessTasksRecycler == null) {
        break missingId;
      }

      // For example, if buttonBarrier is missing, businessTasksRecycler was already found, id now
      // equals R.id.buttonBarrier, and the four later lookups are skipped.
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ConstraintLayout nextButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonText;
      TextView nextButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ConstraintLayout prevButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor: nextButton and prevButton share one type, as do
      // nextButtonText and title, so a swap would still compile and bind the wrong views.
      return new FragmentCarInspectionBusinessTasksBinding((ConstraintLayout) rootView,
          businessTasksRecycler, buttonBarrier, nextButton, nextButtonText, prevButton, title);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
