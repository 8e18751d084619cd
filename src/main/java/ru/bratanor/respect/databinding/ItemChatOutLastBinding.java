/*
 * Holds typed references to the views of the item_chat_out_last layout: a ConstraintLayout root
 * and nine required children, including two RecyclerViews and two ImageViews, one of them tail.
 * Code gets an instance either through inflate, which inflates the layout and forwards the root to
 * bind, or by calling bind directly on an already inflated tree. bind resolves each id in turn.
 * The first id that finds no view stops the search and is reported in a NullPointerException, and
 * only a fully resolved tree reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemChatOutLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final TextView edited;

  @NonNull
  public final TextView message;

  /**
   * Here it is a ConstraintLayout, so the layout's view with this id must be a ConstraintLayout,
   * or bind fails on the cast.
   */
  @NonNull
  public final ConstraintLayout messageConstraintContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView tail;

  @NonNull
  public final TextView time;

  @NonNull
  public final RecyclerView videoLinksRecycler;

  /**
   * Private; bind calls it only once all nine views are found, so every field is non-null.
   */
  private ItemChatOutLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull TextView edited, @NonNull TextView message,
      @NonNull ConstraintLayout messageConstraintContainer, @NonNull LinearLayout messageContainer,
      @NonNull ImageView statusIcon, @NonNull ImageView tail, @NonNull TextView time,
      @NonNull RecyclerView videoLinksRecycler) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.edited = edited;
    this.message = message;
    this.messageConstraintContainer = messageConstraintContainer;
    this.messageContainer = messageContainer;
    this.statusIcon = statusIcon;
    this.tail = tail;
    this.time = time;
    this.videoLinksRecycler = videoLinksRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOutLastBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because attaching during inflation would make the
    // inflater return parent instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_chat_out_last, parent, false);
    // When attachToParent is true, parent must not be null; the root is appended as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutLastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attachmentsRecycler;
      // Lookups run in field order, so when several views are absent only the first one, here
      // attachmentsRecycler, is named in the exception.
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.edited;
      TextView edited = ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageConstraintContainer;
      ConstraintLayout messageConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageConstraintContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tail;
      ImageView tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.videoLinksRecycler;
      RecyclerView videoLinksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoLinksRecycler == null) {
        break missingId;
      }

      // The cast relies on the root element of item_chat_out_last being a ConstraintLayout; a root
      // of another class throws ClassCastException.
      return new ItemChatOutLastBinding((ConstraintLayout) rootView, attachmentsRecycler, edited,
          message, messageConstraintContainer, messageContainer, statusIcon, tail, time,
          videoLinksRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
