/*
 * Binds the views of the item_chat_out layout into one object: a root ConstraintLayout plus eight
 * named children, among them two RecyclerViews, three TextViews and a status ImageView. inflate
 * creates the tree and passes it to bind. bind looks up each child by id in field order and builds
 * the instance only when all eight are present; otherwise it throws for the first one missing.
 * Instances carry no state besides these final references, each taken from the single tree given
 * to bind.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemChatOutBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns, and it must be the layout's root view, because bind
   * casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final TextView edited;

  @NonNull
  public final TextView message;

  /**
   * Declared as a FrameLayout, so the view with id messageConstraintContainer in item_chat_out
   * must be a FrameLayout for bind to succeed.
   */
  @NonNull
  public final FrameLayout messageConstraintContainer;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * Filled from the layout id status_icon; only the field name is camel-cased.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final RecyclerView videoLinksRecycler;

  private ItemChatOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull TextView edited, @NonNull TextView message,
      @NonNull FrameLayout messageConstraintContainer, @NonNull LinearLayout messageContainer,
      @NonNull ImageView statusIcon, @NonNull TextView time,
      @NonNull RecyclerView videoLinksRecycler) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.edited = edited;
    this.message = message;
    this.messageConstraintContainer = messageConstraintContainer;
    this.messageContainer = messageContainer;
    this.statusIcon = statusIcon;
    this.time = time;
    this.videoLinksRecycler = videoLinksRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done separately
    // below, so that bind always receives the inflated root and not the parent, which inflating
    // with attachToParent true would return.
    View root = inflater.inflate(R.layout.item_chat_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attachmentsRecycler;
      // If a view with this id exists but is not a RecyclerView, the implicit cast on assignment
      // throws ClassCastException before the null check is reached.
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
      FrameLayout messageConstraintContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eight lookups succeed, so the constructor never receives null.
      return new ItemChatOutBinding((ConstraintLayout) rootView, attachmentsRecycler, edited,
          message, messageConstraintContainer, messageContainer, statusIcon, time,
          videoLinksRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
