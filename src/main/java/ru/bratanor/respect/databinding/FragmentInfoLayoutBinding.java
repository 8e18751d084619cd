/*
 * Holds direct references to every view of the fragment_info_layout layout, whose root is a
 * NestedScrollView, so callers reach the referral texts, copy icons, containers and buttons
 * without repeated lookups. Both inflate overloads end in bind, which looks up each required id
 * under the root and either builds the binding or throws. Once an instance exists, every field is
 * non-null and none of them changes after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to this type, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout referralAppLinkContainer;

  @NonNull
  public final ImageView referralAppLinkCopyIcon;

  @NonNull
  public final TextView referralAppLinkDescription;

  @NonNull
  public final TextView referralAppLinkText;

  @NonNull
  public final ConstraintLayout referralCodeContainer;

  @NonNull
  public final ImageView referralCodeCopyIcon;

  @NonNull
  public final TextView referralCodeDescription;

  @NonNull
  public final TextView referralCodeText;

  /**
   * The referralURL fields form a third text, description and copy-icon trio beside the app link
   * and code trios; bind requires all nine.
   */
  @NonNull
  public final ImageView referralURLCopyIcon;

  @NonNull
  public final TextView referralURLDescription;

  @NonNull
  public final TextView referralURLText;

  @NonNull
  public final ConstraintLayout referrerNameContainer;

  @NonNull
  public final TextView referrerNameLabel;

  @NonNull
  public final TextView referrerNameText;

  /**
   * shareButton and usePromocodeButton are typed as TextView, so the layout may declare them as
   * any TextView subclass.
   */
  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView usePromocodeButton;

  /**
   * usePromocodeMask is a plain View, the only field not narrowed to a widget type.
   */
  @NonNull
  public final View usePromocodeMask;

  /**
   * Takes the views already found, in field order; bind is its only caller and passes each one
   * only after checking it is non-null.
   */
  private FragmentInfoLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout referralAppLinkContainer,
      @NonNull ImageView referralAppLinkCopyIcon,
      @NonNull TextView referralAppLinkDescription,
      @NonNull TextView referralAppLinkText,
      @NonNull ConstraintLayout referralCodeContainer,
      @NonNull ImageView referralCodeCopyIcon,
      @NonNull TextView referralCodeDescription,
      @NonNull TextView referralCodeText,
      @NonNull ImageView referralURLCopyIcon,
      @NonNull TextView referralURLDescription,
      @NonNull TextView referralURLText,
      @NonNull ConstraintLayout referrerNameContainer,
      @NonNull TextView referrerNameLabel,
      @NonNull TextView referrerNameText,
      @NonNull TextView shareButton,
      @NonNull TextView usePromocodeButton,
      @NonNull View usePromocodeMask) {
    this.rootView = rootView;
    this.referralAppLinkContainer = referralAppLinkContainer;
    this.referralAppLinkCopyIcon = referralAppLinkCopyIcon;
    this.referralAppLinkDescription = referralAppLinkDescription;
    this.referralAppLinkText = referralAppLinkText;
    this.referralCodeContainer = referralCodeContainer;
    this.referralCodeCopyIcon = referralCodeCopyIcon;
    this.referralCodeDescription = referralCodeDescription;
    this.referralCodeText = referralCodeText;
    this.referralURLCopyIcon = referralURLCopyIcon;
    this.referralURLDescription = referralURLDescription;
    this.referralURLText = referralURLText;
    this.referrerNameContainer = referrerNameContainer;
    this.referrerNameLabel = referrerNameLabel;
    this.referrerNameText = referrerNameText;
    this.shareButton = shareButton;
    this.usePromocodeButton = usePromocodeButton;
    this.usePromocodeMask = usePromocodeMask;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView type, so callers can use scroll
   * methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes that need a parent are not applied; the
   * caller attaches the root itself.
   */
  @NonNull
  public static FragmentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_info_layout, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, carrying the layout params that inflate built from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed check it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      id = R.id.referralAppLinkContainer;
      // findChildViewById gives null when no view with the id exists under the root; lookups run
      // in field order, so the first absent view is the one reported.
      ConstraintLayout referralAppLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralAppLinkContainer == null) {
        break missingId;
      }

      id = R.id.referralAppLinkCopyIcon;
      ImageView referralAppLinkCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (referralAppLinkCopyIcon == null) {
        break missingId;
      }

      id = R.id.referralAppLinkDescription;
      TextView referralAppLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (referralAppLinkDescription == null) {
        break missingId;
      }

      id = R.id.referralAppLinkText;
      TextView referralAppLinkText = ViewBindings.findChildViewById(rootView, id);
      if (referralAppLinkText == null) {
        break missingId;
      }

      id = R.id.referralCodeContainer;
      ConstraintLayout referralCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeContainer == null) {
        break missingId;
      }

      id = R.id.referralCodeCopyIcon;
      ImageView referralCodeCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeCopyIcon == null) {
        break missingId;
      }

      id = R.id.referralCodeDescription;
      TextView referralCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeDescription == null) {
        break missingId;
      }

      id = R.id.referralCodeText;
      TextView referralCodeText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeText == null) {
        break missingId;
      }

      id = R.id.referralURLCopyIcon;
      ImageView referralURLCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (referralURLCopyIcon == null) {
        break missingId;
      }

      id = R.id.referralURLDescription;
      TextView referralURLDescription = ViewBindings.findChildViewById(rootView, id);
      if (referralURLDescription == null) {
        break missingId;
      }

      id = R.id.referralURLText;
      TextView referralURLText = ViewBindings.findChildViewById(rootView, id);
      if (referralURLText == null) {
        break missingId;
      }

      id = R.id.referrerNameContainer;
      ConstraintLayout referrerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (referrerNameContainer == null) {
        break missingId;
      }

      id = R.id.referrerNameLabel;
      TextView referrerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (referrerNameLabel == null) {
        break missingId;
      }

      id = R.id.referrerNameText;
      TextView referrerNameText = ViewBindings.findChildViewById(rootView, id);
      if (referrerNameText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.usePromocodeButton;
      TextView usePromocodeButton = ViewBindings.findChildViewById(rootView, id);
      if (usePromocodeButton == null) {
        break missingId;
      }

      id = R.id.usePromocodeMask;
      View usePromocodeMask = ViewBindings.findChildViewById(rootView, id);
      if (usePromocodeMask == null) {
        break missingId;
      }

      // Reached only when all seventeen child views were found; the cast needs the root to be a
      // NestedScrollView.
      return new FragmentInfoLayoutBinding((NestedScrollView) rootView,
          referralAppLinkContainer, referralAppLinkCopyIcon, referralAppLinkDescription,
          referralAppLinkText, referralCodeContainer, referralCodeCopyIcon, referralCodeDescription,
          referralCodeText, referralURLCopyIcon, referralURLDescription, referralURLText,
          referrerNameContainer, referrerNameLabel, referrerNameText, shareButton,
          usePromocodeButton, usePromocodeMask);
    }
    // getResourceName turns the failed id into its full package:id/entry name, such as one ending
    // in id/shareButton, so the message points at the absent layout view.
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views are reported as NullPointerException, so callers catching that type also catch
    // a layout without a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
