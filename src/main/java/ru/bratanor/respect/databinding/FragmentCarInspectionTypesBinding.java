/*
 * Turns the fragment_car_inspection_types layout into a holder of typed view references. inflate
 * builds the tree from that layout and hands its root to bind, which finds fifteen children by ID
 * and gives them to the private constructor. Three groups, return, routine and supply, each have a
 * container, message, navigation icon and title, next to prevButton, swipeRefreshLayout and
 * typesTitle. Callers read the public final fields and show getRoot(); the class has no behaviour
 * of its own beyond building and holding these references.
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
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Instances come only from bind, which calls the private constructor after all fifteen lookups
 * return a view, so no field of a built object is null.
 */
public final class FragmentCarInspectionTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final ConstraintLayout returnContainer;

  @NonNull
  public final TextView returnMessage;

  @NonNull
  public final ImageView returnNavigationIcon;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final ConstraintLayout routineContainer;

  @NonNull
  public final TextView routineMessage;

  @NonNull
  public final ImageView routineNavigationIcon;

  @NonNull
  public final TextView routineTitle;

  @NonNull
  public final ConstraintLayout supplyContainer;

  @NonNull
  public final TextView supplyMessage;

  @NonNull
  public final ImageView supplyNavigationIcon;

  @NonNull
  public final TextView supplyTitle;

  /**
   * Its type is the app's own CustomSwipeToRefreshLayout class, so the view with this ID must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView typesTitle;

  private FragmentCarInspectionTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout prevButton, @NonNull ConstraintLayout returnContainer,
      @NonNull TextView returnMessage, @NonNull ImageView returnNavigationIcon,
      @NonNull TextView returnTitle, @NonNull ConstraintLayout routineContainer,
      @NonNull TextView routineMessage, @NonNull ImageView routineNavigationIcon,
      @NonNull TextView routineTitle, @NonNull ConstraintLayout supplyContainer,
      @NonNull TextView supplyMessage, @NonNull ImageView supplyNavigationIcon,
      @NonNull TextView supplyTitle, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextView typesTitle) {
    // The constructor only stores references; it is private and has no checks because bind has
    // already done them.
    this.rootView = rootView;
    this.prevButton = prevButton;
    this.returnContainer = returnContainer;
    this.returnMessage = returnMessage;
    this.returnNavigationIcon = returnNavigationIcon;
    this.returnTitle = returnTitle;
    this.routineContainer = routineContainer;
    this.routineMessage = routineMessage;
    this.routineNavigationIcon = routineNavigationIcon;
    this.routineTitle = routineTitle;
    this.supplyContainer = supplyContainer;
    this.supplyMessage = supplyMessage;
    this.supplyNavigationIcon = supplyNavigationIcon;
    this.supplyTitle = supplyTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.typesTitle = typesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInspectionTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInspectionTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // adding the root, so adding happens only in the step below; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_car_inspection_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root may already be
    // in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarInspectionTypesBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, once a lookup fails and control breaks out, it
    // holds the ID of that missing view for the error message.
    int id;
    // A break from any check jumps over the return at the block's end to the error code; the block
    // cannot finish normally because its last statement returns.
    missingId: {
      id = R.id.prevButton;
      // The search covers rootView's children and their subtrees, not rootView itself, and the
      // found view is cast to this variable's type, so a wrong view class throws
      // ClassCastException here rather than giving null.
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.returnContainer;
      ConstraintLayout returnContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnContainer == null) {
        break missingId;
      }

      id = R.id.returnMessage;
      TextView returnMessage = ViewBindings.findChildViewById(rootView, id);
      if (returnMessage == null) {
        break missingId;
      }

      id = R.id.returnNavigationIcon;
      ImageView returnNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnNavigationIcon == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      // The routine group is checked in the same order as the return group: container, message,
      // icon, title; the first absent one in this sequence is the one reported.
      id = R.id.routineContainer;
      ConstraintLayout routineContainer = ViewBindings.findChildViewById(rootView, id);
      if (routineContainer == null) {
        break missingId;
      }

      id = R.id.routineMessage;
      TextView routineMessage = ViewBindings.findChildViewById(rootView, id);
      if (routineMessage == null) {
        break missingId;
      }

      id = R.id.routineNavigationIcon;
      ImageView routineNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (routineNavigationIcon == null) {
        break missingId;
      }

      id = R.id.routineTitle;
      TextView routineTitle = ViewBindings.findChildViewById(rootView, id);
      if (routineTitle == null) {
        break missingId;
      }

      id = R.id.supplyContainer;
      ConstraintLayout supplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplyContainer == null) {
        break missingId;
      }

      id = R.id.supplyMessage;
      TextView supplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (supplyMessage == null) {
        break missingId;
      }

      id = R.id.supplyNavigationIcon;
      ImageView supplyNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (supplyNavigationIcon == null) {
        break missingId;
      }

      id = R.id.supplyTitle;
      TextView supplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplyTitle == null) {
        break missingId;
      }

      // R.id.swipeRefreshLayout is a constant that other layouts can share; the search is confined
      // to this rootView, so it finds the view in this layout's tree.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.typesTitle;
      TextView typesTitle = ViewBindings.findChildViewById(rootView, id);
      if (typesTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen children are found; the cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentCarInspectionTypesBinding((ConstraintLayout) rootView, prevButton,
          returnContainer, returnMessage, returnNavigationIcon, returnTitle, routineContainer,
          routineMessage, routineNavigationIcon, routineTitle, supplyContainer, supplyMessage,
          supplyNavigationIcon, supplyTitle, swipeRefreshLayout, typesTitle);
    }
    // Example: with prevButton and every return view present but routineContainer absent, the
    // break leaves id equal to R.id.routineContainer, so getResourceName gives its package:id/name
    // string. Later views are never looked up, so the message lists just that one ID. The String
    // missingId and the label share a name without conflict, since Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
