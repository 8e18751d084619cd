/*
 * Gives typed access to the views of the item_photocontrols_list_row layout: text, label and
 * container views for the car, source, status, title and user, held in public final fields. A
 * caller gets an instance from inflate, which creates the tree and passes its root to bind, or by
 * calling bind on a tree that already exists. bind resolves every required view by id in a fixed
 * order; the first lookup that returns null stops it with a NullPointerException naming that id.
 * Otherwise it passes all the views to the private constructor, and getRoot later returns the top
 * ConstraintLayout.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Implements ViewBinding, so generic code can ask any binding for its root through getRoot without
 * knowing this class.
 */
public final class ItemPhotocontrolsListRowBinding implements ViewBinding {
  /**
   * Not looked up by id but taken from the view handed to bind and cast, so the top of the layout
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carAndSourceContainer;

  @NonNull
  public final LinearLayout carContainer;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNameLabel;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView source;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final View statusDatetimeDivider;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userLabel;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null.
   */
  private ItemPhotocontrolsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carAndSourceContainer, @NonNull LinearLayout carContainer,
      @NonNull TextView carName, @NonNull TextView carNameLabel, @NonNull TextView carNumber,
      @NonNull TextView source, @NonNull LinearLayout sourceContainer,
      @NonNull TextView sourceLabel, @NonNull View statusDatetimeDivider,
      @NonNull ImageView statusIcon, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView statusText, @NonNull TextView title, @NonNull TextView user,
      @NonNull TextView userLabel) {
    this.rootView = rootView;
    this.carAndSourceContainer = carAndSourceContainer;
    this.carContainer = carContainer;
    this.carName = carName;
    this.carNameLabel = carNameLabel;
    this.carNumber = carNumber;
    this.source = source;
    this.sourceContainer = sourceContainer;
    this.sourceLabel = sourceLabel;
    this.statusDatetimeDivider = statusDatetimeDivider;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.title = title;
    this.user = user;
    this.userLabel = userLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the row is added to a parent.
   */
  @NonNull
  public static ItemPhotocontrolsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotocontrolsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams for parent while the
    // inflater still returns the row root; attaching here would return parent and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.item_photocontrols_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than building a binding with a null field, so callers can use the fields
   * without null checks.
   */
  @NonNull
  public static ItemPhotocontrolsListRowBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.carAndSourceContainer;
      // The lookup returns null when no descendant has the id; a found view of a class other than
      // the declared one throws ClassCastException on assignment instead of reaching the error
      // path.
      ConstraintLayout carAndSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (carAndSourceContainer == null) {
        break missingId;
      }

      id = R.id.carContainer;
      LinearLayout carContainer = ViewBindings.findChildViewById(rootView, id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNameLabel;
      TextView carNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (carNameLabel == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.sourceContainer;
      LinearLayout sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.statusDatetimeDivider;
      View statusDatetimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDatetimeDivider == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userLabel;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      // Reached only when all the lookups above found their views; the root is cast, not looked
      // up.
      return new ItemPhotocontrolsListRowBinding((ConstraintLayout) rootView,
          carAndSourceContainer, carContainer, carName, carNameLabel, carNumber, source,
          sourceContainer, sourceLabel, statusDatetimeDivider, statusIcon, statusLayout,
          statusText, title, user, userLabel);
    }
    // Converts the id left by the failed lookup into its resource name; if only title is missing,
    // every earlier check passes, id holds R.id.title, and the message names it, while user and
    // userLabel are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
