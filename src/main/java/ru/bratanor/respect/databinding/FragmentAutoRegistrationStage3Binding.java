/*
 * Gives typed access to the views of the stage-3 vehicle registration layout
 * (fragment_auto_registration_stage3), so callers read them from fields instead of calling
 * findViewById repeatedly. Either inflate builds the view tree from that layout resource and
 * passes it to bind, or a caller with an already inflated tree calls bind directly. bind looks up
 * every required id below the root and calls the private constructor only when all of them are
 * found; otherwise it throws with the missing id's name. The constructor only stores the
 * references in final fields, so an instance never changes after it is built. getRoot returns the
 * top ConstraintLayout that the caller displays.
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
 * Этап 3 регистрации автомобиля, класс ViewBinding для разметки fragment_auto_registration_stage3.xml
 */
public final class FragmentAutoRegistrationStage3Binding implements ViewBinding {
  /**
   * Top of the bound tree: the same object that was passed to bind, cast to ConstraintLayout. It
   * is private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor. Because bind stops before
   * construction whenever a lookup returns null, every field of a returned instance refers to a
   * real view, and callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout absentCarCheckmarkContainer;

  @NonNull
  public final ImageView absentCarCheckmarkImage;

  @NonNull
  public final TextView absentCarCheckmarkLabel;

  @NonNull
  public final ConstraintLayout absentCarLayout;

  @NonNull
  public final ConstraintLayout bottomButtonsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout carBrandContainer;

  @NonNull
  public final ImageView carBrandImage;

  @NonNull
  public final TextView carBrandLabel;

  @NonNull
  public final ConstraintLayout carBrandLayout;

  @NonNull
  public final TextView carBrandText;

  @NonNull
  public final ConstraintLayout carModelContainer;

  @NonNull
  public final ImageView carModelImage;

  @NonNull
  public final TextView carModelLabel;

  @NonNull
  public final ConstraintLayout carModelLayout;

  @NonNull
  public final TextView carModelText;

  /**
   * Typed as Material's TextInputLayout, so that class's API, such as error and hint handling, is
   * available here. The editable widget is the separate TextInputEditText field carNumberText. The
   * manufactureYear, stsNumber and vinNumber field groups pair a container and a text field the
   * same way.
   */
  @NonNull
  public final TextInputLayout carNumberContainer;

  @NonNull
  public final TextView carNumberLabel;

  @NonNull
  public final ConstraintLayout carNumberLayout;

  @NonNull
  public final TextInputEditText carNumberText;

  /**
   * Typed as RoundedImageView, an ImageView subclass from the roundedimageview library, not a
   * ViewGroup, so it cannot hold child views. carSTSBackImage, carSTSFrontContainer and
   * carSTSFrontImage use the same class.
   */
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
   * Declared as plain View, so bind accepts whatever view class the layout puts under this id; the
   * lookup for it cannot fail on type, only on absence. The same holds for
   * driverLicenseBackDivider.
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
  public final ConstraintLayout colorContainer;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final TextView colorText;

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
  public final ConstraintLayout finishButton;

  @NonNull
  public final TextView finishButtonText;

  @NonNull
  public final ConstraintLayout makePhotoStsBackButton;

  @NonNull
  public final ConstraintLayout makePhotoStsFrontButton;

  @NonNull
  public final TextInputLayout manufactureYearContainer;

  @NonNull
  public final TextView manufactureYearLabel;

  @NonNull
  public final ConstraintLayout manufactureYearLayout;

  @NonNull
  public final TextInputEditText manufactureYearText;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ImageView mediaImage;

  /**
   * Declared as android.webkit.WebView, so callers work with it through the WebView API, for
   * example loading a URL, rather than through a media or video widget class.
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
  public final ConstraintLayout prevButton;

  @NonNull
  public final ImageView prevButtonIcon;

  @NonNull
  public final TextView prevButtonText;

  /**
   * NestedScrollView from androidx.core; bind resolves it by id like any other view, so whatever
   * it contains in the layout is still reachable through its own fields here.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView stageTitle;

  @NonNull
  public final TextInputLayout stsNumberContainer;

  @NonNull
  public final TextView stsNumberLabel;

  @NonNull
  public final ConstraintLayout stsNumberLayout;

  @NonNull
  public final TextInputEditText stsNumberText;

  /**
   * Project class from domain.custom_views; the lookup assigns the found view to this exact type,
   * so the layout must declare that class (or a subclass) under swipeRefreshLayout.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final TextInputLayout vinNumberContainer;

  @NonNull
  public final TextView vinNumberLabel;

  @NonNull
  public final ConstraintLayout vinNumberLayout;

  @NonNull
  public final TextInputEditText vinNumberText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind's return statement exactly. Several
   * neighbouring parameters share a type, such as the ConstraintLayout runs, so a swapped argument
   * would still compile and silently bind the wrong view.
   */
  private FragmentAutoRegistrationStage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout absentCarCheckmarkContainer,
      @NonNull ImageView absentCarCheckmarkImage, @NonNull TextView absentCarCheckmarkLabel,
      @NonNull ConstraintLayout absentCarLayout, @NonNull ConstraintLayout bottomButtonsContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout carBrandContainer,
      @NonNull ImageView carBrandImage, @NonNull TextView carBrandLabel,
      @NonNull ConstraintLayout carBrandLayout, @NonNull TextView carBrandText,
      @NonNull ConstraintLayout carModelContainer, @NonNull ImageView carModelImage,
      @NonNull TextView carModelLabel, @NonNull ConstraintLayout carModelLayout,
      @NonNull TextView carModelText, @NonNull TextInputLayout carNumberContainer,
      @NonNull TextView carNumberLabel, @NonNull ConstraintLayout carNumberLayout,
      @NonNull TextInputEditText carNumberText, @NonNull RoundedImageView carSTSBackContainer,
      @NonNull RoundedImageView carSTSBackImage, @NonNull RoundedImageView carSTSFrontContainer,
      @NonNull RoundedImageView carSTSFrontImage, @NonNull TextView carSTSFrontTitle,
      @NonNull ConstraintLayout carStsBackLayout, @NonNull TextView carStsBackTitle,
      @NonNull ConstraintLayout carStsFrontLayout, @NonNull View carStsFrontLayoutDivider,
      @NonNull ConstraintLayout changeTypeButton, @NonNull ImageView changeTypeIcon,
      @NonNull TextView changeTypeText, @NonNull ConstraintLayout colorContainer,
      @NonNull ImageView colorImage, @NonNull TextView colorLabel,
      @NonNull ConstraintLayout colorLayout, @NonNull TextView colorText,
      @NonNull ConstraintLayout dataTypeForms, @NonNull ConstraintLayout dataTypePhoto,
      @NonNull ConstraintLayout dismissButton, @NonNull TextView dismissText,
      @NonNull View driverLicenseBackDivider, @NonNull ConstraintLayout finishButton,
      @NonNull TextView finishButtonText, @NonNull ConstraintLayout makePhotoStsBackButton,
      @NonNull ConstraintLayout makePhotoStsFrontButton,
      @NonNull TextInputLayout manufactureYearContainer, @NonNull TextView manufactureYearLabel,
      @NonNull ConstraintLayout manufactureYearLayout,
      @NonNull TextInputEditText manufactureYearText, @NonNull ConstraintLayout mediaContainer,
      @NonNull ImageView mediaImage, @NonNull WebView mediaVideo,
      @NonNull ConstraintLayout nextButton, @NonNull ImageView nextButtonIcon,
      @NonNull TextView nextButtonText, @NonNull ConstraintLayout prevButton,
      @NonNull ImageView prevButtonIcon, @NonNull TextView prevButtonText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView stageTitle,
      @NonNull TextInputLayout stsNumberContainer, @NonNull TextView stsNumberLabel,
      @NonNull ConstraintLayout stsNumberLayout, @NonNull TextInputEditText stsNumberText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull TextInputLayout vinNumberContainer, @NonNull TextView vinNumberLabel,
      @NonNull ConstraintLayout vinNumberLayout, @NonNull TextInputEditText vinNumberText) {
    // Each final field must be assigned exactly once here, or the class does not compile. Adding a
    // view to this binding therefore means adding a field, a parameter, an assignment and a lookup
    // in bind together.
    this.rootView = rootView;
    this.absentCarCheckmarkContainer = absentCarCheckmarkContainer;
    this.absentCarCheckmarkImage = absentCarCheckmarkImage;
    this.absentCarCheckmarkLabel = absentCarCheckmarkLabel;
    this.absentCarLayout = absentCarLayout;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.bottomContainer = bottomContainer;
    this.carBrandContainer = carBrandContainer;
    this.carBrandImage = carBrandImage;
    this.carBrandLabel = carBrandLabel;
    this.carBrandLayout = carBrandLayout;
    this.carBrandText = carBrandText;
    this.carModelContainer = carModelContainer;
    this.carModelImage = carModelImage;
    this.carModelLabel = carModelLabel;
    this.carModelLayout = carModelLayout;
    this.carModelText = carModelText;
    this.carNumberContainer = carNumberContainer;
    this.carNumberLabel = carNumberLabel;
    this.carNumberLayout = carNumberLayout;
    this.carNumberText = carNumberText;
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
    this.colorContainer = colorContainer;
    this.colorImage = colorImage;
    this.colorLabel = colorLabel;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.dataTypeForms = dataTypeForms;
    this.dataTypePhoto = dataTypePhoto;
    this.dismissButton = dismissButton;
    this.dismissText = dismissText;
    this.driverLicenseBackDivider = driverLicenseBackDivider;
    this.finishButton = finishButton;
    this.finishButtonText = finishButtonText;
    this.makePhotoStsBackButton = makePhotoStsBackButton;
    this.makePhotoStsFrontButton = makePhotoStsFrontButton;
    this.manufactureYearContainer = manufactureYearContainer;
    this.manufactureYearLabel = manufactureYearLabel;
    this.manufactureYearLayout = manufactureYearLayout;
    this.manufactureYearText = manufactureYearText;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.mediaVideo = mediaVideo;
    this.nextButton = nextButton;
    this.nextButtonIcon = nextButtonIcon;
    this.nextButtonText = nextButtonText;
    this.prevButton = prevButton;
    this.prevButtonIcon = prevButtonIcon;
    this.prevButtonText = prevButtonText;
    this.scrollContainer = scrollContainer;
    this.stageTitle = stageTitle;
    this.stsNumberContainer = stsNumberContainer;
    this.stsNumberLabel = stsNumberLabel;
    this.stsNumberLayout = stsNumberLayout;
    this.stsNumberText = stsNumberText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.vinNumberContainer = vinNumberContainer;
    this.vinNumberLabel = vinNumberLabel;
    this.vinNumberLayout = vinNumberLayout;
    this.vinNumberText = vinNumberText;
  }

  /**
   * Returns the exact object bind received. After inflate that is the layout's own top view, not
   * the parent passed to inflate, because inflate never lets the inflater attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent. With a null parent, LayoutInflater does not turn the root
   * element's layout_ attributes into LayoutParams, so the caller that later adds getRoot to a
   * container supplies or receives default parameters there.
   */
  @NonNull
  public static FragmentAutoRegistrationStage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root from the layout's layout_
   * attributes, even when attachToParent is false. attachToParent true with a null parent reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentAutoRegistrationStage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because LayoutInflater.inflate with attach set to true returns
    // the parent rather than the inflated root. bind needs the inflated root itself, both to
    // search below it and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_auto_registration_stage3, parent, false);
    // Attaching by hand after inflation gives the same end result as letting the inflater attach,
    // while keeping root pointed at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated tree is passed to bind, so a layout that lacks a required id fails right
    // here with the NullPointerException built at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, for example a view a fragment already
   * inflated itself. rootView must itself be a ConstraintLayout, because the final cast needs it;
   * a different class fails with ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static FragmentAutoRegistrationStage3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed check jump past the constructor call to the shared error
    // code below it. At that point the variable id still holds the id that was just tried, so the
    // message names exactly the view that was not found.
    missingId: {
      // The id is stored before each lookup so that the error path reads it after a break. Lookups
      // go in code-point order of the id names; carSTSBackContainer comes before carStsBackLayout
      // because uppercase letters sort before lowercase ones. For example, if both mediaImage and
      // vinNumberText are missing, only mediaImage is reported.
      id = R.id.absentCarCheckmarkContainer;
      // findChildViewById is generic and its result is cast to the declared variable type. A view
      // that exists under this id but has an incompatible class throws ClassCastException here,
      // not the NullPointerException at the end. Null means no view with this id exists below
      // rootView.
      ConstraintLayout absentCarCheckmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (absentCarCheckmarkContainer == null) {
        // Leaves the labeled block at once; the lookups after this one are skipped, and no binding
        // is created.
        break missingId;
      }

      id = R.id.absentCarCheckmarkImage;
      ImageView absentCarCheckmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (absentCarCheckmarkImage == null) {
        break missingId;
      }

      id = R.id.absentCarCheckmarkLabel;
      TextView absentCarCheckmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (absentCarCheckmarkLabel == null) {
        break missingId;
      }

      id = R.id.absentCarLayout;
      ConstraintLayout absentCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (absentCarLayout == null) {
        break missingId;
      }

      id = R.id.bottomButtonsContainer;
      ConstraintLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.carBrandContainer;
      ConstraintLayout carBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (carBrandContainer == null) {
        break missingId;
      }

      id = R.id.carBrandImage;
      ImageView carBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (carBrandImage == null) {
        break missingId;
      }

      id = R.id.carBrandLabel;
      TextView carBrandLabel = ViewBindings.findChildViewById(rootView, id);
      if (carBrandLabel == null) {
        break missingId;
      }

      id = R.id.carBrandLayout;
      ConstraintLayout carBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBrandLayout == null) {
        break missingId;
      }

      id = R.id.carBrandText;
      TextView carBrandText = ViewBindings.findChildViewById(rootView, id);
      if (carBrandText == null) {
        break missingId;
      }

      id = R.id.carModelContainer;
      ConstraintLayout carModelContainer = ViewBindings.findChildViewById(rootView, id);
      if (carModelContainer == null) {
        break missingId;
      }

      id = R.id.carModelImage;
      ImageView carModelImage = ViewBindings.findChildViewById(rootView, id);
      if (carModelImage == null) {
        break missingId;
      }

      id = R.id.carModelLabel;
      TextView carModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (carModelLabel == null) {
        break missingId;
      }

      id = R.id.carModelLayout;
      ConstraintLayout carModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelLayout == null) {
        break missingId;
      }

      id = R.id.carModelText;
      TextView carModelText = ViewBindings.findChildViewById(rootView, id);
      if (carModelText == null) {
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

      // The first of the RoundedImageView lookups. The assignment target fixes the expected class,
      // so the layout must declare this id as RoundedImageView or a subclass of it.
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

      // The target type is View, so any widget under this id passes; only a missing id can stop
      // the lookup here.
      id = R.id.carStsFrontLayoutDivider;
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

      id = R.id.colorContainer;
      ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.colorText;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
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

      id = R.id.manufactureYearContainer;
      TextInputLayout manufactureYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (manufactureYearContainer == null) {
        break missingId;
      }

      id = R.id.manufactureYearLabel;
      TextView manufactureYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (manufactureYearLabel == null) {
        break missingId;
      }

      id = R.id.manufactureYearLayout;
      ConstraintLayout manufactureYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (manufactureYearLayout == null) {
        break missingId;
      }

      id = R.id.manufactureYearText;
      TextInputEditText manufactureYearText = ViewBindings.findChildViewById(rootView, id);
      if (manufactureYearText == null) {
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

      // Resolved as WebView; a layout that used a different widget class under mediaVideo would
      // throw ClassCastException at this assignment.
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

      id = R.id.stsNumberContainer;
      TextInputLayout stsNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (stsNumberContainer == null) {
        break missingId;
      }

      id = R.id.stsNumberLabel;
      TextView stsNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (stsNumberLabel == null) {
        break missingId;
      }

      id = R.id.stsNumberLayout;
      ConstraintLayout stsNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (stsNumberLayout == null) {
        break missingId;
      }

      id = R.id.stsNumberText;
      TextInputEditText stsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (stsNumberText == null) {
        break missingId;
      }

      // The expected type is the project's CustomSwipeToRefreshLayout; a standard swipe-refresh
      // widget under this id would fail the implicit cast.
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

      id = R.id.vinNumberContainer;
      TextInputLayout vinNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (vinNumberContainer == null) {
        break missingId;
      }

      id = R.id.vinNumberLabel;
      TextView vinNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (vinNumberLabel == null) {
        break missingId;
      }

      id = R.id.vinNumberLayout;
      ConstraintLayout vinNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinNumberLayout == null) {
        break missingId;
      }

      // This is the last lookup in the block. Getting past its check means every required view was
      // found, and execution falls through to the constructor call.
      id = R.id.vinNumberText;
      TextInputEditText vinNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vinNumberText == null) {
        break missingId;
      }

      // Runs only when no break happened, and its return leaves the method, so the code after the
      // block runs only on a missing view. The cast of rootView is the one type check not covered
      // by the lookups above.
      return new FragmentAutoRegistrationStage3Binding((ConstraintLayout) rootView,
          absentCarCheckmarkContainer, absentCarCheckmarkImage, absentCarCheckmarkLabel,
          absentCarLayout, bottomButtonsContainer, bottomContainer, carBrandContainer, carBrandImage,
          carBrandLabel, carBrandLayout, carBrandText, carModelContainer, carModelImage,
          carModelLabel, carModelLayout, carModelText, carNumberContainer, carNumberLabel,
          carNumberLayout, carNumberText, carSTSBackContainer, carSTSBackImage,
          carSTSFrontContainer, carSTSFrontImage, carSTSFrontTitle, carStsBackLayout,
          carStsBackTitle, carStsFrontLayout, carStsFrontLayoutDivider, changeTypeButton,
          changeTypeIcon, changeTypeText, colorContainer, colorImage, colorLabel, colorLayout,
          colorText, dataTypeForms, dataTypePhoto, dismissButton, dismissText,
          driverLicenseBackDivider, finishButton, finishButtonText, makePhotoStsBackButton,
          makePhotoStsFrontButton, manufactureYearContainer, manufactureYearLabel,
          manufactureYearLayout, manufactureYearText, mediaContainer, mediaImage, mediaVideo,
          nextButton, nextButtonIcon, nextButtonText, prevButton, prevButtonIcon, prevButtonText,
          scrollContainer, stageTitle, stsNumberContainer, stsNumberLabel, stsNumberLayout,
          stsNumberText, swipeRefreshLayout, toolbarBackground, vinNumberContainer, vinNumberLabel,
          vinNumberLayout, vinNumberText);
    }
    // Resources.getResourceName gives the full "package:type/entry" form, so the message reads
    // like "...:id/mediaImage", pointing straight at the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, with the missing id's name, instead of returning a partly
    // filled binding. Every field of an instance therefore stays non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
