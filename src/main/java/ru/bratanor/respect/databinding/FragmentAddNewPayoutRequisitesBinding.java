/*
 * Holds typed references to 66 views found by id in the fragment_add_new_payout_requisites layout,
 * along with that layout's root. Callers get an instance from either inflate overload, which
 * builds the view tree and passes its root to bind, or from bind directly when the tree already
 * exists. bind looks up each id in a fixed order and calls the private constructor only when every
 * lookup returns a view. If any id is missing, construction ends with a NullPointerException that
 * names the first missing id. The instance keeps no other state, so its fields point at the same
 * objects that sit in the inflated tree, and changes made through them act on that tree directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Each public field is assigned
 * once there and cannot be changed, so a binding stays tied to the one view tree it was built
 * from. After re-inflating, a new instance must come from another call to inflate or bind.
 */
@SuppressWarnings("unused")
public final class FragmentAddNewPayoutRequisitesBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. It is private and exposed through
   * getRoot. A root of any other class passes all the id lookups but then makes the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null by construction: bind returns an instance only after each
   * lookup has produced a view, so code that uses this binding needs no null checks on these
   * fields.
   */
  @NonNull
  public final TextView accountAlertMessage;

  /**
   * The TextInputLayout fields are the Material wrappers found in the layout. Error and hint text
   * are set on a wrapper, while the value a user types is read from a TextInputEditText field such
   * as accountText.
   */
  @NonNull
  public final TextInputLayout accountContainer;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountLabelRequired;

  @NonNull
  public final ConstraintLayout accountLayout;

  /**
   * getText on a TextInputEditText returns an Editable that follows live edits. A value converted
   * to a String is a snapshot, and later typing does not change it.
   */
  @NonNull
  public final TextInputEditText accountText;

  /**
   * bicBankName is declared as TextView and not as an input type, so only TextView methods are
   * available through it without a further cast.
   */
  @NonNull
  public final TextView bicBankName;

  @NonNull
  public final TextInputLayout bicContainer;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final TextView bicLabelRequired;

  @NonNull
  public final ConstraintLayout bicLayout;

  @NonNull
  public final TextInputEditText bicText;

  @NonNull
  public final TextInputLayout cardNumberContainer;

  @NonNull
  public final TextView cardNumberDescription;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardNumberLabelRequired;

  @NonNull
  public final ConstraintLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText cardNumberText;

  /**
   * Container views like content are required just as the inputs are: if any one of them is
   * missing, the whole binding fails, even when the caller never touches that field.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * createChatMenu and navigateBackMenu are LinearLayouts rather than buttons, so any click
   * listener for them is set on the layout object itself.
   */
  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethodLabelRequired;

  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  /**
   * paymentMethodText is declared as TextView, unlike the TextInputEditText fields whose names
   * also end in Text. Callers therefore see only TextView methods through it.
   */
  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextInputLayout qiwiNumberContainer;

  @NonNull
  public final TextView qiwiNumberLabel;

  @NonNull
  public final TextView qiwiNumberLabelRequired;

  @NonNull
  public final ConstraintLayout qiwiNumberLayout;

  @NonNull
  public final TextInputEditText qiwiNumberText;

  @NonNull
  public final TextInputLayout receiverContainer;

  @NonNull
  public final TextInputLayout receiverInnContainer;

  @NonNull
  public final TextView receiverInnLabel;

  @NonNull
  public final ConstraintLayout receiverInnLayout;

  @NonNull
  public final TextInputEditText receiverInnText;

  @NonNull
  public final TextView receiverLabel;

  @NonNull
  public final ConstraintLayout receiverLayout;

  @NonNull
  public final TextInputEditText receiverText;

  @NonNull
  public final TextView requiredDescription;

  @NonNull
  public final TextView requiredLabel;

  @NonNull
  public final ConstraintLayout requisitesContainer;

  @NonNull
  public final TextInputLayout requisitesNameContainer;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final ConstraintLayout requisitesNameLayout;

  @NonNull
  public final TextInputEditText requisitesNameText;

  /**
   * saveRequisitesButton is a ConstraintLayout, so any click handling for it is attached to that
   * layout. saveRequisitesIcon is a separate reference and gets no listener from this class.
   */
  @NonNull
  public final ConstraintLayout saveRequisitesButton;

  @NonNull
  public final ImageView saveRequisitesIcon;

  @NonNull
  public final ConstraintLayout sbpBankNameContainer;

  @NonNull
  public final ImageView sbpBankNameImage;

  @NonNull
  public final TextView sbpBankNameLabel;

  @NonNull
  public final TextView sbpBankNameLabelRequired;

  @NonNull
  public final ConstraintLayout sbpBankNameLayout;

  /**
   * sbpBankNameText is a TextView, like paymentMethodText. Unlike the phone number field next to
   * it, it is not an input type.
   */
  @NonNull
  public final TextView sbpBankNameText;

  @NonNull
  public final TextInputLayout sbpPhoneNumberContainer;

  @NonNull
  public final TextView sbpPhoneNumberLabel;

  @NonNull
  public final TextView sbpPhoneNumberLabelRequired;

  @NonNull
  public final ConstraintLayout sbpPhoneNumberLayout;

  @NonNull
  public final TextInputEditText sbpPhoneNumberText;

  /**
   * scrollContainer is the NestedScrollView found under the root. Scrolling it through this field
   * moves the same view the layout contains.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView standardRequisitesTitle;

  /**
   * The declared type is the app's own CustomSwipeToRefreshLayout. The view under this id must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The parameters follow the order of the field declarations, and bind passes its locals in that
   * same order. Many parameters share a type, such as dozens of TextViews, so swapping two
   * arguments of the same type would still compile but would wire a field to the wrong view.
   */
  private FragmentAddNewPayoutRequisitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAlertMessage, @NonNull TextInputLayout accountContainer,
      @NonNull TextView accountLabel, @NonNull TextView accountLabelRequired,
      @NonNull ConstraintLayout accountLayout, @NonNull TextInputEditText accountText,
      @NonNull TextView bicBankName, @NonNull TextInputLayout bicContainer,
      @NonNull TextView bicLabel, @NonNull TextView bicLabelRequired,
      @NonNull ConstraintLayout bicLayout, @NonNull TextInputEditText bicText,
      @NonNull TextInputLayout cardNumberContainer, @NonNull TextView cardNumberDescription,
      @NonNull TextView cardNumberLabel, @NonNull TextView cardNumberLabelRequired,
      @NonNull ConstraintLayout cardNumberLayout, @NonNull TextInputEditText cardNumberText,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout navigateBackMenu, @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull ImageView paymentMethodImage, @NonNull TextView paymentMethodLabel,
      @NonNull TextView paymentMethodLabelRequired, @NonNull ConstraintLayout paymentMethodLayout,
      @NonNull TextView paymentMethodText, @NonNull TextInputLayout qiwiNumberContainer,
      @NonNull TextView qiwiNumberLabel, @NonNull TextView qiwiNumberLabelRequired,
      @NonNull ConstraintLayout qiwiNumberLayout, @NonNull TextInputEditText qiwiNumberText,
      @NonNull TextInputLayout receiverContainer, @NonNull TextInputLayout receiverInnContainer,
      @NonNull TextView receiverInnLabel, @NonNull ConstraintLayout receiverInnLayout,
      @NonNull TextInputEditText receiverInnText, @NonNull TextView receiverLabel,
      @NonNull ConstraintLayout receiverLayout, @NonNull TextInputEditText receiverText,
      @NonNull TextView requiredDescription, @NonNull TextView requiredLabel,
      @NonNull ConstraintLayout requisitesContainer,
      @NonNull TextInputLayout requisitesNameContainer, @NonNull TextView requisitesNameLabel,
      @NonNull ConstraintLayout requisitesNameLayout, @NonNull TextInputEditText requisitesNameText,
      @NonNull ConstraintLayout saveRequisitesButton, @NonNull ImageView saveRequisitesIcon,
      @NonNull ConstraintLayout sbpBankNameContainer, @NonNull ImageView sbpBankNameImage,
      @NonNull TextView sbpBankNameLabel, @NonNull TextView sbpBankNameLabelRequired,
      @NonNull ConstraintLayout sbpBankNameLayout, @NonNull TextView sbpBankNameText,
      @NonNull TextInputLayout sbpPhoneNumberContainer, @NonNull TextView sbpPhoneNumberLabel,
      @NonNull TextView sbpPhoneNumberLabelRequired, @NonNull ConstraintLayout sbpPhoneNumberLayout,
      @NonNull TextInputEditText sbpPhoneNumberText, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView standardRequisitesTitle,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    // These are plain assignments with no checks. The non-null guarantee comes entirely from bind,
    // which is why only bind may call this constructor.
    this.rootView = rootView;
    this.accountAlertMessage = accountAlertMessage;
    this.accountContainer = accountContainer;
    this.accountLabel = accountLabel;
    this.accountLabelRequired = accountLabelRequired;
    this.accountLayout = accountLayout;
    this.accountText = accountText;
    this.bicBankName = bicBankName;
    this.bicContainer = bicContainer;
    this.bicLabel = bicLabel;
    this.bicLabelRequired = bicLabelRequired;
    this.bicLayout = bicLayout;
    this.bicText = bicText;
    this.cardNumberContainer = cardNumberContainer;
    this.cardNumberDescription = cardNumberDescription;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberLabelRequired = cardNumberLabelRequired;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberText = cardNumberText;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodImage = paymentMethodImage;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodLabelRequired = paymentMethodLabelRequired;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodText = paymentMethodText;
    this.qiwiNumberContainer = qiwiNumberContainer;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.qiwiNumberLabelRequired = qiwiNumberLabelRequired;
    this.qiwiNumberLayout = qiwiNumberLayout;
    this.qiwiNumberText = qiwiNumberText;
    this.receiverContainer = receiverContainer;
    this.receiverInnContainer = receiverInnContainer;
    this.receiverInnLabel = receiverInnLabel;
    this.receiverInnLayout = receiverInnLayout;
    this.receiverInnText = receiverInnText;
    this.receiverLabel = receiverLabel;
    this.receiverLayout = receiverLayout;
    this.receiverText = receiverText;
    this.requiredDescription = requiredDescription;
    this.requiredLabel = requiredLabel;
    this.requisitesContainer = requisitesContainer;
    this.requisitesNameContainer = requisitesNameContainer;
    this.requisitesNameLabel = requisitesNameLabel;
    this.requisitesNameLayout = requisitesNameLayout;
    this.requisitesNameText = requisitesNameText;
    this.saveRequisitesButton = saveRequisitesButton;
    this.saveRequisitesIcon = saveRequisitesIcon;
    this.sbpBankNameContainer = sbpBankNameContainer;
    this.sbpBankNameImage = sbpBankNameImage;
    this.sbpBankNameLabel = sbpBankNameLabel;
    this.sbpBankNameLabelRequired = sbpBankNameLabelRequired;
    this.sbpBankNameLayout = sbpBankNameLayout;
    this.sbpBankNameText = sbpBankNameText;
    this.sbpPhoneNumberContainer = sbpPhoneNumberContainer;
    this.sbpPhoneNumberLabel = sbpPhoneNumberLabel;
    this.sbpPhoneNumberLabelRequired = sbpPhoneNumberLabelRequired;
    this.sbpPhoneNumberLayout = sbpPhoneNumberLayout;
    this.sbpPhoneNumberText = sbpPhoneNumberText;
    this.scrollContainer = scrollContainer;
    this.standardRequisitesTitle = standardRequisitesTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the stored root object itself. Adding it to a parent or removing it through this
   * reference changes the same tree the fields point into. The return type is narrowed from View
   * to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, LayoutInflater cannot create layout params for the
   * root from its layout_ attributes, so those attributes take no effect until the root is added
   * to a parent with params of its own.
   */
  @NonNull
  public static FragmentAddNewPayoutRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Passing true with a null parent reaches
   * parent.addView and fails there with NullPointerException.
   */
  @NonNull
  public static FragmentAddNewPayoutRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. When asked to
    // attach, LayoutInflater returns the parent instead of the inflated root, but bind needs the
    // root. Passing parent still lets the inflater create layout params of the parent's type for
    // the root.
    View root = inflater.inflate(R.layout.fragment_add_new_payout_requisites, parent, false);
    if (attachToParent) {
      // Adding the root here after inflation places it in the parent just as letting the inflater
      // attach would, while keeping root as the value handed to bind.
      parent.addView(root);
    }
    // bind runs after attachment, but its lookups search only within root, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one made by inflate. It either
   * returns an instance with all 66 fields filled or throws. No partly filled binding is ever
   * returned.
   */
  @NonNull
  public static FragmentAddNewPayoutRequisitesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // The labeled block gives all 66 lookups one exit. A break leaves the block with id still
    // holding the id just tried, and control falls through to the message-building code after the
    // block. Only the return at the end of the block avoids that path.
    missingId: {
      // id is set before each lookup so that the failure path knows which view was absent. Moving
      // the assignment after the null check would make a failure report the previous view's id.
      id = R.id.accountAlertMessage;
      // findChildViewById is generic, so the compiler inserts a cast to TextView at this
      // assignment. If the view with this id has an unrelated class, ClassCastException is thrown
      // here, before the null check is reached.
      TextView accountAlertMessage = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. The lookup stops at the
      // first gap, so if both this view and toolbarTitle were absent, only accountAlertMessage
      // would appear in the message.
      if (accountAlertMessage == null) {
        break missingId;
      }

      id = R.id.accountContainer;
      TextInputLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountLabelRequired;
      TextView accountLabelRequired = ViewBindings.findChildViewById(rootView, id);
      if (accountLabelRequired == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountText;
      TextInputEditText accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.bicBankName;
      TextView bicBankName = ViewBindings.findChildViewById(rootView, id);
      if (bicBankName == null) {
        break missingId;
      }

      id = R.id.bicContainer;
      TextInputLayout bicContainer = ViewBindings.findChildViewById(rootView, id);
      if (bicContainer == null) {
        break missingId;
      }

      id = R.id.bicLabel;
      TextView bicLabel = ViewBindings.findChildViewById(rootView, id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.bicLabelRequired;
      TextView bicLabelRequired = ViewBindings.findChildViewById(rootView, id);
      if (bicLabelRequired == null) {
        break missingId;
      }

      id = R.id.bicLayout;
      ConstraintLayout bicLayout = ViewBindings.findChildViewById(rootView, id);
      if (bicLayout == null) {
        break missingId;
      }

      id = R.id.bicText;
      TextInputEditText bicText = ViewBindings.findChildViewById(rootView, id);
      if (bicText == null) {
        break missingId;
      }

      // Lookups follow the field order. When several views are missing, the message names
      // whichever comes first in this sequence, for example cardNumberContainer ahead of a missing
      // receiverText.
      id = R.id.cardNumberContainer;
      TextInputLayout cardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberContainer == null) {
        break missingId;
      }

      id = R.id.cardNumberDescription;
      TextView cardNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberDescription == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.cardNumberLabelRequired;
      TextView cardNumberLabelRequired = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabelRequired == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      ConstraintLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextInputEditText cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This view is declared as LinearLayout, so if the id in the layout belongs to another
      // ViewGroup class, such as ConstraintLayout, the lookup throws ClassCastException instead of
      // reaching the null check.
      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodImage;
      ImageView paymentMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImage == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabelRequired;
      TextView paymentMethodLabelRequired = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabelRequired == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      ConstraintLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      // The lookups do not depend on visibility. A view set to GONE or INVISIBLE is still found,
      // so a hidden qiwiNumber section passes, while one removed from the layout fails.
      id = R.id.qiwiNumberContainer;
      TextInputLayout qiwiNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberContainer == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabel;
      TextView qiwiNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberLabel == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabelRequired;
      TextView qiwiNumberLabelRequired = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberLabelRequired == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLayout;
      ConstraintLayout qiwiNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberLayout == null) {
        break missingId;
      }

      id = R.id.qiwiNumberText;
      TextInputEditText qiwiNumberText = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberText == null) {
        break missingId;
      }

      id = R.id.receiverContainer;
      TextInputLayout receiverContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiverContainer == null) {
        break missingId;
      }

      // receiverInnContainer is required in the same way as receiverContainer above it. Neither
      // lookup is optional, so both ids must be present for the binding to be created.
      id = R.id.receiverInnContainer;
      TextInputLayout receiverInnContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiverInnContainer == null) {
        break missingId;
      }

      id = R.id.receiverInnLabel;
      TextView receiverInnLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiverInnLabel == null) {
        break missingId;
      }

      id = R.id.receiverInnLayout;
      ConstraintLayout receiverInnLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverInnLayout == null) {
        break missingId;
      }

      id = R.id.receiverInnText;
      TextInputEditText receiverInnText = ViewBindings.findChildViewById(rootView, id);
      if (receiverInnText == null) {
        break missingId;
      }

      id = R.id.receiverLabel;
      TextView receiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiverLabel == null) {
        break missingId;
      }

      id = R.id.receiverLayout;
      ConstraintLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.receiverText;
      TextInputEditText receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.requiredDescription;
      TextView requiredDescription = ViewBindings.findChildViewById(rootView, id);
      if (requiredDescription == null) {
        break missingId;
      }

      id = R.id.requiredLabel;
      TextView requiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredLabel == null) {
        break missingId;
      }

      id = R.id.requisitesContainer;
      ConstraintLayout requisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisitesContainer == null) {
        break missingId;
      }

      id = R.id.requisitesNameContainer;
      TextInputLayout requisitesNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisitesNameContainer == null) {
        break missingId;
      }

      id = R.id.requisitesNameLabel;
      TextView requisitesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (requisitesNameLabel == null) {
        break missingId;
      }

      id = R.id.requisitesNameLayout;
      ConstraintLayout requisitesNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (requisitesNameLayout == null) {
        break missingId;
      }

      id = R.id.requisitesNameText;
      TextInputEditText requisitesNameText = ViewBindings.findChildViewById(rootView, id);
      if (requisitesNameText == null) {
        break missingId;
      }

      // Views of any class, buttons included, are found by id alone. A saveRequisitesButton id
      // placed on a view that is not a ConstraintLayout fails at this typed assignment.
      id = R.id.saveRequisitesButton;
      ConstraintLayout saveRequisitesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveRequisitesButton == null) {
        break missingId;
      }

      id = R.id.saveRequisitesIcon;
      ImageView saveRequisitesIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveRequisitesIcon == null) {
        break missingId;
      }

      id = R.id.sbpBankNameContainer;
      ConstraintLayout sbpBankNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankNameContainer == null) {
        break missingId;
      }

      id = R.id.sbpBankNameImage;
      ImageView sbpBankNameImage = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankNameImage == null) {
        break missingId;
      }

      id = R.id.sbpBankNameLabel;
      TextView sbpBankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankNameLabel == null) {
        break missingId;
      }

      id = R.id.sbpBankNameLabelRequired;
      TextView sbpBankNameLabelRequired = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankNameLabelRequired == null) {
        break missingId;
      }

      id = R.id.sbpBankNameLayout;
      ConstraintLayout sbpBankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankNameLayout == null) {
        break missingId;
      }

      id = R.id.sbpBankNameText;
      TextView sbpBankNameText = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankNameText == null) {
        break missingId;
      }

      id = R.id.sbpPhoneNumberContainer;
      TextInputLayout sbpPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.sbpPhoneNumberLabel;
      TextView sbpPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.sbpPhoneNumberLabelRequired;
      TextView sbpPhoneNumberLabelRequired = ViewBindings.findChildViewById(rootView, id);
      if (sbpPhoneNumberLabelRequired == null) {
        break missingId;
      }

      id = R.id.sbpPhoneNumberLayout;
      ConstraintLayout sbpPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.sbpPhoneNumberText;
      TextInputEditText sbpPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (sbpPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.standardRequisitesTitle;
      TextView standardRequisitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (standardRequisitesTitle == null) {
        break missingId;
      }

      // The class expected here comes from the app itself and not from a library. Renaming or
      // moving CustomSwipeToRefreshLayout requires the layout's tag and this declared type to
      // change together.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // This is the final lookup. Only after it succeeds does control reach the constructor call
      // below, so a missing toolbarTitle is still reported even though every earlier view was
      // found.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast only now, after all 66 lookups. A root that is not a ConstraintLayout
      // passes every lookup and then throws ClassCastException here, not the NullPointerException
      // below.
      return new FragmentAddNewPayoutRequisitesBinding((ConstraintLayout) rootView,
          accountAlertMessage, accountContainer, accountLabel, accountLabelRequired, accountLayout,
          accountText, bicBankName, bicContainer, bicLabel, bicLabelRequired, bicLayout, bicText,
          cardNumberContainer, cardNumberDescription, cardNumberLabel, cardNumberLabelRequired,
          cardNumberLayout, cardNumberText, content, createChatMenu, navigateBackMenu,
          paymentMethodContainer, paymentMethodImage, paymentMethodLabel, paymentMethodLabelRequired,
          paymentMethodLayout, paymentMethodText, qiwiNumberContainer, qiwiNumberLabel,
          qiwiNumberLabelRequired, qiwiNumberLayout, qiwiNumberText, receiverContainer,
          receiverInnContainer, receiverInnLabel, receiverInnLayout, receiverInnText, receiverLabel,
          receiverLayout, receiverText, requiredDescription, requiredLabel, requisitesContainer,
          requisitesNameContainer, requisitesNameLabel, requisitesNameLayout, requisitesNameText,
          saveRequisitesButton, saveRequisitesIcon, sbpBankNameContainer, sbpBankNameImage,
          sbpBankNameLabel, sbpBankNameLabelRequired, sbpBankNameLayout, sbpBankNameText,
          sbpPhoneNumberContainer, sbpPhoneNumberLabel, sbpPhoneNumberLabelRequired,
          sbpPhoneNumberLayout, sbpPhoneNumberText, scrollContainer, standardRequisitesTitle,
          swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // The integer id is turned into its resource name for the message, in the form
    // package:type/entry. For example, when accountText is absent the message ends with
    // ru.bratanor.respect:id/accountText.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing null was dereferenced. The message
    // carries the resource name from getResourceName rather than the bare integer, so the missing
    // view can be matched to the id written in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
