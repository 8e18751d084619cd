/*
 * Wraps the fragment_photocontrol_detail layout as one object holding typed references to its root
 * ConstraintLayout and nineteen child views. Both inflate overloads inflate the layout detached,
 * attach it only if asked, and then pass it to bind. bind checks all nineteen ids in a fixed order
 * before calling the private constructor. A binding therefore exists only when every view is
 * present, and a missing view surfaces as a NullPointerException that carries the id's resource
 * name. The class keeps nothing beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * There is no public constructor; bind is the only way to get an instance, which keeps the rule
 * that no field is ever null.
 */
public final class FragmentPhotocontrolDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final ImageView datetimeIcon;

  /**
   * Declared as a plain View, so the layout element with this id may be any view type, and callers
   * get only the base View API through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView source;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView user;

  @NonNull
  public final ImageView userIcon;

  /**
   * Stores references that bind has already checked; it repeats no checks.
   */
  private FragmentPhotocontrolDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carIcon, @NonNull TextView carName, @NonNull TextView carNumber,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull TextView datetime, @NonNull ImageView datetimeIcon, @NonNull View divider,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull LinearLayout navigateBackMenu, @NonNull RecyclerView photosRecycler,
      @NonNull TextView source, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull TextView user, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.carName = carName;
    this.carNumber = carNumber;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.datetime = datetime;
    this.datetimeIcon = datetimeIcon;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.photosRecycler = photosRecycler;
    this.source = source;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.user = user;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static FragmentPhotocontrolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_photocontrol_detail, parent, false);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup is followed by a null check that leaves this block, so the constructor call at
    // its end runs only after all nineteen views are found.
    missingId: {
      id = R.id.carIcon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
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

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeIcon;
      ImageView datetimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (datetimeIcon == null) {
        break missingId;
      }

      // Looked up as View, which any view type satisfies, so for this id only presence is checked,
      // not type.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.photosRecycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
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

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Final check; if userIcon is absent, id is R.id.userIcon when the block is left.
      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentPhotocontrolDetailBinding((ConstraintLayout) rootView, carIcon, carName,
          carNumber, content, createChatMenu, datetime, datetimeIcon, divider, errorContainer,
          errorText, navigateBackMenu, photosRecycler, source, swipeRefreshLayout, toolbarBackground,
          toolbarContainer, toolbarTitle, user, userIcon);
    }
    // Runs only after a break. getResourceName turns the failing id into a package:id/entry
    // string, for example one ending in id/photosRecycler when that lookup failed, and the
    // exception message below uses that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
