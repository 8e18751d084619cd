/*
 * Holds typed references to the thirteen child views a bottom-navigation layout must contain, plus
 * its ConstraintLayout root, so callers reach them without repeated lookups. Control enters
 * through either inflate overload, which builds the view tree from the layout resource and hands
 * it to bind; bind can also be called directly on a tree that is already inflated. bind resolves
 * each child by ID and throws at the first one absent; otherwise it passes all of them to the
 * private constructor, so every instance has every field set. The references never change after
 * construction and all point into the tree returned by getRoot.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;

public final class FragmentBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavigationContainer;

  @NonNull
  public final View bottomNavigationContainerShadow;

  @NonNull
  public final ViewPager2 bottomNavigationViewPager;

  @NonNull
  public final ImageView expandMenu;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final LinearLayout parkDetailContainer;

  @NonNull
  public final ImageView parkDetailMenu;

  @NonNull
  public final LinearLayout payoutsListContainer;

  @NonNull
  public final ImageView payoutsListMenu;

  @NonNull
  public final LinearLayout transactionsListContainer;

  @NonNull
  public final ImageView transactionsListMenu;

  @NonNull
  public final LinearLayout tripsListContainer;

  @NonNull
  public final ImageView tripsListMenu;

  /**
   * Private, so bind is the only way to get an instance. Argument order must match the call in
   * bind exactly: five parameters are LinearLayout and five are ImageView, so swapping two of the
   * same type would still compile but bind the wrong view.
   */
  private FragmentBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavigationContainer,
      @NonNull View bottomNavigationContainerShadow,
      @NonNull ViewPager2 bottomNavigationViewPager, @NonNull ImageView expandMenu,
      @NonNull LinearLayout menuContainer, @NonNull LinearLayout parkDetailContainer,
      @NonNull ImageView parkDetailMenu, @NonNull LinearLayout payoutsListContainer,
      @NonNull ImageView payoutsListMenu, @NonNull LinearLayout transactionsListContainer,
      @NonNull ImageView transactionsListMenu, @NonNull LinearLayout tripsListContainer,
      @NonNull ImageView tripsListMenu) {
    this.rootView = rootView;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.bottomNavigationContainerShadow = bottomNavigationContainerShadow;
    this.bottomNavigationViewPager = bottomNavigationViewPager;
    this.expandMenu = expandMenu;
    this.menuContainer = menuContainer;
    this.parkDetailContainer = parkDetailContainer;
    this.parkDetailMenu = parkDetailMenu;
    this.payoutsListContainer = payoutsListContainer;
    this.payoutsListMenu = payoutsListMenu;
    this.transactionsListContainer = transactionsListContainer;
    this.transactionsListMenu = transactionsListMenu;
    this.tripsListContainer = tripsListContainer;
    this.tripsListMenu = tripsListMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root receives no layout parameters from a container and is
    // not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout parameters, and attaching is done separately below, because LayoutInflater returns
    // the parent instead of the inflated root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; inflate(inflater, null, true) inflates the
      // layout and then throws NullPointerException on this call.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID in id before searching, so when a lookup returns null and breaks
    // out, id still names that view. Lookups run in the fixed order below: with both expandMenu
    // and tripsListMenu absent, expandMenu is reported. The generic result is cast at each
    // assignment, so a view with the right ID but an incompatible class throws ClassCastException
    // rather than counting as missing.
    missingId: {
      id = R.id.bottomNavigationContainer;
      ConstraintLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigationContainerShadow;
      View bottomNavigationContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainerShadow == null) {
        break missingId;
      }

      id = R.id.bottomNavigationViewPager;
      ViewPager2 bottomNavigationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewPager == null) {
        break missingId;
      }

      id = R.id.expandMenu;
      ImageView expandMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandMenu == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.parkDetailContainer;
      LinearLayout parkDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (parkDetailContainer == null) {
        break missingId;
      }

      id = R.id.parkDetailMenu;
      ImageView parkDetailMenu = ViewBindings.findChildViewById(rootView, id);
      if (parkDetailMenu == null) {
        break missingId;
      }

      id = R.id.payoutsListContainer;
      LinearLayout payoutsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (payoutsListContainer == null) {
        break missingId;
      }

      id = R.id.payoutsListMenu;
      ImageView payoutsListMenu = ViewBindings.findChildViewById(rootView, id);
      if (payoutsListMenu == null) {
        break missingId;
      }

      id = R.id.transactionsListContainer;
      LinearLayout transactionsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListContainer == null) {
        break missingId;
      }

      id = R.id.transactionsListMenu;
      ImageView transactionsListMenu = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListMenu == null) {
        break missingId;
      }

      id = R.id.tripsListContainer;
      LinearLayout tripsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripsListContainer == null) {
        break missingId;
      }

      id = R.id.tripsListMenu;
      ImageView tripsListMenu = ViewBindings.findChildViewById(rootView, id);
      if (tripsListMenu == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentBottomNavigationBinding((ConstraintLayout) rootView,
          bottomNavigationContainer, bottomNavigationContainerShadow, bottomNavigationViewPager,
          expandMenu, menuContainer, parkDetailContainer, parkDetailMenu, payoutsListContainer,
          payoutsListMenu, transactionsListContainer, transactionsListMenu, tripsListContainer,
          tripsListMenu);
    }
    // Reachable only through a break, so id holds the first missing ID; getResourceName turns it
    // into the package:type/entry form, so the message ends in something like id/menuContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
