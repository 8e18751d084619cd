/*
 * Gives typed access to one row of the item_chats_list_row layout: the root ConstraintLayout and
 * nine children, among them four TextViews, two ImageViews, two nested ConstraintLayouts and a
 * plain View. inflate turns the layout resource into views and then binds them, and bind can also
 * be called on its own for a tree inflated elsewhere. bind must find all nine ids before it builds
 * the object, and a single missing id ends it with a NullPointerException that names that id.
 * Nothing here changes after construction.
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

public final class ItemChatsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final ConstraintLayout datetimeContainer;

  @NonNull
  public final ImageView datetimeIcon;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView unreadMessageCount;

  @NonNull
  public final ConstraintLayout unreadMessageCountContainer;

  /**
   * Private; the fields are set once from bind's lookups and never reassigned.
   */
  private ItemChatsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatTitle, @NonNull TextView datetime,
      @NonNull ConstraintLayout datetimeContainer, @NonNull ImageView datetimeIcon,
      @NonNull View divider, @NonNull ImageView navigationIcon, @NonNull TextView statusText,
      @NonNull TextView unreadMessageCount, @NonNull ConstraintLayout unreadMessageCountContainer) {
    this.rootView = rootView;
    this.chatTitle = chatTitle;
    this.datetime = datetime;
    this.datetimeContainer = datetimeContainer;
    this.datetimeIcon = datetimeIcon;
    this.divider = divider;
    this.navigationIcon = navigationIcon;
    this.statusText = statusText;
    this.unreadMessageCount = unreadMessageCount;
    this.unreadMessageCountContainer = unreadMessageCountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to take layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here even when the caller wants the row attached, so the
    // inflater returns the row's own root for bind; the parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_chats_list_row, parent, false);
    // A true attachToParent needs a non-null parent, which receives the row as its last child
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chatTitle;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeContainer;
      ConstraintLayout datetimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (datetimeContainer == null) {
        break missingId;
      }

      id = R.id.datetimeIcon;
      ImageView datetimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (datetimeIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view with this id passes, since View is the declared type; in the typed lookups, a
      // view of the wrong class fails with ClassCastException at the assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      // Example: if the layout lacks statusText, the six earlier lookups succeed, break leaves id
      // set to R.id.statusText, and the exception below names it.
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.unreadMessageCount;
      TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      id = R.id.unreadMessageCountContainer;
      ConstraintLayout unreadMessageCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCountContainer == null) {
        break missingId;
      }

      return new ItemChatsListRowBinding((ConstraintLayout) rootView, chatTitle, datetime,
          datetimeContainer, datetimeIcon, divider, navigationIcon, statusText, unreadMessageCount,
          unreadMessageCountContainer);
    }
    // getResourceName returns the package:type/entry form, e.g. ru.bratanor.respect:id/chatTitle,
    // which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
