/*
 * Gives typed, final references to the views of the stage-four auto-registration layout so that
 * callers reach them without their own id lookups. The inflate methods build the view tree from
 * R.layout.fragment_auto_registration_stage4 and pass its root to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. If any view is absent, binding stops with a NullPointerException that names the first
 * missing id. The root must be a ConstraintLayout, because bind casts it before building the
 * binding, and the object keeps no state beyond these references.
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
import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding so that code written against any binding can call getRoot; instances are
 * immutable once built and come only from bind.
 */
public final class FragmentAutoRegistrationStage4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomButtonsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final RoundedImageView carSTSBackContainer;

  @NonNull
  public final RoundedImageView carSTSBackImage;

  @NonNull
  public final RoundedImageView carSTSFrontContainer;

  @NonNull
  public final RoundedImageView carSTSFrontImage;

  @NonNull
  public final TextView carSTSFrontTitle;

  @NonNull
  public final ConstraintLayout carStsBackLayout;

  @NonNull
  public final TextView carStsBackTitle;

  @NonNull
  public final ConstraintLayout carStsFrontLayout;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View carStsFrontLayoutDivider;

  @NonNull
  public final ConstraintLayout changeTypeButton;

  @NonNull
  public final ImageView changeTypeIcon;

  @NonNull
  public final TextView changeTypeText;

  @NonNull
  public final ConstraintLayout dataTypeForms;

  @NonNull
  public final ConstraintLayout dataTypePhoto;

  @NonNull
  public final ConstraintLayout dismissButton;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final View driverLicenseBackDivider;

  @NonNull
  public final ConstraintLayout fillLaterCheckmarkContainer;

  @NonNull
  public final ImageView fillLaterCheckmarkImage;

  @NonNull
  public final TextView fillLaterCheckmarkLabel;

  @NonNull
  public final ConstraintLayout fillLaterLayout;

  @NonNull
  public final ConstraintLayout makePhotoStsBackButton;

  @NonNull
  public final ConstraintLayout makePhotoStsFrontButton;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  /**
   * Typed as WebView, so bind needs the view with this id to be a WebView; a view of another class
   * would fail the cast at lookup instead of coming back null.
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
  public final TextInputLayout permissionNumberContainer;

  @NonNull
  public final TextView permissionNumberLabel;

  @NonNull
  public final ConstraintLayout permissionNumberLayout;

  @NonNull
  public final TextInputEditText permissionNumberText;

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
   * Held as the project's own CustomSwipeToRefreshLayout type rather than a framework base class,
   * so its own methods are reachable without a cast.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  /**
   * Private so that bind is the only way to create a binding, which guarantees that every field
   * was checked non-null first. Many parameters share a type, with many ConstraintLayouts,
   * TextViews and ImageViews, so swapping two arguments here or in bind would still compile but
   * bind views to the wrong fields.
   */
  private FragmentAutoRegistrationStage4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomButtonsContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull RoundedImageView carSTSBackContainer, @NonNull RoundedImageView carSTSBackImage,
      @NonNull RoundedImageView carSTSFrontContainer, @NonNull RoundedImageView carSTSFrontImage,
      @NonNull TextView carSTSFrontTitle, @NonNull ConstraintLayout carStsBackLayout,
      @NonNull TextView carStsBackTitle, @NonNull ConstraintLayout carStsFrontLayout,
      @NonNull View carStsFrontLayoutDivider, @NonNull ConstraintLayout changeTypeButton,
      @NonNull ImageView changeTypeIcon, @NonNull TextView changeTypeText,
      @NonNull ConstraintLayout dataTypeForms, @NonNull ConstraintLayout dataTypePhoto,
      @NonNull ConstraintLayout dismissButton, @NonNull TextView dismissText,
      @NonNull View driverLicenseBackDivider,
      @NonNull ConstraintLayout fillLaterCheckmarkContainer,
      @NonNull ImageView fillLaterCheckmarkImage, @NonNull TextView fillLaterCheckmarkLabel,
      @NonNull ConstraintLayout fillLaterLayout, @NonNull ConstraintLayout makePhotoStsBackButton,
      @NonNull ConstraintLayout makePhotoStsFrontButton, @NonNull ConstraintLayout mediaContainer,
      @NonNull ImageView mediaImage, @NonNull WebView mediaVideo,
      @NonNull ConstraintLayout nextButton, @NonNull ImageView nextButtonIcon,
      @NonNull TextView nextButtonText, @NonNull TextInputLayout permissionNumberContainer,
      @NonNull TextView permissionNumberLabel,
      @NonNull ConstraintLayout permissionNumberLayout,
      @NonNull TextInputEditText permissionNumberText, @NonNull ConstraintLayout prevButton,
      @NonNull ImageView prevButtonIcon, @NonNull TextView prevButtonText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView stageTitle,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground) {
    // Each assignment copies one argument into the field of the same name; the order has no effect
    // here, but the names must stay paired with the matching constructor parameters.
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.carSTSBackContainer = carSTSBackContainer;
    this.carSTSBackImage = carSTSBackImage;
    this.carSTSFrontContainer = carSTSFrontContainer;
    this.carSTSFrontImage = carSTSFrontImage;
    this.carSTSFrontTitle = carSTSFrontTitle;
    this.carStsBackLayout = carStsBackLayout;
    this.carStsBackTitle = carStsBackTitle;
    this.carStsFrontLayout = carStsFrontLayout;
    this.carStsFrontLayoutDivider = carStsFrontLayoutDivider;
    this.changeTypeButton = changeTypeButton;
    this.changeTypeIcon = changeTypeIcon;
    this.changeTypeText = changeTypeText;
    this.dataTypeForms = dataTypeForms;
    this.dataTypePhoto = dataTypePhoto;
    this.dismissButton = dismissButton;
    this.dismissText = dismissText;
    this.driverLicenseBackDivider = driverLicenseBackDivider;
    this.fillLaterCheckmarkContainer = fillLaterCheckmarkContainer;
    this.fillLaterCheckmarkImage = fillLaterCheckmarkImage;
    this.fillLaterCheckmarkLabel = fillLaterCheckmarkLabel;
    this.fillLaterLayout = fillLaterLayout;
    this.makePhotoStsBackButton = makePhotoStsBackButton;
    this.makePhotoStsFrontButton = makePhotoStsFrontButton;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.nextButton = nextButton;
    this.nextButtonIcon = nextButtonIcon;
    this.nextButtonText = nextButtonText;
    this.permissionNumberContainer = permissionNumberContainer;
    this.permissionNumberLabel = permissionNumberLabel;
    this.permissionNumberLayout = permissionNumberLayout;
    this.permissionNumberText = permissionNumberText;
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
    return rootView;
  }

  @NonNull
  public static FragmentAutoRegistrationStage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoRegistrationStage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater.inflate returns the
    // parent instead of the layout root, and bind needs the layout root. Attaching is done by hand
    // just below for that reason.
    View root = inflater.inflate(R.layout.fragment_auto_registration_stage4, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs, so if bind then throws for a missing
      // view, the root has already been attached.
      parent.addView(root);
    }
    // The returned binding and the view tree share the same objects; nothing is copied, so changes
    // made through the fields show on screen.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoRegistrationStage4Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The block ends with a return, so the code after it runs only when a break jumps out; there
    // is no path that falls through the end of the block.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // was just tried. For example, if bottomButtonsContainer is found and bottomContainer is
      // not, id holds R.id.bottomContainer and the error names that id, even when later views are
      // missing too.
      id = R.id.bottomButtonsContainer;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the id. The generic result is cast to the declared type, so a view of the wrong
      // class causes a ClassCastException here rather than a null.
      ConstraintLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.carSTSBackContainer;
      RoundedImageView carSTSBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackContainer == null) {
        break missingId;
      }

      id = R.id.carSTSBackImage;
      RoundedImageView carSTSBackImage = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackImage == null) {
        break missingId;
      }

      id = R.id.carSTSFrontContainer;
      RoundedImageView carSTSFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontContainer == null) {
        break missingId;
      }

      id = R.id.carSTSFrontImage;
      RoundedImageView carSTSFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontImage == null) {
        break missingId;
      }

      id = R.id.carSTSFrontTitle;
      TextView carSTSFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontTitle == null) {
        break missingId;
      }

      id = R.id.carStsBackLayout;
      ConstraintLayout carStsBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (carStsBackLayout == null) {
        break missingId;
      }

      id = R.id.carStsBackTitle;
      TextView carStsBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (carStsBackTitle == null) {
        break missingId;
      }

      id = R.id.carStsFrontLayout;
      ConstraintLayout carStsFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (carStsFrontLayout == null) {
        break missingId;
      }

      id = R.id.carStsFrontLayoutDivider;
      // Because the declared type is View, this lookup can fail only by absence, never by a class
      // mismatch.
      View carStsFrontLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (carStsFrontLayoutDivider == null) {
        break missingId;
      }

      id = R.id.changeTypeButton;
      ConstraintLayout changeTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeButton == null) {
        break missingId;
      }

      id = R.id.changeTypeIcon;
      ImageView changeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeIcon == null) {
        break missingId;
      }

      id = R.id.changeTypeText;
      TextView changeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeText == null) {
        break missingId;
      }

      id = R.id.dataTypeForms;
      ConstraintLayout dataTypeForms = ViewBindings.findChildViewById(rootView, id);
      if (dataTypeForms == null) {
        break missingId;
      }

      id = R.id.dataTypePhoto;
      ConstraintLayout dataTypePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dataTypePhoto == null) {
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

      id = R.id.driverLicenseBackDivider;
      View driverLicenseBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseBackDivider == null) {
        break missingId;
      }

      id = R.id.fillLaterCheckmarkContainer;
      ConstraintLayout fillLaterCheckmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (fillLaterCheckmarkContainer == null) {
        break missingId;
      }

      id = R.id.fillLaterCheckmarkImage;
      ImageView fillLaterCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (fillLaterCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.fillLaterCheckmarkLabel;
      TextView fillLaterCheckmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (fillLaterCheckmarkLabel == null) {
        break missingId;
      }

      id = R.id.fillLaterLayout;
      ConstraintLayout fillLaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillLaterLayout == null) {
        break missingId;
      }

      id = R.id.makePhotoStsBackButton;
      ConstraintLayout makePhotoStsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (makePhotoStsBackButton == null) {
        break missingId;
      }

      id = R.id.makePhotoStsFrontButton;
      ConstraintLayout makePhotoStsFrontButton = ViewBindings.findChildViewById(rootView, id);
      if (makePhotoStsFrontButton == null) {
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
      // Finding a WebView only links the object here; nothing in this class loads content into it
      // or configures it.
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

      id = R.id.permissionNumberContainer;
      // Typed as the Material TextInputLayout, which is a different class from the
      // TextInputEditText looked up as permissionNumberText below; each id must carry the class
      // declared for it.
      TextInputLayout permissionNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionNumberContainer == null) {
        break missingId;
      }

      id = R.id.permissionNumberLabel;
      TextView permissionNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (permissionNumberLabel == null) {
        break missingId;
      }

      id = R.id.permissionNumberLayout;
      ConstraintLayout permissionNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionNumberLayout == null) {
        break missingId;
      }

      id = R.id.permissionNumberText;
      TextInputEditText permissionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (permissionNumberText == null) {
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
      // The layout must declare this id with the custom CustomSwipeToRefreshLayout class, not the
      // stock swipe-refresh view, or the cast on this line fails.
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      // The last lookup; reaching the next statement means all required views were found and are
      // non-null.
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups succeed, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view error. The
      // argument order follows the constructor's parameters one for one.
      return new FragmentAutoRegistrationStage4Binding((ConstraintLayout) rootView,
          bottomButtonsContainer, bottomContainer, carSTSBackContainer, carSTSBackImage,
          carSTSFrontContainer, carSTSFrontImage, carSTSFrontTitle, carStsBackLayout,
          carStsBackTitle, carStsFrontLayout, carStsFrontLayoutDivider, changeTypeButton,
          changeTypeIcon, changeTypeText, dataTypeForms, dataTypePhoto, dismissButton, dismissText,
          driverLicenseBackDivider, fillLaterCheckmarkContainer, fillLaterCheckmarkImage,
          fillLaterCheckmarkLabel, fillLaterLayout, makePhotoStsBackButton, makePhotoStsFrontButton,
          mediaContainer, mediaImage, mediaVideo, nextButton, nextButtonIcon, nextButtonText,
          permissionNumberContainer, permissionNumberLabel, permissionNumberLayout,
          permissionNumberText, prevButton, prevButtonIcon, prevButtonText, scrollContainer,
          stageTitle, swipeRefreshLayout, toolbarBackground);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package-qualified resource name, which makes the failure message show which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; each
    // field of a returned binding is a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
