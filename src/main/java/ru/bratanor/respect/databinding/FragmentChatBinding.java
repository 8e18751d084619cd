/*
 * Holds typed references to the views of the chat screen layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes it to bind. Bind looks up each of the twenty-one required child ids in a fixed order. It
 * builds the object through the private constructor only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * points into the single tree returned by getRoot.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, so every caller
   * of the ViewBinding contract gets this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this must be the exact class in its type, or a subclass of it.
   * If the layout puts another class under this id, the assignment in bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView attach;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Typed as plain View, so bind accepts any view class under this id, unlike the fields that
   * require a specific subclass.
   */
  @NonNull
  public final View bottomContainerShadow;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final ImageView closeEditing;

  @NonNull
  public final LinearLayout completeChatMenu;

  @NonNull
  public final ConstraintLayout editingContainer;

  @NonNull
  public final TextView editingMessage;

  @NonNull
  public final TextView editingTitle;

  @NonNull
  public final LinearLayout infoMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * Typed as the Material text input, so callers can use its editing API directly without casting.
   */
  @NonNull
  public final TextInputEditText newMessage;

  @NonNull
  public final ConstraintLayout newMessageContainer;

  @NonNull
  public final TextInputLayout newMessageLayout;

  @NonNull
  public final ImageView send;

  /**
   * Uses the project's own refresh layout class, so the lookup in bind needs exactly that class,
   * or a subclass, at this id.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toLastMessageButton;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after all lookups have returned non-null, so every argument is non-null.
   * Many neighbouring parameters share a type, such as editingMessage and editingTitle. A swapped
   * argument in bind's call would therefore still compile and wire the wrong view to the field.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
      @NonNull RecyclerView attachmentsRecycler, @NonNull ConstraintLayout bottomContainer,
      @NonNull View bottomContainerShadow, @NonNull RecyclerView chatRecycler,
      @NonNull ImageView closeEditing, @NonNull LinearLayout completeChatMenu,
      @NonNull ConstraintLayout editingContainer, @NonNull TextView editingMessage,
      @NonNull TextView editingTitle, @NonNull LinearLayout infoMenu,
      @NonNull LinearLayout navigateBackMenu, @NonNull TextInputEditText newMessage,
      @NonNull ConstraintLayout newMessageContainer, @NonNull TextInputLayout newMessageLayout,
      @NonNull ImageView send, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout toLastMessageButton, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.attach = attach;
    this.attachmentsRecycler = attachmentsRecycler;
    this.bottomContainer = bottomContainer;
    this.bottomContainerShadow = bottomContainerShadow;
    this.chatRecycler = chatRecycler;
    this.closeEditing = closeEditing;
    this.completeChatMenu = completeChatMenu;
    this.editingContainer = editingContainer;
    this.editingMessage = editingMessage;
    this.editingTitle = editingTitle;
    this.infoMenu = infoMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.newMessage = newMessage;
    this.newMessageContainer = newMessageContainer;
    this.newMessageLayout = newMessageLayout;
    this.send = send;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toLastMessageButton = toLastMessageButton;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout. This is the view to hand to
   * the host as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so attributes on the layout root that depend on a parent are not
   * applied. The result is also not attached, so the caller must add it to a container.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, because addView is called on it directly whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout root itself rather than the
    // parent, which is what bind needs. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so when a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. Its root must be a ConstraintLayout, or the cast at the end
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried. Because the block
    // ends in a return, control only gets past it on failure.
    missingId: {
      id = R.id.attach;
      // The lookups run in a fixed order. If attach and send were both absent, only attach's id
      // would be reported.
      ImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.attachmentsRecycler;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainerShadow;
      View bottomContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerShadow == null) {
        break missingId;
      }

      id = R.id.chatRecycler;
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.closeEditing;
      ImageView closeEditing = ViewBindings.findChildViewById(rootView, id);
      if (closeEditing == null) {
        break missingId;
      }

      id = R.id.completeChatMenu;
      LinearLayout completeChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (completeChatMenu == null) {
        break missingId;
      }

      id = R.id.editingContainer;
      ConstraintLayout editingContainer = ViewBindings.findChildViewById(rootView, id);
      if (editingContainer == null) {
        break missingId;
      }

      id = R.id.editingMessage;
      TextView editingMessage = ViewBindings.findChildViewById(rootView, id);
      if (editingMessage == null) {
        break missingId;
      }

      id = R.id.editingTitle;
      TextView editingTitle = ViewBindings.findChildViewById(rootView, id);
      if (editingTitle == null) {
        break missingId;
      }

      id = R.id.infoMenu;
      LinearLayout infoMenu = ViewBindings.findChildViewById(rootView, id);
      if (infoMenu == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.newMessage;
      TextInputEditText newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.newMessageContainer;
      ConstraintLayout newMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newMessageContainer == null) {
        break missingId;
      }

      id = R.id.newMessageLayout;
      TextInputLayout newMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLayout == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toLastMessageButton;
      ConstraintLayout toLastMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (toLastMessageButton == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new FragmentChatBinding((ConstraintLayout) rootView, attach, attachmentsRecycler,
          bottomContainer, bottomContainerShadow, chatRecycler, closeEditing, completeChatMenu,
          editingContainer, editingMessage, editingTitle, infoMenu, navigateBackMenu, newMessage,
          newMessageContainer, newMessageLayout, send, swipeRefreshLayout, toLastMessageButton,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full name, in the package:id/send form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails here at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
