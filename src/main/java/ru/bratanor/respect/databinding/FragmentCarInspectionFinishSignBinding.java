/*
 * Binds the views of the fragment_car_inspection_finish_sign layout to typed final fields. Either
 * inflate overload inflates that layout and hands its root to bind, or bind can be called on a
 * root inflated elsewhere. bind looks up eleven views by id, among them the app's
 * CarInspectionDrawableView and CustomSwipeToRefreshLayout and a Material
 * CircularProgressIndicator. It throws a NullPointerException naming the first missing id, so
 * every field of a constructed instance is non-null.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionDrawableView;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentCarInspectionFinishSignBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final ConstraintLayout signContainer;

  /**
   * Typed as the app's own drawable view. The view under this id in the layout must be an instance
   * of this class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CarInspectionDrawableView signDrawableView;

  @NonNull
  public final TextView signSubtitle;

  @NonNull
  public final ConstraintLayout submitButton;

  @NonNull
  public final TextView submitButtonText;

  /**
   * Typed as the app's CustomSwipeToRefreshLayout rather than a platform class. The layout must
   * therefore declare that class under this id.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout waitingForUserLoadingContainer;

  @NonNull
  public final TextView waitingForUserText;

  @NonNull
  public final CircularProgressIndicator waitingProgressIndicator;

  /**
   * Only bind calls this constructor, after each view has passed its null check. The constructor
   * only stores the references.
   */
  private FragmentCarInspectionFinishSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout prevButton, @NonNull ConstraintLayout signContainer,
      @NonNull CarInspectionDrawableView signDrawableView, @NonNull TextView signSubtitle,
      @NonNull ConstraintLayout submitButton, @NonNull TextView submitButtonText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView title,
      @NonNull ConstraintLayout waitingForUserLoadingContainer,
      @NonNull TextView waitingForUserText,
      @NonNull CircularProgressIndicator waitingProgressIndicator) {
    this.rootView = rootView;
    this.prevButton = prevButton;
    this.signContainer = signContainer;
    this.signDrawableView = signDrawableView;
    this.signSubtitle = signSubtitle;
    this.submitButton = submitButton;
    this.submitButtonText = submitButtonText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.waitingForUserLoadingContainer = waitingForUserLoadingContainer;
    this.waitingForUserText = waitingForUserText;
    this.waitingProgressIndicator = waitingProgressIndicator;
  }

  /**
   * Returns the root with the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentCarInspectionFinishSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionFinishSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching set to false, so the returned View is the layout root that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_car_inspection_finish_sign, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionFinishSignBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first one that returns null jumps past the return to
    // the throw. For example, if prevButton and signContainer are found but signDrawableView is
    // not, id holds R.id.signDrawableView and the error names it.
    missingId: {
      id = R.id.prevButton;
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.signContainer;
      ConstraintLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.signDrawableView;
      // findChildViewById is generic, so the result is cast to the declared local type. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      CarInspectionDrawableView signDrawableView = ViewBindings.findChildViewById(rootView, id);
      if (signDrawableView == null) {
        break missingId;
      }

      id = R.id.signSubtitle;
      TextView signSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signSubtitle == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ConstraintLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonText;
      TextView submitButtonText = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waitingForUserLoadingContainer;
      ConstraintLayout waitingForUserLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingForUserLoadingContainer == null) {
        break missingId;
      }

      id = R.id.waitingForUserText;
      TextView waitingForUserText = ViewBindings.findChildViewById(rootView, id);
      if (waitingForUserText == null) {
        break missingId;
      }

      id = R.id.waitingProgressIndicator;
      CircularProgressIndicator waitingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitingProgressIndicator == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null. It casts the root, which must be a
      // ConstraintLayout.
      return new FragmentCarInspectionFinishSignBinding((ConstraintLayout) rootView, prevButton,
          signContainer, signDrawableView, signSubtitle, submitButton, submitButtonText,
          swipeRefreshLayout, title, waitingForUserLoadingContainer, waitingForUserText,
          waitingProgressIndicator);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
