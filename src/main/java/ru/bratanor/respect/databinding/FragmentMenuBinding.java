/*
 * Holds typed references to the views of the fragment_menu layout, so callers reach them through
 * fields instead of repeated ID lookups. Both inflate methods build the tree from
 * R.layout.fragment_menu and pass its root to bind. bind finds each required child by ID and hands
 * the full set to the private constructor. Only bind constructs an instance, and it throws on the
 * first absent view, so every field of an existing instance refers to a real view.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. bind casts the incoming root to
   * ConstraintLayout, so the layout's outermost element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView changeLang;

  @NonNull
  public final ImageView changeLangIcon;

  @NonNull
  public final ConstraintLayout changeLangMenuItem;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final ConstraintLayout exitMenuItem;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View forecastDot3;

  @NonNull
  public final View forecastDot4;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ConstraintLayout helpMenuItem;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView individualEntrepreneurIcon;

  @NonNull
  public final ConstraintLayout individualEntrepreneurMenuItem;

  @NonNull
  public final TextView individualEntrepreneurSubtitle;

  @NonNull
  public final TextView individualEntrepreneurText;

  @NonNull
  public final ConstraintLayout individualEntrepreneurWarningContainer;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView parkName;

  /**
   * Uses the app's own swipe-to-refresh class. The lookup in bind assigns to this type, so the
   * view with this ID must be that class or a subclass.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userPhoto;

  @NonNull
  public final TextView webVersion;

  @NonNull
  public final ImageView webVersionIcon;

  @NonNull
  public final ConstraintLayout webVersionMenuItem;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null. The parameters come in the same order as bind's lookups.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView changeLang, @NonNull ImageView changeLangIcon,
      @NonNull ConstraintLayout changeLangMenuItem, @NonNull TextView exit,
      @NonNull ImageView exitIcon, @NonNull ConstraintLayout exitMenuItem,
      @NonNull View forecastDot3, @NonNull View forecastDot4, @NonNull ImageView helpIcon,
      @NonNull ConstraintLayout helpMenuItem, @NonNull TextView helpText,
      @NonNull ImageView individualEntrepreneurIcon,
      @NonNull ConstraintLayout individualEntrepreneurMenuItem,
      @NonNull TextView individualEntrepreneurSubtitle, @NonNull TextView individualEntrepreneurText,
      @NonNull ConstraintLayout individualEntrepreneurWarningContainer, @NonNull View menuDivider,
      @NonNull RecyclerView menuRecycler, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView parkName, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextView userName, @NonNull CircleImageView userPhoto, @NonNull TextView webVersion,
      @NonNull ImageView webVersionIcon, @NonNull ConstraintLayout webVersionMenuItem) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.changeLang = changeLang;
    this.changeLangIcon = changeLangIcon;
    this.changeLangMenuItem = changeLangMenuItem;
    this.exit = exit;
    this.exitIcon = exitIcon;
    this.exitMenuItem = exitMenuItem;
    this.forecastDot3 = forecastDot3;
    this.forecastDot4 = forecastDot4;
    this.helpIcon = helpIcon;
    this.helpMenuItem = helpMenuItem;
    this.helpText = helpText;
    this.individualEntrepreneurIcon = individualEntrepreneurIcon;
    this.individualEntrepreneurMenuItem = individualEntrepreneurMenuItem;
    this.individualEntrepreneurSubtitle = individualEntrepreneurSubtitle;
    this.individualEntrepreneurText = individualEntrepreneurText;
    this.individualEntrepreneurWarningContainer = individualEntrepreneurWarningContainer;
    this.menuDivider = menuDivider;
    this.menuRecycler = menuRecycler;
    this.navigateBackMenu = navigateBackMenu;
    this.parkName = parkName;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.webVersion = webVersion;
    this.webVersionIcon = webVersionIcon;
    this.webVersionMenuItem = webVersionMenuItem;
  }

  /**
   * Returns the root held since construction, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when there is no parent. The tree is inflated detached and without parent-derived
   * layout parameters, so the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout parameters suited to that parent's type,
   * even when the view is not attached.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the flag says. With true it would return
    // the parent instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Attaching is done by hand here. A true flag requires a non-null parent, otherwise addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root stays added to the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that contains every ID below; it does no inflation itself.
   * ViewBindings.findChildViewById searches within rootView's children, so a root that is not a
   * ViewGroup fails on the first lookup.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup jumps past the constructor call to the error code after this block.
    // Reaching the return means all twenty-seven lookups succeeded.
    missingId: {
      // id is set before each lookup and not reset afterwards, so when a break fires it still
      // holds the ID that was not found.
      id = R.id.appVersion;
      // The result type is inferred from the assignment target. A view that exists under this ID
      // but has an incompatible class fails here with ClassCastException, not with the
      // missing-view error.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.changeLang;
      TextView changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.changeLangIcon;
      ImageView changeLangIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeLangIcon == null) {
        break missingId;
      }

      id = R.id.changeLangMenuItem;
      ConstraintLayout changeLangMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (changeLangMenuItem == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exitIcon;
      ImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.exitMenuItem;
      ConstraintLayout exitMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (exitMenuItem == null) {
        break missingId;
      }

      // Example: if forecastDot3 is absent but the seven earlier views exist, those lookups pass,
      // id is left at R.id.forecastDot3, and the break below sends control to the message code.
      id = R.id.forecastDot3;
      View forecastDot3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDot3 == null) {
        break missingId;
      }

      id = R.id.forecastDot4;
      View forecastDot4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDot4 == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.helpMenuItem;
      ConstraintLayout helpMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (helpMenuItem == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.individualEntrepreneurIcon;
      ImageView individualEntrepreneurIcon = ViewBindings.findChildViewById(rootView, id);
      if (individualEntrepreneurIcon == null) {
        break missingId;
      }

      id = R.id.individualEntrepreneurMenuItem;
      ConstraintLayout individualEntrepreneurMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (individualEntrepreneurMenuItem == null) {
        break missingId;
      }

      id = R.id.individualEntrepreneurSubtitle;
      TextView individualEntrepreneurSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (individualEntrepreneurSubtitle == null) {
        break missingId;
      }

      id = R.id.individualEntrepreneurText;
      TextView individualEntrepreneurText = ViewBindings.findChildViewById(rootView, id);
      if (individualEntrepreneurText == null) {
        break missingId;
      }

      id = R.id.individualEntrepreneurWarningContainer;
      ConstraintLayout individualEntrepreneurWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (individualEntrepreneurWarningContainer == null) {
        break missingId;
      }

      id = R.id.menuDivider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menuRecycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = ViewBindings.findChildViewById(rootView, id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      CircleImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.webVersion;
      TextView webVersion = ViewBindings.findChildViewById(rootView, id);
      if (webVersion == null) {
        break missingId;
      }

      id = R.id.webVersionIcon;
      ImageView webVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (webVersionIcon == null) {
        break missingId;
      }

      // Last lookup. Adding a required view means adding a block like this one, plus a matching
      // field and constructor parameter.
      id = R.id.webVersionMenuItem;
      ConstraintLayout webVersionMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (webVersionMenuItem == null) {
        break missingId;
      }

      // The root cast is checked only here, after all child lookups have passed. A root of another
      // class throws ClassCastException.
      return new FragmentMenuBinding((ConstraintLayout) rootView, appVersion, changeLang,
          changeLangIcon, changeLangMenuItem, exit, exitIcon, exitMenuItem, forecastDot3,
          forecastDot4, helpIcon, helpMenuItem, helpText, individualEntrepreneurIcon,
          individualEntrepreneurMenuItem, individualEntrepreneurSubtitle, individualEntrepreneurText,
          individualEntrepreneurWarningContainer, menuDivider, menuRecycler, navigateBackMenu,
          parkName, swipeRefreshLayout, userName, userPhoto, webVersion, webVersionIcon,
          webVersionMenuItem);
    }
    // getResourceName returns the full package:type/entry form, so the forecastDot3 case yields a
    // message ending in id/forecastDot3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need no catch clause, and a layout mismatch shows up at the
    // first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
