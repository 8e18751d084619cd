/*
 * Gives typed access to the six child views of a contact row, found once by ID: name, contact
 * text, phone extension, copy icon, image and divider. Both inflate overloads create the layout
 * and pass its root to bind. bind checks each ID in turn and throws, naming the first absent one,
 * so a constructed instance never holds a null view.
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

public final class ItemParkContactsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView copyContact;

  /**
   * Declared only as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView phoneExtension;

  private ItemParkContactsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contact,
      @NonNull TextView contactName, @NonNull ImageView copyContact, @NonNull View divider,
      @NonNull ImageView image, @NonNull TextView phoneExtension) {
    this.rootView = rootView;
    this.contact = contact;
    this.contactName = contactName;
    this.copyContact = copyContact;
    this.divider = divider;
    this.image = image;
    this.phoneExtension = phoneExtension;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkContactsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkContactsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row; the parent, when present, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_park_contacts_row, parent, false);
    // Attaching here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout for the final cast to succeed; any other root type
   * raises ClassCastException after the lookups.
   */
  @NonNull
  public static ItemParkContactsRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.copyContact;
      ImageView copyContact = ViewBindings.findChildViewById(rootView, id);
      if (copyContact == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phoneExtension;
      TextView phoneExtension = ViewBindings.findChildViewById(rootView, id);
      if (phoneExtension == null) {
        break missingId;
      }

      return new ItemParkContactsRowBinding((ConstraintLayout) rootView, contact, contactName,
          copyContact, divider, image, phoneExtension);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // row lacking copyContact reports a name ending in id/copyContact, even if divider, image or
    // phoneExtension are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
