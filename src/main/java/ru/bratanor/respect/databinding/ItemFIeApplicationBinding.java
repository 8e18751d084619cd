/*
 * Binds the item_f_ie_application layout, whose root is a LinearLayout, to five typed child
 * fields: four TextViews and one ImageView. inflate creates the views and calls bind. bind
 * resolves appDate, appDesc, appIcon, appIconWaiting and appTitle in that order and builds the
 * binding only if every one is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemFIeApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDate;

  @NonNull
  public final TextView appDesc;

  /**
   * Bound as a TextView, so the layout's view with this id must be a TextView.
   */
  @NonNull
  public final TextView appIcon;

  @NonNull
  public final ImageView appIconWaiting;

  @NonNull
  public final TextView appTitle;

  private ItemFIeApplicationBinding(@NonNull LinearLayout rootView, @NonNull TextView appDate,
      @NonNull TextView appDesc, @NonNull TextView appIcon, @NonNull ImageView appIconWaiting,
      @NonNull TextView appTitle) {
    this.rootView = rootView;
    this.appDate = appDate;
    this.appDesc = appDesc;
    this.appIcon = appIcon;
    this.appIconWaiting = appIconWaiting;
    this.appTitle = appTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the layout's root.
    return rootView;
  }

  @NonNull
  public static ItemFIeApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFIeApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so that the inflater returns this layout's root and not parent;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.item_f_ie_application, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFIeApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appDate;
      TextView appDate = ViewBindings.findChildViewById(rootView, id);
      if (appDate == null) {
        break missingId;
      }

      id = R.id.appDesc;
      TextView appDesc = ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.appIcon;
      TextView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appIconWaiting;
      // A view under this id of a class other than ImageView throws ClassCastException on
      // assignment rather than reaching the null check.
      ImageView appIconWaiting = ViewBindings.findChildViewById(rootView, id);
      if (appIconWaiting == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here; binding a tree whose root is of another class fails
      // at this cast.
      return new ItemFIeApplicationBinding((LinearLayout) rootView, appDate, appDesc, appIcon,
          appIconWaiting, appTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
