/*
 * Binds the views of the layout_filter_date layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up every required child by id and stops at the first one that is absent. Only
 * when all are found does it call the private constructor to fill the final fields. A missing
 * child raises a NullPointerException naming its resource id, so an instance never holds a null
 * reference. After construction the binding keeps no other state, and the views it holds belong to
 * the inflated hierarchy.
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

/**
 * Instances are immutable: every field is final and set once, and since the constructor is private
 * they come only from bind, called directly or through inflate.
 */
public final class LayoutFilterDateBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final TextView carInspectionStatus;

  @NonNull
  public final ImageView carInspectionStatusIcon;

  @NonNull
  public final TextView carInspectionStatusLabel;

  @NonNull
  public final ConstraintLayout carInspectionStatusLayout;

  /**
   * Each chip is stored twice: as a ConstraintLayout and, separately, as the TextView whose name
   * adds Text. bind checks both ids, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout chipBank;

  @NonNull
  public final TextView chipBankText;

  @NonNull
  public final ConstraintLayout chipCard;

  @NonNull
  public final TextView chipCardText;

  @NonNull
  public final ConstraintLayout chipLastMonth;

  @NonNull
  public final TextView chipLastMonthText;

  @NonNull
  public final ConstraintLayout chipLastWeek;

  @NonNull
  public final TextView chipLastWeekText;

  @NonNull
  public final ConstraintLayout chipQiwi;

  @NonNull
  public final TextView chipQiwiText;

  @NonNull
  public final ConstraintLayout chipThisMonth;

  @NonNull
  public final TextView chipThisMonthText;

  @NonNull
  public final ConstraintLayout chipThisWeek;

  @NonNull
  public final TextView chipThisWeekText;

  @NonNull
  public final ConstraintLayout chipToday;

  @NonNull
  public final TextView chipTodayText;

  @NonNull
  public final ConstraintLayout chipYesterday;

  @NonNull
  public final TextView chipYesterdayText;

  /**
   * dateFrom and dateTo are TextViews, each with its own icon, label and ConstraintLayout, and
   * bind looks up every one of these separately.
   */
  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final ImageView dateFromIcon;

  @NonNull
  public final TextView dateFromLabel;

  @NonNull
  public final ConstraintLayout dateFromLayout;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final ImageView dateToIcon;

  @NonNull
  public final TextView dateToLabel;

  @NonNull
  public final ConstraintLayout dateToLayout;

  @NonNull
  public final TextView payoutMethodLabel;

  /**
   * Typed as LinearLayout, like applyButton; if the layout gives this id another view class, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout resetButton;

  @NonNull
  public final TextView source;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final ConstraintLayout sourceLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ConstraintLayout statusLayout;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field is ever null. The
   * parameter list mirrors bind's argument list position by position. Many neighbouring parameters
   * share a type, so swapping two of them still compiles and silently binds the wrong view.
   */
  private LayoutFilterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyButton, @NonNull TextView carInspectionStatus,
      @NonNull ImageView carInspectionStatusIcon, @NonNull TextView carInspectionStatusLabel,
      @NonNull ConstraintLayout carInspectionStatusLayout, @NonNull ConstraintLayout chipBank,
      @NonNull TextView chipBankText, @NonNull ConstraintLayout chipCard,
      @NonNull TextView chipCardText, @NonNull ConstraintLayout chipLastMonth,
      @NonNull TextView chipLastMonthText, @NonNull ConstraintLayout chipLastWeek,
      @NonNull TextView chipLastWeekText, @NonNull ConstraintLayout chipQiwi,
      @NonNull TextView chipQiwiText, @NonNull ConstraintLayout chipThisMonth,
      @NonNull TextView chipThisMonthText, @NonNull ConstraintLayout chipThisWeek,
      @NonNull TextView chipThisWeekText, @NonNull ConstraintLayout chipToday,
      @NonNull TextView chipTodayText, @NonNull ConstraintLayout chipYesterday,
      @NonNull TextView chipYesterdayText, @NonNull TextView dateFrom,
      @NonNull ImageView dateFromIcon, @NonNull TextView dateFromLabel,
      @NonNull ConstraintLayout dateFromLayout, @NonNull TextView dateTo,
      @NonNull ImageView dateToIcon, @NonNull TextView dateToLabel,
      @NonNull ConstraintLayout dateToLayout, @NonNull TextView payoutMethodLabel,
      @NonNull LinearLayout resetButton, @NonNull TextView source, @NonNull ImageView sourceIcon,
      @NonNull TextView sourceLabel, @NonNull ConstraintLayout sourceLayout,
      @NonNull TextView status, @NonNull ImageView statusIcon, @NonNull TextView statusLabel,
      @NonNull ConstraintLayout statusLayout) {
    // These are plain assignments; the binding adds no listeners or state to the views it stores.
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.carInspectionStatus = carInspectionStatus;
    this.carInspectionStatusIcon = carInspectionStatusIcon;
    this.carInspectionStatusLabel = carInspectionStatusLabel;
    this.carInspectionStatusLayout = carInspectionStatusLayout;
    this.chipBank = chipBank;
    this.chipBankText = chipBankText;
    this.chipCard = chipCard;
    this.chipCardText = chipCardText;
    this.chipLastMonth = chipLastMonth;
    this.chipLastMonthText = chipLastMonthText;
    this.chipLastWeek = chipLastWeek;
    this.chipLastWeekText = chipLastWeekText;
    this.chipQiwi = chipQiwi;
    this.chipQiwiText = chipQiwiText;
    this.chipThisMonth = chipThisMonth;
    this.chipThisMonthText = chipThisMonthText;
    this.chipThisWeek = chipThisWeek;
    this.chipThisWeekText = chipThisWeekText;
    this.chipToday = chipToday;
    this.chipTodayText = chipTodayText;
    this.chipYesterday = chipYesterday;
    this.chipYesterdayText = chipYesterdayText;
    this.dateFrom = dateFrom;
    this.dateFromIcon = dateFromIcon;
    this.dateFromLabel = dateFromLabel;
    this.dateFromLayout = dateFromLayout;
    this.dateTo = dateTo;
    this.dateToIcon = dateToIcon;
    this.dateToLabel = dateToLabel;
    this.dateToLayout = dateToLayout;
    this.payoutMethodLabel = payoutMethodLabel;
    this.resetButton = resetButton;
    this.source = source;
    this.sourceIcon = sourceIcon;
    this.sourceLabel = sourceLabel;
    this.sourceLayout = sourceLayout;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.statusLayout = statusLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams matching that parent's type, then
   * attaches the root itself only when asked.
   */
  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because attaching there would make inflate return the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_filter_date, parent, false);
    // Precondition: parent must be non-null when attachToParent is true; otherwise addView throws
    // a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not just one from inflate. The view must be a
   * ConstraintLayout that has every required id among its descendants.
   */
  @NonNull
  public static LayoutFilterDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block is left only by a break or by the return at its end, so the code after it
    // runs exactly when some lookup found nothing.
    missingId: {
      // id is set before each lookup so that, on a break, it holds the id that failed. The lookups
      // run in declaration order, so when several views are missing only the first in this order
      // is reported, for example applyButton before resetButton.
      id = R.id.applyButton;
      // findChildViewById searches the children of rootView, not rootView itself, and returns the
      // view cast to the variable's type. A view of another class under this id throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.carInspectionStatus;
      TextView carInspectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionStatus == null) {
        break missingId;
      }

      id = R.id.carInspectionStatusIcon;
      ImageView carInspectionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionStatusIcon == null) {
        break missingId;
      }

      id = R.id.carInspectionStatusLabel;
      TextView carInspectionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionStatusLabel == null) {
        break missingId;
      }

      id = R.id.carInspectionStatusLayout;
      ConstraintLayout carInspectionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInspectionStatusLayout == null) {
        break missingId;
      }

      // The chip container and its text are looked up independently; nothing checks that the text
      // sits inside its chip, only that both exist under rootView.
      id = R.id.chipBank;
      ConstraintLayout chipBank = ViewBindings.findChildViewById(rootView, id);
      if (chipBank == null) {
        break missingId;
      }

      id = R.id.chipBankText;
      TextView chipBankText = ViewBindings.findChildViewById(rootView, id);
      if (chipBankText == null) {
        break missingId;
      }

      id = R.id.chipCard;
      ConstraintLayout chipCard = ViewBindings.findChildViewById(rootView, id);
      if (chipCard == null) {
        break missingId;
      }

      id = R.id.chipCardText;
      TextView chipCardText = ViewBindings.findChildViewById(rootView, id);
      if (chipCardText == null) {
        break missingId;
      }

      id = R.id.chipLastMonth;
      ConstraintLayout chipLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipLastMonth == null) {
        break missingId;
      }

      id = R.id.chipLastMonthText;
      TextView chipLastMonthText = ViewBindings.findChildViewById(rootView, id);
      if (chipLastMonthText == null) {
        break missingId;
      }

      id = R.id.chipLastWeek;
      ConstraintLayout chipLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipLastWeek == null) {
        break missingId;
      }

      id = R.id.chipLastWeekText;
      TextView chipLastWeekText = ViewBindings.findChildViewById(rootView, id);
      if (chipLastWeekText == null) {
        break missingId;
      }

      id = R.id.chipQiwi;
      ConstraintLayout chipQiwi = ViewBindings.findChildViewById(rootView, id);
      if (chipQiwi == null) {
        break missingId;
      }

      id = R.id.chipQiwiText;
      TextView chipQiwiText = ViewBindings.findChildViewById(rootView, id);
      if (chipQiwiText == null) {
        break missingId;
      }

      id = R.id.chipThisMonth;
      ConstraintLayout chipThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipThisMonth == null) {
        break missingId;
      }

      id = R.id.chipThisMonthText;
      TextView chipThisMonthText = ViewBindings.findChildViewById(rootView, id);
      if (chipThisMonthText == null) {
        break missingId;
      }

      id = R.id.chipThisWeek;
      ConstraintLayout chipThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipThisWeek == null) {
        break missingId;
      }

      id = R.id.chipThisWeekText;
      TextView chipThisWeekText = ViewBindings.findChildViewById(rootView, id);
      if (chipThisWeekText == null) {
        break missingId;
      }

      id = R.id.chipToday;
      ConstraintLayout chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chipTodayText;
      TextView chipTodayText = ViewBindings.findChildViewById(rootView, id);
      if (chipTodayText == null) {
        break missingId;
      }

      id = R.id.chipYesterday;
      ConstraintLayout chipYesterday = ViewBindings.findChildViewById(rootView, id);
      if (chipYesterday == null) {
        break missingId;
      }

      id = R.id.chipYesterdayText;
      TextView chipYesterdayText = ViewBindings.findChildViewById(rootView, id);
      if (chipYesterdayText == null) {
        break missingId;
      }

      id = R.id.dateFrom;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateFromIcon;
      ImageView dateFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateFromIcon == null) {
        break missingId;
      }

      id = R.id.dateFromLabel;
      TextView dateFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLabel == null) {
        break missingId;
      }

      id = R.id.dateFromLayout;
      ConstraintLayout dateFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLayout == null) {
        break missingId;
      }

      id = R.id.dateTo;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.dateToIcon;
      ImageView dateToIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateToIcon == null) {
        break missingId;
      }

      id = R.id.dateToLabel;
      TextView dateToLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateToLabel == null) {
        break missingId;
      }

      id = R.id.dateToLayout;
      ConstraintLayout dateToLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateToLayout == null) {
        break missingId;
      }

      id = R.id.payoutMethodLabel;
      TextView payoutMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodLabel == null) {
        break missingId;
      }

      id = R.id.resetButton;
      LinearLayout resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.sourceIcon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.sourceLayout;
      ConstraintLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // This is the last required lookup; once past this check, every field argument below is
      // non-null.
      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new LayoutFilterDateBinding((ConstraintLayout) rootView, applyButton,
          carInspectionStatus, carInspectionStatusIcon, carInspectionStatusLabel,
          carInspectionStatusLayout, chipBank, chipBankText, chipCard, chipCardText, chipLastMonth,
          chipLastMonthText, chipLastWeek, chipLastWeekText, chipQiwi, chipQiwiText, chipThisMonth,
          chipThisMonthText, chipThisWeek, chipThisWeekText, chipToday, chipTodayText, chipYesterday,
          chipYesterdayText, dateFrom, dateFromIcon, dateFromLabel, dateFromLayout, dateTo,
          dateToIcon, dateToLabel, dateToLayout, payoutMethodLabel, resetButton, source, sourceIcon,
          sourceLabel, sourceLayout, status, statusIcon, statusLabel, statusLayout);
    }
    // Turns the numeric id into its full name in package:type/entry form; for example, a missing
    // status view yields a message ending in :id/status.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps the @NonNull contract: callers get an exception instead
    // of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
