/*
 * Binds the saved payout requisites layout, whose root is a NestedScrollView, to final fields for
 * its five required child views. inflate creates the tree and passes the root to bind. bind
 * resolves the ids in order and either constructs the binding or throws, naming the first missing
 * id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class LayoutChangeSavedPayoutRequisitesBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a NestedScrollView, and both bind
   * and getRoot use that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout addNewRequisiteContainer;

  @NonNull
  public final TextView addNewRequisiteTitle;

  @NonNull
  public final ConstraintLayout applySelectedContainer;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is attached here, so
   * callers must set them before any items appear.
   */
  @NonNull
  public final RecyclerView savedRequisitesRecycler;

  @NonNull
  public final TextView title;

  /**
   * Invoked only by bind, after every lookup has returned a view.
   */
  private LayoutChangeSavedPayoutRequisitesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addNewRequisiteContainer, @NonNull TextView addNewRequisiteTitle,
      @NonNull ConstraintLayout applySelectedContainer,
      @NonNull RecyclerView savedRequisitesRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.addNewRequisiteContainer = addNewRequisiteContainer;
    this.addNewRequisiteTitle = addNewRequisiteTitle;
    this.applySelectedContainer = applySelectedContainer;
    this.savedRequisitesRecycler = savedRequisitesRecycler;
    this.title = title;
  }

  /**
   * Returns NestedScrollView, so callers can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout params for the root.
   */
  @NonNull
  public static LayoutChangeSavedPayoutRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeSavedPayoutRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; false keeps the return value as the inflated root
    // that bind expects.
    View root = inflater.inflate(R.layout.layout_change_saved_payout_requisites, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeSavedPayoutRequisitesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id holding the current id. For example, if the three
    // views before savedRequisitesRecycler are found but the recycler is not, id is
    // R.id.savedRequisitesRecycler and title is never checked.
    missingId: {
      id = R.id.addNewRequisiteContainer;
      ConstraintLayout addNewRequisiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNewRequisiteContainer == null) {
        break missingId;
      }

      id = R.id.addNewRequisiteTitle;
      TextView addNewRequisiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewRequisiteTitle == null) {
        break missingId;
      }

      id = R.id.applySelectedContainer;
      ConstraintLayout applySelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (applySelectedContainer == null) {
        break missingId;
      }

      id = R.id.savedRequisitesRecycler;
      RecyclerView savedRequisitesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savedRequisitesRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, even though every
      // child was found.
      return new LayoutChangeSavedPayoutRequisitesBinding((NestedScrollView) rootView,
          addNewRequisiteContainer, addNewRequisiteTitle, applySelectedContainer,
          savedRequisitesRecycler, title);
    }
    // For example, the name is "ru.bratanor.respect:id/savedRequisitesRecycler" when the recycler
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every non-null field of a returned binding actually non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
