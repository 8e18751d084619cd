/*
 * Holds typed references to the views with ids in the layout fragment_auto_registration_stage6, so
 * callers use fields instead of repeated findViewById calls. Control enters through one of the
 * inflate overloads or directly through bind; inflate builds the view tree from the layout and
 * hands its root to bind. bind resolves all forty-one child ids in a fixed order, stops at the
 * first one missing, and only then calls the private constructor, so an instance exists only when
 * every field is non-null. All fields are final, and the object keeps no state beyond those
 * references.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class FragmentAutoRegistrationStage6Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomButtonsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * The capacity, height, length and width inputs each come as a four-view group: a
   * TextInputLayout container, a TextView label, a ConstraintLayout wrapper and a
   * TextInputEditText. Code that reads or sets an entered value goes through the group's Text
   * field, not its container.
   */
  @NonNull
  public final TextInputLayout capacityContainer;

  @NonNull
  public final TextView capacityLabel;

  @NonNull
  public final ConstraintLayout capacityLayout;

  @NonNull
  public final TextInputEditText capacityText;

  /**
   * The zero-, one- and two-person chips each pair a ConstraintLayout with a TextView field of the
   * same prefix, so clicks and text for one chip are handled through two separate references.
   */
  @NonNull
  public final ConstraintLayout chipOnePerson;

  @NonNull
  public final TextView chipOnePersonText;

  @NonNull
  public final ConstraintLayout chipTwoPerson;

  @NonNull
  public final TextView chipTwoPersonText;

  @NonNull
  public final ConstraintLayout chipZeroPerson;

  @NonNull
  public final TextView chipZeroPersonText;

  @NonNull
  public final ConstraintLayout dataTypeForms;

  @NonNull
  public final ConstraintLayout dismissButton;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final ConstraintLayout finishButton;

  @NonNull
  public final TextView finishButtonText;

  @NonNull
  public final TextInputLayout heightContainer;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final ConstraintLayout heightLayout;

  @NonNull
  public final TextInputEditText heightText;

  @NonNull
  public final TextInputLayout lengthContainer;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final ConstraintLayout lengthLayout;

  @NonNull
  public final TextInputEditText lengthText;

  @NonNull
  public final TextView loaderCountLabel;

  @NonNull
  public final ConstraintLayout loaderCountLayout;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final WebView mediaVideo;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final ImageView prevButtonIcon;

  @NonNull
  public final TextView prevButtonText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView stageTitle;

  /**
   * Typed as the app's CustomSwipeToRefreshLayout, so the layout must declare that class for this
   * id, or bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final TextInputLayout widthContainer;

  @NonNull
  public final TextView widthLabel;

  @NonNull
  public final ConstraintLayout widthLayout;

  @NonNull
  public final TextInputEditText widthText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. Parameters are positional and many share the type ConstraintLayout or TextView, so
   * reordering them here without reordering the call in bind still compiles but wires views to the
   * wrong fields.
   */
  private FragmentAutoRegistrationStage6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomButtonsContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull TextInputLayout capacityContainer, @NonNull TextView capacityLabel,
      @NonNull ConstraintLayout capacityLayout, @NonNull TextInputEditText capacityText,
      @NonNull ConstraintLayout chipOnePerson, @NonNull TextView chipOnePersonText,
      @NonNull ConstraintLayout chipTwoPerson, @NonNull TextView chipTwoPersonText,
      @NonNull ConstraintLayout chipZeroPerson, @NonNull TextView chipZeroPersonText,
      @NonNull ConstraintLayout dataTypeForms, @NonNull ConstraintLayout dismissButton,
      @NonNull TextView dismissText, @NonNull ConstraintLayout finishButton,
      @NonNull TextView finishButtonText, @NonNull TextInputLayout heightContainer,
      @NonNull TextView heightLabel, @NonNull ConstraintLayout heightLayout,
      @NonNull TextInputEditText heightText, @NonNull TextInputLayout lengthContainer,
      @NonNull TextView lengthLabel, @NonNull ConstraintLayout lengthLayout,
      @NonNull TextInputEditText lengthText, @NonNull TextView loaderCountLabel,
      @NonNull ConstraintLayout loaderCountLayout, @NonNull ConstraintLayout mediaContainer,
      @NonNull ImageView mediaImage, @NonNull WebView mediaVideo,
      @NonNull ConstraintLayout prevButton, @NonNull ImageView prevButtonIcon,
      @NonNull TextView prevButtonText, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView stageTitle, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull TextInputLayout widthContainer,
      @NonNull TextView widthLabel, @NonNull ConstraintLayout widthLayout,
      @NonNull TextInputEditText widthText) {
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.capacityContainer = capacityContainer;
    this.capacityLabel = capacityLabel;
    this.capacityLayout = capacityLayout;
    this.capacityText = capacityText;
    this.chipOnePerson = chipOnePerson;
    this.chipOnePersonText = chipOnePersonText;
    this.chipTwoPerson = chipTwoPerson;
    this.chipTwoPersonText = chipTwoPersonText;
    this.chipZeroPerson = chipZeroPerson;
    this.chipZeroPersonText = chipZeroPersonText;
    this.dataTypeForms = dataTypeForms;
    this.dismissButton = dismissButton;
    this.dismissText = dismissText;
    this.finishButton = finishButton;
    this.finishButtonText = finishButtonText;
    this.heightContainer = heightContainer;
    this.heightLabel = heightLabel;
    this.heightLayout = heightLayout;
    this.heightText = heightText;
    this.lengthContainer = lengthContainer;
    this.lengthLabel = lengthLabel;
    this.lengthLayout = lengthLayout;
    this.lengthText = lengthText;
    this.loaderCountLabel = loaderCountLabel;
    this.loaderCountLayout = loaderCountLayout;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.prevButton = prevButton;
    this.prevButtonIcon = prevButtonIcon;
    this.prevButtonText = prevButtonText;
    this.scrollContainer = scrollContainer;
    this.stageTitle = stageTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.widthContainer = widthContainer;
    this.widthLabel = widthLabel;
    this.widthLayout = widthLayout;
    this.widthText = widthText;
  }

  /**
   * Returns the view given to bind, not a copy or a new inflation, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAutoRegistrationStage6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to the inflater only so the root receives layout params
   * suited to that container; attachment is done separately below.
   */
  @NonNull
  public static FragmentAutoRegistrationStage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked for attachment, so the
    // inflater returns the layout's own root rather than parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_auto_registration_stage6, parent, false);
    // Attaching needs a non-null parent; passing null with attachToParent true ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a ConstraintLayout containing all
   * forty-one ids; otherwise this throws instead of returning a partial binding. Lookups go in
   * alphabetical order of field name, so when several views are missing only the first in that
   * order is named. For example, if both heightText and widthText are absent, the message names
   * heightText.
   */
  @NonNull
  public static FragmentAutoRegistrationStage6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that, on break, it still holds the id that failed. For
      // example, if capacityLabel is missing, the first three lookups succeed, id becomes
      // R.id.capacityLabel, the null check breaks out, and that id is reported.
      id = R.id.bottomButtonsContainer;
      // findChildViewById is generic, so assigning its result to a typed local casts it. A view
      // that has this id but is of another class fails here with ClassCastException, not at the
      // null check.
      ConstraintLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.capacityContainer;
      TextInputLayout capacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (capacityContainer == null) {
        break missingId;
      }

      id = R.id.capacityLabel;
      TextView capacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (capacityLabel == null) {
        break missingId;
      }

      id = R.id.capacityLayout;
      ConstraintLayout capacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (capacityLayout == null) {
        break missingId;
      }

      id = R.id.capacityText;
      TextInputEditText capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = R.id.chipOnePerson;
      ConstraintLayout chipOnePerson = ViewBindings.findChildViewById(rootView, id);
      if (chipOnePerson == null) {
        break missingId;
      }

      id = R.id.chipOnePersonText;
      TextView chipOnePersonText = ViewBindings.findChildViewById(rootView, id);
      if (chipOnePersonText == null) {
        break missingId;
      }

      id = R.id.chipTwoPerson;
      ConstraintLayout chipTwoPerson = ViewBindings.findChildViewById(rootView, id);
      if (chipTwoPerson == null) {
        break missingId;
      }

      id = R.id.chipTwoPersonText;
      TextView chipTwoPersonText = ViewBindings.findChildViewById(rootView, id);
      if (chipTwoPersonText == null) {
        break missingId;
      }

      id = R.id.chipZeroPerson;
      ConstraintLayout chipZeroPerson = ViewBindings.findChildViewById(rootView, id);
      if (chipZeroPerson == null) {
        break missingId;
      }

      id = R.id.chipZeroPersonText;
      TextView chipZeroPersonText = ViewBindings.findChildViewById(rootView, id);
      if (chipZeroPersonText == null) {
        break missingId;
      }

      id = R.id.dataTypeForms;
      ConstraintLayout dataTypeForms = ViewBindings.findChildViewById(rootView, id);
      if (dataTypeForms == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ConstraintLayout dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dismissText;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.finishButton;
      ConstraintLayout finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finishButtonText;
      TextView finishButtonText = ViewBindings.findChildViewById(rootView, id);
      if (finishButtonText == null) {
        break missingId;
      }

      id = R.id.heightContainer;
      TextInputLayout heightContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightContainer == null) {
        break missingId;
      }

      id = R.id.heightLabel;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      ConstraintLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextInputEditText heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.lengthContainer;
      TextInputLayout lengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (lengthContainer == null) {
        break missingId;
      }

      id = R.id.lengthLabel;
      TextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.lengthLayout;
      ConstraintLayout lengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (lengthLayout == null) {
        break missingId;
      }

      id = R.id.lengthText;
      TextInputEditText lengthText = ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.loaderCountLabel;
      TextView loaderCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (loaderCountLabel == null) {
        break missingId;
      }

      id = R.id.loaderCountLayout;
      ConstraintLayout loaderCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderCountLayout == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.mediaImage;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.mediaVideo;
      WebView mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.prevButtonIcon;
      ImageView prevButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevButtonIcon == null) {
        break missingId;
      }

      id = R.id.prevButtonText;
      TextView prevButtonText = ViewBindings.findChildViewById(rootView, id);
      if (prevButtonText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.stageTitle;
      TextView stageTitle = ViewBindings.findChildViewById(rootView, id);
      if (stageTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.widthContainer;
      TextInputLayout widthContainer = ViewBindings.findChildViewById(rootView, id);
      if (widthContainer == null) {
        break missingId;
      }

      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      id = R.id.widthLayout;
      ConstraintLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      id = R.id.widthText;
      TextInputEditText widthText = ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast throws ClassCastException if
      // rootView itself is not a ConstraintLayout, even when all child ids exist.
      return new FragmentAutoRegistrationStage6Binding((ConstraintLayout) rootView,
          bottomButtonsContainer, bottomContainer, capacityContainer, capacityLabel, capacityLayout,
          capacityText, chipOnePerson, chipOnePersonText, chipTwoPerson, chipTwoPersonText,
          chipZeroPerson, chipZeroPersonText, dataTypeForms, dismissButton, dismissText,
          finishButton, finishButtonText, heightContainer, heightLabel, heightLayout, heightText,
          lengthContainer, lengthLabel, lengthLayout, lengthText, loaderCountLabel,
          loaderCountLayout, mediaContainer, mediaImage, mediaVideo, prevButton, prevButtonIcon,
          prevButtonText, scrollContainer, stageTitle, swipeRefreshLayout, toolbarBackground,
          widthContainer, widthLabel, widthLayout, widthText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException naming the view; no partial binding is built or kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
