/*
 * Holds typed references to the 42 child views of the item_trips_list_row layout, so code that
 * fills a trip row can reach each view through a field instead of a lookup. inflate builds the
 * view tree from the layout and passes its root to bind. bind looks up each required child by R.id
 * in alphabetical field order, and only when all of them are present does it call the private
 * constructor. bind is also the entry point when a row view already exists. If any child is
 * missing or the root is not a ConstraintLayout, bind throws and nothing is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemTripsListRowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the row's root to it; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as visibility and background apply without
   * a cast; the other divider fields are declared the same way.
   */
  @NonNull
  public final View aggregatorCarDateTimeDivider;

  /**
   * Like every public field here, this is non-null once an instance exists, because bind throws
   * before construction when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout aggregatorCarDateTimeLayout;

  @NonNull
  public final ImageView aggregatorLogo;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView cancelledIcon;

  @NonNull
  public final LinearLayout cancelledLayout;

  @NonNull
  public final TextView cancelledText;

  /**
   * carName and carNumber are separate TextViews. The binding sets no text, so both show whatever
   * the layout defines until other code writes to them.
   */
  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView commission;

  @NonNull
  public final View commissionIncomeDivider;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final LinearLayout commissionLayout;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final View datetimeDivider;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceStatsLabel;

  @NonNull
  public final ConstraintLayout distanceStatsLayout;

  @NonNull
  public final TextView endPoint;

  /**
   * Typed LinearLayout despite its name, so ImageView methods are not available on it;
   * startPointIcon is declared the same way.
   */
  @NonNull
  public final LinearLayout endPointIcon;

  @NonNull
  public final ConstraintLayout endPointLayout;

  /**
   * income, incomePerHour and incomePerKm are three independent TextViews; any relation between
   * their values is left to the code that fills the row.
   */
  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final TextView incomePerHour;

  @NonNull
  public final TextView incomePerKm;

  @NonNull
  public final ConstraintLayout payMethodCancelledLayout;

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
  public final View tariffCommissionDivider;

  @NonNull
  public final ConstraintLayout tariffCommissionIncomeLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timeDistanceDivider;

  @NonNull
  public final TextView timeStatsLabel;

  @NonNull
  public final ConstraintLayout timeStatsLayout;

  @NonNull
  public final TextView tripTariff;

  @NonNull
  public final TextView tripTariffLabel;

  @NonNull
  public final LinearLayout tripTariffLayout;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type such as
   * TextView, so a swapped pair would still compile and would bind the wrong views.
   */
  private ItemTripsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aggregatorCarDateTimeDivider,
      @NonNull ConstraintLayout aggregatorCarDateTimeLayout, @NonNull ImageView aggregatorLogo,
      @NonNull View bottomDivider, @NonNull ImageView cancelledIcon,
      @NonNull LinearLayout cancelledLayout, @NonNull TextView cancelledText,
      @NonNull TextView carName, @NonNull TextView carNumber, @NonNull TextView commission,
      @NonNull View commissionIncomeDivider, @NonNull TextView commissionLabel,
      @NonNull LinearLayout commissionLayout, @NonNull TextView datetime,
      @NonNull View datetimeDivider, @NonNull TextView distance,
      @NonNull TextView distanceStatsLabel, @NonNull ConstraintLayout distanceStatsLayout,
      @NonNull TextView endPoint, @NonNull LinearLayout endPointIcon,
      @NonNull ConstraintLayout endPointLayout, @NonNull TextView income,
      @NonNull TextView incomeLabel, @NonNull LinearLayout incomeLayout,
      @NonNull TextView incomePerHour, @NonNull TextView incomePerKm,
      @NonNull ConstraintLayout payMethodCancelledLayout, @NonNull ImageView payMethodIcon,
      @NonNull LinearLayout payMethodLayout, @NonNull TextView payMethodText,
      @NonNull TextView startPoint, @NonNull LinearLayout startPointIcon,
      @NonNull ConstraintLayout startPointLayout, @NonNull View tariffCommissionDivider,
      @NonNull ConstraintLayout tariffCommissionIncomeLayout, @NonNull TextView time,
      @NonNull View timeDistanceDivider, @NonNull TextView timeStatsLabel,
      @NonNull ConstraintLayout timeStatsLayout, @NonNull TextView tripTariff,
      @NonNull TextView tripTariffLabel, @NonNull LinearLayout tripTariffLayout) {
    // Plain assignments with no checks, because bind, the only caller, has already made sure every
    // value is non-null.
    this.rootView = rootView;
    this.aggregatorCarDateTimeDivider = aggregatorCarDateTimeDivider;
    this.aggregatorCarDateTimeLayout = aggregatorCarDateTimeLayout;
    this.aggregatorLogo = aggregatorLogo;
    this.bottomDivider = bottomDivider;
    this.cancelledIcon = cancelledIcon;
    this.cancelledLayout = cancelledLayout;
    this.cancelledText = cancelledText;
    this.carName = carName;
    this.carNumber = carNumber;
    this.commission = commission;
    this.commissionIncomeDivider = commissionIncomeDivider;
    this.commissionLabel = commissionLabel;
    this.commissionLayout = commissionLayout;
    this.datetime = datetime;
    this.datetimeDivider = datetimeDivider;
    this.distance = distance;
    this.distanceStatsLabel = distanceStatsLabel;
    this.distanceStatsLayout = distanceStatsLayout;
    this.endPoint = endPoint;
    this.endPointIcon = endPointIcon;
    this.endPointLayout = endPointLayout;
    this.income = income;
    this.incomeLabel = incomeLabel;
    this.incomeLayout = incomeLayout;
    this.incomePerHour = incomePerHour;
    this.incomePerKm = incomePerKm;
    this.payMethodCancelledLayout = payMethodCancelledLayout;
    this.payMethodIcon = payMethodIcon;
    this.payMethodLayout = payMethodLayout;
    this.payMethodText = payMethodText;
    this.startPoint = startPoint;
    this.startPointIcon = startPointIcon;
    this.startPointLayout = startPointLayout;
    this.tariffCommissionDivider = tariffCommissionDivider;
    this.tariffCommissionIncomeLayout = tariffCommissionIncomeLayout;
    this.time = time;
    this.timeDistanceDivider = timeDistanceDivider;
    this.timeStatsLabel = timeStatsLabel;
    this.timeStatsLayout = timeStatsLayout;
    this.tripTariff = tripTariff;
    this.tripTariffLabel = tripTariffLabel;
    this.tripTariffLayout = tripTariffLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, so it can be handed to a parent or list
    // holder directly.
    return rootView;
  }

  @NonNull
  public static ItemTripsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that depend on a container are not applied,
    // and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the row's root, not the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_trips_list_row, parent, false);
    // Passing true with a null parent fails at addView, which is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated row also goes through bind, so both entry points share one set of
    // presence checks.
    return bind(root);
  }

  /**
   * Never returns null; on success, every field of the result refers to a view found under
   * rootView.
   */
  @NonNull
  public static ItemTripsListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception code,
    // with id still holding the ID that was looked up last.
    missingId: {
      // Assigning id before each lookup is what lets the message name the failing view. Without an
      // assignment, the error would report the previous view's ID.
      id = R.id.aggregatorCarDateTimeDivider;
      // findChildViewById searches through the root's children, not the root itself. Its generic
      // result is cast to the variable's type, so a view with the right ID but another class
      // raises ClassCastException here instead of reaching the null check.
      View aggregatorCarDateTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorCarDateTimeDivider == null) {
        break missingId;
      }

      id = R.id.aggregatorCarDateTimeLayout;
      ConstraintLayout aggregatorCarDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorCarDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.aggregatorLogo;
      ImageView aggregatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorLogo == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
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

      // The checks run strictly in this order, so if both commission and time are absent, the
      // exception names commission, the earlier one.
      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.commissionIncomeDivider;
      View commissionIncomeDivider = ViewBindings.findChildViewById(rootView, id);
      if (commissionIncomeDivider == null) {
        break missingId;
      }

      id = R.id.commissionLabel;
      TextView commissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (commissionLabel == null) {
        break missingId;
      }

      id = R.id.commissionLayout;
      LinearLayout commissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionLayout == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeDivider;
      View datetimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (datetimeDivider == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceStatsLabel;
      TextView distanceStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceStatsLabel == null) {
        break missingId;
      }

      id = R.id.distanceStatsLayout;
      ConstraintLayout distanceStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceStatsLayout == null) {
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

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeLayout;
      LinearLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.incomePerHour;
      TextView incomePerHour = ViewBindings.findChildViewById(rootView, id);
      if (incomePerHour == null) {
        break missingId;
      }

      id = R.id.incomePerKm;
      TextView incomePerKm = ViewBindings.findChildViewById(rootView, id);
      if (incomePerKm == null) {
        break missingId;
      }

      // How these views nest inside one another does not matter here, because each ID is searched
      // in the whole tree below the root.
      id = R.id.payMethodCancelledLayout;
      ConstraintLayout payMethodCancelledLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodCancelledLayout == null) {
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

      // startPoint, startPointIcon and startPointLayout are checked one after another, as the
      // endPoint trio was earlier; a missing icon alone is enough to stop binding.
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

      id = R.id.tariffCommissionDivider;
      View tariffCommissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (tariffCommissionDivider == null) {
        break missingId;
      }

      // This layout follows its divider only because of alphabetical order, not because of any
      // relation in the layout.
      id = R.id.tariffCommissionIncomeLayout;
      ConstraintLayout tariffCommissionIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffCommissionIncomeLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeDistanceDivider;
      View timeDistanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDistanceDivider == null) {
        break missingId;
      }

      id = R.id.timeStatsLabel;
      TextView timeStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeStatsLabel == null) {
        break missingId;
      }

      id = R.id.timeStatsLayout;
      ConstraintLayout timeStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeStatsLayout == null) {
        break missingId;
      }

      id = R.id.tripTariff;
      TextView tripTariff = ViewBindings.findChildViewById(rootView, id);
      if (tripTariff == null) {
        break missingId;
      }

      id = R.id.tripTariffLabel;
      TextView tripTariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripTariffLabel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 42 children were found.
      id = R.id.tripTariffLayout;
      LinearLayout tripTariffLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripTariffLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; if it is not, bind
      // throws ClassCastException even though every child was found.
      return new ItemTripsListRowBinding((ConstraintLayout) rootView, aggregatorCarDateTimeDivider,
          aggregatorCarDateTimeLayout, aggregatorLogo, bottomDivider, cancelledIcon, cancelledLayout,
          cancelledText, carName, carNumber, commission, commissionIncomeDivider, commissionLabel,
          commissionLayout, datetime, datetimeDivider, distance, distanceStatsLabel,
          distanceStatsLayout, endPoint, endPointIcon, endPointLayout, income, incomeLabel,
          incomeLayout, incomePerHour, incomePerKm, payMethodCancelledLayout, payMethodIcon,
          payMethodLayout, payMethodText, startPoint, startPointIcon, startPointLayout,
          tariffCommissionDivider, tariffCommissionIncomeLayout, time, timeDistanceDivider,
          timeStatsLabel, timeStatsLayout, tripTariff, tripTariffLabel, tripTariffLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into the resource's full
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly bound
    // row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
