/*
 * Binds the twenty-three child views of a brand-contacts layout, with a ConstraintLayout root,
 * into final typed fields so one lookup pass serves the whole life of the view. The inflate
 * overloads create the tree from the layout resource, optionally add it to a parent, and delegate
 * to bind. bind is the only producer of instances: it searches the tree for each ID in a fixed
 * order and throws at the first miss, so a half-filled binding never exists. The fields include
 * five RecyclerViews, five plain Views, four TextViews, three ImageViews and three
 * ConstraintLayouts, plus one LinearLayout, one NestedScrollView and one
 * CustomSwipeToRefreshLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentBrandContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: this is a descendant found by its own ID, while getRoot returns the
   * top of the tree.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Declared as plain View, so callers get only the View API for this divider; any view class with
   * this ID satisfies the lookup. The same holds for the phones, telegrams and whatsapp dividers
   * and statusBarHeightBackground.
   */
  @NonNull
  public final View emailsDivider;

  @NonNull
  public final RecyclerView emailsRecycler;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView fullLogoBackground;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout personalManagerContainer;

  @NonNull
  public final TextView personalManagerLabel;

  @NonNull
  public final TextView personalManagerName;

  @NonNull
  public final TextView personalManagerPhone;

  /**
   * The only LinearLayout in the binding; the lookup fails with ClassCastException if the view
   * carrying this ID is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout personalManagerPhoneContainer;

  @NonNull
  public final View phonesDivider;

  @NonNull
  public final RecyclerView phonesRecycler;

  @NonNull
  public final View statusBarHeightBackground;

  /**
   * Its class comes from the app's own package, so the view declared in the layout with this ID
   * must be that class or a subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View telegramsDivider;

  @NonNull
  public final RecyclerView telegramsRecycler;

  @NonNull
  public final RecyclerView websitesRecycler;

  @NonNull
  public final View whatsappDivider;

  @NonNull
  public final RecyclerView whatsappRecycler;

  /**
   * Private, so bind is the only route to an instance. Argument order must match the call in bind:
   * the five RecyclerView and five View parameters sit among others of the same type, so a swapped
   * pair compiles but silently binds the wrong view.
   */
  private FragmentBrandContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View emailsDivider,
      @NonNull RecyclerView emailsRecycler, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull ImageView fullLogoBackground,
      @NonNull ImageView logoBackground, @NonNull ImageView logoImage,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout personalManagerContainer, @NonNull TextView personalManagerLabel,
      @NonNull TextView personalManagerName, @NonNull TextView personalManagerPhone,
      @NonNull LinearLayout personalManagerPhoneContainer, @NonNull View phonesDivider,
      @NonNull RecyclerView phonesRecycler, @NonNull View statusBarHeightBackground,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull View telegramsDivider,
      @NonNull RecyclerView telegramsRecycler, @NonNull RecyclerView websitesRecycler,
      @NonNull View whatsappDivider, @NonNull RecyclerView whatsappRecycler) {
    this.rootView = rootView;
    this.content = content;
    this.emailsDivider = emailsDivider;
    this.emailsRecycler = emailsRecycler;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.fullLogoBackground = fullLogoBackground;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.nestedScrollView = nestedScrollView;
    this.personalManagerContainer = personalManagerContainer;
    this.personalManagerLabel = personalManagerLabel;
    this.personalManagerName = personalManagerName;
    this.personalManagerPhone = personalManagerPhone;
    this.personalManagerPhoneContainer = personalManagerPhoneContainer;
    this.phonesDivider = phonesDivider;
    this.phonesRecycler = phonesRecycler;
    this.statusBarHeightBackground = statusBarHeightBackground;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.telegramsDivider = telegramsDivider;
    this.telegramsRecycler = telegramsRecycler;
    this.websitesRecycler = websitesRecycler;
    this.whatsappDivider = whatsappDivider;
    this.whatsappRecycler = whatsappRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not a copy; it is the view to hand to whatever
    // hosts this layout.
    return rootView;
  }

  @NonNull
  public static FragmentBrandContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach; the root then has no layout parameters
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, so the returned view is the
    // layout's own root and never the parent; the parent argument still shapes the root's layout
    // parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_brand_contacts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException after the layout has been inflated.
      parent.addView(root);
    }
    // Reached after any attach, so a missing required view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBrandContactsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup first writes its ID into id, so a break leaves id naming the view that failed;
    // the order below decides which one is reported, e.g. with content and whatsappRecycler both
    // absent the message names content. Each result is cast to the declared local type, so a view
    // found under the right ID but of an incompatible class throws ClassCastException instead of
    // taking the missing-view path.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emailsDivider;
      View emailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailsDivider == null) {
        break missingId;
      }

      id = R.id.emailsRecycler;
      RecyclerView emailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emailsRecycler == null) {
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

      id = R.id.fullLogoBackground;
      ImageView fullLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (fullLogoBackground == null) {
        break missingId;
      }

      id = R.id.logoBackground;
      ImageView logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.personalManagerContainer;
      ConstraintLayout personalManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalManagerContainer == null) {
        break missingId;
      }

      id = R.id.personalManagerLabel;
      TextView personalManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalManagerLabel == null) {
        break missingId;
      }

      id = R.id.personalManagerName;
      TextView personalManagerName = ViewBindings.findChildViewById(rootView, id);
      if (personalManagerName == null) {
        break missingId;
      }

      id = R.id.personalManagerPhone;
      TextView personalManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (personalManagerPhone == null) {
        break missingId;
      }

      id = R.id.personalManagerPhoneContainer;
      LinearLayout personalManagerPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalManagerPhoneContainer == null) {
        break missingId;
      }

      id = R.id.phonesDivider;
      View phonesDivider = ViewBindings.findChildViewById(rootView, id);
      if (phonesDivider == null) {
        break missingId;
      }

      id = R.id.phonesRecycler;
      RecyclerView phonesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (phonesRecycler == null) {
        break missingId;
      }

      id = R.id.statusBarHeightBackground;
      View statusBarHeightBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightBackground == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Typed lookup of an app-defined class, unlike the other lookups here, which all use
      // platform or androidx types.
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.telegramsDivider;
      View telegramsDivider = ViewBindings.findChildViewById(rootView, id);
      if (telegramsDivider == null) {
        break missingId;
      }

      id = R.id.telegramsRecycler;
      RecyclerView telegramsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (telegramsRecycler == null) {
        break missingId;
      }

      id = R.id.websitesRecycler;
      RecyclerView websitesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (websitesRecycler == null) {
        break missingId;
      }

      id = R.id.whatsappDivider;
      View whatsappDivider = ViewBindings.findChildViewById(rootView, id);
      if (whatsappDivider == null) {
        break missingId;
      }

      id = R.id.whatsappRecycler;
      RecyclerView whatsappRecycler = ViewBindings.findChildViewById(rootView, id);
      if (whatsappRecycler == null) {
        break missingId;
      }

      // Only reached when all twenty-three lookups found a view; the cast of rootView here is what
      // enforces the ConstraintLayout root.
      return new FragmentBrandContactsBinding((ConstraintLayout) rootView, content, emailsDivider,
          emailsRecycler, errorContainer, errorText, fullLogoBackground, logoBackground, logoImage,
          nestedScrollView, personalManagerContainer, personalManagerLabel, personalManagerName,
          personalManagerPhone, personalManagerPhoneContainer, phonesDivider, phonesRecycler,
          statusBarHeightBackground, swipeRefreshLayout, telegramsDivider, telegramsRecycler,
          websitesRecycler, whatsappDivider, whatsappRecycler);
    }
    // Only reachable through a break, so id is the first ID not found; getResourceName renders it
    // as package:type/entry, giving a message that ends in something like id/errorText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind and both inflate overloads never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
