/*
 * Wraps the view tree inflated from R.layout.fragment_waybill_detail and holds twenty-seven of its
 * descendants as public final fields, with the root reached through getRoot. Control runs from
 * either inflate overload into bind, which finds every id below the root and passes the results to
 * the private constructor. bind can also be called alone on a view tree inflated elsewhere. Once
 * built, a binding keeps no mutable state: each field is set once and refers to the same view for
 * the binding's life.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;
import ru.bratanor.respect.domain.custom_views.LollipopFixedWebView;

public final class FragmentWaybillDetailBinding implements ViewBinding {
  /**
   * The same view object that was handed to bind, already cast to ConstraintLayout there; it stays
   * private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout atimoLinkButton;

  @NonNull
  public final ImageView atimoLogo;

  @NonNull
  public final LollipopFixedWebView bannerGif;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final Barrier carNumberBarrier;

  @NonNull
  public final LinearLayout createChatMenu;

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
  public final TextView documentLinksLabel;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView medicine;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout taxiCRMLinkButton;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes from bind and has passed all its null checks. Its parameters
   * line up by position with the call in bind, and many neighbours share a type (several TextViews
   * in a row), so swapping two of them would still compile but would point fields at the wrong
   * views.
   */
  private FragmentWaybillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout atimoLinkButton, @NonNull ImageView atimoLogo,
      @NonNull LollipopFixedWebView bannerGif, @NonNull TextView carName,
      @NonNull TextView carNumber, @NonNull Barrier carNumberBarrier,
      @NonNull LinearLayout createChatMenu, @NonNull TextView dateEndLabel,
      @NonNull ConstraintLayout dateEndLayout, @NonNull TextView dateEndText,
      @NonNull TextView dateStartLabel, @NonNull ConstraintLayout dateStartLayout,
      @NonNull TextView dateStartText, @NonNull Barrier datesBarrier,
      @NonNull TextView documentLinksLabel, @NonNull LinearLayout filterMenu,
      @NonNull Guideline guideline, @NonNull TextView idText, @NonNull TextView medicine,
      @NonNull LinearLayout navigateBackMenu, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout taxiCRMLinkButton, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.atimoLinkButton = atimoLinkButton;
    this.atimoLogo = atimoLogo;
    this.bannerGif = bannerGif;
    this.carName = carName;
    this.carNumber = carNumber;
    this.carNumberBarrier = carNumberBarrier;
    this.createChatMenu = createChatMenu;
    this.dateEndLabel = dateEndLabel;
    this.dateEndLayout = dateEndLayout;
    this.dateEndText = dateEndText;
    this.dateStartLabel = dateStartLabel;
    this.dateStartLayout = dateStartLayout;
    this.dateStartText = dateStartText;
    this.datesBarrier = datesBarrier;
    this.documentLinksLabel = documentLinksLabel;
    this.filterMenu = filterMenu;
    this.guideline = guideline;
    this.idText = idText;
    this.medicine = medicine;
    this.navigateBackMenu = navigateBackMenu;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taxiCRMLinkButton = taxiCRMLinkButton;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the stored root, so repeated calls give the same object rather than a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater builds no LayoutParams from the layout root's layout_
   * attributes; the container that later adds the view decides them.
   */
  @NonNull
  public static FragmentWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attach always false, so it is used only to build the
   * root's LayoutParams; attaching happens below and only when asked. With attachToParent true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_waybill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and that holds all twenty-seven ids
   * below it; it either returns a complete binding or throws, never a partial one.
   */
  @NonNull
  public static FragmentWaybillDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break at any lookup skips the return and lands after the block with id still holding the
    // id that failed; running the block to its end always returns, so the code after it runs only
    // on a miss.
    missingId: {
      id = R.id.atimoLinkButton;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so an id set on the root would not be found. The result is cast to
      // the local's type, so a view with this id but another class throws ClassCastException here
      // instead of taking the null path.
      LinearLayout atimoLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (atimoLinkButton == null) {
        break missingId;
      }

      id = R.id.atimoLogo;
      ImageView atimoLogo = ViewBindings.findChildViewById(rootView, id);
      if (atimoLogo == null) {
        break missingId;
      }

      id = R.id.bannerGif;
      LollipopFixedWebView bannerGif = ViewBindings.findChildViewById(rootView, id);
      if (bannerGif == null) {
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

      // Barrier and, below, Guideline are ConstraintLayout helpers, yet they carry ids and are
      // required like any visible view, so removing one from the layout makes bind throw.
      id = R.id.carNumberBarrier;
      Barrier carNumberBarrier = ViewBindings.findChildViewById(rootView, id);
      if (carNumberBarrier == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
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

      id = R.id.documentLinksLabel;
      TextView documentLinksLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentLinksLabel == null) {
        break missingId;
      }

      id = R.id.filterMenu;
      LinearLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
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

      id = R.id.medicine;
      TextView medicine = ViewBindings.findChildViewById(rootView, id);
      if (medicine == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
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

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.taxiCRMLinkButton;
      LinearLayout taxiCRMLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (taxiCRMLinkButton == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it is reached
      // only after all twenty-seven lookups have succeeded.
      return new FragmentWaybillDetailBinding((ConstraintLayout) rootView, atimoLinkButton,
          atimoLogo, bannerGif, carName, carNumber, carNumberBarrier, createChatMenu,
          dateEndLabel, dateEndLayout, dateEndText, dateStartLabel, dateStartLayout, dateStartText,
          datesBarrier, documentLinksLabel, filterMenu, guideline, idText, medicine,
          navigateBackMenu, statusLayout, statusText, swipeRefreshLayout, taxiCRMLinkButton,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName gives the package:type/entry form, so a miss on carName reads "Missing
    // required view with ID: <package>:id/carName".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first miss in lookup order is reported: with both carName and medicine absent,
    // carName is checked first and named, and medicine shows up only on the next bind after
    // carName is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
