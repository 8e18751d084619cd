/*
 * Wraps the view tree inflated from R.layout.fragment_trip_detail and keeps a final, typed
 * reference to each of 121 views below the root, plus the root ConstraintLayout itself. Either
 * inflate overload inflates the layout and passes the root to bind, or a caller passes an already
 * inflated root straight to bind. bind looks up every required ID in a fixed order and throws at
 * the first one that is absent. Otherwise it passes all references to the private constructor in
 * one call. After construction nothing here changes any view: no text, listener, adapter or
 * visibility is set.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. So every instance has passed
 * all of bind's null checks, and every public view field is non-null. The fields are final, so one
 * binding always points at the same inflated tree. Inflating the layout again yields new views and
 * needs a new binding, while an old binding keeps pointing at the old views.
 */
public final class FragmentTripDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact object passed to bind, cast
   * there to ConstraintLayout. Unlike the public fields it is not looked up by ID, so the layout's
   * root needs no ID for bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any kind of view under R.id.acceptedArrivedView, and a
   * caller wanting methods of a subclass has to cast. The same holds for every other View-typed
   * field here, such as the dividers and the time views.
   */
  @NonNull
  public final View acceptedArrivedView;

  /**
   * bind assigns the generic lookup result to this TextView type. If the layout puts a view that
   * is not a TextView or subclass under R.id.acceptedTime, bind fails with ClassCastException
   * rather than with its own missing-view NullPointerException. Every field typed narrower than
   * View follows this rule.
   */
  @NonNull
  public final TextView acceptedTime;

  @NonNull
  public final TextView acceptedTimeLabel;

  @NonNull
  public final View acceptedTimeView;

  @NonNull
  public final TextView actualPaid;

  /**
   * Value and Label TextViews are looked up separately, so a layout that keeps one of a pair and
   * drops the other still makes bind throw; each paired Label field here follows the same rule.
   */
  @NonNull
  public final TextView actualPaidLabel;

  /**
   * Holding this ConstraintLayout says nothing about which other fields sit inside it, because
   * bind finds each view by its own ID anywhere below the root rather than by walking containers.
   */
  @NonNull
  public final ConstraintLayout actualPaidLayout;

  /**
   * The binding only holds this LinearLayout and neither clears nor fills it, so any children it
   * has come from the layout file or from code outside this class. Calling bind again on the same
   * tree returns the same container, with its children intact.
   */
  @NonNull
  public final LinearLayout additionalPaymentContainer;

  @NonNull
  public final ConstraintLayout additionalPaymentLayout;

  @NonNull
  public final TextView additionalPaymentTotal;

  @NonNull
  public final View aggregatorCarDivider;

  /**
   * Only the ImageView reference is bound; no drawable is set here, so the image shown is whatever
   * the layout declares until other code changes it.
   */
  @NonNull
  public final ImageView aggregatorLogo;

  @NonNull
  public final View aggregatorPartnerCommissionDivider;

  @NonNull
  public final View arrivedStartedView;

  @NonNull
  public final TextView arrivedTime;

  @NonNull
  public final TextView arrivedTimeLabel;

  @NonNull
  public final View arrivedTimeView;

  @NonNull
  public final TextView averageSpeed;

  @NonNull
  public final TextView averageSpeedLabel;

  @NonNull
  public final ConstraintLayout averageSpeedLayout;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final View bonusCompensationDivider;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final LinearLayout bonusLayout;

  @NonNull
  public final ImageView cancelledIcon;

  /**
   * bind checks presence, not visibility, so a view marked gone in the layout still satisfies the
   * lookup, and it still has to exist even when it is never shown.
   */
  @NonNull
  public final LinearLayout cancelledLayout;

  @NonNull
  public final TextView cancelledText;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView commissionAggregator;

  @NonNull
  public final TextView commissionAggregatorLabel;

  @NonNull
  public final LinearLayout commissionAggregatorLayout;

  @NonNull
  public final TextView commissionPartner;

  @NonNull
  public final TextView commissionPartnerLabel;

  @NonNull
  public final LinearLayout commissionPartnerLayout;

  /**
   * Like additionalPaymentContainer, a LinearLayout whose children are not managed here; bind only
   * requires that a LinearLayout with this ID exists somewhere below the root.
   */
  @NonNull
  public final LinearLayout commissionsContainer;

  @NonNull
  public final ConstraintLayout commissionsLayout;

  @NonNull
  public final TextView commissionsTotal;

  @NonNull
  public final TextView compensation;

  @NonNull
  public final TextView compensationLabel;

  @NonNull
  public final LinearLayout compensationLayout;

  /**
   * The lookup for this ID is limited to views below rootView, so the field can only refer to a
   * view inside this layout, never to a container above it in the window.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final TextView endPoint;

  /**
   * Typed as LinearLayout, so the view under R.id.endPointIcon must be a LinearLayout or subclass;
   * an ImageView under that ID would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout endPointIcon;

  @NonNull
  public final ConstraintLayout endPointLayout;

  @NonNull
  public final TextView endedTime;

  @NonNull
  public final TextView endedTimeLabel;

  @NonNull
  public final View endedTimeStrokeView;

  @NonNull
  public final View endedTimeView;

  /**
   * Nothing in the binding shows or hides this container or writes errorText. Its initial
   * visibility is whatever the layout declares, and any later change is left to the code that uses
   * the binding.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView fraud;

  @NonNull
  public final TextView fraudLabel;

  @NonNull
  public final ConstraintLayout fraudLayout;

  @NonNull
  public final TextView inBalance;

  @NonNull
  public final TextView inBalanceLabel;

  @NonNull
  public final ConstraintLayout inBalanceLayout;

  /**
   * Only a TextView reference: no number formatting or units are handled in this class, so
   * whatever value appears here is formatted and set by code outside it.
   */
  @NonNull
  public final TextView incomePerHour;

  @NonNull
  public final View incomePerHourIncomePerKmDivider;

  @NonNull
  public final TextView incomePerHourLabel;

  @NonNull
  public final ConstraintLayout incomePerHourLayout;

  @NonNull
  public final TextView incomePerKm;

  @NonNull
  public final View incomePerKmAverageSpeedDivider;

  @NonNull
  public final TextView incomePerKmLabel;

  @NonNull
  public final ConstraintLayout incomePerKmLayout;

  @NonNull
  public final View mainAdditionalPaymentDivider;

  @NonNull
  public final View mainCommissionsDivider;

  /**
   * Typed as the imported RoundedImageView class, so the layout must use that class or a subclass
   * under R.id.map. A plain ImageView there passes the null check but fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView map;

  /**
   * Bound without a click listener; any reaction to taps on this LinearLayout has to be attached
   * by the caller after bind returns.
   */
  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final View paidDivider;

  @NonNull
  public final ConstraintLayout paidLayout;

  @NonNull
  public final ConstraintLayout payMethodCategoryCancelledLayout;

  @NonNull
  public final ImageView payMethodIcon;

  @NonNull
  public final LinearLayout payMethodLayout;

  @NonNull
  public final TextView payMethodText;

  @NonNull
  public final TextView startPoint;

  @NonNull
  public final LinearLayout startPointIcon;

  @NonNull
  public final ConstraintLayout startPointLayout;

  @NonNull
  public final View startedEndedView;

  @NonNull
  public final TextView startedTime;

  @NonNull
  public final TextView startedTimeLabel;

  @NonNull
  public final View startedTimeView;

  @NonNull
  public final View statsDivider;

  /**
   * Typed as the project's CustomSwipeToRefreshLayout, so bind depends on the layout declaring
   * that class under R.id.swipeRefreshLayout. No refresh listener or refreshing state is set here.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tariff;

  @NonNull
  public final View tariffActualPaidDivider;

  @NonNull
  public final TextView tariffLabel;

  @NonNull
  public final ConstraintLayout tariffLayout;

  @NonNull
  public final TextView timeAcceptedArrived;

  /**
   * One of three Indicator fields, each a plain View sharing its prefix with a value TextView, a
   * Label TextView and a ConstraintLayout; bind requires all four of each group separately.
   */
  @NonNull
  public final View timeAcceptedArrivedIndicator;

  @NonNull
  public final TextView timeAcceptedArrivedLabel;

  @NonNull
  public final ConstraintLayout timeAcceptedArrivedLayout;

  @NonNull
  public final TextView timeArrivedStarted;

  @NonNull
  public final View timeArrivedStartedIndicator;

  @NonNull
  public final TextView timeArrivedStartedLabel;

  @NonNull
  public final ConstraintLayout timeArrivedStartedLayout;

  @NonNull
  public final ConstraintLayout timeIntervalLayout;

  @NonNull
  public final TextView timeStartedEnded;

  @NonNull
  public final View timeStartedEndedIndicator;

  @NonNull
  public final TextView timeStartedEndedLabel;

  @NonNull
  public final ConstraintLayout timeStartedEndedLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final View tipsBonusDivider;

  @NonNull
  public final TextView tipsLabel;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * No date or time formatting happens here; the TextView shows whatever text the layout declares
   * until the caller sets it.
   */
  @NonNull
  public final TextView toolbarTripDatetime;

  @NonNull
  public final View totalBalanceDivider;

  @NonNull
  public final TextView totalPaid;

  @NonNull
  public final TextView totalPaidLabel;

  @NonNull
  public final ConstraintLayout totalPaidLayout;

  @NonNull
  public final TextView transactionsLabel;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView, so both must
   * come from layout attributes or from the caller before any items can appear.
   */
  @NonNull
  public final RecyclerView transactionsListRecycler;

  private FragmentTripDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View acceptedArrivedView, @NonNull TextView acceptedTime,
      @NonNull TextView acceptedTimeLabel, @NonNull View acceptedTimeView,
      @NonNull TextView actualPaid, @NonNull TextView actualPaidLabel,
      @NonNull ConstraintLayout actualPaidLayout,
      @NonNull LinearLayout additionalPaymentContainer,
      @NonNull ConstraintLayout additionalPaymentLayout,
      @NonNull TextView additionalPaymentTotal, @NonNull View aggregatorCarDivider,
      @NonNull ImageView aggregatorLogo, @NonNull View aggregatorPartnerCommissionDivider,
      @NonNull View arrivedStartedView, @NonNull TextView arrivedTime,
      @NonNull TextView arrivedTimeLabel, @NonNull View arrivedTimeView,
      @NonNull TextView averageSpeed, @NonNull TextView averageSpeedLabel,
      @NonNull ConstraintLayout averageSpeedLayout, @NonNull TextView bonus,
      @NonNull View bonusCompensationDivider, @NonNull TextView bonusLabel,
      @NonNull LinearLayout bonusLayout, @NonNull ImageView cancelledIcon,
      @NonNull LinearLayout cancelledLayout, @NonNull TextView cancelledText,
      @NonNull TextView carName, @NonNull TextView carNumber, @NonNull ImageView categoryIcon,
      @NonNull LinearLayout categoryLayout, @NonNull TextView categoryText,
      @NonNull TextView commissionAggregator, @NonNull TextView commissionAggregatorLabel,
      @NonNull LinearLayout commissionAggregatorLayout, @NonNull TextView commissionPartner,
      @NonNull TextView commissionPartnerLabel, @NonNull LinearLayout commissionPartnerLayout,
      @NonNull LinearLayout commissionsContainer, @NonNull ConstraintLayout commissionsLayout,
      @NonNull TextView commissionsTotal, @NonNull TextView compensation,
      @NonNull TextView compensationLabel, @NonNull LinearLayout compensationLayout,
      @NonNull ConstraintLayout content, @NonNull TextView distance,
      @NonNull TextView distanceLabel, @NonNull ConstraintLayout distanceLayout,
      @NonNull TextView endPoint, @NonNull LinearLayout endPointIcon,
      @NonNull ConstraintLayout endPointLayout, @NonNull TextView endedTime,
      @NonNull TextView endedTimeLabel, @NonNull View endedTimeStrokeView,
      @NonNull View endedTimeView, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull TextView fraud, @NonNull TextView fraudLabel,
      @NonNull ConstraintLayout fraudLayout, @NonNull TextView inBalance,
      @NonNull TextView inBalanceLabel, @NonNull ConstraintLayout inBalanceLayout,
      @NonNull TextView incomePerHour, @NonNull View incomePerHourIncomePerKmDivider,
      @NonNull TextView incomePerHourLabel, @NonNull ConstraintLayout incomePerHourLayout,
      @NonNull TextView incomePerKm, @NonNull View incomePerKmAverageSpeedDivider,
      @NonNull TextView incomePerKmLabel, @NonNull ConstraintLayout incomePerKmLayout,
      @NonNull View mainAdditionalPaymentDivider, @NonNull View mainCommissionsDivider,
      @NonNull RoundedImageView map, @NonNull LinearLayout navigateBackMenu,
      @NonNull View paidDivider, @NonNull ConstraintLayout paidLayout,
      @NonNull ConstraintLayout payMethodCategoryCancelledLayout,
      @NonNull ImageView payMethodIcon, @NonNull LinearLayout payMethodLayout,
      @NonNull TextView payMethodText, @NonNull TextView startPoint,
      @NonNull LinearLayout startPointIcon, @NonNull ConstraintLayout startPointLayout,
      @NonNull View startedEndedView, @NonNull TextView startedTime,
      @NonNull TextView startedTimeLabel, @NonNull View startedTimeView,
      @NonNull View statsDivider, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextView tariff, @NonNull View tariffActualPaidDivider,
      @NonNull TextView tariffLabel, @NonNull ConstraintLayout tariffLayout,
      @NonNull TextView timeAcceptedArrived, @NonNull View timeAcceptedArrivedIndicator,
      @NonNull TextView timeAcceptedArrivedLabel, @NonNull ConstraintLayout timeAcceptedArrivedLayout,
      @NonNull TextView timeArrivedStarted, @NonNull View timeArrivedStartedIndicator,
      @NonNull TextView timeArrivedStartedLabel, @NonNull ConstraintLayout timeArrivedStartedLayout,
      @NonNull ConstraintLayout timeIntervalLayout, @NonNull TextView timeStartedEnded,
      @NonNull View timeStartedEndedIndicator, @NonNull TextView timeStartedEndedLabel,
      @NonNull ConstraintLayout timeStartedEndedLayout, @NonNull TextView tips,
      @NonNull View tipsBonusDivider, @NonNull TextView tipsLabel,
      @NonNull LinearLayout tipsLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarTripDatetime, @NonNull View totalBalanceDivider,
      @NonNull TextView totalPaid, @NonNull TextView totalPaidLabel,
      @NonNull ConstraintLayout totalPaidLayout, @NonNull TextView transactionsLabel,
      @NonNull RecyclerView transactionsListRecycler) {
    // Plain assignments in parameter order; no lookup, listener or state is set up, so
    // constructing the binding has no effect on the views themselves.
    this.rootView = rootView;
    this.acceptedArrivedView = acceptedArrivedView;
    this.acceptedTime = acceptedTime;
    this.acceptedTimeLabel = acceptedTimeLabel;
    this.acceptedTimeView = acceptedTimeView;
    this.actualPaid = actualPaid;
    this.actualPaidLabel = actualPaidLabel;
    this.actualPaidLayout = actualPaidLayout;
    this.additionalPaymentContainer = additionalPaymentContainer;
    this.additionalPaymentLayout = additionalPaymentLayout;
    this.additionalPaymentTotal = additionalPaymentTotal;
    this.aggregatorCarDivider = aggregatorCarDivider;
    this.aggregatorLogo = aggregatorLogo;
    this.aggregatorPartnerCommissionDivider = aggregatorPartnerCommissionDivider;
    this.arrivedStartedView = arrivedStartedView;
    this.arrivedTime = arrivedTime;
    this.arrivedTimeLabel = arrivedTimeLabel;
    this.arrivedTimeView = arrivedTimeView;
    this.averageSpeed = averageSpeed;
    this.averageSpeedLabel = averageSpeedLabel;
    this.averageSpeedLayout = averageSpeedLayout;
    this.bonus = bonus;
    this.bonusCompensationDivider = bonusCompensationDivider;
    this.bonusLabel = bonusLabel;
    this.bonusLayout = bonusLayout;
    this.cancelledIcon = cancelledIcon;
    this.cancelledLayout = cancelledLayout;
    this.cancelledText = cancelledText;
    this.carName = carName;
    this.carNumber = carNumber;
    this.categoryIcon = categoryIcon;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.commissionAggregator = commissionAggregator;
    this.commissionAggregatorLabel = commissionAggregatorLabel;
    this.commissionAggregatorLayout = commissionAggregatorLayout;
    this.commissionPartner = commissionPartner;
    this.commissionPartnerLabel = commissionPartnerLabel;
    this.commissionPartnerLayout = commissionPartnerLayout;
    this.commissionsContainer = commissionsContainer;
    this.commissionsLayout = commissionsLayout;
    this.commissionsTotal = commissionsTotal;
    this.compensation = compensation;
    this.compensationLabel = compensationLabel;
    this.compensationLayout = compensationLayout;
    this.content = content;
    this.distance = distance;
    this.distanceLabel = distanceLabel;
    this.distanceLayout = distanceLayout;
    this.endPoint = endPoint;
    this.endPointIcon = endPointIcon;
    this.endPointLayout = endPointLayout;
    this.endedTime = endedTime;
    this.endedTimeLabel = endedTimeLabel;
    this.endedTimeStrokeView = endedTimeStrokeView;
    this.endedTimeView = endedTimeView;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.fraud = fraud;
    this.fraudLabel = fraudLabel;
    this.fraudLayout = fraudLayout;
    this.inBalance = inBalance;
    this.inBalanceLabel = inBalanceLabel;
    this.inBalanceLayout = inBalanceLayout;
    this.incomePerHour = incomePerHour;
    this.incomePerHourIncomePerKmDivider = incomePerHourIncomePerKmDivider;
    this.incomePerHourLabel = incomePerHourLabel;
    this.incomePerHourLayout = incomePerHourLayout;
    this.incomePerKm = incomePerKm;
    this.incomePerKmAverageSpeedDivider = incomePerKmAverageSpeedDivider;
    this.incomePerKmLabel = incomePerKmLabel;
    this.incomePerKmLayout = incomePerKmLayout;
    this.mainAdditionalPaymentDivider = mainAdditionalPaymentDivider;
    this.mainCommissionsDivider = mainCommissionsDivider;
    this.map = map;
    this.navigateBackMenu = navigateBackMenu;
    this.paidDivider = paidDivider;
    this.paidLayout = paidLayout;
    this.payMethodCategoryCancelledLayout = payMethodCategoryCancelledLayout;
    this.payMethodIcon = payMethodIcon;
    this.payMethodLayout = payMethodLayout;
    this.payMethodText = payMethodText;
    this.startPoint = startPoint;
    this.startPointIcon = startPointIcon;
    this.startPointLayout = startPointLayout;
    this.startedEndedView = startedEndedView;
    this.startedTime = startedTime;
    this.startedTimeLabel = startedTimeLabel;
    this.startedTimeView = startedTimeView;
    this.statsDivider = statsDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tariff = tariff;
    this.tariffActualPaidDivider = tariffActualPaidDivider;
    this.tariffLabel = tariffLabel;
    this.tariffLayout = tariffLayout;
    this.timeAcceptedArrived = timeAcceptedArrived;
    this.timeAcceptedArrivedIndicator = timeAcceptedArrivedIndicator;
    this.timeAcceptedArrivedLabel = timeAcceptedArrivedLabel;
    this.timeAcceptedArrivedLayout = timeAcceptedArrivedLayout;
    this.timeArrivedStarted = timeArrivedStarted;
    this.timeArrivedStartedIndicator = timeArrivedStartedIndicator;
    this.timeArrivedStartedLabel = timeArrivedStartedLabel;
    this.timeArrivedStartedLayout = timeArrivedStartedLayout;
    this.timeIntervalLayout = timeIntervalLayout;
    this.timeStartedEnded = timeStartedEnded;
    this.timeStartedEndedIndicator = timeStartedEndedIndicator;
    this.timeStartedEndedLabel = timeStartedEndedLabel;
    this.timeStartedEndedLayout = timeStartedEndedLayout;
    this.tips = tips;
    this.tipsBonusDivider = tipsBonusDivider;
    this.tipsLabel = tipsLabel;
    this.tipsLayout = tipsLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTripDatetime = toolbarTripDatetime;
    this.totalBalanceDivider = totalBalanceDivider;
    this.totalPaid = totalPaid;
    this.totalPaidLabel = totalPaidLabel;
    this.totalPaidLayout = totalPaidLayout;
    this.transactionsLabel = transactionsLabel;
    this.transactionsListRecycler = transactionsListRecycler;
  }

  /**
   * Returns the root cast in bind, narrowing ViewBinding's View return type to ConstraintLayout.
   * When the binding came from inflate without attaching, this view has no parent until some
   * caller adds it to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With no parent, LayoutInflater builds no
   * LayoutParams from the root's XML layout_width and layout_height, so a parent that later adds
   * the root falls back to its own default params.
   */
  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When false, parent may be null; if one is given, it only supplies layout params for
   * the root, which stays unattached for the caller to add.
   */
  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater.inflate returns the parent instead of the
    // inflated view when it attaches itself, and bind needs the layout's own root, so attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_trip_detail, parent, false);
    // Attaching after inflation matches what the inflater would have done, since the params were
    // already built from parent in the previous step; addView appends the root as parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path out of inflate goes through bind, so a layout missing a required view fails here.
    // When attachToParent was true, the root has already been added to parent by that point and
    // stays there after the exception.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ConstraintLayout. The cast happens at the constructor
   * call, after all lookups, so a missing view is reported before a wrong root type. Each call
   * repeats all 121 searches and returns a new binding; nothing is inflated or modified. If
   * rootView is not a ViewGroup, the library lookup returns null at once, so bind throws naming
   * acceptedArrivedView.
   */
  @NonNull
  public static FragmentTripDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its ID is reported in the exception below.
    int id;
    // The block label has the same name as the String declared after the block; Java keeps labels
    // and variables in separate namespaces, so both compile. The block always ends by returning,
    // so the code after it runs only after a break.
    missingId: {
      // id is set before each lookup so that, when the lookup fails and the block is left, id
      // still holds the ID just tried. Swapping these two statements would report the previous
      // view's ID instead of the missing one.
      id = R.id.acceptedArrivedView;
      // findChildViewById returns null when no view below rootView carries this ID. A view that
      // exists but is hidden or gone is still found, so visibility never causes this check to
      // fail.
      View acceptedArrivedView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedArrivedView == null) {
        break missingId;
      }

      id = R.id.acceptedTime;
      // The inferred type argument is TextView, so the lookup result is cast on assignment; a view
      // of another type throws here, before the null check is reached.
      TextView acceptedTime = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTime == null) {
        break missingId;
      }

      id = R.id.acceptedTimeLabel;
      TextView acceptedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTimeLabel == null) {
        break missingId;
      }

      id = R.id.acceptedTimeView;
      View acceptedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTimeView == null) {
        break missingId;
      }

      id = R.id.actualPaid;
      TextView actualPaid = ViewBindings.findChildViewById(rootView, id);
      if (actualPaid == null) {
        break missingId;
      }

      id = R.id.actualPaidLabel;
      TextView actualPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualPaidLabel == null) {
        break missingId;
      }

      id = R.id.actualPaidLayout;
      ConstraintLayout actualPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualPaidLayout == null) {
        break missingId;
      }

      // If two views below the root share R.id.additionalPaymentContainer, the search returns the
      // first one it reaches and the other is never bound; the same applies to every ID looked up
      // here.
      id = R.id.additionalPaymentContainer;
      LinearLayout additionalPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalPaymentContainer == null) {
        break missingId;
      }

      id = R.id.additionalPaymentLayout;
      ConstraintLayout additionalPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalPaymentLayout == null) {
        break missingId;
      }

      id = R.id.additionalPaymentTotal;
      TextView additionalPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (additionalPaymentTotal == null) {
        break missingId;
      }

      id = R.id.aggregatorCarDivider;
      View aggregatorCarDivider = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorCarDivider == null) {
        break missingId;
      }

      id = R.id.aggregatorLogo;
      ImageView aggregatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorLogo == null) {
        break missingId;
      }

      id = R.id.aggregatorPartnerCommissionDivider;
      View aggregatorPartnerCommissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorPartnerCommissionDivider == null) {
        break missingId;
      }

      id = R.id.arrivedStartedView;
      View arrivedStartedView = ViewBindings.findChildViewById(rootView, id);
      if (arrivedStartedView == null) {
        break missingId;
      }

      id = R.id.arrivedTime;
      TextView arrivedTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTime == null) {
        break missingId;
      }

      id = R.id.arrivedTimeLabel;
      TextView arrivedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTimeLabel == null) {
        break missingId;
      }

      id = R.id.arrivedTimeView;
      View arrivedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTimeView == null) {
        break missingId;
      }

      id = R.id.averageSpeed;
      TextView averageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeed == null) {
        break missingId;
      }

      id = R.id.averageSpeedLabel;
      TextView averageSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeedLabel == null) {
        break missingId;
      }

      id = R.id.averageSpeedLayout;
      ConstraintLayout averageSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeedLayout == null) {
        break missingId;
      }

      // The checks run in the order written, so only the first absent ID is ever reported. If the
      // layout lacked both R.id.bonus and R.id.tips, the exception would name bonus, and tips
      // would surface only once bonus was restored.
      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.bonusCompensationDivider;
      View bonusCompensationDivider = ViewBindings.findChildViewById(rootView, id);
      if (bonusCompensationDivider == null) {
        break missingId;
      }

      id = R.id.bonusLabel;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.bonusLayout;
      LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.cancelledIcon;
      ImageView cancelledIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelledIcon == null) {
        break missingId;
      }

      id = R.id.cancelledLayout;
      LinearLayout cancelledLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLayout == null) {
        break missingId;
      }

      id = R.id.cancelledText;
      TextView cancelledText = ViewBindings.findChildViewById(rootView, id);
      if (cancelledText == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.commissionAggregator;
      TextView commissionAggregator = ViewBindings.findChildViewById(rootView, id);
      if (commissionAggregator == null) {
        break missingId;
      }

      id = R.id.commissionAggregatorLabel;
      TextView commissionAggregatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (commissionAggregatorLabel == null) {
        break missingId;
      }

      id = R.id.commissionAggregatorLayout;
      LinearLayout commissionAggregatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionAggregatorLayout == null) {
        break missingId;
      }

      id = R.id.commissionPartner;
      TextView commissionPartner = ViewBindings.findChildViewById(rootView, id);
      if (commissionPartner == null) {
        break missingId;
      }

      id = R.id.commissionPartnerLabel;
      TextView commissionPartnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (commissionPartnerLabel == null) {
        break missingId;
      }

      id = R.id.commissionPartnerLayout;
      LinearLayout commissionPartnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionPartnerLayout == null) {
        break missingId;
      }

      id = R.id.commissionsContainer;
      LinearLayout commissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commissionsContainer == null) {
        break missingId;
      }

      id = R.id.commissionsLayout;
      ConstraintLayout commissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionsLayout == null) {
        break missingId;
      }

      id = R.id.commissionsTotal;
      TextView commissionsTotal = ViewBindings.findChildViewById(rootView, id);
      if (commissionsTotal == null) {
        break missingId;
      }

      id = R.id.compensation;
      TextView compensation = ViewBindings.findChildViewById(rootView, id);
      if (compensation == null) {
        break missingId;
      }

      id = R.id.compensationLabel;
      TextView compensationLabel = ViewBindings.findChildViewById(rootView, id);
      if (compensationLabel == null) {
        break missingId;
      }

      id = R.id.compensationLayout;
      LinearLayout compensationLayout = ViewBindings.findChildViewById(rootView, id);
      if (compensationLayout == null) {
        break missingId;
      }

      // Every lookup starts from rootView and searches its whole subtree. A view can therefore
      // move to another container in the layout without any change here, as long as it stays below
      // the root and keeps its ID and type.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.endPoint;
      TextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.endPointIcon;
      LinearLayout endPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (endPointIcon == null) {
        break missingId;
      }

      id = R.id.endPointLayout;
      ConstraintLayout endPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (endPointLayout == null) {
        break missingId;
      }

      id = R.id.endedTime;
      TextView endedTime = ViewBindings.findChildViewById(rootView, id);
      if (endedTime == null) {
        break missingId;
      }

      id = R.id.endedTimeLabel;
      TextView endedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endedTimeLabel == null) {
        break missingId;
      }

      id = R.id.endedTimeStrokeView;
      View endedTimeStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (endedTimeStrokeView == null) {
        break missingId;
      }

      id = R.id.endedTimeView;
      View endedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endedTimeView == null) {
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

      id = R.id.fraud;
      TextView fraud = ViewBindings.findChildViewById(rootView, id);
      if (fraud == null) {
        break missingId;
      }

      id = R.id.fraudLabel;
      TextView fraudLabel = ViewBindings.findChildViewById(rootView, id);
      if (fraudLabel == null) {
        break missingId;
      }

      id = R.id.fraudLayout;
      ConstraintLayout fraudLayout = ViewBindings.findChildViewById(rootView, id);
      if (fraudLayout == null) {
        break missingId;
      }

      id = R.id.inBalance;
      TextView inBalance = ViewBindings.findChildViewById(rootView, id);
      if (inBalance == null) {
        break missingId;
      }

      id = R.id.inBalanceLabel;
      TextView inBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (inBalanceLabel == null) {
        break missingId;
      }

      id = R.id.inBalanceLayout;
      ConstraintLayout inBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (inBalanceLayout == null) {
        break missingId;
      }

      id = R.id.incomePerHour;
      TextView incomePerHour = ViewBindings.findChildViewById(rootView, id);
      if (incomePerHour == null) {
        break missingId;
      }

      id = R.id.incomePerHourIncomePerKmDivider;
      View incomePerHourIncomePerKmDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomePerHourIncomePerKmDivider == null) {
        break missingId;
      }

      id = R.id.incomePerHourLabel;
      TextView incomePerHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomePerHourLabel == null) {
        break missingId;
      }

      id = R.id.incomePerHourLayout;
      ConstraintLayout incomePerHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomePerHourLayout == null) {
        break missingId;
      }

      id = R.id.incomePerKm;
      TextView incomePerKm = ViewBindings.findChildViewById(rootView, id);
      if (incomePerKm == null) {
        break missingId;
      }

      id = R.id.incomePerKmAverageSpeedDivider;
      View incomePerKmAverageSpeedDivider = ViewBindings.findChildViewById(rootView, id);
      if (incomePerKmAverageSpeedDivider == null) {
        break missingId;
      }

      id = R.id.incomePerKmLabel;
      TextView incomePerKmLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomePerKmLabel == null) {
        break missingId;
      }

      id = R.id.incomePerKmLayout;
      ConstraintLayout incomePerKmLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomePerKmLayout == null) {
        break missingId;
      }

      id = R.id.mainAdditionalPaymentDivider;
      View mainAdditionalPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainAdditionalPaymentDivider == null) {
        break missingId;
      }

      id = R.id.mainCommissionsDivider;
      View mainCommissionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainCommissionsDivider == null) {
        break missingId;
      }

      id = R.id.map;
      RoundedImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.paidDivider;
      View paidDivider = ViewBindings.findChildViewById(rootView, id);
      if (paidDivider == null) {
        break missingId;
      }

      id = R.id.paidLayout;
      ConstraintLayout paidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidLayout == null) {
        break missingId;
      }

      id = R.id.payMethodCategoryCancelledLayout;
      ConstraintLayout payMethodCategoryCancelledLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodCategoryCancelledLayout == null) {
        break missingId;
      }

      id = R.id.payMethodIcon;
      ImageView payMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (payMethodIcon == null) {
        break missingId;
      }

      id = R.id.payMethodLayout;
      LinearLayout payMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodLayout == null) {
        break missingId;
      }

      id = R.id.payMethodText;
      TextView payMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payMethodText == null) {
        break missingId;
      }

      id = R.id.startPoint;
      TextView startPoint = ViewBindings.findChildViewById(rootView, id);
      if (startPoint == null) {
        break missingId;
      }

      id = R.id.startPointIcon;
      LinearLayout startPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (startPointIcon == null) {
        break missingId;
      }

      id = R.id.startPointLayout;
      ConstraintLayout startPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPointLayout == null) {
        break missingId;
      }

      id = R.id.startedEndedView;
      View startedEndedView = ViewBindings.findChildViewById(rootView, id);
      if (startedEndedView == null) {
        break missingId;
      }

      id = R.id.startedTime;
      TextView startedTime = ViewBindings.findChildViewById(rootView, id);
      if (startedTime == null) {
        break missingId;
      }

      id = R.id.startedTimeLabel;
      TextView startedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startedTimeLabel == null) {
        break missingId;
      }

      id = R.id.startedTimeView;
      View startedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startedTimeView == null) {
        break missingId;
      }

      id = R.id.statsDivider;
      View statsDivider = ViewBindings.findChildViewById(rootView, id);
      if (statsDivider == null) {
        break missingId;
      }

      // Reached only when every earlier lookup succeeded. The library search covers the root's
      // descendants, not the root itself, so this ID must belong to a view inside the root
      // ConstraintLayout.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tariff;
      TextView tariff = ViewBindings.findChildViewById(rootView, id);
      if (tariff == null) {
        break missingId;
      }

      id = R.id.tariffActualPaidDivider;
      View tariffActualPaidDivider = ViewBindings.findChildViewById(rootView, id);
      if (tariffActualPaidDivider == null) {
        break missingId;
      }

      id = R.id.tariffLabel;
      TextView tariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffLabel == null) {
        break missingId;
      }

      id = R.id.tariffLayout;
      ConstraintLayout tariffLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffLayout == null) {
        break missingId;
      }

      id = R.id.timeAcceptedArrived;
      TextView timeAcceptedArrived = ViewBindings.findChildViewById(rootView, id);
      if (timeAcceptedArrived == null) {
        break missingId;
      }

      id = R.id.timeAcceptedArrivedIndicator;
      View timeAcceptedArrivedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeAcceptedArrivedIndicator == null) {
        break missingId;
      }

      id = R.id.timeAcceptedArrivedLabel;
      TextView timeAcceptedArrivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeAcceptedArrivedLabel == null) {
        break missingId;
      }

      id = R.id.timeAcceptedArrivedLayout;
      ConstraintLayout timeAcceptedArrivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAcceptedArrivedLayout == null) {
        break missingId;
      }

      id = R.id.timeArrivedStarted;
      TextView timeArrivedStarted = ViewBindings.findChildViewById(rootView, id);
      if (timeArrivedStarted == null) {
        break missingId;
      }

      id = R.id.timeArrivedStartedIndicator;
      View timeArrivedStartedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeArrivedStartedIndicator == null) {
        break missingId;
      }

      id = R.id.timeArrivedStartedLabel;
      TextView timeArrivedStartedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeArrivedStartedLabel == null) {
        break missingId;
      }

      id = R.id.timeArrivedStartedLayout;
      ConstraintLayout timeArrivedStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeArrivedStartedLayout == null) {
        break missingId;
      }

      // Finding this container does not check that the time views looked up next are inside it;
      // each following ID is searched from rootView on its own.
      id = R.id.timeIntervalLayout;
      ConstraintLayout timeIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalLayout == null) {
        break missingId;
      }

      id = R.id.timeStartedEnded;
      TextView timeStartedEnded = ViewBindings.findChildViewById(rootView, id);
      if (timeStartedEnded == null) {
        break missingId;
      }

      id = R.id.timeStartedEndedIndicator;
      View timeStartedEndedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeStartedEndedIndicator == null) {
        break missingId;
      }

      id = R.id.timeStartedEndedLabel;
      TextView timeStartedEndedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeStartedEndedLabel == null) {
        break missingId;
      }

      id = R.id.timeStartedEndedLayout;
      ConstraintLayout timeStartedEndedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeStartedEndedLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tipsBonusDivider;
      View tipsBonusDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipsBonusDivider == null) {
        break missingId;
      }

      id = R.id.tipsLabel;
      TextView tipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipsLabel == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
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

      id = R.id.toolbarTripDatetime;
      TextView toolbarTripDatetime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTripDatetime == null) {
        break missingId;
      }

      id = R.id.totalBalanceDivider;
      View totalBalanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceDivider == null) {
        break missingId;
      }

      id = R.id.totalPaid;
      TextView totalPaid = ViewBindings.findChildViewById(rootView, id);
      if (totalPaid == null) {
        break missingId;
      }

      id = R.id.totalPaidLabel;
      TextView totalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidLabel == null) {
        break missingId;
      }

      id = R.id.totalPaidLayout;
      ConstraintLayout totalPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidLayout == null) {
        break missingId;
      }

      id = R.id.transactionsLabel;
      TextView transactionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLabel == null) {
        break missingId;
      }

      // Last lookup in the sequence. Getting past this check means all 121 required views were
      // found and each had its declared type.
      id = R.id.transactionsListRecycler;
      RecyclerView transactionsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListRecycler == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all lookups have passed. The arguments must stay in the
      // constructor's parameter order, since a swap between same-typed views still compiles.
      return new FragmentTripDetailBinding((ConstraintLayout) rootView, acceptedArrivedView,
          acceptedTime, acceptedTimeLabel, acceptedTimeView, actualPaid, actualPaidLabel,
          actualPaidLayout, additionalPaymentContainer, additionalPaymentLayout,
          additionalPaymentTotal, aggregatorCarDivider, aggregatorLogo,
          aggregatorPartnerCommissionDivider, arrivedStartedView, arrivedTime, arrivedTimeLabel,
          arrivedTimeView, averageSpeed, averageSpeedLabel, averageSpeedLayout, bonus,
          bonusCompensationDivider, bonusLabel, bonusLayout, cancelledIcon, cancelledLayout,
          cancelledText, carName, carNumber, categoryIcon, categoryLayout, categoryText,
          commissionAggregator, commissionAggregatorLabel, commissionAggregatorLayout,
          commissionPartner, commissionPartnerLabel, commissionPartnerLayout, commissionsContainer,
          commissionsLayout, commissionsTotal, compensation, compensationLabel, compensationLayout,
          content, distance, distanceLabel, distanceLayout, endPoint, endPointIcon, endPointLayout,
          endedTime, endedTimeLabel, endedTimeStrokeView, endedTimeView, errorContainer, errorText,
          fraud, fraudLabel, fraudLayout, inBalance, inBalanceLabel, inBalanceLayout, incomePerHour,
          incomePerHourIncomePerKmDivider, incomePerHourLabel, incomePerHourLayout, incomePerKm,
          incomePerKmAverageSpeedDivider, incomePerKmLabel, incomePerKmLayout,
          mainAdditionalPaymentDivider, mainCommissionsDivider, map, navigateBackMenu, paidDivider,
          paidLayout, payMethodCategoryCancelledLayout, payMethodIcon, payMethodLayout,
          payMethodText, startPoint, startPointIcon, startPointLayout, startedEndedView,
          startedTime, startedTimeLabel, startedTimeView, statsDivider, swipeRefreshLayout, tariff,
          tariffActualPaidDivider, tariffLabel, tariffLayout, timeAcceptedArrived,
          timeAcceptedArrivedIndicator, timeAcceptedArrivedLabel, timeAcceptedArrivedLayout,
          timeArrivedStarted, timeArrivedStartedIndicator, timeArrivedStartedLabel,
          timeArrivedStartedLayout, timeIntervalLayout, timeStartedEnded,
          timeStartedEndedIndicator, timeStartedEndedLabel, timeStartedEndedLayout, tips,
          tipsBonusDivider, tipsLabel, tipsLayout, toolbarBackground, toolbarContainer,
          toolbarTitle, toolbarTripDatetime, totalBalanceDivider, totalPaid, totalPaidLabel,
          totalPaidLayout, transactionsLabel, transactionsListRecycler);
    }
    // Reached only through a break, with id holding the first absent ID. getResourceName turns it
    // into the package:type/entry form, so a missing acceptedTime yields a name ending in
    // id/acceptedTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The message then reads "Missing required view with ID: " followed by that full resource
    // name. NullPointerException is unchecked, so callers of bind and of both inflate overloads
    // are not forced to catch it, and a layout lacking a view fails at bind time rather than
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
