/*
 * Resolves the fragment_park_contacts layout into one object that holds its ConstraintLayout root
 * and twenty-five child views, among them a ViewPager2, a NestedScrollView, five RecyclerView
 * lists, four plain divider Views and a CustomSwipeToRefreshLayout. inflate builds the tree from
 * the layout and delegates to bind. bind looks each view up by ID under the root, stops at the
 * first one that is absent, and passes them to the private constructor only when all are found.
 * The fields are final and set once, so code holding a binding can use any of them without null
 * checks.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentParkContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  /**
   * Declared as a plain View, so a view of any type carrying this ID passes the lookup; the same
   * holds for the other divider fields.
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
  public final LinearLayout navigateBackMenu;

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

  @NonNull
  public final LinearLayout personalManagerPhoneContainer;

  @NonNull
  public final View phonesDivider;

  @NonNull
  public final RecyclerView phonesRecycler;

  /**
   * Typed as the app's own CustomSwipeToRefreshLayout, so the view with this ID must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View telegramsDivider;

  @NonNull
  public final RecyclerView telegramsRecycler;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView websitesRecycler;

  @NonNull
  public final View whatsappDivider;

  @NonNull
  public final RecyclerView whatsappRecycler;

  /**
   * Parameters follow the field order exactly; many share a type (five RecyclerViews, four Views,
   * several TextViews and ConstraintLayouts), so swapping two arguments in bind would still
   * compile but point fields at the wrong views.
   */
  private FragmentParkContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannersViewPager, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull View emailsDivider,
      @NonNull RecyclerView emailsRecycler, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout personalManagerContainer, @NonNull TextView personalManagerLabel,
      @NonNull TextView personalManagerName, @NonNull TextView personalManagerPhone,
      @NonNull LinearLayout personalManagerPhoneContainer, @NonNull View phonesDivider,
      @NonNull RecyclerView phonesRecycler,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull View telegramsDivider,
      @NonNull RecyclerView telegramsRecycler, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull RecyclerView websitesRecycler, @NonNull View whatsappDivider,
      @NonNull RecyclerView whatsappRecycler) {
    // Only references are stored; the views remain part of the tree under rootView.
    this.rootView = rootView;
    this.bannersViewPager = bannersViewPager;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.emailsDivider = emailsDivider;
    this.emailsRecycler = emailsRecycler;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.nestedScrollView = nestedScrollView;
    this.personalManagerContainer = personalManagerContainer;
    this.personalManagerLabel = personalManagerLabel;
    this.personalManagerName = personalManagerName;
    this.personalManagerPhone = personalManagerPhone;
    this.personalManagerPhoneContainer = personalManagerPhoneContainer;
    this.phonesDivider = phonesDivider;
    this.phonesRecycler = phonesRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.telegramsDivider = telegramsDivider;
    this.telegramsRecycler = telegramsRecycler;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.websitesRecycler = websitesRecycler;
    this.whatsappDivider = whatsappDivider;
    this.whatsappRecycler = whatsappRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentParkContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attaching happens below only when the caller asks, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_park_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkContactsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups go in the same order as the constructor parameters; if errorText and toolbarTitle
    // are both absent, errorText is reached first, the block exits there, and only its name
    // appears in the exception.
    missingId: {
      id = R.id.bannersViewPager;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing has this ID.
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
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

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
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

      id = R.id.swipeRefreshLayout;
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

      // Reached only if all twenty-five lookups returned non-null; the ConstraintLayout cast
      // throws ClassCastException when the root is some other type.
      return new FragmentParkContactsBinding((ConstraintLayout) rootView, bannersViewPager, content,
          createChatMenu, emailsDivider, emailsRecycler, errorContainer, errorText,
          navigateBackMenu, nestedScrollView, personalManagerContainer, personalManagerLabel,
          personalManagerName, personalManagerPhone, personalManagerPhoneContainer, phonesDivider,
          phonesRecycler, swipeRefreshLayout, telegramsDivider, telegramsRecycler,
          toolbarBackground, toolbarContainer, toolbarTitle, websitesRecycler, whatsappDivider,
          whatsappRecycler);
    }
    // id still holds the ID from the lookup that broke out; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
