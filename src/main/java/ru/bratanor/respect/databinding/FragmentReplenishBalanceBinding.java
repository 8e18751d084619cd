/*
 * Wraps the views of the fragment_replenish_balance layout in one object, with a typed, non-null
 * field for each view the code needs. Callers can inflate the layout through either inflate
 * method, or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required child id in a fixed order and hands the results to the private constructor. If any
 * lookup fails, no binding is built and a NullPointerException names the first missing id. The
 * fields form a card group and a matching sbp group, plus shared toolbar, tab, scroll and refresh
 * views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;
import ru.bratanor.respect.domain.custom_views.LollipopFixedWebView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The class is
 * final and its only constructor is private, so every instance comes from bind. Every field
 * therefore points at a view that was found under the same root during that one bind call.
 */
public final class FragmentReplenishBalanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view that was passed to bind, cast to
   * ConstraintLayout, and is not one of the children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The amount input is split across two fields: this TextInputLayout wrapper and the
   * TextInputEditText in amountText. Entered text lives in the edit text; the wrapper is a
   * separate view with its own id, and bind requires both.
   */
  @NonNull
  public final TextInputLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final TextInputEditText amountText;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is a required
   * field like any other. Removing it from the layout while this field remains makes bind throw.
   */
  @NonNull
  public final Guideline cardCommissionGuideline;

  @NonNull
  public final TextView cardCommissionLabel;

  @NonNull
  public final ConstraintLayout cardCommissionLayout;

  @NonNull
  public final TextView cardCommissionText;

  @NonNull
  public final ConstraintLayout cardSettingsLayout;

  /**
   * The account chooser has a container, an image, a label, a layout, a title and a subtitle, each
   * as its own field. Setting one of them, for example the subtitle text, leaves the others
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout chooseAccountContainer;

  @NonNull
  public final ImageView chooseAccountImage;

  @NonNull
  public final TextView chooseAccountLabel;

  @NonNull
  public final ConstraintLayout chooseAccountLayout;

  @NonNull
  public final TextView chooseAccountSubtitle;

  @NonNull
  public final TextView chooseAccountTitle;

  @NonNull
  public final ConstraintLayout chooseCardContainer;

  @NonNull
  public final ImageView chooseCardImage;

  @NonNull
  public final TextView chooseCardLabel;

  @NonNull
  public final ConstraintLayout chooseCardLayout;

  @NonNull
  public final TextView chooseCardText;

  /**
   * Typed as LinearLayout, so any click or visibility handling for it goes through the plain View
   * and ViewGroup API.
   */
  @NonNull
  public final LinearLayout createChatMenu;

  /**
   * Typed as ConstraintLayout, not Button. Its icon and text are separate fields, so changing what
   * the control shows means setting deleteCardButtonIcon or deleteCardButtonText, not this view.
   */
  @NonNull
  public final ConstraintLayout deleteCardButtonButton;

  @NonNull
  public final ImageView deleteCardButtonIcon;

  @NonNull
  public final TextView deleteCardButtonText;

  @NonNull
  public final TextView message;

  /**
   * The message text and its container are bound separately. Visibility set on the container and
   * text set on the message view are independent calls.
   */
  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * Like the delete control, the replenish control is a ConstraintLayout with separate icon and
   * text fields rather than a Button.
   */
  @NonNull
  public final ConstraintLayout replenishBalanceButton;

  @NonNull
  public final ImageView replenishBalanceIcon;

  @NonNull
  public final TextView replenishBalanceText;

  /**
   * Typed as the app's LollipopFixedWebView, so the layout must declare that class, or a subclass
   * of it, for this id. A view of another class under the id would fail the typed lookup in bind
   * with ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView replenishBalanceWebView;

  @NonNull
  public final ConstraintLayout replenishBalanceWebViewContainer;

  @NonNull
  public final ConstraintLayout saveCardContainer;

  @NonNull
  public final ImageView saveCardImage;

  @NonNull
  public final TextView saveCardLabel;

  /**
   * The sbp fields from here to sbpSettingsLayout repeat the card-side set under their own ids:
   * amount input, account and card choosers, commission row, delete and replenish controls,
   * save-card row and message. The two groups are distinct views and must be updated separately.
   */
  @NonNull
  public final TextInputLayout sbpAmountContainer;

  @NonNull
  public final TextView sbpAmountLabel;

  @NonNull
  public final ConstraintLayout sbpAmountLayout;

  @NonNull
  public final TextInputEditText sbpAmountText;

  @NonNull
  public final ConstraintLayout sbpChooseAccountContainer;

  @NonNull
  public final ImageView sbpChooseAccountImage;

  @NonNull
  public final TextView sbpChooseAccountLabel;

  @NonNull
  public final ConstraintLayout sbpChooseAccountLayout;

  @NonNull
  public final TextView sbpChooseAccountSubtitle;

  @NonNull
  public final TextView sbpChooseAccountTitle;

  @NonNull
  public final ConstraintLayout sbpChooseCardContainer;

  @NonNull
  public final ImageView sbpChooseCardImage;

  @NonNull
  public final TextView sbpChooseCardLabel;

  @NonNull
  public final ConstraintLayout sbpChooseCardLayout;

  @NonNull
  public final TextView sbpChooseCardText;

  /**
   * A second Guideline, separate from cardCommissionGuideline, so each commission row can be
   * positioned on its own.
   */
  @NonNull
  public final Guideline sbpCommissionGuideline;

  @NonNull
  public final TextView sbpCommissionLabel;

  @NonNull
  public final ConstraintLayout sbpCommissionLayout;

  @NonNull
  public final TextView sbpCommissionText;

  @NonNull
  public final ConstraintLayout sbpDeleteCardButtonButton;

  @NonNull
  public final ImageView sbpDeleteCardButtonIcon;

  @NonNull
  public final TextView sbpDeleteCardButtonText;

  @NonNull
  public final TextView sbpMessage;

  @NonNull
  public final ConstraintLayout sbpMessageContainer;

  @NonNull
  public final ConstraintLayout sbpReplenishBalanceButton;

  @NonNull
  public final ImageView sbpReplenishBalanceIcon;

  @NonNull
  public final TextView sbpReplenishBalanceText;

  @NonNull
  public final ConstraintLayout sbpSaveCardContainer;

  @NonNull
  public final ImageView sbpSaveCardImage;

  @NonNull
  public final TextView sbpSaveCardLabel;

  /**
   * Counterpart of cardSettingsLayout for the sbp group. It is a separate field with its own id,
   * required by bind in the same way.
   */
  @NonNull
  public final ConstraintLayout sbpSettingsLayout;

  /**
   * Declared as NestedScrollView, the androidx scroll container. The layout's view for this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * The app's own CustomSwipeToRefreshLayout. As with the web view, the layout's class for this id
   * must be this type or a subclass of it.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  /**
   * Each of the two tab sets, tabCard and tabSbp, has a ConstraintLayout container, an ImageView
   * and a TextView bound as separate fields. Marking a tab as selected can therefore touch up to
   * three views.
   */
  @NonNull
  public final ConstraintLayout tabCardContainer;

  @NonNull
  public final ImageView tabCardImage;

  @NonNull
  public final TextView tabCardText;

  @NonNull
  public final ConstraintLayout tabSbpContainer;

  @NonNull
  public final ImageView tabSbpImage;

  @NonNull
  public final TextView tabSbpText;

  /**
   * The tab row as a whole. It is bound apart from the per-tab containers, so hiding it does not
   * change the visibility values stored on the individual tabs.
   */
  @NonNull
  public final ConstraintLayout tabsContainer;

  /**
   * The toolbar is described by three fields: this background image, the container and the title
   * text.
   */
  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Receives every view bind has already found and stores each one unchanged. The parameter order
   * must match the argument order in bind's final call exactly. Many parameters share a type, such
   * as the many TextView and ConstraintLayout parameters, so swapping two of them would still
   * compile but would put the wrong view in a field.
   */
  private FragmentReplenishBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountContainer, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout amountLayout, @NonNull TextInputEditText amountText,
      @NonNull Guideline cardCommissionGuideline, @NonNull TextView cardCommissionLabel,
      @NonNull ConstraintLayout cardCommissionLayout, @NonNull TextView cardCommissionText,
      @NonNull ConstraintLayout cardSettingsLayout,
      @NonNull ConstraintLayout chooseAccountContainer, @NonNull ImageView chooseAccountImage,
      @NonNull TextView chooseAccountLabel, @NonNull ConstraintLayout chooseAccountLayout,
      @NonNull TextView chooseAccountSubtitle, @NonNull TextView chooseAccountTitle,
      @NonNull ConstraintLayout chooseCardContainer, @NonNull ImageView chooseCardImage,
      @NonNull TextView chooseCardLabel, @NonNull ConstraintLayout chooseCardLayout,
      @NonNull TextView chooseCardText, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout deleteCardButtonButton, @NonNull ImageView deleteCardButtonIcon,
      @NonNull TextView deleteCardButtonText, @NonNull TextView message,
      @NonNull ConstraintLayout messageContainer, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout replenishBalanceButton, @NonNull ImageView replenishBalanceIcon,
      @NonNull TextView replenishBalanceText, @NonNull LollipopFixedWebView replenishBalanceWebView,
      @NonNull ConstraintLayout replenishBalanceWebViewContainer,
      @NonNull ConstraintLayout saveCardContainer, @NonNull ImageView saveCardImage,
      @NonNull TextView saveCardLabel, @NonNull TextInputLayout sbpAmountContainer,
      @NonNull TextView sbpAmountLabel, @NonNull ConstraintLayout sbpAmountLayout,
      @NonNull TextInputEditText sbpAmountText,
      @NonNull ConstraintLayout sbpChooseAccountContainer, @NonNull ImageView sbpChooseAccountImage,
      @NonNull TextView sbpChooseAccountLabel, @NonNull ConstraintLayout sbpChooseAccountLayout,
      @NonNull TextView sbpChooseAccountSubtitle, @NonNull TextView sbpChooseAccountTitle,
      @NonNull ConstraintLayout sbpChooseCardContainer, @NonNull ImageView sbpChooseCardImage,
      @NonNull TextView sbpChooseCardLabel, @NonNull ConstraintLayout sbpChooseCardLayout,
      @NonNull TextView sbpChooseCardText, @NonNull Guideline sbpCommissionGuideline,
      @NonNull TextView sbpCommissionLabel, @NonNull ConstraintLayout sbpCommissionLayout,
      @NonNull TextView sbpCommissionText,
      @NonNull ConstraintLayout sbpDeleteCardButtonButton,
      @NonNull ImageView sbpDeleteCardButtonIcon, @NonNull TextView sbpDeleteCardButtonText,
      @NonNull TextView sbpMessage, @NonNull ConstraintLayout sbpMessageContainer,
      @NonNull ConstraintLayout sbpReplenishBalanceButton,
      @NonNull ImageView sbpReplenishBalanceIcon, @NonNull TextView sbpReplenishBalanceText,
      @NonNull ConstraintLayout sbpSaveCardContainer, @NonNull ImageView sbpSaveCardImage,
      @NonNull TextView sbpSaveCardLabel, @NonNull ConstraintLayout sbpSettingsLayout,
      @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabCardContainer, @NonNull ImageView tabCardImage,
      @NonNull TextView tabCardText, @NonNull ConstraintLayout tabSbpContainer,
      @NonNull ImageView tabSbpImage, @NonNull TextView tabSbpText,
      @NonNull ConstraintLayout tabsContainer, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    // These assignments hold strong references to the views. As long as this binding is reachable,
    // the whole inflated tree stays reachable too.
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.cardCommissionGuideline = cardCommissionGuideline;
    this.cardCommissionLabel = cardCommissionLabel;
    this.cardCommissionLayout = cardCommissionLayout;
    this.cardCommissionText = cardCommissionText;
    this.cardSettingsLayout = cardSettingsLayout;
    this.chooseAccountContainer = chooseAccountContainer;
    this.chooseAccountImage = chooseAccountImage;
    this.chooseAccountLabel = chooseAccountLabel;
    this.chooseAccountLayout = chooseAccountLayout;
    this.chooseAccountSubtitle = chooseAccountSubtitle;
    this.chooseAccountTitle = chooseAccountTitle;
    this.chooseCardContainer = chooseCardContainer;
    this.chooseCardImage = chooseCardImage;
    this.chooseCardLabel = chooseCardLabel;
    this.chooseCardLayout = chooseCardLayout;
    this.chooseCardText = chooseCardText;
    this.createChatMenu = createChatMenu;
    this.deleteCardButtonButton = deleteCardButtonButton;
    this.deleteCardButtonIcon = deleteCardButtonIcon;
    this.deleteCardButtonText = deleteCardButtonText;
    this.message = message;
    this.messageContainer = messageContainer;
    this.navigateBackMenu = navigateBackMenu;
    this.replenishBalanceButton = replenishBalanceButton;
    this.replenishBalanceIcon = replenishBalanceIcon;
    this.replenishBalanceText = replenishBalanceText;
    this.replenishBalanceWebView = replenishBalanceWebView;
    this.replenishBalanceWebViewContainer = replenishBalanceWebViewContainer;
    this.saveCardContainer = saveCardContainer;
    this.saveCardImage = saveCardImage;
    this.saveCardLabel = saveCardLabel;
    this.sbpAmountContainer = sbpAmountContainer;
    this.sbpAmountLabel = sbpAmountLabel;
    this.sbpAmountLayout = sbpAmountLayout;
    this.sbpAmountText = sbpAmountText;
    this.sbpChooseAccountContainer = sbpChooseAccountContainer;
    this.sbpChooseAccountImage = sbpChooseAccountImage;
    this.sbpChooseAccountLabel = sbpChooseAccountLabel;
    this.sbpChooseAccountLayout = sbpChooseAccountLayout;
    this.sbpChooseAccountSubtitle = sbpChooseAccountSubtitle;
    this.sbpChooseAccountTitle = sbpChooseAccountTitle;
    this.sbpChooseCardContainer = sbpChooseCardContainer;
    this.sbpChooseCardImage = sbpChooseCardImage;
    this.sbpChooseCardLabel = sbpChooseCardLabel;
    this.sbpChooseCardLayout = sbpChooseCardLayout;
    this.sbpChooseCardText = sbpChooseCardText;
    this.sbpCommissionGuideline = sbpCommissionGuideline;
    this.sbpCommissionLabel = sbpCommissionLabel;
    this.sbpCommissionLayout = sbpCommissionLayout;
    this.sbpCommissionText = sbpCommissionText;
    this.sbpDeleteCardButtonButton = sbpDeleteCardButtonButton;
    this.sbpDeleteCardButtonIcon = sbpDeleteCardButtonIcon;
    this.sbpDeleteCardButtonText = sbpDeleteCardButtonText;
    this.sbpMessage = sbpMessage;
    this.sbpMessageContainer = sbpMessageContainer;
    this.sbpReplenishBalanceButton = sbpReplenishBalanceButton;
    this.sbpReplenishBalanceIcon = sbpReplenishBalanceIcon;
    this.sbpReplenishBalanceText = sbpReplenishBalanceText;
    this.sbpSaveCardContainer = sbpSaveCardContainer;
    this.sbpSaveCardImage = sbpSaveCardImage;
    this.sbpSaveCardLabel = sbpSaveCardLabel;
    this.sbpSettingsLayout = sbpSettingsLayout;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabCardContainer = tabCardContainer;
    this.tabCardImage = tabCardImage;
    this.tabCardText = tabCardText;
    this.tabSbpContainer = tabSbpContainer;
    this.tabSbpImage = tabSbpImage;
    this.tabSbpText = tabSbpText;
    this.tabsContainer = tabsContainer;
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
  public static FragmentReplenishBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from. The root's own
    // layout size attributes do not become LayoutParams until the root is later added to some
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the parent is known: it lets LayoutInflater create layout params that fit
   * the parent, whether or not the root is attached.
   */
  @NonNull
  public static FragmentReplenishBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false builds parent-aware layout params without attaching. That makes
    // inflate return the layout's own root rather than the parent, and the attach, when wanted, is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_replenish_balance, parent, false);
    // attachToParent true needs a non-null parent. With null here, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required id is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishBalanceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block is the only route to the throw. Each null check breaks out of it, while
    // the success path returns from inside it, so the code after the block runs only when a lookup
    // failed. The label shares its name with the String local declared later, which Java allows
    // because labels live in a separate namespace.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if amountLabel is absent, the break after its check leaves id equal to
      // R.id.amountLabel, not the id of amountContainer.
      id = R.id.amountContainer;
      // findChildViewById searches only rootView's children and their descendants, in child order,
      // and returns the first match; rootView itself is never matched. The method is generic, so
      // assigning its result to a TextInputLayout local adds a cast: a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-view path.
      TextInputLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextInputEditText amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.cardCommissionGuideline;
      // A Guideline is a real child View of its ConstraintLayout, so this lookup finds it the same
      // way it finds visible views.
      Guideline cardCommissionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardCommissionGuideline == null) {
        break missingId;
      }

      id = R.id.cardCommissionLabel;
      TextView cardCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCommissionLabel == null) {
        break missingId;
      }

      id = R.id.cardCommissionLayout;
      ConstraintLayout cardCommissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCommissionLayout == null) {
        break missingId;
      }

      id = R.id.cardCommissionText;
      TextView cardCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (cardCommissionText == null) {
        break missingId;
      }

      id = R.id.cardSettingsLayout;
      ConstraintLayout cardSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsLayout == null) {
        break missingId;
      }

      id = R.id.chooseAccountContainer;
      ConstraintLayout chooseAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountContainer == null) {
        break missingId;
      }

      id = R.id.chooseAccountImage;
      ImageView chooseAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountImage == null) {
        break missingId;
      }

      id = R.id.chooseAccountLabel;
      TextView chooseAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountLabel == null) {
        break missingId;
      }

      id = R.id.chooseAccountLayout;
      ConstraintLayout chooseAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountLayout == null) {
        break missingId;
      }

      id = R.id.chooseAccountSubtitle;
      TextView chooseAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.chooseAccountTitle;
      TextView chooseAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountTitle == null) {
        break missingId;
      }

      id = R.id.chooseCardContainer;
      ConstraintLayout chooseCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardContainer == null) {
        break missingId;
      }

      id = R.id.chooseCardImage;
      ImageView chooseCardImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardImage == null) {
        break missingId;
      }

      id = R.id.chooseCardLabel;
      TextView chooseCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardLabel == null) {
        break missingId;
      }

      id = R.id.chooseCardLayout;
      ConstraintLayout chooseCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.chooseCardText;
      TextView chooseCardText = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardText == null) {
        break missingId;
      }

      // A LinearLayout is expected under this id. Any other class found here throws
      // ClassCastException at this assignment.
      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.deleteCardButtonButton;
      ConstraintLayout deleteCardButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButtonButton == null) {
        break missingId;
      }

      id = R.id.deleteCardButtonIcon;
      ImageView deleteCardButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButtonIcon == null) {
        break missingId;
      }

      id = R.id.deleteCardButtonText;
      TextView deleteCardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButtonText == null) {
        break missingId;
      }

      // The lookup stops at the first match, so if two descendants both used the id message, the
      // one reached first in child order would be bound.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.replenishBalanceButton;
      ConstraintLayout replenishBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceButton == null) {
        break missingId;
      }

      id = R.id.replenishBalanceIcon;
      ImageView replenishBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceIcon == null) {
        break missingId;
      }

      id = R.id.replenishBalanceText;
      TextView replenishBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceText == null) {
        break missingId;
      }

      id = R.id.replenishBalanceWebView;
      // The declared type LollipopFixedWebView sets the cast. The layout must use that class, or a
      // subclass, for replenishBalanceWebView.
      LollipopFixedWebView replenishBalanceWebView = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceWebView == null) {
        break missingId;
      }

      // The web view and its container are looked up separately. Both must be present, even though
      // the container could also be reached from the web view's parent.
      id = R.id.replenishBalanceWebViewContainer;
      ConstraintLayout replenishBalanceWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceWebViewContainer == null) {
        break missingId;
      }

      id = R.id.saveCardContainer;
      ConstraintLayout saveCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveCardContainer == null) {
        break missingId;
      }

      id = R.id.saveCardImage;
      ImageView saveCardImage = ViewBindings.findChildViewById(rootView, id);
      if (saveCardImage == null) {
        break missingId;
      }

      id = R.id.saveCardLabel;
      TextView saveCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveCardLabel == null) {
        break missingId;
      }

      // The sbp lookups repeat the card-side pattern with their own ids. A layout variant that
      // drops the sbp section therefore fails here, even when every card-side view was found.
      id = R.id.sbpAmountContainer;
      TextInputLayout sbpAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpAmountContainer == null) {
        break missingId;
      }

      id = R.id.sbpAmountLabel;
      TextView sbpAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpAmountLabel == null) {
        break missingId;
      }

      id = R.id.sbpAmountLayout;
      ConstraintLayout sbpAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpAmountLayout == null) {
        break missingId;
      }

      id = R.id.sbpAmountText;
      TextInputEditText sbpAmountText = ViewBindings.findChildViewById(rootView, id);
      if (sbpAmountText == null) {
        break missingId;
      }

      id = R.id.sbpChooseAccountContainer;
      ConstraintLayout sbpChooseAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseAccountContainer == null) {
        break missingId;
      }

      id = R.id.sbpChooseAccountImage;
      ImageView sbpChooseAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseAccountImage == null) {
        break missingId;
      }

      id = R.id.sbpChooseAccountLabel;
      TextView sbpChooseAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseAccountLabel == null) {
        break missingId;
      }

      id = R.id.sbpChooseAccountLayout;
      ConstraintLayout sbpChooseAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseAccountLayout == null) {
        break missingId;
      }

      id = R.id.sbpChooseAccountSubtitle;
      TextView sbpChooseAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.sbpChooseAccountTitle;
      TextView sbpChooseAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseAccountTitle == null) {
        break missingId;
      }

      id = R.id.sbpChooseCardContainer;
      ConstraintLayout sbpChooseCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseCardContainer == null) {
        break missingId;
      }

      id = R.id.sbpChooseCardImage;
      ImageView sbpChooseCardImage = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseCardImage == null) {
        break missingId;
      }

      id = R.id.sbpChooseCardLabel;
      TextView sbpChooseCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseCardLabel == null) {
        break missingId;
      }

      id = R.id.sbpChooseCardLayout;
      ConstraintLayout sbpChooseCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseCardLayout == null) {
        break missingId;
      }

      id = R.id.sbpChooseCardText;
      TextView sbpChooseCardText = ViewBindings.findChildViewById(rootView, id);
      if (sbpChooseCardText == null) {
        break missingId;
      }

      // The second Guideline is required just as the first one was. A layout without it reports
      // R.id.sbpCommissionGuideline as the missing id.
      id = R.id.sbpCommissionGuideline;
      Guideline sbpCommissionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (sbpCommissionGuideline == null) {
        break missingId;
      }

      id = R.id.sbpCommissionLabel;
      TextView sbpCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpCommissionLabel == null) {
        break missingId;
      }

      id = R.id.sbpCommissionLayout;
      ConstraintLayout sbpCommissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpCommissionLayout == null) {
        break missingId;
      }

      id = R.id.sbpCommissionText;
      TextView sbpCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (sbpCommissionText == null) {
        break missingId;
      }

      id = R.id.sbpDeleteCardButtonButton;
      ConstraintLayout sbpDeleteCardButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpDeleteCardButtonButton == null) {
        break missingId;
      }

      id = R.id.sbpDeleteCardButtonIcon;
      ImageView sbpDeleteCardButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (sbpDeleteCardButtonIcon == null) {
        break missingId;
      }

      id = R.id.sbpDeleteCardButtonText;
      TextView sbpDeleteCardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (sbpDeleteCardButtonText == null) {
        break missingId;
      }

      id = R.id.sbpMessage;
      TextView sbpMessage = ViewBindings.findChildViewById(rootView, id);
      if (sbpMessage == null) {
        break missingId;
      }

      id = R.id.sbpMessageContainer;
      ConstraintLayout sbpMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpMessageContainer == null) {
        break missingId;
      }

      id = R.id.sbpReplenishBalanceButton;
      ConstraintLayout sbpReplenishBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpReplenishBalanceButton == null) {
        break missingId;
      }

      id = R.id.sbpReplenishBalanceIcon;
      ImageView sbpReplenishBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sbpReplenishBalanceIcon == null) {
        break missingId;
      }

      id = R.id.sbpReplenishBalanceText;
      TextView sbpReplenishBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (sbpReplenishBalanceText == null) {
        break missingId;
      }

      id = R.id.sbpSaveCardContainer;
      ConstraintLayout sbpSaveCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpSaveCardContainer == null) {
        break missingId;
      }

      id = R.id.sbpSaveCardImage;
      ImageView sbpSaveCardImage = ViewBindings.findChildViewById(rootView, id);
      if (sbpSaveCardImage == null) {
        break missingId;
      }

      id = R.id.sbpSaveCardLabel;
      TextView sbpSaveCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (sbpSaveCardLabel == null) {
        break missingId;
      }

      id = R.id.sbpSettingsLayout;
      ConstraintLayout sbpSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpSettingsLayout == null) {
        break missingId;
      }

      // The scroll container is looked up by id like the rest. It is not assumed to be the root or
      // the refresh layout's direct child.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The custom refresh layout type is checked by the cast at this assignment, so a stock
      // refresh layout under this id would throw ClassCastException.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Tab views come after all the form views in the lookup order. With both a form view and a
      // tab view missing, the reported id is the form view's.
      id = R.id.tabCardContainer;
      ConstraintLayout tabCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabCardContainer == null) {
        break missingId;
      }

      id = R.id.tabCardImage;
      ImageView tabCardImage = ViewBindings.findChildViewById(rootView, id);
      if (tabCardImage == null) {
        break missingId;
      }

      id = R.id.tabCardText;
      TextView tabCardText = ViewBindings.findChildViewById(rootView, id);
      if (tabCardText == null) {
        break missingId;
      }

      id = R.id.tabSbpContainer;
      ConstraintLayout tabSbpContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabSbpContainer == null) {
        break missingId;
      }

      id = R.id.tabSbpImage;
      ImageView tabSbpImage = ViewBindings.findChildViewById(rootView, id);
      if (tabSbpImage == null) {
        break missingId;
      }

      id = R.id.tabSbpText;
      TextView tabSbpText = ViewBindings.findChildViewById(rootView, id);
      if (tabSbpText == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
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

      // The last of 78 lookups. Getting past its null check means every required child was found.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child is found. A root of
      // another class fails with ClassCastException, not with the missing-view exception. The
      // arguments follow the constructor's parameter order one for one.
      return new FragmentReplenishBalanceBinding((ConstraintLayout) rootView, amountContainer,
          amountLabel, amountLayout, amountText, cardCommissionGuideline, cardCommissionLabel,
          cardCommissionLayout, cardCommissionText, cardSettingsLayout, chooseAccountContainer,
          chooseAccountImage, chooseAccountLabel, chooseAccountLayout, chooseAccountSubtitle,
          chooseAccountTitle, chooseCardContainer, chooseCardImage, chooseCardLabel,
          chooseCardLayout, chooseCardText, createChatMenu, deleteCardButtonButton,
          deleteCardButtonIcon, deleteCardButtonText, message, messageContainer, navigateBackMenu,
          replenishBalanceButton, replenishBalanceIcon, replenishBalanceText, replenishBalanceWebView,
          replenishBalanceWebViewContainer, saveCardContainer, saveCardImage, saveCardLabel,
          sbpAmountContainer, sbpAmountLabel, sbpAmountLayout, sbpAmountText,
          sbpChooseAccountContainer, sbpChooseAccountImage, sbpChooseAccountLabel,
          sbpChooseAccountLayout, sbpChooseAccountSubtitle, sbpChooseAccountTitle,
          sbpChooseCardContainer, sbpChooseCardImage, sbpChooseCardLabel, sbpChooseCardLayout,
          sbpChooseCardText, sbpCommissionGuideline, sbpCommissionLabel, sbpCommissionLayout,
          sbpCommissionText, sbpDeleteCardButtonButton, sbpDeleteCardButtonIcon,
          sbpDeleteCardButtonText, sbpMessage, sbpMessageContainer, sbpReplenishBalanceButton,
          sbpReplenishBalanceIcon, sbpReplenishBalanceText, sbpSaveCardContainer, sbpSaveCardImage,
          sbpSaveCardLabel, sbpSettingsLayout, scrollContainer, swipeRefreshLayout,
          tabCardContainer, tabCardImage, tabCardText, tabSbpContainer, tabSbpImage, tabSbpText,
          tabsContainer, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Only the first missing id is reported, even when several views are absent. getResourceName
    // returns the full package:type/entry form, e.g. ru.bratanor.respect:id/toolbarTitle, so the
    // message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor inflate declares it. A
    // caller that does not catch it stops at binding time, with the resource name of the missing
    // id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
