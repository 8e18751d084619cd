/*
 * Holds typed references to the views of one row built from the item_waybills_list_row layout.
 * Callers either inflate the row through one of the inflate overloads, which end in bind, or pass
 * an already inflated row straight to bind. bind looks up fifteen child views by id, one at a
 * time, and passes them with the root to the private constructor, so a binding exists only when
 * every view was found. The row's ConstraintLayout root is reached through getRoot, and each child
 * through a public final field.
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

public final class ItemWaybillsListRowBinding implements ViewBinding {
  /**
   * Root of the row, kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  /**
   * Barrier and Guideline, here and in datesBarrier and guideline, are ConstraintLayout helpers
   * that position other views and draw no content of their own.
   */
  @NonNull
  public final Barrier carNumberBarrier;

  @NonNull
  public final TextView dateEndLabel;

  @NonNull
  public final ConstraintLayout dateEndLayout;

  @NonNull
  public final TextView dateEndText;

  @NonNull
  public final TextView dateStartLabel;

  @NonNull
  public final ConstraintLayout dateStartLayout;

  @NonNull
  public final TextView dateStartText;

  @NonNull
  public final Barrier datesBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives is the
   * result of a lookup that returned non-null.
   */
  private ItemWaybillsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView carName, @NonNull TextView carNumber,
      @NonNull Barrier carNumberBarrier, @NonNull TextView dateEndLabel,
      @NonNull ConstraintLayout dateEndLayout, @NonNull TextView dateEndText,
      @NonNull TextView dateStartLabel, @NonNull ConstraintLayout dateStartLayout,
      @NonNull TextView dateStartText, @NonNull Barrier datesBarrier, @NonNull Guideline guideline,
      @NonNull TextView idText, @NonNull LinearLayout statusLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.carName = carName;
    this.carNumber = carNumber;
    this.carNumberBarrier = carNumberBarrier;
    this.dateEndLabel = dateEndLabel;
    this.dateEndLayout = dateEndLayout;
    this.dateEndText = dateEndText;
    this.dateStartLabel = dateStartLabel;
    this.dateStartLayout = dateStartLayout;
    this.dateStartText = dateStartText;
    this.datesBarrier = datesBarrier;
    this.guideline = guideline;
    this.idText = idText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching, so the root's layout
   * attributes have no parent to become LayoutParams for until a container adds the row.
   */
  @NonNull
  public static ItemWaybillsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies the LayoutParams type; the call always passes false and
    // attaches by hand below, so bind always receives the row's own root rather than the parent.
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_waybills_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillsListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break out of this block id still
    // holds the view that failed. Lookups run in alphabetical order of id name and stop at the
    // first miss.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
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

      id = R.id.carNumberBarrier;
      Barrier carNumberBarrier = ViewBindings.findChildViewById(rootView, id);
      if (carNumberBarrier == null) {
        break missingId;
      }

      id = R.id.dateEndLabel;
      TextView dateEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLabel == null) {
        break missingId;
      }

      id = R.id.dateEndLayout;
      ConstraintLayout dateEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLayout == null) {
        break missingId;
      }

      id = R.id.dateEndText;
      TextView dateEndText = ViewBindings.findChildViewById(rootView, id);
      if (dateEndText == null) {
        break missingId;
      }

      id = R.id.dateStartLabel;
      TextView dateStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateStartLabel == null) {
        break missingId;
      }

      id = R.id.dateStartLayout;
      ConstraintLayout dateStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateStartLayout == null) {
        break missingId;
      }

      id = R.id.dateStartText;
      TextView dateStartText = ViewBindings.findChildViewById(rootView, id);
      if (dateStartText == null) {
        break missingId;
      }

      id = R.id.datesBarrier;
      Barrier datesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (datesBarrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView must be the root of this layout; if it is not a ConstraintLayout the cast throws
      // ClassCastException.
      return new ItemWaybillsListRowBinding((ConstraintLayout) rootView, bottomDivider, carName,
          carNumber, carNumberBarrier, dateEndLabel, dateEndLayout, dateEndText, dateStartLabel,
          dateStartLayout, dateStartText, datesBarrier, guideline, idText, statusLayout,
          statusText);
    }
    // Reached only through a break. Example: if carNumber is absent, bottomDivider and carName
    // resolve, id is left as R.id.carNumber, and the message ends with a resource name of the form
    // package:id/carNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
