/*
 * Wraps the views of the R.layout.fragment_auto_registration_stage5 layout in one object whose
 * public fields each hold a typed view reference, so callers reach the views without repeated ID
 * lookups. Control runs from either inflate overload into bind, which looks up each ID below the
 * root in a fixed order and passes every result to the private constructor. If any lookup returns
 * null, bind builds nothing and throws, so an instance exists only when all lookups succeeded. The
 * root itself is cast to ConstraintLayout, which the layout's top element must therefore be.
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

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the view tree it was built from even if that tree is later changed or detached.
 */
public final class FragmentAutoRegistrationStage5Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very View object handed to bind,
   * narrowed to ConstraintLayout, not a copy or a fresh lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null by construction, because bind leaves its block and throws
   * before calling the constructor as soon as any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout bottomButtonsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout brandStickerCheckmarkContainer;

  @NonNull
  public final ImageView brandStickerCheckmarkImage;

  @NonNull
  public final TextView brandStickerCheckmarkLabel;

  @NonNull
  public final ConstraintLayout brandStickerLayout;

  /**
   * Each chip is looked up as its container and its text label under two separate IDs, so changing
   * one chip in the layout means keeping both lookups and both fields in step.
   */
  @NonNull
  public final ConstraintLayout chipOrderTypeBusiness;

  @NonNull
  public final TextView chipOrderTypeBusinessText;

  @NonNull
  public final ConstraintLayout chipOrderTypeChildren;

  @NonNull
  public final TextView chipOrderTypeChildrenText;

  @NonNull
  public final ConstraintLayout chipOrderTypeComfort;

  /**
   * The ComfortPlus pair sits between the Comfort container and the Comfort text because fields,
   * parameters and lookups all follow alphabetical ID order, not on-screen order.
   */
  @NonNull
  public final ConstraintLayout chipOrderTypeComfortPlus;

  @NonNull
  public final TextView chipOrderTypeComfortPlusText;

  @NonNull
  public final TextView chipOrderTypeComfortText;

  @NonNull
  public final ConstraintLayout chipOrderTypeEco;

  @NonNull
  public final TextView chipOrderTypeEcoText;

  @NonNull
  public final ConstraintLayout chipOrderTypeMini;

  @NonNull
  public final TextView chipOrderTypeMiniText;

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
  public final ConstraintLayout lightboxCheckmarkContainer;

  @NonNull
  public final ImageView lightboxCheckmarkImage;

  @NonNull
  public final TextView lightboxCheckmarkLabel;

  @NonNull
  public final ConstraintLayout lightboxLayout;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  /**
   * Typed as WebView, so the view under the mediaVideo ID must be a WebView or a subclass; the
   * typed assignment in bind fails with ClassCastException otherwise, not with the missing-view
   * exception.
   */
  @NonNull
  public final WebView mediaVideo;

  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final ImageView nextButtonIcon;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final ConstraintLayout orderTypeLayout;

  @NonNull
  public final ConstraintLayout prevButton;

  @NonNull
  public final ImageView prevButtonIcon;

  @NonNull
  public final TextView prevButtonText;

  /**
   * A NestedScrollView typed field; as with the others, a different class under this ID surfaces
   * as ClassCastException during bind.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView stageTitle;

  /**
   * Uses the project's own CustomSwipeToRefreshLayout class, so the view under this ID must be
   * that exact class or a subclass of it.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  /**
   * Only bind calls this constructor. Many neighbouring parameters share the types
   * ConstraintLayout or TextView, so swapping two arguments in bind would still compile but bind
   * the wrong views; the argument order there must match this parameter order exactly.
   */
  private FragmentAutoRegistrationStage5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomButtonsContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull ConstraintLayout brandStickerCheckmarkContainer,
      @NonNull ImageView brandStickerCheckmarkImage, @NonNull TextView brandStickerCheckmarkLabel,
      @NonNull ConstraintLayout brandStickerLayout,
      @NonNull ConstraintLayout chipOrderTypeBusiness,
      @NonNull TextView chipOrderTypeBusinessText,
      @NonNull ConstraintLayout chipOrderTypeChildren, @NonNull TextView chipOrderTypeChildrenText,
      @NonNull ConstraintLayout chipOrderTypeComfort,
      @NonNull ConstraintLayout chipOrderTypeComfortPlus,
      @NonNull TextView chipOrderTypeComfortPlusText, @NonNull TextView chipOrderTypeComfortText,
      @NonNull ConstraintLayout chipOrderTypeEco, @NonNull TextView chipOrderTypeEcoText,
      @NonNull ConstraintLayout chipOrderTypeMini, @NonNull TextView chipOrderTypeMiniText,
      @NonNull ConstraintLayout dataTypeForms, @NonNull ConstraintLayout dismissButton,
      @NonNull TextView dismissText, @NonNull ConstraintLayout finishButton,
      @NonNull TextView finishButtonText,
      @NonNull ConstraintLayout lightboxCheckmarkContainer,
      @NonNull ImageView lightboxCheckmarkImage, @NonNull TextView lightboxCheckmarkLabel,
      @NonNull ConstraintLayout lightboxLayout, @NonNull ConstraintLayout mediaContainer,
      @NonNull ImageView mediaImage, @NonNull WebView mediaVideo,
      @NonNull ConstraintLayout nextButton, @NonNull ImageView nextButtonIcon,
      @NonNull TextView nextButtonText, @NonNull TextView orderTypeLabel,
      @NonNull ConstraintLayout orderTypeLayout, @NonNull ConstraintLayout prevButton,
      @NonNull ImageView prevButtonIcon, @NonNull TextView prevButtonText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView stageTitle,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground) {
    // Plain field stores with no checks; the non-null guarantee comes entirely from bind having
    // rejected nulls before this point.
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.brandStickerCheckmarkContainer = brandStickerCheckmarkContainer;
    this.brandStickerCheckmarkImage = brandStickerCheckmarkImage;
    this.brandStickerCheckmarkLabel = brandStickerCheckmarkLabel;
    this.brandStickerLayout = brandStickerLayout;
    this.chipOrderTypeBusiness = chipOrderTypeBusiness;
    this.chipOrderTypeBusinessText = chipOrderTypeBusinessText;
    this.chipOrderTypeChildren = chipOrderTypeChildren;
    this.chipOrderTypeChildrenText = chipOrderTypeChildrenText;
    this.chipOrderTypeComfort = chipOrderTypeComfort;
    this.chipOrderTypeComfortPlus = chipOrderTypeComfortPlus;
    this.chipOrderTypeComfortPlusText = chipOrderTypeComfortPlusText;
    this.chipOrderTypeComfortText = chipOrderTypeComfortText;
    this.chipOrderTypeEco = chipOrderTypeEco;
    this.chipOrderTypeEcoText = chipOrderTypeEcoText;
    this.chipOrderTypeMini = chipOrderTypeMini;
    this.chipOrderTypeMiniText = chipOrderTypeMiniText;
    this.dataTypeForms = dataTypeForms;
    this.dismissButton = dismissButton;
    this.dismissText = dismissText;
    this.finishButton = finishButton;
    this.finishButtonText = finishButtonText;
    this.lightboxCheckmarkContainer = lightboxCheckmarkContainer;
    this.lightboxCheckmarkImage = lightboxCheckmarkImage;
    this.lightboxCheckmarkLabel = lightboxCheckmarkLabel;
    this.lightboxLayout = lightboxLayout;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.nextButton = nextButton;
    this.nextButtonIcon = nextButtonIcon;
    this.nextButtonText = nextButtonText;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeLayout = orderTypeLayout;
    this.prevButton = prevButton;
    this.prevButtonIcon = prevButtonIcon;
    this.prevButtonText = prevButtonText;
    this.scrollContainer = scrollContainer;
    this.stageTitle = stageTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same object that was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentAutoRegistrationStage5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the LayoutInflater has no parent to build layout params from and
    // the root's own layout attributes from the XML are not turned into LayoutParams; use the
    // three-argument form when the result will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoRegistrationStage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, because
    // attaching inside inflate would make it return the parent instead of the layout root, and
    // bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_auto_registration_stage5, parent, false);
    // When attachToParent is true, parent must not be null; with a null parent this call throws
    // NullPointerException after the inflation has already happened.
    if (attachToParent) {
      // The root is added to the parent before binding, so if bind then throws, the parent is left
      // holding a view tree that has no binding object.
      parent.addView(root);
    }
    // Any missing ID makes this call throw, so inflate either returns a complete binding or
    // propagates the exception to the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoRegistrationStage5Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block turns into the error message.
    int id;
    // Labeled block used as an early exit: any break jumps past the return at the end and straight
    // to the exception, so only the first missing ID is ever reported.
    missingId: {
      id = R.id.bottomButtonsContainer;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID; the generic return type is fixed by the variable's declared type, so a type mismatch
      // throws at this assignment rather than yielding null.
      ConstraintLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      // Each step repeats the same pattern: record the ID first, then look it up, so a failure
      // always leaves id pointing at the view that was not found.
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.brandStickerCheckmarkContainer;
      ConstraintLayout brandStickerCheckmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandStickerCheckmarkContainer == null) {
        break missingId;
      }

      id = R.id.brandStickerCheckmarkImage;
      ImageView brandStickerCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (brandStickerCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.brandStickerCheckmarkLabel;
      TextView brandStickerCheckmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandStickerCheckmarkLabel == null) {
        break missingId;
      }

      id = R.id.brandStickerLayout;
      ConstraintLayout brandStickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandStickerLayout == null) {
        break missingId;
      }

      // The lookup order is alphabetical by ID; if both chipOrderTypeBusiness and dismissText were
      // absent, only chipOrderTypeBusiness would appear in the message because its break comes
      // first.
      id = R.id.chipOrderTypeBusiness;
      ConstraintLayout chipOrderTypeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeBusiness == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeBusinessText;
      TextView chipOrderTypeBusinessText = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeBusinessText == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeChildren;
      ConstraintLayout chipOrderTypeChildren = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeChildren == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeChildrenText;
      TextView chipOrderTypeChildrenText = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeChildrenText == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeComfort;
      ConstraintLayout chipOrderTypeComfort = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeComfort == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeComfortPlus;
      ConstraintLayout chipOrderTypeComfortPlus = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeComfortPlus == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeComfortPlusText;
      TextView chipOrderTypeComfortPlusText = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeComfortPlusText == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeComfortText;
      TextView chipOrderTypeComfortText = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeComfortText == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeEco;
      ConstraintLayout chipOrderTypeEco = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeEco == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeEcoText;
      TextView chipOrderTypeEcoText = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeEcoText == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeMini;
      ConstraintLayout chipOrderTypeMini = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeMini == null) {
        break missingId;
      }

      id = R.id.chipOrderTypeMiniText;
      TextView chipOrderTypeMiniText = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderTypeMiniText == null) {
        break missingId;
      }

      // Lookups continue in the same order; none of them depends on an earlier result, so
      // reordering them would only change which ID is reported when several are missing.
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

      id = R.id.lightboxCheckmarkContainer;
      ConstraintLayout lightboxCheckmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (lightboxCheckmarkContainer == null) {
        break missingId;
      }

      id = R.id.lightboxCheckmarkImage;
      ImageView lightboxCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (lightboxCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.lightboxCheckmarkLabel;
      TextView lightboxCheckmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightboxCheckmarkLabel == null) {
        break missingId;
      }

      id = R.id.lightboxLayout;
      ConstraintLayout lightboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightboxLayout == null) {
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

      // Declared as WebView, so a view under this ID that is not a WebView throws
      // ClassCastException here instead of reaching the missing-view message.
      id = R.id.mediaVideo;
      WebView mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonIcon;
      ImageView nextButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonIcon == null) {
        break missingId;
      }

      id = R.id.nextButtonText;
      TextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeLayout;
      ConstraintLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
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

      // The project's custom refresh layout must be present below the root like every other view;
      // a missing one ends the block with id set to R.id.swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return after this check means every ID was found.
      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a layout whose top element
      // is not a ConstraintLayout fails here with ClassCastException, not with the missing-view
      // message.
      return new FragmentAutoRegistrationStage5Binding((ConstraintLayout) rootView,
          bottomButtonsContainer, bottomContainer, brandStickerCheckmarkContainer,
          brandStickerCheckmarkImage, brandStickerCheckmarkLabel, brandStickerLayout,
          chipOrderTypeBusiness, chipOrderTypeBusinessText, chipOrderTypeChildren,
          chipOrderTypeChildrenText, chipOrderTypeComfort, chipOrderTypeComfortPlus,
          chipOrderTypeComfortPlusText, chipOrderTypeComfortText, chipOrderTypeEco,
          chipOrderTypeEcoText, chipOrderTypeMini, chipOrderTypeMiniText, dataTypeForms,
          dismissButton, dismissText, finishButton, finishButtonText, lightboxCheckmarkContainer,
          lightboxCheckmarkImage, lightboxCheckmarkLabel, lightboxLayout, mediaContainer,
          mediaImage, mediaVideo, nextButton, nextButtonIcon, nextButtonText, orderTypeLabel,
          orderTypeLayout, prevButton, prevButtonIcon, prevButtonText, scrollContainer, stageTitle,
          swipeRefreshLayout, toolbarBackground);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so a
    // missing dismissText yields a name ending in id/dismissText, which makes the failing view
    // easy to spot in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a checked exception, so neither bind nor either
    // inflate overload declares it and callers that want to recover must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
