/*
 * Binds the fragment_payout_settings layout to typed view references. inflate builds the view tree
 * with LayoutInflater and hands its root to bind. bind looks up 69 descendant views by resource ID
 * and passes them, with the root, to the private constructor. Binding succeeds only when every
 * lookup finds a view; the first lookup that fails ends the attempt with a NullPointerException
 * naming that ID. The resulting object holds nothing but final references into that one view tree,
 * and getRoot gives the caller its top ConstraintLayout.
 */
package ru.bratanor.respect.databinding;

import android.annotation.SuppressLint;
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
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding, so code that only needs the root can use getRoot without knowing the
 * concrete class. Every field points into the single tree whose top is rootView, and no field is
 * reassigned after construction.
 */
public final class FragmentPayoutSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout before storing it here, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * Declared as plain View, unlike its neighbours, so the lookup in bind accepts whatever view
   * class the layout uses for this ID. Only View methods are available through it without a
   * further cast.
   */
  @NonNull
  public final View actionContainerShadow;

  @NonNull
  public final TextView announcementAuthor;

  @NonNull
  public final ConstraintLayout announcementContainer;

  @NonNull
  public final TextView announcementCreatedDate;

  /**
   * Typed as LinearLayout, so the layout element with this ID must be a LinearLayout or a subclass
   * of it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout announcementDetail;

  @NonNull
  public final TextView announcementTitle;

  /**
   * A ViewPager2 reference. This class sets no adapter or other state on it, so any configuration
   * is left to the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final TextView bic;

  @NonNull
  public final TextView bicBankName;

  @NonNull
  public final TextView bicBankNameLabel;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final TextView cardBankName;

  @NonNull
  public final TextView cardBankNameLabel;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final ConstraintLayout changeRequisitesContainer;

  @NonNull
  public final ImageView changeRequisitesIcon;

  @NonNull
  public final TextView changeRequisitesTitle;

  @NonNull
  public final ImageView confirmIcon;

  /**
   * Refers to the descendant with ID content, which is a separate view from rootView. bind
   * requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout disableEditingRequisitesContainer;

  @NonNull
  public final ImageView disableEditingRequisitesIcon;

  @NonNull
  public final TextView disableEditingRequisitesText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final ImageView paymentMethodDescriptionIcon;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final ConstraintLayout paymentPeriodContainer;

  @NonNull
  public final TextView paymentPeriodDescription;

  @NonNull
  public final ImageView paymentPeriodDescriptionIcon;

  @NonNull
  public final ImageView paymentPeriodImage;

  @NonNull
  public final TextView paymentPeriodLabel;

  @NonNull
  public final ConstraintLayout paymentPeriodLayout;

  @NonNull
  public final TextView paymentPeriodText;

  @NonNull
  public final TextView qiwiNumber;

  @NonNull
  public final TextView qiwiNumberLabel;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView receiverInn;

  @NonNull
  public final TextView receiverInnLabel;

  @NonNull
  public final TextView receiverLabel;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final ConstraintLayout requisitesSettingsButton;

  @NonNull
  public final ImageView requisitesSettingsButtonIcon;

  @NonNull
  public final TextView requisitesSettingsButtonText;

  @NonNull
  public final ConstraintLayout saveChangesContainer;

  @NonNull
  public final ImageView savedRequisiteImage;

  @NonNull
  public final ConstraintLayout savedRequisitesContainer;

  @NonNull
  public final TextView savedRequisitesTitle;

  @NonNull
  public final TextView sbpBankName;

  @NonNull
  public final TextView sbpBankNameLabel;

  @NonNull
  public final TextView sbpNumber;

  @NonNull
  public final TextView sbpNumberLabel;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Typed with the project's CustomSwipeToRefreshLayout class. The layout must use that class, or
   * a subclass, for this ID, or bind fails with ClassCastException at this lookup.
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
   * Private, so instances come only from bind, which passes only non-null views taken from one
   * tree. Many parameters share the TextView type, so the compiler cannot catch two swapped
   * arguments. The argument list in bind must match this parameter order exactly; it follows the
   * alphabetical order of the IDs.
   */
  private FragmentPayoutSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView accountLabel,
      @NonNull ConstraintLayout actionContainer, @NonNull View actionContainerShadow,
      @NonNull TextView announcementAuthor, @NonNull ConstraintLayout announcementContainer,
      @NonNull TextView announcementCreatedDate, @NonNull LinearLayout announcementDetail,
      @NonNull TextView announcementTitle, @NonNull ViewPager2 bannersViewPager,
      @NonNull TextView bic, @NonNull TextView bicBankName, @NonNull TextView bicBankNameLabel,
      @NonNull TextView bicLabel, @NonNull TextView cardBankName,
      @NonNull TextView cardBankNameLabel, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberLabel, @NonNull ConstraintLayout changeRequisitesContainer,
      @NonNull ImageView changeRequisitesIcon, @NonNull TextView changeRequisitesTitle,
      @NonNull ImageView confirmIcon, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout disableEditingRequisitesContainer,
      @NonNull ImageView disableEditingRequisitesIcon,
      @NonNull TextView disableEditingRequisitesText, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull TextView paymentMethodDescription, @NonNull ImageView paymentMethodDescriptionIcon,
      @NonNull ImageView paymentMethodImage, @NonNull TextView paymentMethodLabel,
      @NonNull ConstraintLayout paymentMethodLayout, @NonNull TextView paymentMethodText,
      @NonNull ConstraintLayout paymentPeriodContainer,
      @NonNull TextView paymentPeriodDescription, @NonNull ImageView paymentPeriodDescriptionIcon,
      @NonNull ImageView paymentPeriodImage, @NonNull TextView paymentPeriodLabel,
      @NonNull ConstraintLayout paymentPeriodLayout, @NonNull TextView paymentPeriodText,
      @NonNull TextView qiwiNumber, @NonNull TextView qiwiNumberLabel,
      @NonNull TextView receiver, @NonNull TextView receiverInn,
      @NonNull TextView receiverInnLabel, @NonNull TextView receiverLabel,
      @NonNull TextView requisitesName, @NonNull TextView requisitesNameLabel,
      @NonNull ConstraintLayout requisitesSettingsButton,
      @NonNull ImageView requisitesSettingsButtonIcon,
      @NonNull TextView requisitesSettingsButtonText, @NonNull ConstraintLayout saveChangesContainer,
      @NonNull ImageView savedRequisiteImage, @NonNull ConstraintLayout savedRequisitesContainer,
      @NonNull TextView savedRequisitesTitle, @NonNull TextView sbpBankName,
      @NonNull TextView sbpBankNameLabel, @NonNull TextView sbpNumber,
      @NonNull TextView sbpNumberLabel, @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    // Plain assignments with no checks. The fields hold the live view objects, so changes made
    // through them act on the views in the tree.
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.actionContainer = actionContainer;
    this.actionContainerShadow = actionContainerShadow;
    this.announcementAuthor = announcementAuthor;
    this.announcementContainer = announcementContainer;
    this.announcementCreatedDate = announcementCreatedDate;
    this.announcementDetail = announcementDetail;
    this.announcementTitle = announcementTitle;
    this.bannersViewPager = bannersViewPager;
    this.bic = bic;
    this.bicBankName = bicBankName;
    this.bicBankNameLabel = bicBankNameLabel;
    this.bicLabel = bicLabel;
    this.cardBankName = cardBankName;
    this.cardBankNameLabel = cardBankNameLabel;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.changeRequisitesContainer = changeRequisitesContainer;
    this.changeRequisitesIcon = changeRequisitesIcon;
    this.changeRequisitesTitle = changeRequisitesTitle;
    this.confirmIcon = confirmIcon;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.disableEditingRequisitesContainer = disableEditingRequisitesContainer;
    this.disableEditingRequisitesIcon = disableEditingRequisitesIcon;
    this.disableEditingRequisitesText = disableEditingRequisitesText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodDescription = paymentMethodDescription;
    this.paymentMethodDescriptionIcon = paymentMethodDescriptionIcon;
    this.paymentMethodImage = paymentMethodImage;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodText = paymentMethodText;
    this.paymentPeriodContainer = paymentPeriodContainer;
    this.paymentPeriodDescription = paymentPeriodDescription;
    this.paymentPeriodDescriptionIcon = paymentPeriodDescriptionIcon;
    this.paymentPeriodImage = paymentPeriodImage;
    this.paymentPeriodLabel = paymentPeriodLabel;
    this.paymentPeriodLayout = paymentPeriodLayout;
    this.paymentPeriodText = paymentPeriodText;
    this.qiwiNumber = qiwiNumber;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.receiver = receiver;
    this.receiverInn = receiverInn;
    this.receiverInnLabel = receiverInnLabel;
    this.receiverLabel = receiverLabel;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.requisitesSettingsButton = requisitesSettingsButton;
    this.requisitesSettingsButtonIcon = requisitesSettingsButtonIcon;
    this.requisitesSettingsButtonText = requisitesSettingsButtonText;
    this.saveChangesContainer = saveChangesContainer;
    this.savedRequisiteImage = savedRequisiteImage;
    this.savedRequisitesContainer = savedRequisitesContainer;
    this.savedRequisitesTitle = savedRequisitesTitle;
    this.sbpBankName = sbpBankName;
    this.sbpBankNameLabel = sbpBankNameLabel;
    this.sbpNumber = sbpNumber;
    this.sbpNumberLabel = sbpNumberLabel;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the view that was passed to bind. Repeated calls give the same instance, and nothing
   * is inflated again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout parameters from a
   * container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. During inflation the parent only supplies layout parameters.
   * Attaching happens afterwards, through addView, and only when attachToParent is true.
   */
  @NonNull
  public static FragmentPayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so that inflate returns the layout's own root. With
    // true, LayoutInflater returns the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_payout_settings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If an ID is missing, the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks the whole layout before anything is built, so a binding never exists with some
   * references missing. Passing a view that is not this layout's root normally fails on the first
   * ID it lacks.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentPayoutSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a failed lookup it still names that ID, and the code
    // after the block turns it into a readable resource name. It is the only value carried out of
    // the labeled block. The method's ResourceType lint suppression concerns IDs passed around
    // through this plain int.
    int id;
    // The labeled block gives all 69 failure checks a single exit. Any break skips the return and
    // falls through to the exception code; reaching the end of the block means every view was
    // found.
    missingId: {
      id = R.id.account;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. Its generic result is cast to the local's declared type, so a view of another class
      // throws ClassCastException rather than coming back as null.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        // Stops at the first missing view. Later IDs are not checked, so one call reports only one
        // missing ID even when several are absent.
        break missingId;
      }

      // Every following block repeats the same three steps: set id, look up, break on null. Adding
      // a view means adding such a block, a field, a constructor parameter and an argument at the
      // matching position in the final call.
      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionContainerShadow;
      // Any view class passes this lookup, because the target type is View.
      View actionContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionContainerShadow == null) {
        break missingId;
      }

      id = R.id.announcementAuthor;
      TextView announcementAuthor = ViewBindings.findChildViewById(rootView, id);
      if (announcementAuthor == null) {
        break missingId;
      }

      id = R.id.announcementContainer;
      ConstraintLayout announcementContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.announcementCreatedDate;
      TextView announcementCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementCreatedDate == null) {
        break missingId;
      }

      id = R.id.announcementDetail;
      LinearLayout announcementDetail = ViewBindings.findChildViewById(rootView, id);
      if (announcementDetail == null) {
        break missingId;
      }

      id = R.id.announcementTitle;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.bannersViewPager;
      // The view with this ID must be an androidx ViewPager2, or the assignment throws
      // ClassCastException.
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.bic;
      TextView bic = ViewBindings.findChildViewById(rootView, id);
      if (bic == null) {
        break missingId;
      }

      id = R.id.bicBankName;
      TextView bicBankName = ViewBindings.findChildViewById(rootView, id);
      if (bicBankName == null) {
        break missingId;
      }

      id = R.id.bicBankNameLabel;
      TextView bicBankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bicBankNameLabel == null) {
        break missingId;
      }

      id = R.id.bicLabel;
      TextView bicLabel = ViewBindings.findChildViewById(rootView, id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.cardBankName;
      TextView cardBankName = ViewBindings.findChildViewById(rootView, id);
      if (cardBankName == null) {
        break missingId;
      }

      id = R.id.cardBankNameLabel;
      TextView cardBankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardBankNameLabel == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.changeRequisitesContainer;
      ConstraintLayout changeRequisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeRequisitesContainer == null) {
        break missingId;
      }

      id = R.id.changeRequisitesIcon;
      ImageView changeRequisitesIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeRequisitesIcon == null) {
        break missingId;
      }

      id = R.id.changeRequisitesTitle;
      TextView changeRequisitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeRequisitesTitle == null) {
        break missingId;
      }

      id = R.id.confirmIcon;
      ImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmIcon == null) {
        break missingId;
      }

      id = R.id.content;
      // The local is named content after the ID, like every other local here.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      // createChatMenu and navigateBackMenu are both looked up as LinearLayout, so changing either
      // element to another container class in the layout breaks this assignment.
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.disableEditingRequisitesContainer;
      ConstraintLayout disableEditingRequisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingRequisitesContainer == null) {
        break missingId;
      }

      id = R.id.disableEditingRequisitesIcon;
      ImageView disableEditingRequisitesIcon = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingRequisitesIcon == null) {
        break missingId;
      }

      id = R.id.disableEditingRequisitesText;
      TextView disableEditingRequisitesText = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingRequisitesText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescription;
      TextView paymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescriptionIcon;
      ImageView paymentMethodDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescriptionIcon == null) {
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

      id = R.id.paymentPeriodContainer;
      ConstraintLayout paymentPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodContainer == null) {
        break missingId;
      }

      id = R.id.paymentPeriodDescription;
      TextView paymentPeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodDescription == null) {
        break missingId;
      }

      id = R.id.paymentPeriodDescriptionIcon;
      ImageView paymentPeriodDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.paymentPeriodImage;
      ImageView paymentPeriodImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodImage == null) {
        break missingId;
      }

      id = R.id.paymentPeriodLabel;
      TextView paymentPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodLabel == null) {
        break missingId;
      }

      id = R.id.paymentPeriodLayout;
      ConstraintLayout paymentPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodLayout == null) {
        break missingId;
      }

      id = R.id.paymentPeriodText;
      TextView paymentPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentPeriodText == null) {
        break missingId;
      }

      id = R.id.qiwiNumber;
      TextView qiwiNumber = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumber == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabel;
      TextView qiwiNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (qiwiNumberLabel == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      // 49th of the 69 lookups. The worked example after the block follows a layout in which this
      // one fails.
      id = R.id.receiverInn;
      TextView receiverInn = ViewBindings.findChildViewById(rootView, id);
      if (receiverInn == null) {
        break missingId;
      }

      id = R.id.receiverInnLabel;
      TextView receiverInnLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiverInnLabel == null) {
        break missingId;
      }

      id = R.id.receiverLabel;
      TextView receiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiverLabel == null) {
        break missingId;
      }

      id = R.id.requisitesName;
      TextView requisitesName = ViewBindings.findChildViewById(rootView, id);
      if (requisitesName == null) {
        break missingId;
      }

      id = R.id.requisitesNameLabel;
      TextView requisitesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (requisitesNameLabel == null) {
        break missingId;
      }

      id = R.id.requisitesSettingsButton;
      ConstraintLayout requisitesSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (requisitesSettingsButton == null) {
        break missingId;
      }

      id = R.id.requisitesSettingsButtonIcon;
      ImageView requisitesSettingsButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (requisitesSettingsButtonIcon == null) {
        break missingId;
      }

      id = R.id.requisitesSettingsButtonText;
      TextView requisitesSettingsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (requisitesSettingsButtonText == null) {
        break missingId;
      }

      id = R.id.saveChangesContainer;
      ConstraintLayout saveChangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesContainer == null) {
        break missingId;
      }

      id = R.id.savedRequisiteImage;
      ImageView savedRequisiteImage = ViewBindings.findChildViewById(rootView, id);
      if (savedRequisiteImage == null) {
        break missingId;
      }

      id = R.id.savedRequisitesContainer;
      ConstraintLayout savedRequisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (savedRequisitesContainer == null) {
        break missingId;
      }

      id = R.id.savedRequisitesTitle;
      TextView savedRequisitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedRequisitesTitle == null) {
        break missingId;
      }

      id = R.id.sbpBankName;
      TextView sbpBankName = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankName == null) {
        break missingId;
      }

      id = R.id.sbpBankNameLabel;
      TextView sbpBankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpBankNameLabel == null) {
        break missingId;
      }

      id = R.id.sbpNumber;
      TextView sbpNumber = ViewBindings.findChildViewById(rootView, id);
      if (sbpNumber == null) {
        break missingId;
      }

      id = R.id.sbpNumberLabel;
      TextView sbpNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpNumberLabel == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // A failed cast here throws ClassCastException straight out of bind. The missing-ID path
      // after the block is reached only through break.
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

      // The last of the 69 lookups. If it succeeds, id is no longer read.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root that contains all 69
      // IDs but is not a ConstraintLayout therefore fails with ClassCastException instead of the
      // missing-ID message. The arguments follow the constructor's parameters one for one,
      // starting with the root.
      return new FragmentPayoutSettingsBinding((ConstraintLayout) rootView, account, accountLabel,
          actionContainer, actionContainerShadow, announcementAuthor, announcementContainer,
          announcementCreatedDate, announcementDetail, announcementTitle, bannersViewPager, bic,
          bicBankName, bicBankNameLabel, bicLabel, cardBankName, cardBankNameLabel, cardNumber,
          cardNumberLabel, changeRequisitesContainer, changeRequisitesIcon, changeRequisitesTitle,
          confirmIcon, content, createChatMenu, disableEditingRequisitesContainer,
          disableEditingRequisitesIcon, disableEditingRequisitesText, errorContainer, errorText,
          navigateBackMenu, noItemsText, paymentMethodContainer, paymentMethodDescription,
          paymentMethodDescriptionIcon, paymentMethodImage, paymentMethodLabel, paymentMethodLayout,
          paymentMethodText, paymentPeriodContainer, paymentPeriodDescription,
          paymentPeriodDescriptionIcon, paymentPeriodImage, paymentPeriodLabel, paymentPeriodLayout,
          paymentPeriodText, qiwiNumber, qiwiNumberLabel, receiver, receiverInn, receiverInnLabel,
          receiverLabel, requisitesName, requisitesNameLabel, requisitesSettingsButton,
          requisitesSettingsButtonIcon, requisitesSettingsButtonText, saveChangesContainer,
          savedRequisiteImage, savedRequisitesContainer, savedRequisitesTitle, sbpBankName,
          sbpBankNameLabel, sbpNumber, sbpNumberLabel, scrollContainer, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package-qualified resource name. For example, a layout without receiverInn passes the first
    // 48 lookups, account through receiver, and breaks on the 49th with id still set to
    // R.id.receiverInn. The name produced then ends in id/receiverInn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so a
    // caller that wants to handle it must catch that type. concat places the resource name
    // directly after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
