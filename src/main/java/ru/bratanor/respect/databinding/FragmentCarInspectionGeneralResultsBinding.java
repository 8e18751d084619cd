/*
 * Holds typed references to the views of the fragment_car_inspection_general_results layout, so
 * callers can use each view without looking it up by id. Both inflate methods inflate that layout
 * and pass its root to bind. bind can also be called directly on a root inflated elsewhere. bind
 * looks up every required id in a fixed order and throws at the first one it cannot find.
 * Otherwise it passes all the found views to the private constructor, which stores them in final
 * fields. Nothing in the binding changes after construction, and the stored views are the same
 * objects that live in the inflated tree.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionBackView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionFrontView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionLeftView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionRightView;
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionTopView;

/**
 * Only bind creates instances, because the constructor is private. A binding therefore either has
 * every field set to a view found under its root, or it is never built. The fields are public and
 * final, so callers read views directly and cannot replace them. The views themselves stay mutable
 * and remain part of the layout tree they were found in.
 */
public final class FragmentCarInspectionGeneralResultsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. It is the same view object bind
   * received, narrowed to ConstraintLayout. Code that adds the binding's view to a container, or
   * returns it from a fragment, should use this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Views with the prefix additional follow a seven-part pattern: Container, ImageContainer,
   * ImagePreview, StatusContainer, StatusImage, StatusText and Text. The prefixes backPassenger,
   * dashboard, engine, frontDriver, frontPassenger and trunk use the same seven suffixes with the
   * same view types. Code written for one such row can serve the others by changing only the
   * prefix.
   */
  @NonNull
  public final ConstraintLayout additionalContainer;

  @NonNull
  public final ConstraintLayout additionalImageContainer;

  /**
   * Declared as a RoundedImageView from the makeramen library, not a plain ImageView. bind casts
   * whatever view has this id to that class. A layout that puts any other class under
   * additionalImagePreview therefore fails with a ClassCastException during binding.
   */
  @NonNull
  public final RoundedImageView additionalImagePreview;

  @NonNull
  public final ConstraintLayout additionalStatusContainer;

  /**
   * A plain ImageView, so any ImageView subclass in the layout satisfies it. The DefectsCount
   * groups further down have no field matching this status image.
   */
  @NonNull
  public final ImageView additionalStatusImage;

  @NonNull
  public final TextView additionalStatusText;

  /**
   * Each photo row has two TextViews, StatusText and Text. Because both have the same type,
   * passing one where the other is meant compiles without any warning.
   */
  @NonNull
  public final TextView additionalText;

  /**
   * Groups with the DefectsCount infix exist for back, front, left, right and top, with six
   * suffixes: Container, Image, ImageContainer, StatusContainer, StatusText and Text. Unlike the
   * photo and General groups, they have no StatusImage field. Code that sets a status icon on
   * every group must skip these.
   */
  @NonNull
  public final ConstraintLayout backDefectsCountContainer;

  /**
   * Same class as backGeneralImage, but a separate view found under a different id. A change made
   * to one does not show on the other unless both are updated.
   */
  @NonNull
  public final CarInspectionBackView backDefectsCountImage;

  @NonNull
  public final ConstraintLayout backDefectsCountImageContainer;

  @NonNull
  public final ConstraintLayout backDefectsCountStatusContainer;

  /**
   * In the DefectsCount groups the status is carried by this text alone, since no status image
   * field exists for them.
   */
  @NonNull
  public final TextView backDefectsCountStatusText;

  @NonNull
  public final TextView backDefectsCountText;

  /**
   * General groups exist only for back, front, left and right. They use seven suffixes like the
   * photo rows, except that Image replaces ImagePreview and holds a side-specific CarInspection
   * view instead of a RoundedImageView. There is no topGeneral group, even though top has a
   * DefectsCount group.
   */
  @NonNull
  public final ConstraintLayout backGeneralContainer;

  @NonNull
  public final CarInspectionBackView backGeneralImage;

  @NonNull
  public final ConstraintLayout backGeneralImageContainer;

  @NonNull
  public final ConstraintLayout backGeneralStatusContainer;

  /**
   * Status image of the back General group. It is an ImageView like the photo rows' status images,
   * so the same icon-setting code fits both kinds of group.
   */
  @NonNull
  public final ImageView backGeneralStatusImage;

  @NonNull
  public final TextView backGeneralStatusText;

  @NonNull
  public final TextView backGeneralText;

  /**
   * Start of the backPassenger photo row, which has the same seven suffixes and types as the
   * additional row.
   */
  @NonNull
  public final ConstraintLayout backPassengerContainer;

  @NonNull
  public final ConstraintLayout backPassengerImageContainer;

  @NonNull
  public final RoundedImageView backPassengerImagePreview;

  @NonNull
  public final ConstraintLayout backPassengerStatusContainer;

  @NonNull
  public final ImageView backPassengerStatusImage;

  @NonNull
  public final TextView backPassengerStatusText;

  @NonNull
  public final TextView backPassengerText;

  /**
   * Start of the dashboard photo row. bind requires all seven dashboard views to be present before
   * the binding can be built.
   */
  @NonNull
  public final ConstraintLayout dashboardContainer;

  @NonNull
  public final ConstraintLayout dashboardImageContainer;

  /**
   * Another RoundedImageView preview. As with the other previews, the layout must use that class
   * or a subclass under this id, or bind fails on the cast.
   */
  @NonNull
  public final RoundedImageView dashboardImagePreview;

  @NonNull
  public final ConstraintLayout dashboardStatusContainer;

  @NonNull
  public final ImageView dashboardStatusImage;

  @NonNull
  public final TextView dashboardStatusText;

  @NonNull
  public final TextView dashboardText;

  /**
   * Typed as a plain View, so bind accepts any view class under this id. Callers get only the View
   * API, such as visibility, unless they cast.
   */
  @NonNull
  public final View defectsCountDivider;

  /**
   * A plain TextView. Nothing in this class links it to the DefectsCount groups beyond the shared
   * name prefix.
   */
  @NonNull
  public final TextView defectsCountTitle;

  /**
   * Start of the engine photo row, one of the seven rows that follow the ImagePreview pattern.
   */
  @NonNull
  public final ConstraintLayout engineContainer;

  @NonNull
  public final ConstraintLayout engineImageContainer;

  @NonNull
  public final RoundedImageView engineImagePreview;

  @NonNull
  public final ConstraintLayout engineStatusContainer;

  @NonNull
  public final ImageView engineStatusImage;

  @NonNull
  public final TextView engineStatusText;

  @NonNull
  public final TextView engineText;

  /**
   * The equipmentDiff group has only four views: Container, Label, StatusContainer and StatusText.
   * It uses Label where other groups use Text, and it has no image or status image. Per-row
   * helpers written for the other groups do not apply to it unchanged.
   */
  @NonNull
  public final ConstraintLayout equipmentDiffContainer;

  @NonNull
  public final TextView equipmentDiffLabel;

  @NonNull
  public final ConstraintLayout equipmentDiffStatusContainer;

  @NonNull
  public final TextView equipmentDiffStatusText;

  /**
   * Front DefectsCount group. Its image shares the CarInspectionFrontView class with
   * frontGeneralImage but is a different view.
   */
  @NonNull
  public final ConstraintLayout frontDefectsCountContainer;

  /**
   * Holds a CarInspectionFrontView. The matching id in the layout must carry that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final CarInspectionFrontView frontDefectsCountImage;

  @NonNull
  public final ConstraintLayout frontDefectsCountImageContainer;

  @NonNull
  public final ConstraintLayout frontDefectsCountStatusContainer;

  @NonNull
  public final TextView frontDefectsCountStatusText;

  @NonNull
  public final TextView frontDefectsCountText;

  /**
   * Start of the frontDriver photo row, which has the same seven views as the other photo rows.
   */
  @NonNull
  public final ConstraintLayout frontDriverContainer;

  @NonNull
  public final ConstraintLayout frontDriverImageContainer;

  @NonNull
  public final RoundedImageView frontDriverImagePreview;

  @NonNull
  public final ConstraintLayout frontDriverStatusContainer;

  @NonNull
  public final ImageView frontDriverStatusImage;

  @NonNull
  public final TextView frontDriverStatusText;

  @NonNull
  public final TextView frontDriverText;

  /**
   * Front General group, one of the four General groups. It uses the same view types as the back,
   * left and right General groups.
   */
  @NonNull
  public final ConstraintLayout frontGeneralContainer;

  /**
   * Second CarInspectionFrontView field. It is kept apart from frontDefectsCountImage because the
   * two are found under different ids.
   */
  @NonNull
  public final CarInspectionFrontView frontGeneralImage;

  @NonNull
  public final ConstraintLayout frontGeneralImageContainer;

  @NonNull
  public final ConstraintLayout frontGeneralStatusContainer;

  @NonNull
  public final ImageView frontGeneralStatusImage;

  @NonNull
  public final TextView frontGeneralStatusText;

  @NonNull
  public final TextView frontGeneralText;

  /**
   * Start of the frontPassenger photo row.
   */
  @NonNull
  public final ConstraintLayout frontPassengerContainer;

  @NonNull
  public final ConstraintLayout frontPassengerImageContainer;

  @NonNull
  public final RoundedImageView frontPassengerImagePreview;

  @NonNull
  public final ConstraintLayout frontPassengerStatusContainer;

  @NonNull
  public final ImageView frontPassengerStatusImage;

  @NonNull
  public final TextView frontPassengerStatusText;

  @NonNull
  public final TextView frontPassengerText;

  /**
   * A second divider typed as plain View. If the layout gave it and defectsCountDivider the same
   * id, the first matching view found would be returned for both lookups, and both fields would
   * hold the same view.
   */
  @NonNull
  public final View generalPhotosDivider;

  @NonNull
  public final TextView generalPhotosTitle;

  /**
   * Left DefectsCount group, which has the same six suffixes as the back, front, right and top
   * DefectsCount groups.
   */
  @NonNull
  public final ConstraintLayout leftDefectsCountContainer;

  @NonNull
  public final CarInspectionLeftView leftDefectsCountImage;

  @NonNull
  public final ConstraintLayout leftDefectsCountImageContainer;

  @NonNull
  public final ConstraintLayout leftDefectsCountStatusContainer;

  @NonNull
  public final TextView leftDefectsCountStatusText;

  @NonNull
  public final TextView leftDefectsCountText;

  /**
   * Left General group. Its image is a CarInspectionLeftView, the same class as
   * leftDefectsCountImage.
   */
  @NonNull
  public final ConstraintLayout leftGeneralContainer;

  @NonNull
  public final CarInspectionLeftView leftGeneralImage;

  @NonNull
  public final ConstraintLayout leftGeneralImageContainer;

  @NonNull
  public final ConstraintLayout leftGeneralStatusContainer;

  @NonNull
  public final ImageView leftGeneralStatusImage;

  @NonNull
  public final TextView leftGeneralStatusText;

  @NonNull
  public final TextView leftGeneralText;

  /**
   * Typed as a ConstraintLayout rather than a Button, so click handling has to be attached to this
   * layout. Its label is the separate nextButtonText view.
   */
  @NonNull
  public final ConstraintLayout nextButton;

  @NonNull
  public final TextView nextButtonText;

  /**
   * The odometer group has six views, including a divider of its own. It names its icon StatusIcon
   * where the other groups say StatusImage, so code that picks views by suffix will miss it.
   */
  @NonNull
  public final ConstraintLayout odometerContainer;

  @NonNull
  public final View odometerDivider;

  @NonNull
  public final ConstraintLayout odometerStatusContainer;

  /**
   * Plays the same role by type as the StatusImage fields elsewhere, but sits under a different
   * name.
   */
  @NonNull
  public final ImageView odometerStatusIcon;

  @NonNull
  public final TextView odometerStatusText;

  @NonNull
  public final TextView odometerText;

  /**
   * Also a ConstraintLayout, but unlike nextButton it has no bound text view. Any label inside it
   * can be reached only through the layout itself.
   */
  @NonNull
  public final ConstraintLayout prevButton;

  /**
   * Right DefectsCount group, with the same six suffixes as the other DefectsCount groups.
   */
  @NonNull
  public final ConstraintLayout rightDefectsCountContainer;

  @NonNull
  public final CarInspectionRightView rightDefectsCountImage;

  @NonNull
  public final ConstraintLayout rightDefectsCountImageContainer;

  @NonNull
  public final ConstraintLayout rightDefectsCountStatusContainer;

  @NonNull
  public final TextView rightDefectsCountStatusText;

  @NonNull
  public final TextView rightDefectsCountText;

  /**
   * Right General group. Its image shares the CarInspectionRightView class with
   * rightDefectsCountImage.
   */
  @NonNull
  public final ConstraintLayout rightGeneralContainer;

  @NonNull
  public final CarInspectionRightView rightGeneralImage;

  @NonNull
  public final ConstraintLayout rightGeneralImageContainer;

  @NonNull
  public final ConstraintLayout rightGeneralStatusContainer;

  @NonNull
  public final ImageView rightGeneralStatusImage;

  @NonNull
  public final TextView rightGeneralStatusText;

  @NonNull
  public final TextView rightGeneralText;

  /**
   * A single TextView with no container or status views of its own.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Top DefectsCount group. Top is the only side that has a DefectsCount group but no General
   * group.
   */
  @NonNull
  public final ConstraintLayout topDefectsCountContainer;

  /**
   * CarInspectionTopView is used only by this field; no other field in the class has that type.
   */
  @NonNull
  public final CarInspectionTopView topDefectsCountImage;

  @NonNull
  public final ConstraintLayout topDefectsCountImageContainer;

  @NonNull
  public final ConstraintLayout topDefectsCountStatusContainer;

  @NonNull
  public final TextView topDefectsCountStatusText;

  @NonNull
  public final TextView topDefectsCountText;

  /**
   * The trunk views are the last photo row in declaration order and also the last ones bind looks
   * up.
   */
  @NonNull
  public final ConstraintLayout trunkContainer;

  @NonNull
  public final ConstraintLayout trunkImageContainer;

  @NonNull
  public final RoundedImageView trunkImagePreview;

  @NonNull
  public final ConstraintLayout trunkStatusContainer;

  @NonNull
  public final ImageView trunkStatusImage;

  @NonNull
  public final TextView trunkStatusText;

  /**
   * Final field in alphabetical order. The constructor and the call in bind both end with this
   * same view.
   */
  @NonNull
  public final TextView trunkText;

  /**
   * Takes one argument per field, in the same alphabetical order as the field declarations and the
   * call in bind. Many neighbouring arguments share a type, such as the StatusText and Text pairs.
   * Swapping two of them would still compile but bind views to the wrong fields, so the order here
   * and in bind must change together.
   */
  private FragmentCarInspectionGeneralResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout additionalContainer,
      @NonNull ConstraintLayout additionalImageContainer,
      @NonNull RoundedImageView additionalImagePreview,
      @NonNull ConstraintLayout additionalStatusContainer, @NonNull ImageView additionalStatusImage,
      @NonNull TextView additionalStatusText, @NonNull TextView additionalText,
      @NonNull ConstraintLayout backDefectsCountContainer,
      @NonNull CarInspectionBackView backDefectsCountImage,
      @NonNull ConstraintLayout backDefectsCountImageContainer,
      @NonNull ConstraintLayout backDefectsCountStatusContainer,
      @NonNull TextView backDefectsCountStatusText, @NonNull TextView backDefectsCountText,
      @NonNull ConstraintLayout backGeneralContainer,
      @NonNull CarInspectionBackView backGeneralImage,
      @NonNull ConstraintLayout backGeneralImageContainer,
      @NonNull ConstraintLayout backGeneralStatusContainer,
      @NonNull ImageView backGeneralStatusImage, @NonNull TextView backGeneralStatusText,
      @NonNull TextView backGeneralText, @NonNull ConstraintLayout backPassengerContainer,
      @NonNull ConstraintLayout backPassengerImageContainer,
      @NonNull RoundedImageView backPassengerImagePreview,
      @NonNull ConstraintLayout backPassengerStatusContainer,
      @NonNull ImageView backPassengerStatusImage, @NonNull TextView backPassengerStatusText,
      @NonNull TextView backPassengerText, @NonNull ConstraintLayout dashboardContainer,
      @NonNull ConstraintLayout dashboardImageContainer,
      @NonNull RoundedImageView dashboardImagePreview,
      @NonNull ConstraintLayout dashboardStatusContainer,
      @NonNull ImageView dashboardStatusImage, @NonNull TextView dashboardStatusText,
      @NonNull TextView dashboardText, @NonNull View defectsCountDivider,
      @NonNull TextView defectsCountTitle, @NonNull ConstraintLayout engineContainer,
      @NonNull ConstraintLayout engineImageContainer,
      @NonNull RoundedImageView engineImagePreview,
      @NonNull ConstraintLayout engineStatusContainer, @NonNull ImageView engineStatusImage,
      @NonNull TextView engineStatusText, @NonNull TextView engineText,
      @NonNull ConstraintLayout equipmentDiffContainer, @NonNull TextView equipmentDiffLabel,
      @NonNull ConstraintLayout equipmentDiffStatusContainer,
      @NonNull TextView equipmentDiffStatusText,
      @NonNull ConstraintLayout frontDefectsCountContainer,
      @NonNull CarInspectionFrontView frontDefectsCountImage,
      @NonNull ConstraintLayout frontDefectsCountImageContainer,
      @NonNull ConstraintLayout frontDefectsCountStatusContainer,
      @NonNull TextView frontDefectsCountStatusText, @NonNull TextView frontDefectsCountText,
      @NonNull ConstraintLayout frontDriverContainer,
      @NonNull ConstraintLayout frontDriverImageContainer,
      @NonNull RoundedImageView frontDriverImagePreview,
      @NonNull ConstraintLayout frontDriverStatusContainer,
      @NonNull ImageView frontDriverStatusImage, @NonNull TextView frontDriverStatusText,
      @NonNull TextView frontDriverText, @NonNull ConstraintLayout frontGeneralContainer,
      @NonNull CarInspectionFrontView frontGeneralImage,
      @NonNull ConstraintLayout frontGeneralImageContainer,
      @NonNull ConstraintLayout frontGeneralStatusContainer,
      @NonNull ImageView frontGeneralStatusImage, @NonNull TextView frontGeneralStatusText,
      @NonNull TextView frontGeneralText, @NonNull ConstraintLayout frontPassengerContainer,
      @NonNull ConstraintLayout frontPassengerImageContainer,
      @NonNull RoundedImageView frontPassengerImagePreview,
      @NonNull ConstraintLayout frontPassengerStatusContainer,
      @NonNull ImageView frontPassengerStatusImage, @NonNull TextView frontPassengerStatusText,
      @NonNull TextView frontPassengerText, @NonNull View generalPhotosDivider,
      @NonNull TextView generalPhotosTitle, @NonNull ConstraintLayout leftDefectsCountContainer,
      @NonNull CarInspectionLeftView leftDefectsCountImage,
      @NonNull ConstraintLayout leftDefectsCountImageContainer,
      @NonNull ConstraintLayout leftDefectsCountStatusContainer,
      @NonNull TextView leftDefectsCountStatusText, @NonNull TextView leftDefectsCountText,
      @NonNull ConstraintLayout leftGeneralContainer,
      @NonNull CarInspectionLeftView leftGeneralImage,
      @NonNull ConstraintLayout leftGeneralImageContainer,
      @NonNull ConstraintLayout leftGeneralStatusContainer,
      @NonNull ImageView leftGeneralStatusImage, @NonNull TextView leftGeneralStatusText,
      @NonNull TextView leftGeneralText, @NonNull ConstraintLayout nextButton,
      @NonNull TextView nextButtonText, @NonNull ConstraintLayout odometerContainer,
      @NonNull View odometerDivider, @NonNull ConstraintLayout odometerStatusContainer,
      @NonNull ImageView odometerStatusIcon, @NonNull TextView odometerStatusText,
      @NonNull TextView odometerText, @NonNull ConstraintLayout prevButton,
      @NonNull ConstraintLayout rightDefectsCountContainer,
      @NonNull CarInspectionRightView rightDefectsCountImage,
      @NonNull ConstraintLayout rightDefectsCountImageContainer,
      @NonNull ConstraintLayout rightDefectsCountStatusContainer,
      @NonNull TextView rightDefectsCountStatusText, @NonNull TextView rightDefectsCountText,
      @NonNull ConstraintLayout rightGeneralContainer,
      @NonNull CarInspectionRightView rightGeneralImage,
      @NonNull ConstraintLayout rightGeneralImageContainer,
      @NonNull ConstraintLayout rightGeneralStatusContainer,
      @NonNull ImageView rightGeneralStatusImage, @NonNull TextView rightGeneralStatusText,
      @NonNull TextView rightGeneralText, @NonNull TextView titleText,
      @NonNull ConstraintLayout topDefectsCountContainer,
      @NonNull CarInspectionTopView topDefectsCountImage,
      @NonNull ConstraintLayout topDefectsCountImageContainer,
      @NonNull ConstraintLayout topDefectsCountStatusContainer,
      @NonNull TextView topDefectsCountStatusText, @NonNull TextView topDefectsCountText,
      @NonNull ConstraintLayout trunkContainer, @NonNull ConstraintLayout trunkImageContainer,
      @NonNull RoundedImageView trunkImagePreview, @NonNull ConstraintLayout trunkStatusContainer,
      @NonNull ImageView trunkStatusImage, @NonNull TextView trunkStatusText,
      @NonNull TextView trunkText) {
    // The root is stored unchanged. Every other argument was found among its descendants.
    this.rootView = rootView;
    this.additionalContainer = additionalContainer;
    this.additionalImageContainer = additionalImageContainer;
    this.additionalImagePreview = additionalImagePreview;
    this.additionalStatusContainer = additionalStatusContainer;
    this.additionalStatusImage = additionalStatusImage;
    this.additionalStatusText = additionalStatusText;
    this.additionalText = additionalText;
    this.backDefectsCountContainer = backDefectsCountContainer;
    this.backDefectsCountImage = backDefectsCountImage;
    this.backDefectsCountImageContainer = backDefectsCountImageContainer;
    this.backDefectsCountStatusContainer = backDefectsCountStatusContainer;
    this.backDefectsCountStatusText = backDefectsCountStatusText;
    this.backDefectsCountText = backDefectsCountText;
    this.backGeneralContainer = backGeneralContainer;
    this.backGeneralImage = backGeneralImage;
    this.backGeneralImageContainer = backGeneralImageContainer;
    this.backGeneralStatusContainer = backGeneralStatusContainer;
    this.backGeneralStatusImage = backGeneralStatusImage;
    this.backGeneralStatusText = backGeneralStatusText;
    this.backGeneralText = backGeneralText;
    this.backPassengerContainer = backPassengerContainer;
    this.backPassengerImageContainer = backPassengerImageContainer;
    this.backPassengerImagePreview = backPassengerImagePreview;
    this.backPassengerStatusContainer = backPassengerStatusContainer;
    this.backPassengerStatusImage = backPassengerStatusImage;
    this.backPassengerStatusText = backPassengerStatusText;
    this.backPassengerText = backPassengerText;
    this.dashboardContainer = dashboardContainer;
    this.dashboardImageContainer = dashboardImageContainer;
    this.dashboardImagePreview = dashboardImagePreview;
    this.dashboardStatusContainer = dashboardStatusContainer;
    this.dashboardStatusImage = dashboardStatusImage;
    this.dashboardStatusText = dashboardStatusText;
    this.dashboardText = dashboardText;
    this.defectsCountDivider = defectsCountDivider;
    this.defectsCountTitle = defectsCountTitle;
    this.engineContainer = engineContainer;
    this.engineImageContainer = engineImageContainer;
    this.engineImagePreview = engineImagePreview;
    this.engineStatusContainer = engineStatusContainer;
    this.engineStatusImage = engineStatusImage;
    this.engineStatusText = engineStatusText;
    this.engineText = engineText;
    this.equipmentDiffContainer = equipmentDiffContainer;
    this.equipmentDiffLabel = equipmentDiffLabel;
    this.equipmentDiffStatusContainer = equipmentDiffStatusContainer;
    this.equipmentDiffStatusText = equipmentDiffStatusText;
    this.frontDefectsCountContainer = frontDefectsCountContainer;
    this.frontDefectsCountImage = frontDefectsCountImage;
    this.frontDefectsCountImageContainer = frontDefectsCountImageContainer;
    this.frontDefectsCountStatusContainer = frontDefectsCountStatusContainer;
    this.frontDefectsCountStatusText = frontDefectsCountStatusText;
    this.frontDefectsCountText = frontDefectsCountText;
    this.frontDriverContainer = frontDriverContainer;
    this.frontDriverImageContainer = frontDriverImageContainer;
    this.frontDriverImagePreview = frontDriverImagePreview;
    this.frontDriverStatusContainer = frontDriverStatusContainer;
    this.frontDriverStatusImage = frontDriverStatusImage;
    this.frontDriverStatusText = frontDriverStatusText;
    this.frontDriverText = frontDriverText;
    this.frontGeneralContainer = frontGeneralContainer;
    this.frontGeneralImage = frontGeneralImage;
    this.frontGeneralImageContainer = frontGeneralImageContainer;
    this.frontGeneralStatusContainer = frontGeneralStatusContainer;
    this.frontGeneralStatusImage = frontGeneralStatusImage;
    this.frontGeneralStatusText = frontGeneralStatusText;
    this.frontGeneralText = frontGeneralText;
    this.frontPassengerContainer = frontPassengerContainer;
    this.frontPassengerImageContainer = frontPassengerImageContainer;
    this.frontPassengerImagePreview = frontPassengerImagePreview;
    this.frontPassengerStatusContainer = frontPassengerStatusContainer;
    this.frontPassengerStatusImage = frontPassengerStatusImage;
    this.frontPassengerStatusText = frontPassengerStatusText;
    this.frontPassengerText = frontPassengerText;
    this.generalPhotosDivider = generalPhotosDivider;
    this.generalPhotosTitle = generalPhotosTitle;
    this.leftDefectsCountContainer = leftDefectsCountContainer;
    this.leftDefectsCountImage = leftDefectsCountImage;
    this.leftDefectsCountImageContainer = leftDefectsCountImageContainer;
    this.leftDefectsCountStatusContainer = leftDefectsCountStatusContainer;
    this.leftDefectsCountStatusText = leftDefectsCountStatusText;
    this.leftDefectsCountText = leftDefectsCountText;
    this.leftGeneralContainer = leftGeneralContainer;
    this.leftGeneralImage = leftGeneralImage;
    this.leftGeneralImageContainer = leftGeneralImageContainer;
    this.leftGeneralStatusContainer = leftGeneralStatusContainer;
    this.leftGeneralStatusImage = leftGeneralStatusImage;
    this.leftGeneralStatusText = leftGeneralStatusText;
    this.leftGeneralText = leftGeneralText;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.odometerContainer = odometerContainer;
    this.odometerDivider = odometerDivider;
    this.odometerStatusContainer = odometerStatusContainer;
    this.odometerStatusIcon = odometerStatusIcon;
    this.odometerStatusText = odometerStatusText;
    this.odometerText = odometerText;
    this.prevButton = prevButton;
    this.rightDefectsCountContainer = rightDefectsCountContainer;
    this.rightDefectsCountImage = rightDefectsCountImage;
    this.rightDefectsCountImageContainer = rightDefectsCountImageContainer;
    this.rightDefectsCountStatusContainer = rightDefectsCountStatusContainer;
    this.rightDefectsCountStatusText = rightDefectsCountStatusText;
    this.rightDefectsCountText = rightDefectsCountText;
    this.rightGeneralContainer = rightGeneralContainer;
    this.rightGeneralImage = rightGeneralImage;
    this.rightGeneralImageContainer = rightGeneralImageContainer;
    this.rightGeneralStatusContainer = rightGeneralStatusContainer;
    this.rightGeneralStatusImage = rightGeneralStatusImage;
    this.rightGeneralStatusText = rightGeneralStatusText;
    this.rightGeneralText = rightGeneralText;
    this.titleText = titleText;
    this.topDefectsCountContainer = topDefectsCountContainer;
    this.topDefectsCountImage = topDefectsCountImage;
    this.topDefectsCountImageContainer = topDefectsCountImageContainer;
    this.topDefectsCountStatusContainer = topDefectsCountStatusContainer;
    this.topDefectsCountStatusText = topDefectsCountStatusText;
    this.topDefectsCountText = topDefectsCountText;
    this.trunkContainer = trunkContainer;
    this.trunkImageContainer = trunkImageContainer;
    this.trunkImagePreview = trunkImagePreview;
    this.trunkStatusContainer = trunkStatusContainer;
    this.trunkStatusImage = trunkStatusImage;
    this.trunkStatusText = trunkStatusText;
    // After the last assignment every field holds a non-null view, because bind only calls this
    // constructor once all its lookups have succeeded.
    this.trunkText = trunkText;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout. This holds because bind casts
   * the root to that class before constructing the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With a null parent, LayoutInflater builds no layout
   * params for the root, so the root's layout_ attributes from the XML are not applied. Whatever
   * container the view is later added to supplies its own defaults.
   */
  @NonNull
  public static FragmentCarInspectionGeneralResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false. Passing true here would call
    // addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called, and a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentCarInspectionGeneralResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false even when the caller wants the view attached. Passing
    // the parent still lets LayoutInflater build the right layout params for the root, while the
    // returned view stays the inflated root. Inflating with attach set to true would return the
    // parent instead, and bind would then receive the parent rather than the layout's root.
    View root = inflater.inflate(R.layout.fragment_car_inspection_general_results, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing or mistyped view,
      // the inflated root remains attached to the parent.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so this method either returns a complete binding or ends
    // in an exception.
    return bind(root);
  }

  /**
   * Entry point for a root that already exists, such as a view inflated by a fragment. rootView
   * must be a ConstraintLayout whose subtree holds every listed id, each with a matching view
   * class. bind never returns null. It ends in a NullPointerException for a missing id, or a
   * ClassCastException for a wrong view class or a root that is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentCarInspectionGeneralResultsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block is used instead of a loop. Each failed check breaks out of it and skips the
    // constructor call at its end, while id, declared before the block, keeps the value of the
    // last lookup tried. The label shares its name with the local string declared after the block
    // without conflict, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in alphabetical field order, starting here. If both engineText and trunkText
      // were absent, the engine lookup comes first, so the message names engineText and the trunk
      // views are never searched.
      id = R.id.additionalContainer;
      // ViewBindings.findChildViewById searches the subtrees of rootView's direct children in
      // child order and returns the first match. The root's own id is never matched. If rootView
      // is not a ViewGroup, every lookup returns null, and the error names additionalContainer.
      ConstraintLayout additionalContainer = ViewBindings.findChildViewById(rootView, id);
      // The result type is taken from the local variable. If a view with this id exists but is not
      // a ConstraintLayout, the implicit cast throws a ClassCastException before this null check
      // is reached. The same applies to every typed lookup below.
      if (additionalContainer == null) {
        // Breaking out here leaves id at R.id.additionalContainer, which is the value reported
        // after the block.
        break missingId;
      }

      id = R.id.additionalImageContainer;
      ConstraintLayout additionalImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalImageContainer == null) {
        break missingId;
      }

      id = R.id.additionalImagePreview;
      // RoundedImageView comes from an outside library. The layout must declare that class or a
      // subclass under this id for the cast to succeed.
      RoundedImageView additionalImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (additionalImagePreview == null) {
        break missingId;
      }

      id = R.id.additionalStatusContainer;
      ConstraintLayout additionalStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalStatusContainer == null) {
        break missingId;
      }

      id = R.id.additionalStatusImage;
      ImageView additionalStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalStatusImage == null) {
        break missingId;
      }

      id = R.id.additionalStatusText;
      TextView additionalStatusText = ViewBindings.findChildViewById(rootView, id);
      if (additionalStatusText == null) {
        break missingId;
      }

      id = R.id.additionalText;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      // First of the back DefectsCount lookups. Its six ids are checked one after another, ending
      // with backDefectsCountText.
      id = R.id.backDefectsCountContainer;
      ConstraintLayout backDefectsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (backDefectsCountContainer == null) {
        break missingId;
      }

      id = R.id.backDefectsCountImage;
      // This id must hold a CarInspectionBackView or a subclass. Putting the front view class here
      // fails the cast before the null check runs.
      CarInspectionBackView backDefectsCountImage = ViewBindings.findChildViewById(rootView, id);
      if (backDefectsCountImage == null) {
        break missingId;
      }

      id = R.id.backDefectsCountImageContainer;
      ConstraintLayout backDefectsCountImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (backDefectsCountImageContainer == null) {
        break missingId;
      }

      id = R.id.backDefectsCountStatusContainer;
      ConstraintLayout backDefectsCountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (backDefectsCountStatusContainer == null) {
        break missingId;
      }

      id = R.id.backDefectsCountStatusText;
      TextView backDefectsCountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (backDefectsCountStatusText == null) {
        break missingId;
      }

      id = R.id.backDefectsCountText;
      TextView backDefectsCountText = ViewBindings.findChildViewById(rootView, id);
      if (backDefectsCountText == null) {
        break missingId;
      }

      // The back General lookups follow the DefectsCount ones because General sorts after
      // DefectsCount, not because of any layout order.
      id = R.id.backGeneralContainer;
      ConstraintLayout backGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (backGeneralContainer == null) {
        break missingId;
      }

      id = R.id.backGeneralImage;
      CarInspectionBackView backGeneralImage = ViewBindings.findChildViewById(rootView, id);
      if (backGeneralImage == null) {
        break missingId;
      }

      id = R.id.backGeneralImageContainer;
      ConstraintLayout backGeneralImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (backGeneralImageContainer == null) {
        break missingId;
      }

      id = R.id.backGeneralStatusContainer;
      ConstraintLayout backGeneralStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (backGeneralStatusContainer == null) {
        break missingId;
      }

      id = R.id.backGeneralStatusImage;
      ImageView backGeneralStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (backGeneralStatusImage == null) {
        break missingId;
      }

      id = R.id.backGeneralStatusText;
      TextView backGeneralStatusText = ViewBindings.findChildViewById(rootView, id);
      if (backGeneralStatusText == null) {
        break missingId;
      }

      id = R.id.backGeneralText;
      TextView backGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (backGeneralText == null) {
        break missingId;
      }

      // The backPassenger photo row is checked here. A missing backPassengerText, for example,
      // stops binding before any dashboard view is searched.
      id = R.id.backPassengerContainer;
      ConstraintLayout backPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (backPassengerContainer == null) {
        break missingId;
      }

      id = R.id.backPassengerImageContainer;
      ConstraintLayout backPassengerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (backPassengerImageContainer == null) {
        break missingId;
      }

      id = R.id.backPassengerImagePreview;
      RoundedImageView backPassengerImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (backPassengerImagePreview == null) {
        break missingId;
      }

      id = R.id.backPassengerStatusContainer;
      ConstraintLayout backPassengerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (backPassengerStatusContainer == null) {
        break missingId;
      }

      id = R.id.backPassengerStatusImage;
      ImageView backPassengerStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (backPassengerStatusImage == null) {
        break missingId;
      }

      id = R.id.backPassengerStatusText;
      TextView backPassengerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (backPassengerStatusText == null) {
        break missingId;
      }

      id = R.id.backPassengerText;
      TextView backPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (backPassengerText == null) {
        break missingId;
      }

      // The dashboard lookups begin here, and each of the seven must succeed before the divider
      // below is checked.
      id = R.id.dashboardContainer;
      ConstraintLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboardImageContainer;
      ConstraintLayout dashboardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImageContainer == null) {
        break missingId;
      }

      id = R.id.dashboardImagePreview;
      RoundedImageView dashboardImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImagePreview == null) {
        break missingId;
      }

      id = R.id.dashboardStatusContainer;
      ConstraintLayout dashboardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStatusContainer == null) {
        break missingId;
      }

      id = R.id.dashboardStatusImage;
      ImageView dashboardStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStatusImage == null) {
        break missingId;
      }

      id = R.id.dashboardStatusText;
      TextView dashboardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStatusText == null) {
        break missingId;
      }

      id = R.id.dashboardText;
      TextView dashboardText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardText == null) {
        break missingId;
      }

      id = R.id.defectsCountDivider;
      // Because the local is typed as View, any class under defectsCountDivider passes the lookup.
      // Only the absence of the id can stop binding at this point.
      View defectsCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (defectsCountDivider == null) {
        break missingId;
      }

      id = R.id.defectsCountTitle;
      TextView defectsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (defectsCountTitle == null) {
        break missingId;
      }

      // Start of the engine photo row lookups, again seven ids in suffix order.
      id = R.id.engineContainer;
      ConstraintLayout engineContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineContainer == null) {
        break missingId;
      }

      id = R.id.engineImageContainer;
      ConstraintLayout engineImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineImageContainer == null) {
        break missingId;
      }

      id = R.id.engineImagePreview;
      RoundedImageView engineImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (engineImagePreview == null) {
        break missingId;
      }

      id = R.id.engineStatusContainer;
      ConstraintLayout engineStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineStatusContainer == null) {
        break missingId;
      }

      id = R.id.engineStatusImage;
      ImageView engineStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (engineStatusImage == null) {
        break missingId;
      }

      id = R.id.engineStatusText;
      TextView engineStatusText = ViewBindings.findChildViewById(rootView, id);
      if (engineStatusText == null) {
        break missingId;
      }

      id = R.id.engineText;
      TextView engineText = ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      // The four equipmentDiff lookups are consecutive. Removing this group from the layout makes
      // binding fail at equipmentDiffContainer, the first of them.
      id = R.id.equipmentDiffContainer;
      ConstraintLayout equipmentDiffContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffContainer == null) {
        break missingId;
      }

      id = R.id.equipmentDiffLabel;
      TextView equipmentDiffLabel = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffLabel == null) {
        break missingId;
      }

      id = R.id.equipmentDiffStatusContainer;
      ConstraintLayout equipmentDiffStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffStatusContainer == null) {
        break missingId;
      }

      id = R.id.equipmentDiffStatusText;
      TextView equipmentDiffStatusText = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDiffStatusText == null) {
        break missingId;
      }

      // The front DefectsCount lookups start here. Their image must resolve to
      // CarInspectionFrontView, like the front General image further down.
      id = R.id.frontDefectsCountContainer;
      ConstraintLayout frontDefectsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontDefectsCountContainer == null) {
        break missingId;
      }

      id = R.id.frontDefectsCountImage;
      CarInspectionFrontView frontDefectsCountImage = ViewBindings.findChildViewById(rootView, id);
      if (frontDefectsCountImage == null) {
        break missingId;
      }

      id = R.id.frontDefectsCountImageContainer;
      ConstraintLayout frontDefectsCountImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontDefectsCountImageContainer == null) {
        break missingId;
      }

      id = R.id.frontDefectsCountStatusContainer;
      ConstraintLayout frontDefectsCountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontDefectsCountStatusContainer == null) {
        break missingId;
      }

      id = R.id.frontDefectsCountStatusText;
      TextView frontDefectsCountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (frontDefectsCountStatusText == null) {
        break missingId;
      }

      id = R.id.frontDefectsCountText;
      TextView frontDefectsCountText = ViewBindings.findChildViewById(rootView, id);
      if (frontDefectsCountText == null) {
        break missingId;
      }

      // frontDriver photo row lookups. They sort before frontGeneral, so a missing frontDriver
      // view is reported ahead of any missing frontGeneral view.
      id = R.id.frontDriverContainer;
      ConstraintLayout frontDriverContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontDriverContainer == null) {
        break missingId;
      }

      id = R.id.frontDriverImageContainer;
      ConstraintLayout frontDriverImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontDriverImageContainer == null) {
        break missingId;
      }

      id = R.id.frontDriverImagePreview;
      RoundedImageView frontDriverImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (frontDriverImagePreview == null) {
        break missingId;
      }

      id = R.id.frontDriverStatusContainer;
      ConstraintLayout frontDriverStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontDriverStatusContainer == null) {
        break missingId;
      }

      id = R.id.frontDriverStatusImage;
      ImageView frontDriverStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (frontDriverStatusImage == null) {
        break missingId;
      }

      id = R.id.frontDriverStatusText;
      TextView frontDriverStatusText = ViewBindings.findChildViewById(rootView, id);
      if (frontDriverStatusText == null) {
        break missingId;
      }

      id = R.id.frontDriverText;
      TextView frontDriverText = ViewBindings.findChildViewById(rootView, id);
      if (frontDriverText == null) {
        break missingId;
      }

      // Front General lookups. frontGeneralImage is searched with its own id, separate from
      // frontDefectsCountImage.
      id = R.id.frontGeneralContainer;
      ConstraintLayout frontGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontGeneralContainer == null) {
        break missingId;
      }

      id = R.id.frontGeneralImage;
      CarInspectionFrontView frontGeneralImage = ViewBindings.findChildViewById(rootView, id);
      if (frontGeneralImage == null) {
        break missingId;
      }

      id = R.id.frontGeneralImageContainer;
      ConstraintLayout frontGeneralImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontGeneralImageContainer == null) {
        break missingId;
      }

      id = R.id.frontGeneralStatusContainer;
      ConstraintLayout frontGeneralStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontGeneralStatusContainer == null) {
        break missingId;
      }

      id = R.id.frontGeneralStatusImage;
      ImageView frontGeneralStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (frontGeneralStatusImage == null) {
        break missingId;
      }

      id = R.id.frontGeneralStatusText;
      TextView frontGeneralStatusText = ViewBindings.findChildViewById(rootView, id);
      if (frontGeneralStatusText == null) {
        break missingId;
      }

      id = R.id.frontGeneralText;
      TextView frontGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (frontGeneralText == null) {
        break missingId;
      }

      // Last photo row with the front prefix, checked before the second divider and title.
      id = R.id.frontPassengerContainer;
      ConstraintLayout frontPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontPassengerContainer == null) {
        break missingId;
      }

      id = R.id.frontPassengerImageContainer;
      ConstraintLayout frontPassengerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontPassengerImageContainer == null) {
        break missingId;
      }

      id = R.id.frontPassengerImagePreview;
      RoundedImageView frontPassengerImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (frontPassengerImagePreview == null) {
        break missingId;
      }

      id = R.id.frontPassengerStatusContainer;
      ConstraintLayout frontPassengerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontPassengerStatusContainer == null) {
        break missingId;
      }

      id = R.id.frontPassengerStatusImage;
      ImageView frontPassengerStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (frontPassengerStatusImage == null) {
        break missingId;
      }

      id = R.id.frontPassengerStatusText;
      TextView frontPassengerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (frontPassengerStatusText == null) {
        break missingId;
      }

      id = R.id.frontPassengerText;
      TextView frontPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (frontPassengerText == null) {
        break missingId;
      }

      // If this divider shared an id with defectsCountDivider, this lookup would find the earlier
      // match and succeed, and both fields would reference one view.
      id = R.id.generalPhotosDivider;
      View generalPhotosDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotosTitle;
      TextView generalPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosTitle == null) {
        break missingId;
      }

      // Left DefectsCount lookups, which have the same six-step shape as the other sides.
      id = R.id.leftDefectsCountContainer;
      ConstraintLayout leftDefectsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDefectsCountContainer == null) {
        break missingId;
      }

      id = R.id.leftDefectsCountImage;
      CarInspectionLeftView leftDefectsCountImage = ViewBindings.findChildViewById(rootView, id);
      if (leftDefectsCountImage == null) {
        break missingId;
      }

      id = R.id.leftDefectsCountImageContainer;
      ConstraintLayout leftDefectsCountImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDefectsCountImageContainer == null) {
        break missingId;
      }

      id = R.id.leftDefectsCountStatusContainer;
      ConstraintLayout leftDefectsCountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftDefectsCountStatusContainer == null) {
        break missingId;
      }

      id = R.id.leftDefectsCountStatusText;
      TextView leftDefectsCountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leftDefectsCountStatusText == null) {
        break missingId;
      }

      id = R.id.leftDefectsCountText;
      TextView leftDefectsCountText = ViewBindings.findChildViewById(rootView, id);
      if (leftDefectsCountText == null) {
        break missingId;
      }

      // Left General lookups. Their image must be a CarInspectionLeftView or a subclass.
      id = R.id.leftGeneralContainer;
      ConstraintLayout leftGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftGeneralContainer == null) {
        break missingId;
      }

      id = R.id.leftGeneralImage;
      CarInspectionLeftView leftGeneralImage = ViewBindings.findChildViewById(rootView, id);
      if (leftGeneralImage == null) {
        break missingId;
      }

      id = R.id.leftGeneralImageContainer;
      ConstraintLayout leftGeneralImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftGeneralImageContainer == null) {
        break missingId;
      }

      id = R.id.leftGeneralStatusContainer;
      ConstraintLayout leftGeneralStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftGeneralStatusContainer == null) {
        break missingId;
      }

      id = R.id.leftGeneralStatusImage;
      ImageView leftGeneralStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (leftGeneralStatusImage == null) {
        break missingId;
      }

      id = R.id.leftGeneralStatusText;
      TextView leftGeneralStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leftGeneralStatusText == null) {
        break missingId;
      }

      id = R.id.leftGeneralText;
      TextView leftGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (leftGeneralText == null) {
        break missingId;
      }

      // nextButton is looked up only after every id that sorts before it has been found. A layout
      // missing both nextButton and leftGeneralText reports leftGeneralText.
      id = R.id.nextButton;
      ConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The button's text is a separate TextView lookup. A layout that drops the inner text view
      // fails here even when nextButton itself exists.
      id = R.id.nextButtonText;
      TextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      // The odometer lookups start here. They include a divider of plain View type that accepts
      // any view class.
      id = R.id.odometerContainer;
      ConstraintLayout odometerContainer = ViewBindings.findChildViewById(rootView, id);
      if (odometerContainer == null) {
        break missingId;
      }

      id = R.id.odometerDivider;
      View odometerDivider = ViewBindings.findChildViewById(rootView, id);
      if (odometerDivider == null) {
        break missingId;
      }

      id = R.id.odometerStatusContainer;
      ConstraintLayout odometerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (odometerStatusContainer == null) {
        break missingId;
      }

      // Looked up under the name StatusIcon, unlike the StatusImage ids of the other groups, so
      // renaming it to match them means changing the layout id as well as this field.
      id = R.id.odometerStatusIcon;
      ImageView odometerStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (odometerStatusIcon == null) {
        break missingId;
      }

      id = R.id.odometerStatusText;
      TextView odometerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (odometerStatusText == null) {
        break missingId;
      }

      id = R.id.odometerText;
      TextView odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      // prevButton has no companion text lookup, so only this single ConstraintLayout is required
      // for it.
      id = R.id.prevButton;
      ConstraintLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // Right DefectsCount lookups, whose image must be a CarInspectionRightView or a subclass.
      id = R.id.rightDefectsCountContainer;
      ConstraintLayout rightDefectsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightDefectsCountContainer == null) {
        break missingId;
      }

      id = R.id.rightDefectsCountImage;
      CarInspectionRightView rightDefectsCountImage = ViewBindings.findChildViewById(rootView, id);
      if (rightDefectsCountImage == null) {
        break missingId;
      }

      id = R.id.rightDefectsCountImageContainer;
      ConstraintLayout rightDefectsCountImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightDefectsCountImageContainer == null) {
        break missingId;
      }

      id = R.id.rightDefectsCountStatusContainer;
      ConstraintLayout rightDefectsCountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightDefectsCountStatusContainer == null) {
        break missingId;
      }

      id = R.id.rightDefectsCountStatusText;
      TextView rightDefectsCountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (rightDefectsCountStatusText == null) {
        break missingId;
      }

      id = R.id.rightDefectsCountText;
      TextView rightDefectsCountText = ViewBindings.findChildViewById(rootView, id);
      if (rightDefectsCountText == null) {
        break missingId;
      }

      // Right General lookups. They mirror the left ones with the right prefix and the same view
      // types.
      id = R.id.rightGeneralContainer;
      ConstraintLayout rightGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightGeneralContainer == null) {
        break missingId;
      }

      id = R.id.rightGeneralImage;
      CarInspectionRightView rightGeneralImage = ViewBindings.findChildViewById(rootView, id);
      if (rightGeneralImage == null) {
        break missingId;
      }

      id = R.id.rightGeneralImageContainer;
      ConstraintLayout rightGeneralImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightGeneralImageContainer == null) {
        break missingId;
      }

      id = R.id.rightGeneralStatusContainer;
      ConstraintLayout rightGeneralStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightGeneralStatusContainer == null) {
        break missingId;
      }

      id = R.id.rightGeneralStatusImage;
      ImageView rightGeneralStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (rightGeneralStatusImage == null) {
        break missingId;
      }

      id = R.id.rightGeneralStatusText;
      TextView rightGeneralStatusText = ViewBindings.findChildViewById(rootView, id);
      if (rightGeneralStatusText == null) {
        break missingId;
      }

      id = R.id.rightGeneralText;
      TextView rightGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (rightGeneralText == null) {
        break missingId;
      }

      // titleText sorts after every right group, so it is checked late even though its name
      // suggests a top-of-screen view.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Top DefectsCount lookups. No topGeneral lookups follow, because that group is not bound at
      // all.
      id = R.id.topDefectsCountContainer;
      ConstraintLayout topDefectsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDefectsCountContainer == null) {
        break missingId;
      }

      // The only lookup that expects a CarInspectionTopView. Any other class under this id fails
      // the cast.
      id = R.id.topDefectsCountImage;
      CarInspectionTopView topDefectsCountImage = ViewBindings.findChildViewById(rootView, id);
      if (topDefectsCountImage == null) {
        break missingId;
      }

      id = R.id.topDefectsCountImageContainer;
      ConstraintLayout topDefectsCountImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDefectsCountImageContainer == null) {
        break missingId;
      }

      id = R.id.topDefectsCountStatusContainer;
      ConstraintLayout topDefectsCountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDefectsCountStatusContainer == null) {
        break missingId;
      }

      id = R.id.topDefectsCountStatusText;
      TextView topDefectsCountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (topDefectsCountStatusText == null) {
        break missingId;
      }

      id = R.id.topDefectsCountText;
      TextView topDefectsCountText = ViewBindings.findChildViewById(rootView, id);
      if (topDefectsCountText == null) {
        break missingId;
      }

      // The trunk photo row is the last group searched. Its seven ids close the sequence.
      id = R.id.trunkContainer;
      ConstraintLayout trunkContainer = ViewBindings.findChildViewById(rootView, id);
      if (trunkContainer == null) {
        break missingId;
      }

      id = R.id.trunkImageContainer;
      ConstraintLayout trunkImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (trunkImageContainer == null) {
        break missingId;
      }

      id = R.id.trunkImagePreview;
      RoundedImageView trunkImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (trunkImagePreview == null) {
        break missingId;
      }

      id = R.id.trunkStatusContainer;
      ConstraintLayout trunkStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (trunkStatusContainer == null) {
        break missingId;
      }

      id = R.id.trunkStatusImage;
      ImageView trunkStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (trunkStatusImage == null) {
        break missingId;
      }

      id = R.id.trunkStatusText;
      TextView trunkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (trunkStatusText == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every local declared above is non-null and
      // control reaches the return.
      id = R.id.trunkText;
      TextView trunkText = ViewBindings.findChildViewById(rootView, id);
      if (trunkText == null) {
        break missingId;
      }

      // The binding is built only on the path where no break ran. The cast of rootView happens
      // after all the lookups. A root of another ViewGroup class that holds every id therefore
      // gets a ClassCastException here, while a root missing an id reports that id first.
      return new FragmentCarInspectionGeneralResultsBinding((ConstraintLayout) rootView,
          additionalContainer, additionalImageContainer, additionalImagePreview,
          additionalStatusContainer, additionalStatusImage, additionalStatusText, additionalText,
          backDefectsCountContainer, backDefectsCountImage, backDefectsCountImageContainer,
          backDefectsCountStatusContainer, backDefectsCountStatusText, backDefectsCountText,
          backGeneralContainer, backGeneralImage, backGeneralImageContainer,
          backGeneralStatusContainer, backGeneralStatusImage, backGeneralStatusText, backGeneralText,
          backPassengerContainer, backPassengerImageContainer, backPassengerImagePreview,
          backPassengerStatusContainer, backPassengerStatusImage, backPassengerStatusText,
          backPassengerText, dashboardContainer, dashboardImageContainer, dashboardImagePreview,
          dashboardStatusContainer, dashboardStatusImage, dashboardStatusText, dashboardText,
          defectsCountDivider, defectsCountTitle, engineContainer, engineImageContainer,
          engineImagePreview, engineStatusContainer, engineStatusImage, engineStatusText, engineText,
          equipmentDiffContainer, equipmentDiffLabel, equipmentDiffStatusContainer,
          equipmentDiffStatusText, frontDefectsCountContainer, frontDefectsCountImage,
          frontDefectsCountImageContainer, frontDefectsCountStatusContainer,
          frontDefectsCountStatusText, frontDefectsCountText, frontDriverContainer,
          frontDriverImageContainer, frontDriverImagePreview, frontDriverStatusContainer,
          frontDriverStatusImage, frontDriverStatusText, frontDriverText, frontGeneralContainer,
          frontGeneralImage, frontGeneralImageContainer, frontGeneralStatusContainer,
          frontGeneralStatusImage, frontGeneralStatusText, frontGeneralText, frontPassengerContainer,
          frontPassengerImageContainer, frontPassengerImagePreview, frontPassengerStatusContainer,
          frontPassengerStatusImage, frontPassengerStatusText, frontPassengerText,
          generalPhotosDivider, generalPhotosTitle, leftDefectsCountContainer,
          leftDefectsCountImage, leftDefectsCountImageContainer, leftDefectsCountStatusContainer,
          leftDefectsCountStatusText, leftDefectsCountText, leftGeneralContainer,
          leftGeneralImage, leftGeneralImageContainer, leftGeneralStatusContainer,
          leftGeneralStatusImage, leftGeneralStatusText, leftGeneralText, nextButton,
          nextButtonText, odometerContainer, odometerDivider, odometerStatusContainer,
          odometerStatusIcon, odometerStatusText, odometerText, prevButton,
          rightDefectsCountContainer, rightDefectsCountImage, rightDefectsCountImageContainer,
          rightDefectsCountStatusContainer, rightDefectsCountStatusText, rightDefectsCountText,
          rightGeneralContainer, rightGeneralImage, rightGeneralImageContainer,
          rightGeneralStatusContainer, rightGeneralStatusImage, rightGeneralStatusText,
          rightGeneralText, titleText, topDefectsCountContainer, topDefectsCountImage,
          topDefectsCountImageContainer, topDefectsCountStatusContainer, topDefectsCountStatusText,
          topDefectsCountText, trunkContainer, trunkImageContainer, trunkImagePreview,
          trunkStatusContainer, trunkStatusImage, trunkStatusText, trunkText);
    }
    // Reached only through a break, with id set to the resource id of the first missing view.
    // getResourceName turns it into a name of the form package:id/entry, so a missing trunkText
    // gives a name ending in id/trunkText.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by throwing a NullPointerException that carries the resource name,
    // instead of returning null. This is what lets bind be annotated NonNull. For trunkText, the
    // message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
