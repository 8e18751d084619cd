/*
 * Gives typed, non-null access to the sixteen child views of the chat info layout. Both inflate
 * methods build the view tree and hand its root to bind. bind looks each child up by id, one after
 * another, and passes them with the root to the private constructor. If any child is absent, bind
 * throws instead of returning, so a binding object exists only when every field is filled. getRoot
 * returns the root ConstraintLayout that the children were found under.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.bratanor.respect.R;

public final class LayoutChatInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView createdDatetimeLabel;

  @NonNull
  public final TextView createdDatetimeText;

  @NonNull
  public final CircleImageView creatorImage;

  @NonNull
  public final TextView creatorLabel;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView lastMessageDatetimeLabel;

  @NonNull
  public final TextView lastMessageDatetimeText;

  @NonNull
  public final TextView messageCountLabel;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final CircleImageView responsibleImage;

  @NonNull
  public final TextView responsibleLabel;

  @NonNull
  public final TextView responsibleName;

  @NonNull
  public final CircleImageView targetImage;

  @NonNull
  public final TextView targetLabel;

  @NonNull
  public final TextView targetName;

  /**
   * Private so that only bind can build an instance, after it has found every argument; the
   * constructor itself stores the references as given and checks nothing.
   */
  private LayoutChatInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatTitle,
      @NonNull TextView createdDatetimeLabel, @NonNull TextView createdDatetimeText,
      @NonNull CircleImageView creatorImage, @NonNull TextView creatorLabel,
      @NonNull TextView creatorName, @NonNull TextView lastMessageDatetimeLabel,
      @NonNull TextView lastMessageDatetimeText, @NonNull TextView messageCountLabel,
      @NonNull TextView messageCountText, @NonNull CircleImageView responsibleImage,
      @NonNull TextView responsibleLabel, @NonNull TextView responsibleName,
      @NonNull CircleImageView targetImage, @NonNull TextView targetLabel,
      @NonNull TextView targetName) {
    this.rootView = rootView;
    this.chatTitle = chatTitle;
    this.createdDatetimeLabel = createdDatetimeLabel;
    this.createdDatetimeText = createdDatetimeText;
    this.creatorImage = creatorImage;
    this.creatorLabel = creatorLabel;
    this.creatorName = creatorName;
    this.lastMessageDatetimeLabel = lastMessageDatetimeLabel;
    this.lastMessageDatetimeText = lastMessageDatetimeText;
    this.messageCountLabel = messageCountLabel;
    this.messageCountText = messageCountText;
    this.responsibleImage = responsibleImage;
    this.responsibleLabel = responsibleLabel;
    this.responsibleName = responsibleName;
    this.targetImage = targetImage;
    this.targetLabel = targetLabel;
    this.targetName = targetName;
  }

  /**
   * Returns the same root object on every call; each public field is a view that bind found below
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no parent to
    // be resolved against and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // parent, and bind and its ConstraintLayout cast would work on the wrong view. parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_chat_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Inflates nothing: it can be called on any view tree and succeeds only if every id below
   * resolves under rootView.
   */
  @NonNull
  public static LayoutChatInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if chatTitle and createdDatetimeLabel are found but createdDatetimeText is not, id
    // holds R.id.createdDatetimeText at the break, the remaining thirteen lookups are skipped and
    // control goes to the lines after the block.
    missingId: {
      id = R.id.chatTitle;
      // findChildViewById returns the type the variable asks for; if a view with this id exists
      // but is not a TextView, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.createdDatetimeLabel;
      TextView createdDatetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.createdDatetimeText;
      TextView createdDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (createdDatetimeText == null) {
        break missingId;
      }

      id = R.id.creatorImage;
      // Typed as the hdodenhof CircleImageView, so a plain ImageView under this id would fail the
      // cast here.
      CircleImageView creatorImage = ViewBindings.findChildViewById(rootView, id);
      if (creatorImage == null) {
        break missingId;
      }

      id = R.id.creatorLabel;
      TextView creatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creatorLabel == null) {
        break missingId;
      }

      id = R.id.creatorName;
      TextView creatorName = ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.lastMessageDatetimeLabel;
      TextView lastMessageDatetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.lastMessageDatetimeText;
      TextView lastMessageDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageDatetimeText == null) {
        break missingId;
      }

      id = R.id.messageCountLabel;
      TextView messageCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageCountLabel == null) {
        break missingId;
      }

      id = R.id.messageCountText;
      TextView messageCountText = ViewBindings.findChildViewById(rootView, id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.responsibleImage;
      CircleImageView responsibleImage = ViewBindings.findChildViewById(rootView, id);
      if (responsibleImage == null) {
        break missingId;
      }

      id = R.id.responsibleLabel;
      TextView responsibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (responsibleLabel == null) {
        break missingId;
      }

      id = R.id.responsibleName;
      TextView responsibleName = ViewBindings.findChildViewById(rootView, id);
      if (responsibleName == null) {
        break missingId;
      }

      id = R.id.targetImage;
      CircleImageView targetImage = ViewBindings.findChildViewById(rootView, id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.targetLabel;
      TextView targetLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetLabel == null) {
        break missingId;
      }

      id = R.id.targetName;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all sixteen lookups have succeeded.
      return new LayoutChatInfoBinding((ConstraintLayout) rootView, chatTitle, createdDatetimeLabel,
          createdDatetimeText, creatorImage, creatorLabel, creatorName, lastMessageDatetimeLabel,
          lastMessageDatetimeText, messageCountLabel, messageCountText, responsibleImage,
          responsibleLabel, responsibleName, targetImage, targetLabel, targetName);
    }
    // Reached only through a break; getResourceName turns the integer id into its full
    // package:type/entry name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order above decides which id is reported when several are missing: the first one
    // in that order wins.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
