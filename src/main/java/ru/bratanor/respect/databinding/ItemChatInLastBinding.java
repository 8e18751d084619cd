/*
 * Binds the R.layout.item_chat_in_last message layout to typed references. It has the same text,
 * recycler and container fields as ItemChatInBinding, plus a circular profile image, and here
 * messageConstraintContainer is a ConstraintLayout. Inflate builds the view and passes it to bind,
 * which checks nine children in a fixed order. bind builds the instance only when every child is
 * present and otherwise throws, naming the first one missing.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.bratanor.respect.R;

public final class ItemChatInLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final TextView edited;

  @NonNull
  public final TextView message;

  /**
   * A ConstraintLayout here, whereas the field of the same name in ItemChatInBinding is a
   * FrameLayout, so shared handling of the two rows cannot rely on one type.
   */
  @NonNull
  public final ConstraintLayout messageConstraintContainer;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * A CircleImageView from the hdodenhof library; this is the one field ItemChatInBinding lacks,
   * and bind requires it.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final RecyclerView videoLinksRecycler;

  private ItemChatInLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull TextView edited,
      @NonNull TextView message, @NonNull ConstraintLayout messageConstraintContainer,
      @NonNull LinearLayout messageContainer, @NonNull CircleImageView profileImage,
      @NonNull TextView time, @NonNull TextView userNameText,
      @NonNull RecyclerView videoLinksRecycler) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.edited = edited;
    this.message = message;
    this.messageConstraintContainer = messageConstraintContainer;
    this.messageContainer = messageContainer;
    this.profileImage = profileImage;
    this.time = time;
    this.userNameText = userNameText;
    this.videoLinksRecycler = videoLinksRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters; the view is attached afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_in_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInLastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The id is set before every lookup so the message after the block names the failing view;
      // if only profileImage is absent, the message ends in ":id/profileImage".
      id = R.id.attachmentsRecycler;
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
      // If the layout puts a non-ConstraintLayout view under this id, the assignment throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout messageConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageConstraintContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.videoLinksRecycler;
      RecyclerView videoLinksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoLinksRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemChatInLastBinding((ConstraintLayout) rootView, attachmentsRecycler, edited,
          message, messageConstraintContainer, messageContainer, profileImage, time, userNameText,
          videoLinksRecycler);
    }
    // Reached only through a break; the resource name gives a readable id in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
