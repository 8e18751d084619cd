/*
 * Binds the views of a full-stats row: a date/time text, an income text, four level texts with
 * their label, and one guideline. The inflate overloads create the row from
 * R.layout.item_p_program_full_stats_row and hand its root to bind. bind looks up the eight child
 * views in field order and throws, naming the id, at the first one that is absent. Otherwise it
 * passes them to the private constructor.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Fields are final and public; callers set text on them directly, and the row root is reached
 * through getRoot.
 */
public final class ItemPProgramFullStatsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView income;

  /**
   * level1 through level4 are separate TextView fields, so adding a fifth level needs a new field,
   * a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final TextView levelsLabel;

  /**
   * Argument order must match the call at the end of bind. Most parameters are TextViews, so a
   * mismatch compiles but shows values in the wrong place.
   */
  private ItemPProgramFullStatsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView datetime, @NonNull Guideline guideline13, @NonNull TextView income,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3,
      @NonNull TextView level4, @NonNull TextView levelsLabel) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.guideline13 = guideline13;
    this.income = income;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.levelsLabel = levelsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPProgramFullStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPProgramFullStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_p_program_full_stats_row, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPProgramFullStatsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps to the throw below; only the first missing id is reported.
    missingId: {
      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      // guideline13 has no content but is still required; if it is absent from the layout, bind
      // fails.
      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      TextView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.levelsLabel;
      TextView levelsLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelsLabel == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemPProgramFullStatsRowBinding((ConstraintLayout) rootView, datetime, guideline13,
          income, level1, level2, level3, level4, levelsLabel);
    }
    // id holds the failed lookup's id; getResourceName turns it into the full resource name, for
    // example ending in id/level3 when level3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
