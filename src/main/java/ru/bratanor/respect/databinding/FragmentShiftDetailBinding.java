/*
 * Inflates the fragment_shift_detail layout and collects the views it needs into one object, so
 * screen code reads typed final fields instead of repeating id lookups. Control runs from inflate
 * to bind to the private constructor. inflate builds the view tree and can attach it to a parent.
 * bind looks up each required id under the root in a fixed sequence, and the constructor only
 * stores what bind found. A binding is either returned with every field filled or not created at
 * all, because bind throws on the first id it cannot find. Instances share no state; each wraps
 * the root view that was passed to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Holds references to the root and to every view that bind resolved. The constructor is private,
 * so the static inflate and bind methods are the only ways to obtain an instance. Because the
 * object holds strong references to the whole tree, whoever keeps a binding also keeps all of its
 * views alive. Drop the binding once the view tree is no longer displayed.
 */
public final class FragmentShiftDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout. It stays private and is exposed
   * only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once in the constructor and never reassigned. Its name
   * matches the R.id constant that bind uses to find it, so renaming an id means changing the
   * field, the constructor parameter, the lookup and the argument in the constructor call
   * together.
   */
  @NonNull
  public final TextView additionalTransactionsDriverLabel;

  @NonNull
  public final TextView additionalTransactionsDriverText;

  @NonNull
  public final TextView additionalTransactionsParkLabel;

  @NonNull
  public final TextView additionalTransactionsParkText;

  @NonNull
  public final TextView allDirtyIncomeLabel;

  /**
   * Label and text views are looked up independently in bind, so a layout that keeps a label but
   * drops its paired text view still fails binding at the missing one.
   */
  @NonNull
  public final TextView allDirtyIncomeText;

  @NonNull
  public final TextView allTripsCountLabel;

  @NonNull
  public final TextView allTripsCountText;

  @NonNull
  public final TextView bonusIncomeLabel;

  @NonNull
  public final TextView bonusIncomeText;

  @NonNull
  public final TextView carLabel;

  /**
   * Declared with the RoundedImageView type from the makeramen library, not the platform
   * ImageView. The view found under R.id.carPhoto must therefore be that class or a subclass, or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final RoundedImageView carPhoto;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView cashIncomeLabel;

  @NonNull
  public final TextView cashIncomeText;

  @NonNull
  public final TextView compensationToDriverLabel;

  @NonNull
  public final TextView compensationToDriverText;

  @NonNull
  public final TextView compensationToDriverTitleLabel;

  /**
   * A nested ConstraintLayout inside the root. bind searches the whole subtree under the root, so
   * views placed inside this container are still found by their own ids.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as LinearLayout, so only LinearLayout and View members are available here without a
   * cast. The same holds for infoMenu and navigateBackMenu.
   */
  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView differentParkCommissionText;

  @NonNull
  public final TextView dirtyIncomeDescriptionText;

  @NonNull
  public final TextView dirtyLabel;

  @NonNull
  public final TextView dirtyParkIncomeLabel;

  @NonNull
  public final TextView dirtyParkIncomeText;

  @NonNull
  public final TextView dirtyText;

  @NonNull
  public final TextView driverCompensationTariffText;

  @NonNull
  public final TextView driverIncomeDescriptionLabel;

  @NonNull
  public final TextView driverIncomeDescriptionLabelOnParkCommission;

  @NonNull
  public final TextView driverIncomeDescriptionOnParkCommissionText;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endDatetimeLabel;

  @NonNull
  public final TextView endDatetimeText;

  /**
   * A container that bind requires like any other view. It is exposed so screen code can change
   * its state directly.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView factIncomeLabel;

  @NonNull
  public final TextView factIncomeText;

  @NonNull
  public final TextView generalIncomeLabel;

  @NonNull
  public final TextView generalIncomeText;

  /**
   * Guideline fields are ConstraintLayout helpers that position other views and draw nothing
   * themselves. Removing one from the layout still breaks bind, because each is looked up and
   * null-checked like a visible view.
   */
  @NonNull
  public final Guideline guideline10;

  /**
   * Declared after guideline10 because the fields follow character order of their names, in which
   * "10" sorts before "6". The constructor parameters and the call in bind use the same sequence.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView incomeHourStatsLabel;

  @NonNull
  public final TextView incomeKmStatsLabel;

  @NonNull
  public final TextView incomeParkPerHourLabel;

  @NonNull
  public final TextView incomeParkPerHourText;

  @NonNull
  public final TextView incomeParkPerKmLabel;

  @NonNull
  public final TextView incomeParkPerKmText;

  @NonNull
  public final TextView incomeUserPerHourLabel;

  @NonNull
  public final TextView incomeUserPerHourText;

  @NonNull
  public final TextView incomeUserPerKmLabel;

  @NonNull
  public final TextView incomeUserPerKmText;

  /**
   * Like createChatMenu, a LinearLayout. Listeners or visibility changes on it are left to the
   * code that owns the binding.
   */
  @NonNull
  public final LinearLayout infoMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * A RecyclerView shows nothing until the owning code gives it an adapter and a layout manager.
   * The binding only supplies the reference and sets neither.
   */
  @NonNull
  public final RecyclerView negativeTransactionsRecycler;

  @NonNull
  public final TextView netDriverIncomeLabel;

  @NonNull
  public final TextView netDriverIncomeText;

  @NonNull
  public final TextView netParkIncomeLabel;

  @NonNull
  public final TextView netParkIncomeText;

  @NonNull
  public final TextView noncashIncomeLabel;

  @NonNull
  public final TextView noncashIncomeText;

  @NonNull
  public final TextView odometerInTripsLabel;

  @NonNull
  public final TextView odometerInTripsText;

  @NonNull
  public final TextView odometerLabel;

  @NonNull
  public final TextView odometerText;

  @NonNull
  public final TextView odometerWithoutTripsLabel;

  @NonNull
  public final TextView odometerWithoutTripsText;

  /**
   * One of several ConstraintLayout section containers; each one is bound as a single view,
   * separate from the views it holds.
   */
  @NonNull
  public final ConstraintLayout parkCommissionIncomeContainer;

  /**
   * Typed as plain View because only its id and View behaviour are needed. The lookup in bind
   * accepts any view class for this id.
   */
  @NonNull
  public final View parkCommissionIncomeDivider;

  @NonNull
  public final TextView parkCommissionIncomeLabel;

  @NonNull
  public final TextView parkCommissionTariffLabel;

  @NonNull
  public final TextView parkCommissionTariffText;

  @NonNull
  public final TextView parkCommissionTripsLabel;

  @NonNull
  public final TextView parkCommissionTripsText;

  @NonNull
  public final ConstraintLayout shiftDriverIncomeContainer;

  @NonNull
  public final View shiftDriverIncomeDivider;

  @NonNull
  public final TextView shiftDriverIncomeLabel;

  @NonNull
  public final TextView shiftDurationInTripLabel;

  @NonNull
  public final TextView shiftDurationInTripText;

  @NonNull
  public final TextView shiftDurationLabel;

  @NonNull
  public final TextView shiftDurationOutTripLabel;

  @NonNull
  public final TextView shiftDurationOutTripText;

  @NonNull
  public final TextView shiftDurationText;

  @NonNull
  public final TextView shiftEmptyTariffErrorText;

  @NonNull
  public final TextView shiftEmptyTripsErrorText;

  @NonNull
  public final ConstraintLayout shiftGeneralInfoContainer;

  @NonNull
  public final View shiftGeneralInfoDivider;

  @NonNull
  public final TextView shiftGeneralInfoLabel;

  /**
   * Another section container, bound by its id like the others. Any view nested inside it is bound
   * through its own field.
   */
  @NonNull
  public final ConstraintLayout shiftStatsContainer;

  @NonNull
  public final TextView shiftStatsLabel;

  @NonNull
  public final ConstraintLayout shiftTariffInfoContainer;

  @NonNull
  public final View shiftTariffInfoDivider;

  @NonNull
  public final TextView shiftTariffLabel;

  @NonNull
  public final TextView startDatetimeLabel;

  @NonNull
  public final TextView startDatetimeText;

  @NonNull
  public final TextView subsidiesIncomeLabel;

  @NonNull
  public final TextView subsidiesIncomeText;

  /**
   * Typed as the app's CustomSwipeToRefreshLayout, so the view under R.id.swipeRefreshLayout must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tariffAdditionalTransactionsDescription;

  /**
   * A second RecyclerView, separate from negativeTransactionsRecycler. Each needs its own adapter
   * and layout manager from the owning code.
   */
  @NonNull
  public final RecyclerView tariffCompensationsRecycler;

  @NonNull
  public final TextView tariffCountBonusDescription;

  @NonNull
  public final TextView tariffIncomePerHourLabel;

  @NonNull
  public final TextView tariffIncomePerHourText;

  @NonNull
  public final TextView tariffIncomePerKmLabel;

  @NonNull
  public final TextView tariffIncomePerKmText;

  @NonNull
  public final TextView tariffNameLabel;

  @NonNull
  public final TextView tariffNameText;

  @NonNull
  public final TextView tariffParkCommissionLabel;

  @NonNull
  public final TextView tariffParkCommissionText;

  @NonNull
  public final TextView tariffParkCommissionTextDescription;

  @NonNull
  public final TextView tariffParkCommissionTitleLabel;

  @NonNull
  public final TextView tariffParkIncomeLabel;

  @NonNull
  public final TextView tariffParkIncomeText;

  @NonNull
  public final TextView tipsIncomeLabel;

  @NonNull
  public final TextView tipsIncomeText;

  /**
   * A platform ImageView, unlike carPhoto, so any ImageView subclass in the layout satisfies this
   * field.
   */
  @NonNull
  public final ImageView toolbarBackground;

  /**
   * The toolbar ConstraintLayout. toolbarTitle is bound separately, even when it sits inside this
   * container.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView transactionsLabel;

  @NonNull
  public final TextView transactionsText;

  @NonNull
  public final TextView transactionsTitleLabel;

  @NonNull
  public final TextView tripsDistanceLabel;

  @NonNull
  public final TextView tripsDistanceText;

  @NonNull
  public final TextView tripsFailedLabel;

  @NonNull
  public final TextView tripsFailedText;

  @NonNull
  public final TextView tripsSuccessfulLabel;

  @NonNull
  public final TextView tripsSuccessfulText;

  /**
   * warningContainer and warningRedContainer are two distinct required containers. Both must exist
   * for bind to succeed, whichever one the screen shows.
   */
  @NonNull
  public final ConstraintLayout warningContainer;

  @NonNull
  public final ConstraintLayout warningRedContainer;

  /**
   * A divider typed as plain View, like the other divider fields.
   */
  @NonNull
  public final View warningRedDivider;

  @NonNull
  public final TextView warningRedText;

  @NonNull
  public final TextView warningText;

  /**
   * The last field in the sequence, and also the last constructor parameter and the last lookup in
   * bind.
   */
  @NonNull
  public final TextView withoutCommissionFromTrips;

  /**
   * Stores each argument in the field of the same name. It does no validation, because bind only
   * calls it after every lookup succeeded. The parameters are positional and many share the
   * TextView type, so swapping two adjacent arguments in bind would still compile but would point
   * the fields at the wrong views. For example, exchanging tripsFailedText and tripsSuccessfulText
   * would compile and show each value in the other's place.
   */
  private FragmentShiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalTransactionsDriverLabel,
      @NonNull TextView additionalTransactionsDriverText,
      @NonNull TextView additionalTransactionsParkLabel,
      @NonNull TextView additionalTransactionsParkText, @NonNull TextView allDirtyIncomeLabel,
      @NonNull TextView allDirtyIncomeText, @NonNull TextView allTripsCountLabel,
      @NonNull TextView allTripsCountText, @NonNull TextView bonusIncomeLabel,
      @NonNull TextView bonusIncomeText, @NonNull TextView carLabel,
      @NonNull RoundedImageView carPhoto, @NonNull TextView carText,
      @NonNull TextView cashIncomeLabel, @NonNull TextView cashIncomeText,
      @NonNull TextView compensationToDriverLabel, @NonNull TextView compensationToDriverText,
      @NonNull TextView compensationToDriverTitleLabel, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull TextView differentParkCommissionText,
      @NonNull TextView dirtyIncomeDescriptionText, @NonNull TextView dirtyLabel,
      @NonNull TextView dirtyParkIncomeLabel, @NonNull TextView dirtyParkIncomeText,
      @NonNull TextView dirtyText, @NonNull TextView driverCompensationTariffText,
      @NonNull TextView driverIncomeDescriptionLabel,
      @NonNull TextView driverIncomeDescriptionLabelOnParkCommission,
      @NonNull TextView driverIncomeDescriptionOnParkCommissionText,
      @NonNull TextView durationLabel, @NonNull TextView durationText,
      @NonNull TextView endDatetimeLabel, @NonNull TextView endDatetimeText,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull TextView factIncomeLabel, @NonNull TextView factIncomeText,
      @NonNull TextView generalIncomeLabel, @NonNull TextView generalIncomeText,
      @NonNull Guideline guideline10, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull TextView incomeHourStatsLabel, @NonNull TextView incomeKmStatsLabel,
      @NonNull TextView incomeParkPerHourLabel, @NonNull TextView incomeParkPerHourText,
      @NonNull TextView incomeParkPerKmLabel, @NonNull TextView incomeParkPerKmText,
      @NonNull TextView incomeUserPerHourLabel, @NonNull TextView incomeUserPerHourText,
      @NonNull TextView incomeUserPerKmLabel, @NonNull TextView incomeUserPerKmText,
      @NonNull LinearLayout infoMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull RecyclerView negativeTransactionsRecycler, @NonNull TextView netDriverIncomeLabel,
      @NonNull TextView netDriverIncomeText, @NonNull TextView netParkIncomeLabel,
      @NonNull TextView netParkIncomeText, @NonNull TextView noncashIncomeLabel,
      @NonNull TextView noncashIncomeText, @NonNull TextView odometerInTripsLabel,
      @NonNull TextView odometerInTripsText, @NonNull TextView odometerLabel,
      @NonNull TextView odometerText, @NonNull TextView odometerWithoutTripsLabel,
      @NonNull TextView odometerWithoutTripsText,
      @NonNull ConstraintLayout parkCommissionIncomeContainer,
      @NonNull View parkCommissionIncomeDivider, @NonNull TextView parkCommissionIncomeLabel,
      @NonNull TextView parkCommissionTariffLabel, @NonNull TextView parkCommissionTariffText,
      @NonNull TextView parkCommissionTripsLabel, @NonNull TextView parkCommissionTripsText,
      @NonNull ConstraintLayout shiftDriverIncomeContainer,
      @NonNull View shiftDriverIncomeDivider, @NonNull TextView shiftDriverIncomeLabel,
      @NonNull TextView shiftDurationInTripLabel, @NonNull TextView shiftDurationInTripText,
      @NonNull TextView shiftDurationLabel, @NonNull TextView shiftDurationOutTripLabel,
      @NonNull TextView shiftDurationOutTripText, @NonNull TextView shiftDurationText,
      @NonNull TextView shiftEmptyTariffErrorText, @NonNull TextView shiftEmptyTripsErrorText,
      @NonNull ConstraintLayout shiftGeneralInfoContainer, @NonNull View shiftGeneralInfoDivider,
      @NonNull TextView shiftGeneralInfoLabel, @NonNull ConstraintLayout shiftStatsContainer,
      @NonNull TextView shiftStatsLabel, @NonNull ConstraintLayout shiftTariffInfoContainer,
      @NonNull View shiftTariffInfoDivider, @NonNull TextView shiftTariffLabel,
      @NonNull TextView startDatetimeLabel, @NonNull TextView startDatetimeText,
      @NonNull TextView subsidiesIncomeLabel, @NonNull TextView subsidiesIncomeText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextView tariffAdditionalTransactionsDescription,
      @NonNull RecyclerView tariffCompensationsRecycler,
      @NonNull TextView tariffCountBonusDescription, @NonNull TextView tariffIncomePerHourLabel,
      @NonNull TextView tariffIncomePerHourText, @NonNull TextView tariffIncomePerKmLabel,
      @NonNull TextView tariffIncomePerKmText, @NonNull TextView tariffNameLabel,
      @NonNull TextView tariffNameText, @NonNull TextView tariffParkCommissionLabel,
      @NonNull TextView tariffParkCommissionText,
      @NonNull TextView tariffParkCommissionTextDescription,
      @NonNull TextView tariffParkCommissionTitleLabel, @NonNull TextView tariffParkIncomeLabel,
      @NonNull TextView tariffParkIncomeText, @NonNull TextView tipsIncomeLabel,
      @NonNull TextView tipsIncomeText, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView transactionsLabel, @NonNull TextView transactionsText,
      @NonNull TextView transactionsTitleLabel, @NonNull TextView tripsDistanceLabel,
      @NonNull TextView tripsDistanceText, @NonNull TextView tripsFailedLabel,
      @NonNull TextView tripsFailedText, @NonNull TextView tripsSuccessfulLabel,
      @NonNull TextView tripsSuccessfulText, @NonNull ConstraintLayout warningContainer,
      @NonNull ConstraintLayout warningRedContainer, @NonNull View warningRedDivider,
      @NonNull TextView warningRedText, @NonNull TextView warningText,
      @NonNull TextView withoutCommissionFromTrips) {
    // Kept private; getRoot is its only public accessor.
    this.rootView = rootView;
    this.additionalTransactionsDriverLabel = additionalTransactionsDriverLabel;
    this.additionalTransactionsDriverText = additionalTransactionsDriverText;
    this.additionalTransactionsParkLabel = additionalTransactionsParkLabel;
    this.additionalTransactionsParkText = additionalTransactionsParkText;
    this.allDirtyIncomeLabel = allDirtyIncomeLabel;
    this.allDirtyIncomeText = allDirtyIncomeText;
    this.allTripsCountLabel = allTripsCountLabel;
    this.allTripsCountText = allTripsCountText;
    this.bonusIncomeLabel = bonusIncomeLabel;
    this.bonusIncomeText = bonusIncomeText;
    this.carLabel = carLabel;
    this.carPhoto = carPhoto;
    this.carText = carText;
    this.cashIncomeLabel = cashIncomeLabel;
    this.cashIncomeText = cashIncomeText;
    this.compensationToDriverLabel = compensationToDriverLabel;
    this.compensationToDriverText = compensationToDriverText;
    this.compensationToDriverTitleLabel = compensationToDriverTitleLabel;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.differentParkCommissionText = differentParkCommissionText;
    this.dirtyIncomeDescriptionText = dirtyIncomeDescriptionText;
    this.dirtyLabel = dirtyLabel;
    this.dirtyParkIncomeLabel = dirtyParkIncomeLabel;
    this.dirtyParkIncomeText = dirtyParkIncomeText;
    this.dirtyText = dirtyText;
    this.driverCompensationTariffText = driverCompensationTariffText;
    this.driverIncomeDescriptionLabel = driverIncomeDescriptionLabel;
    this.driverIncomeDescriptionLabelOnParkCommission = driverIncomeDescriptionLabelOnParkCommission;
    this.driverIncomeDescriptionOnParkCommissionText = driverIncomeDescriptionOnParkCommissionText;
    this.durationLabel = durationLabel;
    this.durationText = durationText;
    this.endDatetimeLabel = endDatetimeLabel;
    this.endDatetimeText = endDatetimeText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.factIncomeLabel = factIncomeLabel;
    this.factIncomeText = factIncomeText;
    this.generalIncomeLabel = generalIncomeLabel;
    this.generalIncomeText = generalIncomeText;
    // The assignments follow the parameter list, so guideline10 comes before guideline6 here as
    // well.
    this.guideline10 = guideline10;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.incomeHourStatsLabel = incomeHourStatsLabel;
    this.incomeKmStatsLabel = incomeKmStatsLabel;
    this.incomeParkPerHourLabel = incomeParkPerHourLabel;
    this.incomeParkPerHourText = incomeParkPerHourText;
    this.incomeParkPerKmLabel = incomeParkPerKmLabel;
    this.incomeParkPerKmText = incomeParkPerKmText;
    this.incomeUserPerHourLabel = incomeUserPerHourLabel;
    this.incomeUserPerHourText = incomeUserPerHourText;
    this.incomeUserPerKmLabel = incomeUserPerKmLabel;
    this.incomeUserPerKmText = incomeUserPerKmText;
    this.infoMenu = infoMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.negativeTransactionsRecycler = negativeTransactionsRecycler;
    this.netDriverIncomeLabel = netDriverIncomeLabel;
    this.netDriverIncomeText = netDriverIncomeText;
    this.netParkIncomeLabel = netParkIncomeLabel;
    this.netParkIncomeText = netParkIncomeText;
    this.noncashIncomeLabel = noncashIncomeLabel;
    this.noncashIncomeText = noncashIncomeText;
    this.odometerInTripsLabel = odometerInTripsLabel;
    this.odometerInTripsText = odometerInTripsText;
    this.odometerLabel = odometerLabel;
    this.odometerText = odometerText;
    this.odometerWithoutTripsLabel = odometerWithoutTripsLabel;
    this.odometerWithoutTripsText = odometerWithoutTripsText;
    this.parkCommissionIncomeContainer = parkCommissionIncomeContainer;
    this.parkCommissionIncomeDivider = parkCommissionIncomeDivider;
    this.parkCommissionIncomeLabel = parkCommissionIncomeLabel;
    this.parkCommissionTariffLabel = parkCommissionTariffLabel;
    this.parkCommissionTariffText = parkCommissionTariffText;
    this.parkCommissionTripsLabel = parkCommissionTripsLabel;
    this.parkCommissionTripsText = parkCommissionTripsText;
    this.shiftDriverIncomeContainer = shiftDriverIncomeContainer;
    this.shiftDriverIncomeDivider = shiftDriverIncomeDivider;
    this.shiftDriverIncomeLabel = shiftDriverIncomeLabel;
    this.shiftDurationInTripLabel = shiftDurationInTripLabel;
    this.shiftDurationInTripText = shiftDurationInTripText;
    this.shiftDurationLabel = shiftDurationLabel;
    this.shiftDurationOutTripLabel = shiftDurationOutTripLabel;
    this.shiftDurationOutTripText = shiftDurationOutTripText;
    this.shiftDurationText = shiftDurationText;
    this.shiftEmptyTariffErrorText = shiftEmptyTariffErrorText;
    this.shiftEmptyTripsErrorText = shiftEmptyTripsErrorText;
    this.shiftGeneralInfoContainer = shiftGeneralInfoContainer;
    this.shiftGeneralInfoDivider = shiftGeneralInfoDivider;
    this.shiftGeneralInfoLabel = shiftGeneralInfoLabel;
    this.shiftStatsContainer = shiftStatsContainer;
    this.shiftStatsLabel = shiftStatsLabel;
    this.shiftTariffInfoContainer = shiftTariffInfoContainer;
    this.shiftTariffInfoDivider = shiftTariffInfoDivider;
    this.shiftTariffLabel = shiftTariffLabel;
    this.startDatetimeLabel = startDatetimeLabel;
    this.startDatetimeText = startDatetimeText;
    this.subsidiesIncomeLabel = subsidiesIncomeLabel;
    this.subsidiesIncomeText = subsidiesIncomeText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tariffAdditionalTransactionsDescription = tariffAdditionalTransactionsDescription;
    this.tariffCompensationsRecycler = tariffCompensationsRecycler;
    this.tariffCountBonusDescription = tariffCountBonusDescription;
    this.tariffIncomePerHourLabel = tariffIncomePerHourLabel;
    this.tariffIncomePerHourText = tariffIncomePerHourText;
    this.tariffIncomePerKmLabel = tariffIncomePerKmLabel;
    this.tariffIncomePerKmText = tariffIncomePerKmText;
    this.tariffNameLabel = tariffNameLabel;
    this.tariffNameText = tariffNameText;
    this.tariffParkCommissionLabel = tariffParkCommissionLabel;
    this.tariffParkCommissionText = tariffParkCommissionText;
    this.tariffParkCommissionTextDescription = tariffParkCommissionTextDescription;
    this.tariffParkCommissionTitleLabel = tariffParkCommissionTitleLabel;
    this.tariffParkIncomeLabel = tariffParkIncomeLabel;
    this.tariffParkIncomeText = tariffParkIncomeText;
    this.tipsIncomeLabel = tipsIncomeLabel;
    this.tipsIncomeText = tipsIncomeText;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.transactionsLabel = transactionsLabel;
    this.transactionsText = transactionsText;
    this.transactionsTitleLabel = transactionsTitleLabel;
    this.tripsDistanceLabel = tripsDistanceLabel;
    this.tripsDistanceText = tripsDistanceText;
    this.tripsFailedLabel = tripsFailedLabel;
    this.tripsFailedText = tripsFailedText;
    this.tripsSuccessfulLabel = tripsSuccessfulLabel;
    this.tripsSuccessfulText = tripsSuccessfulText;
    this.warningContainer = warningContainer;
    this.warningRedContainer = warningRedContainer;
    this.warningRedDivider = warningRedDivider;
    this.warningRedText = warningRedText;
    this.warningText = warningText;
    // Last assignment. Once the constructor returns, every field refers to a view found by bind.
    this.withoutCommissionFromTrips = withoutCommissionFromTrips;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching. With a null parent,
   * the inflater has no container to build layout parameters from, so the root's layout_
   * attributes are not applied until something else adds the view to a parent.
   */
  @NonNull
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate-then-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. When
   * attachToParent is false, parent may be null, and it is passed only so the inflater can build
   * layout parameters for the root.
   */
  @NonNull
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent rather
    // than the inflated root, and bind would then cast and search the parent. Passing false
    // returns the new root itself, even when it is attached on the next lines.
    View root = inflater.inflate(R.layout.fragment_shift_detail, parent, false);
    // Attaching is done here explicitly, after inflation, so the root already carries layout
    // parameters generated from parent.
    if (attachToParent) {
      // Adds the root as the last child of parent.
      parent.addView(root);
    }
    // Binds against the inflated root whether or not it was attached. A layout missing any
    // required id therefore fails here with an exception, and no binding is returned.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, for a fragment or other caller that already
   * inflated the layout. rootView must be a ConstraintLayout, because the constructor call casts
   * it. If rootView is not a ViewGroup, findChildViewById finds nothing, so the first lookup,
   * additionalTransactionsDriverLabel, fails and is the id named in the exception.
   */
  @NonNull
  public static FragmentShiftDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // A labeled block, not a loop. Each break jumps straight past the closing brace to the error
    // path, and the only normal way out is the return inside it. Reaching the code after the block
    // therefore always means a lookup returned null. The label shares its name with the local
    // String declared after the block, which Java allows because labels live in their own
    // namespace.
    missingId: {
      // id is assigned before each lookup and left unchanged on break, so after the block it holds
      // the id of the view that was not found. It is assigned on the first statement of the block,
      // which is why the read after the block compiles despite the declaration having no
      // initializer.
      id = R.id.additionalTransactionsDriverLabel;
      // ViewBindings.findChildViewById calls findViewById on each direct child of rootView in
      // child order and returns the first match. It finds descendants at any depth but never
      // rootView itself. If two views share an id, the one under the earliest child wins. The
      // result is cast to the declared type on assignment, so a view of the wrong class fails with
      // a cast error rather than the missing-view exception.
      TextView additionalTransactionsDriverLabel = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent under the root. The break stops binding right away,
      // so later ids are not checked and no partial binding is built.
      if (additionalTransactionsDriverLabel == null) {
        break missingId;
      }

      id = R.id.additionalTransactionsDriverText;
      TextView additionalTransactionsDriverText = ViewBindings.findChildViewById(rootView, id);
      if (additionalTransactionsDriverText == null) {
        break missingId;
      }

      id = R.id.additionalTransactionsParkLabel;
      TextView additionalTransactionsParkLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalTransactionsParkLabel == null) {
        break missingId;
      }

      id = R.id.additionalTransactionsParkText;
      TextView additionalTransactionsParkText = ViewBindings.findChildViewById(rootView, id);
      if (additionalTransactionsParkText == null) {
        break missingId;
      }

      id = R.id.allDirtyIncomeLabel;
      TextView allDirtyIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (allDirtyIncomeLabel == null) {
        break missingId;
      }

      id = R.id.allDirtyIncomeText;
      TextView allDirtyIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (allDirtyIncomeText == null) {
        break missingId;
      }

      id = R.id.allTripsCountLabel;
      TextView allTripsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (allTripsCountLabel == null) {
        break missingId;
      }

      id = R.id.allTripsCountText;
      TextView allTripsCountText = ViewBindings.findChildViewById(rootView, id);
      if (allTripsCountText == null) {
        break missingId;
      }

      id = R.id.bonusIncomeLabel;
      TextView bonusIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusIncomeLabel == null) {
        break missingId;
      }

      id = R.id.bonusIncomeText;
      TextView bonusIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (bonusIncomeText == null) {
        break missingId;
      }

      id = R.id.carLabel;
      TextView carLabel = ViewBindings.findChildViewById(rootView, id);
      if (carLabel == null) {
        break missingId;
      }

      // If R.id.carPhoto exists but is an ordinary ImageView, this assignment fails with a
      // ClassCastException, not the missing-view NullPointerException. Only a missing view leads
      // to the message built after the block.
      id = R.id.carPhoto;
      RoundedImageView carPhoto = ViewBindings.findChildViewById(rootView, id);
      if (carPhoto == null) {
        break missingId;
      }

      id = R.id.carText;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.cashIncomeLabel;
      TextView cashIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashIncomeLabel == null) {
        break missingId;
      }

      id = R.id.cashIncomeText;
      TextView cashIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (cashIncomeText == null) {
        break missingId;
      }

      id = R.id.compensationToDriverLabel;
      TextView compensationToDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (compensationToDriverLabel == null) {
        break missingId;
      }

      id = R.id.compensationToDriverText;
      TextView compensationToDriverText = ViewBindings.findChildViewById(rootView, id);
      if (compensationToDriverText == null) {
        break missingId;
      }

      id = R.id.compensationToDriverTitleLabel;
      TextView compensationToDriverTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (compensationToDriverTitleLabel == null) {
        break missingId;
      }

      // content is found here as one view. Views nested inside it are still found by their own
      // later lookups, because each lookup searches every child subtree of the root.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.differentParkCommissionText;
      TextView differentParkCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (differentParkCommissionText == null) {
        break missingId;
      }

      id = R.id.dirtyIncomeDescriptionText;
      TextView dirtyIncomeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dirtyIncomeDescriptionText == null) {
        break missingId;
      }

      id = R.id.dirtyLabel;
      TextView dirtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dirtyLabel == null) {
        break missingId;
      }

      id = R.id.dirtyParkIncomeLabel;
      TextView dirtyParkIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dirtyParkIncomeLabel == null) {
        break missingId;
      }

      id = R.id.dirtyParkIncomeText;
      TextView dirtyParkIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (dirtyParkIncomeText == null) {
        break missingId;
      }

      id = R.id.dirtyText;
      TextView dirtyText = ViewBindings.findChildViewById(rootView, id);
      if (dirtyText == null) {
        break missingId;
      }

      id = R.id.driverCompensationTariffText;
      TextView driverCompensationTariffText = ViewBindings.findChildViewById(rootView, id);
      if (driverCompensationTariffText == null) {
        break missingId;
      }

      id = R.id.driverIncomeDescriptionLabel;
      TextView driverIncomeDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverIncomeDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.driverIncomeDescriptionLabelOnParkCommission;
      TextView driverIncomeDescriptionLabelOnParkCommission = ViewBindings.findChildViewById(rootView, id);
      if (driverIncomeDescriptionLabelOnParkCommission == null) {
        break missingId;
      }

      id = R.id.driverIncomeDescriptionOnParkCommissionText;
      TextView driverIncomeDescriptionOnParkCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (driverIncomeDescriptionOnParkCommissionText == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.endDatetimeLabel;
      TextView endDatetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.endDatetimeText;
      TextView endDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (endDatetimeText == null) {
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

      id = R.id.factIncomeLabel;
      TextView factIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (factIncomeLabel == null) {
        break missingId;
      }

      id = R.id.factIncomeText;
      TextView factIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (factIncomeText == null) {
        break missingId;
      }

      id = R.id.generalIncomeLabel;
      TextView generalIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (generalIncomeLabel == null) {
        break missingId;
      }

      id = R.id.generalIncomeText;
      TextView generalIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (generalIncomeText == null) {
        break missingId;
      }

      // Lookups follow the field order, so guideline10 is checked before guideline6 through
      // guideline9. If guideline10 and guideline6 were both missing, the exception would name
      // guideline10.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.incomeHourStatsLabel;
      TextView incomeHourStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeHourStatsLabel == null) {
        break missingId;
      }

      id = R.id.incomeKmStatsLabel;
      TextView incomeKmStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeKmStatsLabel == null) {
        break missingId;
      }

      id = R.id.incomeParkPerHourLabel;
      TextView incomeParkPerHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeParkPerHourLabel == null) {
        break missingId;
      }

      id = R.id.incomeParkPerHourText;
      TextView incomeParkPerHourText = ViewBindings.findChildViewById(rootView, id);
      if (incomeParkPerHourText == null) {
        break missingId;
      }

      id = R.id.incomeParkPerKmLabel;
      TextView incomeParkPerKmLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeParkPerKmLabel == null) {
        break missingId;
      }

      id = R.id.incomeParkPerKmText;
      TextView incomeParkPerKmText = ViewBindings.findChildViewById(rootView, id);
      if (incomeParkPerKmText == null) {
        break missingId;
      }

      id = R.id.incomeUserPerHourLabel;
      TextView incomeUserPerHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeUserPerHourLabel == null) {
        break missingId;
      }

      id = R.id.incomeUserPerHourText;
      TextView incomeUserPerHourText = ViewBindings.findChildViewById(rootView, id);
      if (incomeUserPerHourText == null) {
        break missingId;
      }

      id = R.id.incomeUserPerKmLabel;
      TextView incomeUserPerKmLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeUserPerKmLabel == null) {
        break missingId;
      }

      id = R.id.incomeUserPerKmText;
      TextView incomeUserPerKmText = ViewBindings.findChildViewById(rootView, id);
      if (incomeUserPerKmText == null) {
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

      // The lookup only confirms that a RecyclerView with this id exists. No adapter or layout
      // manager is attached at this point.
      id = R.id.negativeTransactionsRecycler;
      RecyclerView negativeTransactionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (negativeTransactionsRecycler == null) {
        break missingId;
      }

      id = R.id.netDriverIncomeLabel;
      TextView netDriverIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (netDriverIncomeLabel == null) {
        break missingId;
      }

      id = R.id.netDriverIncomeText;
      TextView netDriverIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (netDriverIncomeText == null) {
        break missingId;
      }

      id = R.id.netParkIncomeLabel;
      TextView netParkIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (netParkIncomeLabel == null) {
        break missingId;
      }

      id = R.id.netParkIncomeText;
      TextView netParkIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (netParkIncomeText == null) {
        break missingId;
      }

      id = R.id.noncashIncomeLabel;
      TextView noncashIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (noncashIncomeLabel == null) {
        break missingId;
      }

      id = R.id.noncashIncomeText;
      TextView noncashIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (noncashIncomeText == null) {
        break missingId;
      }

      id = R.id.odometerInTripsLabel;
      TextView odometerInTripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (odometerInTripsLabel == null) {
        break missingId;
      }

      id = R.id.odometerInTripsText;
      TextView odometerInTripsText = ViewBindings.findChildViewById(rootView, id);
      if (odometerInTripsText == null) {
        break missingId;
      }

      id = R.id.odometerLabel;
      TextView odometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (odometerLabel == null) {
        break missingId;
      }

      id = R.id.odometerText;
      TextView odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.odometerWithoutTripsLabel;
      TextView odometerWithoutTripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (odometerWithoutTripsLabel == null) {
        break missingId;
      }

      id = R.id.odometerWithoutTripsText;
      TextView odometerWithoutTripsText = ViewBindings.findChildViewById(rootView, id);
      if (odometerWithoutTripsText == null) {
        break missingId;
      }

      id = R.id.parkCommissionIncomeContainer;
      ConstraintLayout parkCommissionIncomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (parkCommissionIncomeContainer == null) {
        break missingId;
      }

      // The target type is View, so any view class with this id is accepted. Only a missing id
      // fails this lookup.
      id = R.id.parkCommissionIncomeDivider;
      View parkCommissionIncomeDivider = ViewBindings.findChildViewById(rootView, id);
      if (parkCommissionIncomeDivider == null) {
        break missingId;
      }

      id = R.id.parkCommissionIncomeLabel;
      TextView parkCommissionIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkCommissionIncomeLabel == null) {
        break missingId;
      }

      id = R.id.parkCommissionTariffLabel;
      TextView parkCommissionTariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkCommissionTariffLabel == null) {
        break missingId;
      }

      id = R.id.parkCommissionTariffText;
      TextView parkCommissionTariffText = ViewBindings.findChildViewById(rootView, id);
      if (parkCommissionTariffText == null) {
        break missingId;
      }

      id = R.id.parkCommissionTripsLabel;
      TextView parkCommissionTripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkCommissionTripsLabel == null) {
        break missingId;
      }

      id = R.id.parkCommissionTripsText;
      TextView parkCommissionTripsText = ViewBindings.findChildViewById(rootView, id);
      if (parkCommissionTripsText == null) {
        break missingId;
      }

      id = R.id.shiftDriverIncomeContainer;
      ConstraintLayout shiftDriverIncomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftDriverIncomeContainer == null) {
        break missingId;
      }

      id = R.id.shiftDriverIncomeDivider;
      View shiftDriverIncomeDivider = ViewBindings.findChildViewById(rootView, id);
      if (shiftDriverIncomeDivider == null) {
        break missingId;
      }

      id = R.id.shiftDriverIncomeLabel;
      TextView shiftDriverIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftDriverIncomeLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationInTripLabel;
      TextView shiftDurationInTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftDurationInTripLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationInTripText;
      TextView shiftDurationInTripText = ViewBindings.findChildViewById(rootView, id);
      if (shiftDurationInTripText == null) {
        break missingId;
      }

      id = R.id.shiftDurationLabel;
      TextView shiftDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftDurationLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationOutTripLabel;
      TextView shiftDurationOutTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftDurationOutTripLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationOutTripText;
      TextView shiftDurationOutTripText = ViewBindings.findChildViewById(rootView, id);
      if (shiftDurationOutTripText == null) {
        break missingId;
      }

      id = R.id.shiftDurationText;
      TextView shiftDurationText = ViewBindings.findChildViewById(rootView, id);
      if (shiftDurationText == null) {
        break missingId;
      }

      id = R.id.shiftEmptyTariffErrorText;
      TextView shiftEmptyTariffErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shiftEmptyTariffErrorText == null) {
        break missingId;
      }

      id = R.id.shiftEmptyTripsErrorText;
      TextView shiftEmptyTripsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shiftEmptyTripsErrorText == null) {
        break missingId;
      }

      id = R.id.shiftGeneralInfoContainer;
      ConstraintLayout shiftGeneralInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftGeneralInfoContainer == null) {
        break missingId;
      }

      id = R.id.shiftGeneralInfoDivider;
      View shiftGeneralInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (shiftGeneralInfoDivider == null) {
        break missingId;
      }

      id = R.id.shiftGeneralInfoLabel;
      TextView shiftGeneralInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftGeneralInfoLabel == null) {
        break missingId;
      }

      id = R.id.shiftStatsContainer;
      ConstraintLayout shiftStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftStatsContainer == null) {
        break missingId;
      }

      id = R.id.shiftStatsLabel;
      TextView shiftStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftStatsLabel == null) {
        break missingId;
      }

      id = R.id.shiftTariffInfoContainer;
      ConstraintLayout shiftTariffInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftTariffInfoContainer == null) {
        break missingId;
      }

      id = R.id.shiftTariffInfoDivider;
      View shiftTariffInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (shiftTariffInfoDivider == null) {
        break missingId;
      }

      id = R.id.shiftTariffLabel;
      TextView shiftTariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (shiftTariffLabel == null) {
        break missingId;
      }

      id = R.id.startDatetimeLabel;
      TextView startDatetimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.startDatetimeText;
      TextView startDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (startDatetimeText == null) {
        break missingId;
      }

      id = R.id.subsidiesIncomeLabel;
      TextView subsidiesIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (subsidiesIncomeLabel == null) {
        break missingId;
      }

      id = R.id.subsidiesIncomeText;
      TextView subsidiesIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (subsidiesIncomeText == null) {
        break missingId;
      }

      // Needs the app's own CustomSwipeToRefreshLayout class. A plain platform or androidx refresh
      // layout under this id would fail the cast on assignment.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tariffAdditionalTransactionsDescription;
      TextView tariffAdditionalTransactionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tariffAdditionalTransactionsDescription == null) {
        break missingId;
      }

      id = R.id.tariffCompensationsRecycler;
      RecyclerView tariffCompensationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tariffCompensationsRecycler == null) {
        break missingId;
      }

      id = R.id.tariffCountBonusDescription;
      TextView tariffCountBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tariffCountBonusDescription == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerHourLabel;
      TextView tariffIncomePerHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffIncomePerHourLabel == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerHourText;
      TextView tariffIncomePerHourText = ViewBindings.findChildViewById(rootView, id);
      if (tariffIncomePerHourText == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerKmLabel;
      TextView tariffIncomePerKmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffIncomePerKmLabel == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerKmText;
      TextView tariffIncomePerKmText = ViewBindings.findChildViewById(rootView, id);
      if (tariffIncomePerKmText == null) {
        break missingId;
      }

      id = R.id.tariffNameLabel;
      TextView tariffNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameLabel == null) {
        break missingId;
      }

      id = R.id.tariffNameText;
      TextView tariffNameText = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameText == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionLabel;
      TextView tariffParkCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffParkCommissionLabel == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionText;
      TextView tariffParkCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (tariffParkCommissionText == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionTextDescription;
      TextView tariffParkCommissionTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tariffParkCommissionTextDescription == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionTitleLabel;
      TextView tariffParkCommissionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffParkCommissionTitleLabel == null) {
        break missingId;
      }

      id = R.id.tariffParkIncomeLabel;
      TextView tariffParkIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffParkIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tariffParkIncomeText;
      TextView tariffParkIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tariffParkIncomeText == null) {
        break missingId;
      }

      id = R.id.tipsIncomeLabel;
      TextView tipsIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipsIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tipsIncomeText;
      TextView tipsIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tipsIncomeText == null) {
        break missingId;
      }

      // Any ImageView, including a RoundedImageView, satisfies this lookup, because the declared
      // type is the platform ImageView.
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

      id = R.id.transactionsLabel;
      TextView transactionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLabel == null) {
        break missingId;
      }

      id = R.id.transactionsText;
      TextView transactionsText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsText == null) {
        break missingId;
      }

      id = R.id.transactionsTitleLabel;
      TextView transactionsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTitleLabel == null) {
        break missingId;
      }

      id = R.id.tripsDistanceLabel;
      TextView tripsDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripsDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tripsDistanceText;
      TextView tripsDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (tripsDistanceText == null) {
        break missingId;
      }

      id = R.id.tripsFailedLabel;
      TextView tripsFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripsFailedLabel == null) {
        break missingId;
      }

      id = R.id.tripsFailedText;
      TextView tripsFailedText = ViewBindings.findChildViewById(rootView, id);
      if (tripsFailedText == null) {
        break missingId;
      }

      id = R.id.tripsSuccessfulLabel;
      TextView tripsSuccessfulLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripsSuccessfulLabel == null) {
        break missingId;
      }

      id = R.id.tripsSuccessfulText;
      TextView tripsSuccessfulText = ViewBindings.findChildViewById(rootView, id);
      if (tripsSuccessfulText == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      ConstraintLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warningRedContainer;
      ConstraintLayout warningRedContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningRedContainer == null) {
        break missingId;
      }

      id = R.id.warningRedDivider;
      View warningRedDivider = ViewBindings.findChildViewById(rootView, id);
      if (warningRedDivider == null) {
        break missingId;
      }

      id = R.id.warningRedText;
      TextView warningRedText = ViewBindings.findChildViewById(rootView, id);
      if (warningRedText == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Final lookup. Passing this check means all required views were found, and control
      // continues to the constructor call.
      id = R.id.withoutCommissionFromTrips;
      TextView withoutCommissionFromTrips = ViewBindings.findChildViewById(rootView, id);
      if (withoutCommissionFromTrips == null) {
        break missingId;
      }

      // The cast is unchecked here and throws a ClassCastException if the root is some other
      // ViewGroup, such as a FrameLayout. The arguments must stay in the same order as the
      // constructor parameters, because the compiler cannot tell TextView arguments apart.
      return new FragmentShiftDetailBinding((ConstraintLayout) rootView,
          additionalTransactionsDriverLabel, additionalTransactionsDriverText,
          additionalTransactionsParkLabel, additionalTransactionsParkText, allDirtyIncomeLabel,
          allDirtyIncomeText, allTripsCountLabel, allTripsCountText, bonusIncomeLabel,
          bonusIncomeText, carLabel, carPhoto, carText, cashIncomeLabel, cashIncomeText,
          compensationToDriverLabel, compensationToDriverText, compensationToDriverTitleLabel,
          content, createChatMenu, differentParkCommissionText, dirtyIncomeDescriptionText,
          dirtyLabel, dirtyParkIncomeLabel, dirtyParkIncomeText, dirtyText,
          driverCompensationTariffText, driverIncomeDescriptionLabel,
          driverIncomeDescriptionLabelOnParkCommission,
          driverIncomeDescriptionOnParkCommissionText, durationLabel, durationText, endDatetimeLabel,
          endDatetimeText, errorContainer, errorText, factIncomeLabel, factIncomeText,
          generalIncomeLabel, generalIncomeText, guideline10, guideline6, guideline7, guideline8,
          guideline9, incomeHourStatsLabel, incomeKmStatsLabel, incomeParkPerHourLabel,
          incomeParkPerHourText, incomeParkPerKmLabel, incomeParkPerKmText,
          incomeUserPerHourLabel, incomeUserPerHourText, incomeUserPerKmLabel, incomeUserPerKmText,
          infoMenu, navigateBackMenu, negativeTransactionsRecycler, netDriverIncomeLabel,
          netDriverIncomeText, netParkIncomeLabel, netParkIncomeText, noncashIncomeLabel,
          noncashIncomeText, odometerInTripsLabel, odometerInTripsText, odometerLabel,
          odometerText, odometerWithoutTripsLabel, odometerWithoutTripsText,
          parkCommissionIncomeContainer, parkCommissionIncomeDivider, parkCommissionIncomeLabel,
          parkCommissionTariffLabel, parkCommissionTariffText, parkCommissionTripsLabel,
          parkCommissionTripsText, shiftDriverIncomeContainer, shiftDriverIncomeDivider,
          shiftDriverIncomeLabel, shiftDurationInTripLabel, shiftDurationInTripText,
          shiftDurationLabel, shiftDurationOutTripLabel, shiftDurationOutTripText,
          shiftDurationText, shiftEmptyTariffErrorText, shiftEmptyTripsErrorText,
          shiftGeneralInfoContainer, shiftGeneralInfoDivider, shiftGeneralInfoLabel,
          shiftStatsContainer, shiftStatsLabel, shiftTariffInfoContainer, shiftTariffInfoDivider,
          shiftTariffLabel, startDatetimeLabel, startDatetimeText, subsidiesIncomeLabel,
          subsidiesIncomeText, swipeRefreshLayout, tariffAdditionalTransactionsDescription,
          tariffCompensationsRecycler, tariffCountBonusDescription, tariffIncomePerHourLabel,
          tariffIncomePerHourText, tariffIncomePerKmLabel, tariffIncomePerKmText, tariffNameLabel,
          tariffNameText, tariffParkCommissionLabel, tariffParkCommissionText,
          tariffParkCommissionTextDescription, tariffParkCommissionTitleLabel,
          tariffParkIncomeLabel, tariffParkIncomeText, tipsIncomeLabel, tipsIncomeText,
          toolbarBackground, toolbarContainer, toolbarTitle, transactionsLabel, transactionsText,
          transactionsTitleLabel, tripsDistanceLabel, tripsDistanceText, tripsFailedLabel,
          tripsFailedText, tripsSuccessfulLabel, tripsSuccessfulText, warningContainer,
          warningRedContainer, warningRedDivider, warningRedText, warningText,
          withoutCommissionFromTrips);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if warningText is absent, id holds R.id.warningText and the entry part is
    // warningText. If the numeric id were not a known resource, this call itself would throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with an unchecked NullPointerException, so bind never returns null,
    // and callers that do not catch it fail at bind time rather than later when a field is used.
    // The message names only the first missing view in lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
