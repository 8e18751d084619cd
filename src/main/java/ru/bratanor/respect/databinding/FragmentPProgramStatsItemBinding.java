/*
 * Wraps the fragment_p_program_stats_item layout: inflate creates the tree and bind resolves two
 * BarChart views and two TextView labels below the root. A binding is returned only when all four
 * exist; otherwise bind throws.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import ru.bratanor.respect.R;

public final class FragmentPProgramStatsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart incomeChart;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final BarChart levelUsersChart;

  @NonNull
  public final TextView usersLabel;

  private FragmentPProgramStatsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart incomeChart, @NonNull TextView incomeLabel,
      @NonNull BarChart levelUsersChart, @NonNull TextView usersLabel) {
    this.rootView = rootView;
    this.incomeChart = incomeChart;
    this.incomeLabel = incomeLabel;
    this.levelUsersChart = levelUsersChart;
    this.usersLabel = usersLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPProgramStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPProgramStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the caller's flag alone decides the addView below, which needs
    // a non-null parent when that flag is true.
    View root = inflater.inflate(R.layout.fragment_p_program_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPProgramStatsItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Checks run in the order incomeChart, incomeLabel, levelUsersChart, usersLabel; if both
    // labels are missing, incomeLabel is the one named because the block is left at its check.
    missingId: {
      id = R.id.incomeChart;
      BarChart incomeChart = ViewBindings.findChildViewById(rootView, id);
      if (incomeChart == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.levelUsersChart;
      BarChart levelUsersChart = ViewBindings.findChildViewById(rootView, id);
      if (levelUsersChart == null) {
        break missingId;
      }

      id = R.id.usersLabel;
      TextView usersLabel = ViewBindings.findChildViewById(rootView, id);
      if (usersLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; findChildViewById searches only
      // below rootView, so the root itself never fills one of the four fields.
      return new FragmentPProgramStatsItemBinding((ConstraintLayout) rootView, incomeChart,
          incomeLabel, levelUsersChart, usersLabel);
    }
    // Reached only through a break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
