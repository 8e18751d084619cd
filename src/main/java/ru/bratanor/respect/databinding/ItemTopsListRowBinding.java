/*
 * Binds the seventeen views of R.layout.item_tops_list_row to final fields. These include plain
 * and Active variants of the title, divider and navigation icon, plus two separately found row
 * containers. inflate produces the tree and calls bind, which finds sixteen descendants by id and
 * takes the root itself as rootContainer. bind either returns an instance with every field
 * non-null, or throws naming the first missing id. The same root object is reachable both through
 * getRoot and through the public rootContainer field.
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
 * Instances come only from bind, through the private constructor, and no field changes afterwards.
 */
public final class ItemTopsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id separately from topsListItemRowContainer; both containers must exist for bind
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout activeTopsListItemRowContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerActive;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ImageView navigationIconActive;

  /**
   * The same object as rootView: bind passes the cast root for both, so work done through either
   * reference acts on one view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleActive;

  @NonNull
  public final ConstraintLayout topsListItemRowContainer;

  @NonNull
  public final LinearLayout typeBackground;

  @NonNull
  public final TextView typeText;

  /**
   * bind supplies rootContainer twice, once as rootView and once as rootContainer.
   */
  private ItemTopsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeTopsListItemRowContainer, @NonNull View divider,
      @NonNull View dividerActive, @NonNull TextView endDate,
      @NonNull LinearLayout endDateContainer, @NonNull TextView endDateLabel,
      @NonNull ImageView navigationIcon, @NonNull ImageView navigationIconActive,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView startDate,
      @NonNull LinearLayout startDateContainer, @NonNull TextView startDateLabel,
      @NonNull TextView title, @NonNull TextView titleActive,
      @NonNull ConstraintLayout topsListItemRowContainer, @NonNull LinearLayout typeBackground,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.activeTopsListItemRowContainer = activeTopsListItemRowContainer;
    this.divider = divider;
    this.dividerActive = dividerActive;
    this.endDate = endDate;
    this.endDateContainer = endDateContainer;
    this.endDateLabel = endDateLabel;
    this.navigationIcon = navigationIcon;
    this.navigationIconActive = navigationIconActive;
    this.rootContainer = rootContainer;
    this.startDate = startDate;
    this.startDateContainer = startDateContainer;
    this.startDateLabel = startDateLabel;
    this.title = title;
    this.titleActive = titleActive;
    this.topsListItemRowContainer = topsListItemRowContainer;
    this.typeBackground = typeBackground;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tops_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopsListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view, and the order below decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.activeTopsListItemRowContainer;
      ConstraintLayout activeTopsListItemRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeTopsListItemRowContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerActive;
      View dividerActive = ViewBindings.findChildViewById(rootView, id);
      if (dividerActive == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateContainer;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.endDateLabel;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigationIconActive;
      ImageView navigationIconActive = ViewBindings.findChildViewById(rootView, id);
      if (navigationIconActive == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for by id. Because this sits between
      // lookups, a root of another type throws ClassCastException here only after the first eight
      // lookups succeed. A missing earlier view is reported first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateContainer;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleActive;
      TextView titleActive = ViewBindings.findChildViewById(rootView, id);
      if (titleActive == null) {
        break missingId;
      }

      id = R.id.topsListItemRowContainer;
      ConstraintLayout topsListItemRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (topsListItemRowContainer == null) {
        break missingId;
      }

      id = R.id.typeBackground;
      LinearLayout typeBackground = ViewBindings.findChildViewById(rootView, id);
      if (typeBackground == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, and rootContainer fills both the root and
      // the field slot.
      return new ItemTopsListRowBinding(rootContainer, activeTopsListItemRowContainer, divider,
          dividerActive, endDate, endDateContainer, endDateLabel, navigationIcon,
          navigationIconActive, rootContainer, startDate, startDateContainer, startDateLabel, title,
          titleActive, topsListItemRowContainer, typeBackground, typeText);
    }
    // Converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
