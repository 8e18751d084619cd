/*
 * Binds the rental-agreement documents cell layout, exposing its root and six named child views as
 * typed final fields. inflate creates the view tree and passes it to bind. bind looks up each id
 * under the root in alphabetical order and builds the binding only when all six are found;
 * otherwise it throws with the resource name of the first missing id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bratanor.respect.R;

public final class ItemRentalAgreementDocumentsCellBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not a button class, so the layout must declare this id as a
   * ConstraintLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NotNull
  public final ConstraintLayout downloadDocumentButton;

  @NotNull
  public final ImageView downloadIcon;

  @NotNull
  public final TextView downloadText;

  @NotNull
  public final LinearLayout titleContainer;

  @NotNull
  public final TextView titleLabel;

  @NotNull
  public final TextView titleText;

  private ItemRentalAgreementDocumentsCellBinding(@NotNull ConstraintLayout rootView,
      @NotNull ConstraintLayout downloadDocumentButton, @NotNull ImageView downloadIcon,
      @NotNull TextView downloadText, @NotNull LinearLayout titleContainer,
      @NotNull TextView titleLabel, @NotNull TextView titleText) {
    this.rootView = rootView;
    this.downloadDocumentButton = downloadDocumentButton;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
    this.titleContainer = titleContainer;
    this.titleLabel = titleLabel;
    this.titleText = titleText;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemRentalAgreementDocumentsCellBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemRentalAgreementDocumentsCellBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater returns this cell's own root, which bind
    // casts to ConstraintLayout; passing parent still lets the root's layout attributes become
    // parameters for that parent.
    View root = inflater.inflate(R.layout.item_rental_agreement_documents_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With downloadIcon and titleText both missing, the downloadIcon lookup fails first and the
   * message names it, leaving titleText unreported.
   */
  @NotNull
  public static ItemRentalAgreementDocumentsCellBinding bind(@NotNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.downloadDocumentButton;
      ConstraintLayout downloadDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadDocumentButton == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class throws ClassCastException here
      // even when all six children were found.
      return new ItemRentalAgreementDocumentsCellBinding((ConstraintLayout) rootView,
          downloadDocumentButton, downloadIcon, downloadText, titleContainer, titleLabel, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
