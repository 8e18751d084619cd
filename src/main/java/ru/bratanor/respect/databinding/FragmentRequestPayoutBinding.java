/*
 * Connects the fragment_request_payout layout to typed view references, so screen code can reach
 * each widget without its own findViewById calls. A caller either inflates the layout through one
 * of the inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required child ID under the root and passes the found views to the private
 * constructor. The resulting object holds only final fields, so the set of referenced views is
 * fixed once bind returns. If any ID is absent, or the root is not a ConstraintLayout, bind
 * creates no object and throws instead.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * this layout's fields. Instances come only from bind, because the constructor is private and the
 * inflate methods delegate to bind.
 */
public final class FragmentRequestPayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that was given to
   * bind, cast to ConstraintLayout, not a child of it or a new view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from the lookups in bind.
   * Each one therefore points to a view under rootView for the whole life of this object, and the
   * NonNull annotation holds because bind never reaches the constructor while any lookup result is
   * null.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ConstraintLayout addRequisitesContainer;

  @NonNull
  public final ImageView addRequisitesIcon;

  @NonNull
  public final TextView addRequisitesTitle;

  @NonNull
  public final ConstraintLayout allAmountButton;

  /**
   * Typed as TextInputLayout, while amountText is a TextInputEditText. Bind looks up each ID on
   * its own, so neither field is derived from the other, and both IDs must exist in the layout.
   */
  @NonNull
  public final TextInputLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  /**
   * The declared type is checked by the cast at the assignment in bind. A plain EditText under
   * this ID in the layout would fail there with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final TextInputEditText amountText;

  @NonNull
  public final TextInputLayout amountWithCommissionContainer;

  @NonNull
  public final TextView amountWithCommissionLabel;

  @NonNull
  public final TextInputEditText amountWithCommissionText;

  @NonNull
  public final TextView availableAmountBalance;

  @NonNull
  public final TextView availableAmountBalanceLabel;

  @NonNull
  public final ConstraintLayout balanceLimitsContainer;

  /**
   * Declared as plain View, so bind accepts any widget class under this ID, and callers get only
   * the View API, such as visibility and background, unless they cast.
   */
  @NonNull
  public final View balanceLimitsDivider;

  /**
   * A ViewPager2 shows no pages until the calling code gives it an adapter. This class only hands
   * out the reference and sets nothing on it.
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
  public final TextView commissionLabel;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView dailyLimit;

  @NonNull
  public final TextView dailyUsed;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView holdTime;

  @NonNull
  public final TextView minAmount;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final ConstraintLayout payoutButton;

  @NonNull
  public final ImageView payoutButtonIcon;

  @NonNull
  public final TextView payoutButtonText;

  @NonNull
  public final ConstraintLayout payoutsModeContainer;

  @NonNull
  public final LinearLayout payoutsModeMoment;

  /**
   * Like balanceLimitsDivider, this field is typed as plain View. The widget class under this ID
   * in the layout can change without breaking bind, but narrowing this field type would require
   * the layout widget to match it.
   */
  @NonNull
  public final View payoutsModeMomentIcon;

  @NonNull
  public final TextView payoutsModeMomentText;

  @NonNull
  public final LinearLayout payoutsModeStandard;

  @NonNull
  public final View payoutsModeStandardIcon;

  @NonNull
  public final TextView payoutsModeStandardText;

  @NonNull
  public final TextView payoutsModeTitle;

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
  public final ConstraintLayout requestPayoutContainer;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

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

  /**
   * Typed as the project's CustomSwipeToRefreshLayout. The widget under this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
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
   * Private, so bind is the only caller and every argument has already passed the null checks
   * there. The parameters follow the same order as the argument list in bind. Many are the same
   * type, such as TextView, so swapping two of them still compiles but attaches a field to the
   * wrong view.
   */
  private FragmentRequestPayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull TextView accountLabel, @NonNull ConstraintLayout addRequisitesContainer,
      @NonNull ImageView addRequisitesIcon, @NonNull TextView addRequisitesTitle,
      @NonNull ConstraintLayout allAmountButton, @NonNull TextInputLayout amountContainer,
      @NonNull TextView amountLabel, @NonNull TextInputEditText amountText,
      @NonNull TextInputLayout amountWithCommissionContainer,
      @NonNull TextView amountWithCommissionLabel, @NonNull TextInputEditText amountWithCommissionText,
      @NonNull TextView availableAmountBalance, @NonNull TextView availableAmountBalanceLabel,
      @NonNull ConstraintLayout balanceLimitsContainer, @NonNull View balanceLimitsDivider,
      @NonNull ViewPager2 bannersViewPager, @NonNull TextView bic, @NonNull TextView bicBankName,
      @NonNull TextView bicBankNameLabel, @NonNull TextView bicLabel, @NonNull TextView cardBankName,
      @NonNull TextView cardBankNameLabel, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberLabel, @NonNull ConstraintLayout changeRequisitesContainer,
      @NonNull ImageView changeRequisitesIcon, @NonNull TextView changeRequisitesTitle,
      @NonNull TextView commissionLabel, @NonNull TextView commissionText,
      @NonNull LinearLayout createChatMenu, @NonNull TextView dailyLimit,
      @NonNull TextView dailyUsed, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView holdTime,
      @NonNull TextView minAmount, @NonNull LinearLayout navigateBackMenu,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noItemsText,
      @NonNull ConstraintLayout payoutButton, @NonNull ImageView payoutButtonIcon,
      @NonNull TextView payoutButtonText, @NonNull ConstraintLayout payoutsModeContainer,
      @NonNull LinearLayout payoutsModeMoment, @NonNull View payoutsModeMomentIcon,
      @NonNull TextView payoutsModeMomentText, @NonNull LinearLayout payoutsModeStandard,
      @NonNull View payoutsModeStandardIcon, @NonNull TextView payoutsModeStandardText,
      @NonNull TextView payoutsModeTitle, @NonNull TextView qiwiNumber,
      @NonNull TextView qiwiNumberLabel, @NonNull TextView receiver, @NonNull TextView receiverInn,
      @NonNull TextView receiverInnLabel, @NonNull TextView receiverLabel,
      @NonNull ConstraintLayout requestPayoutContainer, @NonNull TextView requisitesName,
      @NonNull TextView requisitesNameLabel, @NonNull ImageView savedRequisiteImage,
      @NonNull ConstraintLayout savedRequisitesContainer, @NonNull TextView savedRequisitesTitle,
      @NonNull TextView sbpBankName, @NonNull TextView sbpBankNameLabel,
      @NonNull TextView sbpNumber, @NonNull TextView sbpNumberLabel,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    // Plain copies of the parameters with no checks here. Bind has already rejected a null for
    // every view before it calls this constructor.
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.addRequisitesContainer = addRequisitesContainer;
    this.addRequisitesIcon = addRequisitesIcon;
    this.addRequisitesTitle = addRequisitesTitle;
    this.allAmountButton = allAmountButton;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountText = amountText;
    this.amountWithCommissionContainer = amountWithCommissionContainer;
    this.amountWithCommissionLabel = amountWithCommissionLabel;
    this.amountWithCommissionText = amountWithCommissionText;
    this.availableAmountBalance = availableAmountBalance;
    this.availableAmountBalanceLabel = availableAmountBalanceLabel;
    this.balanceLimitsContainer = balanceLimitsContainer;
    this.balanceLimitsDivider = balanceLimitsDivider;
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
    this.commissionLabel = commissionLabel;
    this.commissionText = commissionText;
    this.createChatMenu = createChatMenu;
    this.dailyLimit = dailyLimit;
    this.dailyUsed = dailyUsed;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.holdTime = holdTime;
    this.minAmount = minAmount;
    this.navigateBackMenu = navigateBackMenu;
    this.nestedScrollView = nestedScrollView;
    this.noItemsText = noItemsText;
    this.payoutButton = payoutButton;
    this.payoutButtonIcon = payoutButtonIcon;
    this.payoutButtonText = payoutButtonText;
    this.payoutsModeContainer = payoutsModeContainer;
    this.payoutsModeMoment = payoutsModeMoment;
    this.payoutsModeMomentIcon = payoutsModeMomentIcon;
    this.payoutsModeMomentText = payoutsModeMomentText;
    this.payoutsModeStandard = payoutsModeStandard;
    this.payoutsModeStandardIcon = payoutsModeStandardIcon;
    this.payoutsModeStandardText = payoutsModeStandardText;
    this.payoutsModeTitle = payoutsModeTitle;
    this.qiwiNumber = qiwiNumber;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.receiver = receiver;
    this.receiverInn = receiverInn;
    this.receiverInnLabel = receiverInnLabel;
    this.receiverLabel = receiverLabel;
    this.requestPayoutContainer = requestPayoutContainer;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.savedRequisiteImage = savedRequisiteImage;
    this.savedRequisitesContainer = savedRequisitesContainer;
    this.savedRequisitesTitle = savedRequisitesTitle;
    this.sbpBankName = sbpBankName;
    this.sbpBankNameLabel = sbpBankNameLabel;
    this.sbpNumber = sbpNumber;
    this.sbpNumberLabel = sbpNumberLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the stored root, which the hosting fragment typically returns as its content view. The
   * return type is narrowed from View to ConstraintLayout, which ViewBinding allows because Java
   * permits covariant return types.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. A null parent means LayoutInflater does not
   * create layout parameters for the root, so the root's layout_width and layout_height attributes
   * from the layout file take effect only once some container adds the root with its own
   * parameters.
   */
  @NonNull
  public static FragmentRequestPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException after inflation. A non-null parent with attachToParent false is still
   * useful, because the inflater then builds layout parameters for the root that match that
   * parent's type.
   */
  @NonNull
  public static FragmentRequestPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach. LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_request_payout, parent, false);
    // Attaching is done here by hand instead. For example, inflate(inflater, container, true)
    // inflates with container only for layout parameters, then adds the new root to container,
    // then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing ID still throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, or at least a ConstraintLayout whose
   * descendants contain every required ID, or the cast at the constructor call fails. IDs are
   * looked up in a fixed order, and the first one not found stops the search, so an error message
   * names only the first missing view, even if several are absent.
   */
  @NonNull
  public static FragmentRequestPayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed.
    // The code after the block uses it to name the missing view.
    int id;
    // A labeled block, not a loop: break missingId skips the return statement and goes straight to
    // building the exception. Falling through to the end of the block is impossible because the
    // block ends in a return.
    missingId: {
      // Example: if the account view is found but accountLabel is not, id is left equal to
      // R.id.accountLabel when the break runs, and the message reports that resource name.
      id = R.id.account;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. An ID that only the root carries would therefore count as missing
      // here.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID exists below the root. Any such gap aborts the
      // whole binding; no partial object is returned.
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.addRequisitesContainer;
      ConstraintLayout addRequisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (addRequisitesContainer == null) {
        break missingId;
      }

      id = R.id.addRequisitesIcon;
      ImageView addRequisitesIcon = ViewBindings.findChildViewById(rootView, id);
      if (addRequisitesIcon == null) {
        break missingId;
      }

      id = R.id.addRequisitesTitle;
      TextView addRequisitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (addRequisitesTitle == null) {
        break missingId;
      }

      id = R.id.allAmountButton;
      ConstraintLayout allAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (allAmountButton == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      TextInputLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextInputEditText amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amountWithCommissionContainer;
      TextInputLayout amountWithCommissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountWithCommissionContainer == null) {
        break missingId;
      }

      id = R.id.amountWithCommissionLabel;
      TextView amountWithCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountWithCommissionLabel == null) {
        break missingId;
      }

      id = R.id.amountWithCommissionText;
      TextInputEditText amountWithCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (amountWithCommissionText == null) {
        break missingId;
      }

      id = R.id.availableAmountBalance;
      TextView availableAmountBalance = ViewBindings.findChildViewById(rootView, id);
      if (availableAmountBalance == null) {
        break missingId;
      }

      id = R.id.availableAmountBalanceLabel;
      TextView availableAmountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableAmountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceLimitsContainer;
      ConstraintLayout balanceLimitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceLimitsContainer == null) {
        break missingId;
      }

      id = R.id.balanceLimitsDivider;
      // No cast is needed beyond View, so this lookup fails only when the ID is absent, never on
      // the widget type.
      View balanceLimitsDivider = ViewBindings.findChildViewById(rootView, id);
      if (balanceLimitsDivider == null) {
        break missingId;
      }

      id = R.id.bannersViewPager;
      // The generic return type is inferred from the variable, so the cast to ViewPager2 is
      // checked at this assignment and fails with ClassCastException if the layout holds another
      // class under this ID.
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

      id = R.id.commissionLabel;
      TextView commissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (commissionLabel == null) {
        break missingId;
      }

      id = R.id.commissionText;
      TextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.dailyLimit;
      TextView dailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimit == null) {
        break missingId;
      }

      id = R.id.dailyUsed;
      TextView dailyUsed = ViewBindings.findChildViewById(rootView, id);
      if (dailyUsed == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.holdTime;
      TextView holdTime = ViewBindings.findChildViewById(rootView, id);
      if (holdTime == null) {
        break missingId;
      }

      id = R.id.minAmount;
      TextView minAmount = ViewBindings.findChildViewById(rootView, id);
      if (minAmount == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The scroll container is looked up like any other view. Bind makes no assumption about
      // which views sit inside it, only that it is somewhere below the root.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.payoutButton;
      ConstraintLayout payoutButton = ViewBindings.findChildViewById(rootView, id);
      if (payoutButton == null) {
        break missingId;
      }

      id = R.id.payoutButtonIcon;
      ImageView payoutButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (payoutButtonIcon == null) {
        break missingId;
      }

      id = R.id.payoutButtonText;
      TextView payoutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (payoutButtonText == null) {
        break missingId;
      }

      id = R.id.payoutsModeContainer;
      ConstraintLayout payoutsModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeContainer == null) {
        break missingId;
      }

      id = R.id.payoutsModeMoment;
      LinearLayout payoutsModeMoment = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeMoment == null) {
        break missingId;
      }

      id = R.id.payoutsModeMomentIcon;
      // As with balanceLimitsDivider, this lookup is typed as plain View, so only the presence of
      // the ID is checked.
      View payoutsModeMomentIcon = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeMomentIcon == null) {
        break missingId;
      }

      id = R.id.payoutsModeMomentText;
      TextView payoutsModeMomentText = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeMomentText == null) {
        break missingId;
      }

      id = R.id.payoutsModeStandard;
      LinearLayout payoutsModeStandard = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeStandard == null) {
        break missingId;
      }

      id = R.id.payoutsModeStandardIcon;
      View payoutsModeStandardIcon = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeStandardIcon == null) {
        break missingId;
      }

      id = R.id.payoutsModeStandardText;
      TextView payoutsModeStandardText = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeStandardText == null) {
        break missingId;
      }

      id = R.id.payoutsModeTitle;
      TextView payoutsModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payoutsModeTitle == null) {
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

      id = R.id.requestPayoutContainer;
      ConstraintLayout requestPayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestPayoutContainer == null) {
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

      id = R.id.swipeRefreshLayout;
      // The project class is matched exactly like a library widget. Renaming or moving
      // CustomSwipeToRefreshLayout requires the layout file and this type to change together.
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

      // The last lookup. If it succeeds, every required view has been found, and control reaches
      // the constructor call.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView is the one check on
      // the root's own type; a root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-view exception.
      return new FragmentRequestPayoutBinding((ConstraintLayout) rootView, account, accountLabel,
          addRequisitesContainer, addRequisitesIcon, addRequisitesTitle, allAmountButton,
          amountContainer, amountLabel, amountText, amountWithCommissionContainer,
          amountWithCommissionLabel, amountWithCommissionText, availableAmountBalance,
          availableAmountBalanceLabel, balanceLimitsContainer, balanceLimitsDivider,
          bannersViewPager, bic, bicBankName, bicBankNameLabel, bicLabel, cardBankName,
          cardBankNameLabel, cardNumber, cardNumberLabel, changeRequisitesContainer,
          changeRequisitesIcon, changeRequisitesTitle, commissionLabel, commissionText,
          createChatMenu, dailyLimit, dailyUsed, errorContainer, errorIcon, errorText, holdTime,
          minAmount, navigateBackMenu, nestedScrollView, noItemsText, payoutButton, payoutButtonIcon,
          payoutButtonText, payoutsModeContainer, payoutsModeMoment, payoutsModeMomentIcon,
          payoutsModeMomentText, payoutsModeStandard, payoutsModeStandardIcon,
          payoutsModeStandardText, payoutsModeTitle, qiwiNumber, qiwiNumberLabel, receiver,
          receiverInn, receiverInnLabel, receiverLabel, requestPayoutContainer, requisitesName,
          requisitesNameLabel, savedRequisiteImage, savedRequisitesContainer, savedRequisitesTitle,
          sbpBankName, sbpBankNameLabel, sbpNumber, sbpNumberLabel, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Runs only after a break, with id holding the first missing ID. getResourceName turns it into
    // a readable name of the form package:id/entry, which makes the failure traceable to the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as an Android resource exception, so
    // callers that want to handle a mismatched layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
