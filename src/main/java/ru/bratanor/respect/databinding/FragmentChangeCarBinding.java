/*
 * Binds the fragment_change_car layout into one object holding the root ConstraintLayout and
 * twenty-one required descendants, among them a CustomSwipeToRefreshLayout, text inputs, image
 * views and several container layouts. Both inflate overloads funnel into bind, which resolves
 * every id in turn. bind either builds the instance through the private constructor or throws,
 * naming the first id it could not find. The views are located once and stored in final public
 * fields, so callers read them directly instead of searching the tree again; no state is shared
 * between instances.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Holds references only; it registers no listeners and sets no text, so any behaviour on these
 * views has to be attached after bind returns.
 */
public final class FragmentChangeCarBinding implements ViewBinding {
  /**
   * Same object as the one passed to bind, narrowed to ConstraintLayout by the cast there; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aggregatorsContainer;

  @NonNull
  public final ImageView aggregatorsImage;

  @NonNull
  public final TextView aggregatorsLabel;

  @NonNull
  public final ConstraintLayout aggregatorsLayout;

  @NonNull
  public final TextView aggregatorsText;

  @NonNull
  public final TextInputLayout carNumberContainer;

  @NonNull
  public final TextView carNumberLabel;

  @NonNull
  public final ConstraintLayout carNumberLayout;

  @NonNull
  public final TextInputEditText carNumberText;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout saveButton;

  @NonNull
  public final ConstraintLayout saveContainer;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes the views in the same order as the fields and lookups. Many parameters share a type, so
   * swapping two of them would still compile; the argument order in bind must match this list
   * exactly.
   */
  private FragmentChangeCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aggregatorsContainer, @NonNull ImageView aggregatorsImage,
      @NonNull TextView aggregatorsLabel, @NonNull ConstraintLayout aggregatorsLayout,
      @NonNull TextView aggregatorsText, @NonNull TextInputLayout carNumberContainer,
      @NonNull TextView carNumberLabel, @NonNull ConstraintLayout carNumberLayout,
      @NonNull TextInputEditText carNumberText, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull LinearLayout navigateBackMenu, @NonNull ConstraintLayout saveButton,
      @NonNull ConstraintLayout saveContainer, @NonNull ImageView saveIcon,
      @NonNull TextView saveText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.aggregatorsContainer = aggregatorsContainer;
    this.aggregatorsImage = aggregatorsImage;
    this.aggregatorsLabel = aggregatorsLabel;
    this.aggregatorsLayout = aggregatorsLayout;
    this.aggregatorsText = aggregatorsText;
    this.carNumberContainer = carNumberContainer;
    this.carNumberLabel = carNumberLabel;
    this.carNumberLayout = carNumberLayout;
    this.carNumberText = carNumberText;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.saveButton = saveButton;
    this.saveContainer = saveContainer;
    this.saveIcon = saveIcon;
    this.saveText = saveText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater only uses parent for layout params. The real
    // attach is the addView below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was just added to parent, so the lookups see the
    // same tree in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in alphabetical field order and the first null ends the block, so if errorText
    // and saveIcon were both absent, id would hold R.id.errorText and only that name would be
    // reported.
    missingId: {
      id = R.id.aggregatorsContainer;
      // findChildViewById searches below rootView. Because its return type is generic, a view
      // found under this id but of another class throws a ClassCastException at this assignment
      // rather than reaching the missing-view message.
      ConstraintLayout aggregatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorsContainer == null) {
        break missingId;
      }

      id = R.id.aggregatorsImage;
      ImageView aggregatorsImage = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorsImage == null) {
        break missingId;
      }

      id = R.id.aggregatorsLabel;
      TextView aggregatorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorsLabel == null) {
        break missingId;
      }

      id = R.id.aggregatorsLayout;
      ConstraintLayout aggregatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorsLayout == null) {
        break missingId;
      }

      id = R.id.aggregatorsText;
      TextView aggregatorsText = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorsText == null) {
        break missingId;
      }

      id = R.id.carNumberContainer;
      TextInputLayout carNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (carNumberContainer == null) {
        break missingId;
      }

      id = R.id.carNumberLabel;
      TextView carNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (carNumberLabel == null) {
        break missingId;
      }

      id = R.id.carNumberLayout;
      ConstraintLayout carNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (carNumberLayout == null) {
        break missingId;
      }

      id = R.id.carNumberText;
      TextInputEditText carNumberText = ViewBindings.findChildViewById(rootView, id);
      if (carNumberText == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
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

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ConstraintLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveContainer;
      ConstraintLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Fails as a missing view if the id is absent, and with a ClassCastException if the id
      // belongs to a view that is not a CustomSwipeToRefreshLayout.
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Reached only after all twenty-one lookups succeeded, which is why every field can be
      // @NonNull. The cast makes bind throw ClassCastException if the layout's root element is not
      // a ConstraintLayout.
      return new FragmentChangeCarBinding((ConstraintLayout) rootView, aggregatorsContainer,
          aggregatorsImage, aggregatorsLabel, aggregatorsLayout, aggregatorsText, carNumberContainer,
          carNumberLabel, carNumberLayout, carNumberText, createChatMenu, errorContainer, errorText,
          navigateBackMenu, saveButton, saveContainer, saveIcon, saveText, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full name, so the NullPointerException message
    // reads, for example, Missing required view with ID: ru.bratanor.respect:id/toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
