/*
 * Binds the views of a referrer list row: a full name, a level text, labelled registration, role
 * and last-trip-date values, a status text and its LinearLayout background, plus a barrier and a
 * guideline. The two inflate methods create the row from
 * R.layout.item_p_program_referrers_list_row and always end in bind. bind looks up the twelve
 * child views in field order and builds the binding only when all are present. The first absent id
 * is turned into its resource name and thrown as a NullPointerException.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Reached through bind or inflate only; the constructor is private and every field is final.
 */
public final class ItemPProgramReferrersListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBarrier and guideline13 are ConstraintLayout helpers that show nothing, but bind treats
   * them as required like the text views.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView lastTripDateLabel;

  @NonNull
  public final TextView lastTripDateText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView registrationLabel;

  @NonNull
  public final TextView registrationText;

  @NonNull
  public final TextView roleLabel;

  @NonNull
  public final TextView roleText;

  /**
   * Declared as LinearLayout, unlike the other containers in these row bindings. Changing its tag
   * in the layout to another class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout statusBackground;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order mirrors the field order and the call at the end of bind. Because ten
   * parameters are TextViews, a swapped pair compiles and silently binds the wrong views.
   */
  private ItemPProgramReferrersListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull TextView fullName, @NonNull Guideline guideline13,
      @NonNull TextView lastTripDateLabel, @NonNull TextView lastTripDateText,
      @NonNull TextView levelText, @NonNull TextView registrationLabel,
      @NonNull TextView registrationText, @NonNull TextView roleLabel, @NonNull TextView roleText,
      @NonNull LinearLayout statusBackground, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.fullName = fullName;
    this.guideline13 = guideline13;
    this.lastTripDateLabel = lastTripDateLabel;
    this.lastTripDateText = lastTripDateText;
    this.levelText = levelText;
    this.registrationLabel = registrationLabel;
    this.registrationText = registrationText;
    this.roleLabel = roleLabel;
    this.roleText = roleText;
    this.statusBackground = statusBackground;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPProgramReferrersListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, so the caller must supply layout
    // params when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPProgramReferrersListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot false keeps the returned view
    // as the row root that bind needs.
    View root = inflater.inflate(R.layout.item_p_program_referrers_list_row, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Lookups are made beneath it, and the
   * cast at the end rejects any other root class.
   */
  @NonNull
  public static ItemPProgramReferrersListRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw, so lookups after the first missing
    // view never run.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.lastTripDateLabel;
      TextView lastTripDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastTripDateLabel == null) {
        break missingId;
      }

      id = R.id.lastTripDateText;
      TextView lastTripDateText = ViewBindings.findChildViewById(rootView, id);
      if (lastTripDateText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.registrationLabel;
      TextView registrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationLabel == null) {
        break missingId;
      }

      id = R.id.registrationText;
      TextView registrationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationText == null) {
        break missingId;
      }

      id = R.id.roleLabel;
      TextView roleLabel = ViewBindings.findChildViewById(rootView, id);
      if (roleLabel == null) {
        break missingId;
      }

      id = R.id.roleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      // The assignment casts the found view to LinearLayout; a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      LinearLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the root cast can still
      // throw ClassCastException.
      return new ItemPProgramReferrersListRowBinding((ConstraintLayout) rootView, bottomBarrier,
          fullName, guideline13, lastTripDateLabel, lastTripDateText, levelText, registrationLabel,
          registrationText, roleLabel, roleText, statusBackground, statusText);
    }
    // id still holds the id that was not found; for example, a missing statusText produces a
    // message ending in id/statusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
