/*
 * Ties the views of the fragment_car_inspection_detail_photos layout to typed fields so callers
 * can reach them without repeated lookups. Either inflate overload inflates that layout and hands
 * the root to bind. bind looks up every child by its R.id value, casts the root to
 * ConstraintLayout and passes the root with all children to the private constructor. The object
 * holds only final references, so a binding always points at the one view tree it was built from,
 * and a new tree needs a new inflate or bind call. A child absent from the tree stops bind with a
 * NullPointerException before any binding exists.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding, so code that only knows that interface can still obtain the root through
 * getRoot. The public fields fall into three groups: seven defects views; eleven photo sections,
 * each made of a divider View, a RoundedImageView and a subtitle TextView; and the single
 * generalPhotosTitle.
 */
public final class FragmentCarInspectionDetailPhotosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four side views and defectsTopView use the project's own view classes. bind finds them
   * through the same generic lookup as plain views, and the declared type fixes the cast, so a
   * layout that puts a different class under that id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CarInspectionBackView defectsBackView;

  @NonNull
  public final CarInspectionFrontView defectsFrontView;

  @NonNull
  public final CarInspectionLeftView defectsLeftView;

  @NonNull
  public final CarInspectionRightView defectsRightView;

  /**
   * Declared as plain View, like every divider field here, so any View subclass under that id
   * satisfies the lookup in bind without a cast failure.
   */
  @NonNull
  public final View defectsTopDivider;

  @NonNull
  public final TextView defectsTopSubtitle;

  /**
   * Pairs with defectsTopDivider and defectsTopSubtitle above; unlike the four side views, the top
   * view has its own divider and subtitle fields.
   */
  @NonNull
  public final CarInspectionTopView defectsTopView;

  /**
   * From here the fields follow the layout's photo sections. Each section name appears in a
   * Divider field, an Image field and a generalPhotos…Subtitle field, so adding or removing a
   * section means touching all three fields plus the constructor parameters, the assignments and
   * the lookups in bind.
   */
  @NonNull
  public final View generalPhotoAdditionalDivider;

  @NonNull
  public final RoundedImageView generalPhotoAdditionalImage;

  @NonNull
  public final View generalPhotoBackDivider;

  @NonNull
  public final RoundedImageView generalPhotoBackImage;

  @NonNull
  public final View generalPhotoBackPassengerDivider;

  @NonNull
  public final RoundedImageView generalPhotoBackPassengerImage;

  @NonNull
  public final View generalPhotoDashboardDivider;

  @NonNull
  public final RoundedImageView generalPhotoDashboardImage;

  @NonNull
  public final View generalPhotoEngineDivider;

  @NonNull
  public final RoundedImageView generalPhotoEngineImage;

  @NonNull
  public final View generalPhotoFrontDivider;

  /**
   * Front, FrontDriver and FrontPassenger are separate sections. Fields are ordered alphabetically
   * by name, so a section's divider and image are not always adjacent, as with
   * generalPhotoFrontImage below.
   */
  @NonNull
  public final View generalPhotoFrontDriverDivider;

  @NonNull
  public final RoundedImageView generalPhotoFrontDriverImage;

  @NonNull
  public final RoundedImageView generalPhotoFrontImage;

  @NonNull
  public final View generalPhotoFrontPassengerDivider;

  @NonNull
  public final RoundedImageView generalPhotoFrontPassengerImage;

  @NonNull
  public final View generalPhotoLeftDivider;

  @NonNull
  public final RoundedImageView generalPhotoLeftImage;

  @NonNull
  public final View generalPhotoRightDivider;

  @NonNull
  public final RoundedImageView generalPhotoRightImage;

  @NonNull
  public final View generalPhotoTrunkDivider;

  @NonNull
  public final RoundedImageView generalPhotoTrunkImage;

  /**
   * Subtitle fields use the plural prefix generalPhotos while dividers and images use
   * generalPhoto; bind and the constructor follow the same spelling, so a rename must cover both
   * forms.
   */
  @NonNull
  public final TextView generalPhotosAdditionalSubtitle;

  @NonNull
  public final TextView generalPhotosBackPassengerSubtitle;

  @NonNull
  public final TextView generalPhotosBackSubtitle;

  @NonNull
  public final TextView generalPhotosDashboardSubtitle;

  @NonNull
  public final TextView generalPhotosEngineSubtitle;

  @NonNull
  public final TextView generalPhotosFrontDriverSubtitle;

  @NonNull
  public final TextView generalPhotosFrontPassengerSubtitle;

  @NonNull
  public final TextView generalPhotosFrontSubtitle;

  @NonNull
  public final TextView generalPhotosLeftSubtitle;

  @NonNull
  public final TextView generalPhotosRightSubtitle;

  /**
   * The only title field; it has no divider or image partner, unlike the subtitle fields around
   * it.
   */
  @NonNull
  public final TextView generalPhotosTitle;

  @NonNull
  public final TextView generalPhotosTrunkSubtitle;

  /**
   * Private so that instances come only from bind, which finds every argument before construction.
   * Parameter order must match the argument order in bind exactly: many adjacent parameters share
   * a type, so a swap there compiles without error and binds the wrong view to a field.
   */
  private FragmentCarInspectionDetailPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarInspectionBackView defectsBackView, @NonNull CarInspectionFrontView defectsFrontView,
      @NonNull CarInspectionLeftView defectsLeftView, @NonNull CarInspectionRightView defectsRightView,
      @NonNull View defectsTopDivider, @NonNull TextView defectsTopSubtitle,
      @NonNull CarInspectionTopView defectsTopView, @NonNull View generalPhotoAdditionalDivider,
      @NonNull RoundedImageView generalPhotoAdditionalImage, @NonNull View generalPhotoBackDivider,
      @NonNull RoundedImageView generalPhotoBackImage, @NonNull View generalPhotoBackPassengerDivider,
      @NonNull RoundedImageView generalPhotoBackPassengerImage, @NonNull View generalPhotoDashboardDivider,
      @NonNull RoundedImageView generalPhotoDashboardImage, @NonNull View generalPhotoEngineDivider,
      @NonNull RoundedImageView generalPhotoEngineImage, @NonNull View generalPhotoFrontDivider,
      @NonNull View generalPhotoFrontDriverDivider, @NonNull RoundedImageView generalPhotoFrontDriverImage,
      @NonNull RoundedImageView generalPhotoFrontImage,
      @NonNull View generalPhotoFrontPassengerDivider,
      @NonNull RoundedImageView generalPhotoFrontPassengerImage, @NonNull View generalPhotoLeftDivider,
      @NonNull RoundedImageView generalPhotoLeftImage, @NonNull View generalPhotoRightDivider,
      @NonNull RoundedImageView generalPhotoRightImage, @NonNull View generalPhotoTrunkDivider,
      @NonNull RoundedImageView generalPhotoTrunkImage,
      @NonNull TextView generalPhotosAdditionalSubtitle,
      @NonNull TextView generalPhotosBackPassengerSubtitle, @NonNull TextView generalPhotosBackSubtitle,
      @NonNull TextView generalPhotosDashboardSubtitle, @NonNull TextView generalPhotosEngineSubtitle,
      @NonNull TextView generalPhotosFrontDriverSubtitle,
      @NonNull TextView generalPhotosFrontPassengerSubtitle,
      @NonNull TextView generalPhotosFrontSubtitle, @NonNull TextView generalPhotosLeftSubtitle,
      @NonNull TextView generalPhotosRightSubtitle, @NonNull TextView generalPhotosTitle,
      @NonNull TextView generalPhotosTrunkSubtitle) {
    // Stores each reference unchanged. No null check is made here because bind has already
    // rejected every missing child before calling this constructor.
    this.rootView = rootView;
    this.defectsBackView = defectsBackView;
    this.defectsFrontView = defectsFrontView;
    this.defectsLeftView = defectsLeftView;
    this.defectsRightView = defectsRightView;
    this.defectsTopDivider = defectsTopDivider;
    this.defectsTopSubtitle = defectsTopSubtitle;
    this.defectsTopView = defectsTopView;
    this.generalPhotoAdditionalDivider = generalPhotoAdditionalDivider;
    this.generalPhotoAdditionalImage = generalPhotoAdditionalImage;
    this.generalPhotoBackDivider = generalPhotoBackDivider;
    this.generalPhotoBackImage = generalPhotoBackImage;
    this.generalPhotoBackPassengerDivider = generalPhotoBackPassengerDivider;
    this.generalPhotoBackPassengerImage = generalPhotoBackPassengerImage;
    this.generalPhotoDashboardDivider = generalPhotoDashboardDivider;
    this.generalPhotoDashboardImage = generalPhotoDashboardImage;
    this.generalPhotoEngineDivider = generalPhotoEngineDivider;
    this.generalPhotoEngineImage = generalPhotoEngineImage;
    this.generalPhotoFrontDivider = generalPhotoFrontDivider;
    this.generalPhotoFrontDriverDivider = generalPhotoFrontDriverDivider;
    this.generalPhotoFrontDriverImage = generalPhotoFrontDriverImage;
    this.generalPhotoFrontImage = generalPhotoFrontImage;
    this.generalPhotoFrontPassengerDivider = generalPhotoFrontPassengerDivider;
    this.generalPhotoFrontPassengerImage = generalPhotoFrontPassengerImage;
    this.generalPhotoLeftDivider = generalPhotoLeftDivider;
    this.generalPhotoLeftImage = generalPhotoLeftImage;
    this.generalPhotoRightDivider = generalPhotoRightDivider;
    this.generalPhotoRightImage = generalPhotoRightImage;
    this.generalPhotoTrunkDivider = generalPhotoTrunkDivider;
    this.generalPhotoTrunkImage = generalPhotoTrunkImage;
    this.generalPhotosAdditionalSubtitle = generalPhotosAdditionalSubtitle;
    this.generalPhotosBackPassengerSubtitle = generalPhotosBackPassengerSubtitle;
    this.generalPhotosBackSubtitle = generalPhotosBackSubtitle;
    this.generalPhotosDashboardSubtitle = generalPhotosDashboardSubtitle;
    this.generalPhotosEngineSubtitle = generalPhotosEngineSubtitle;
    this.generalPhotosFrontDriverSubtitle = generalPhotosFrontDriverSubtitle;
    this.generalPhotosFrontPassengerSubtitle = generalPhotosFrontPassengerSubtitle;
    this.generalPhotosFrontSubtitle = generalPhotosFrontSubtitle;
    this.generalPhotosLeftSubtitle = generalPhotosLeftSubtitle;
    this.generalPhotosRightSubtitle = generalPhotosRightSubtitle;
    this.generalPhotosTitle = generalPhotosTitle;
    this.generalPhotosTrunkSubtitle = generalPhotosTrunkSubtitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout
   * parameters from a container and is not attached anywhere, leaving the caller to add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentCarInspectionDetailPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. When false, parent may be null and serves only to supply layout parameters for the root.
   */
  @NonNull
  public static FragmentCarInspectionDetailPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here regardless of attachToParent, so the inflater returns the layout's own
    // root rather than the parent. With a non-null parent, the root still receives layout
    // parameters generated from it.
    View root = inflater.inflate(R.layout.fragment_car_inspection_detail_photos, parent, false);
    // Attaches after inflation, so bind works on the layout's own root either way. For example,
    // inflate(inflater, container, true) adds the root as the last child of container and then
    // binds that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception thrown by bind. When attachToParent was true,
    // the root is already in parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the expected ids, such as a root inflated elsewhere from
   * the same layout. rootView itself must be a ConstraintLayout, or the cast in the return
   * statement throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentCarInspectionDetailPhotosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below with id
    // still holding the id that failed. The block ends in a return, so the code after it runs only
    // through a break.
    missingId: {
      // Each step assigns id before its lookup. That order lets the error path name the right
      // view, so any new lookup must keep it.
      id = R.id.defectsBackView;
      CarInspectionBackView defectsBackView = ViewBindings.findChildViewById(rootView, id);
      if (defectsBackView == null) {
        break missingId;
      }

      id = R.id.defectsFrontView;
      CarInspectionFrontView defectsFrontView = ViewBindings.findChildViewById(rootView, id);
      if (defectsFrontView == null) {
        break missingId;
      }

      id = R.id.defectsLeftView;
      CarInspectionLeftView defectsLeftView = ViewBindings.findChildViewById(rootView, id);
      if (defectsLeftView == null) {
        break missingId;
      }

      id = R.id.defectsRightView;
      CarInspectionRightView defectsRightView = ViewBindings.findChildViewById(rootView, id);
      if (defectsRightView == null) {
        break missingId;
      }

      id = R.id.defectsTopDivider;
      View defectsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (defectsTopDivider == null) {
        break missingId;
      }

      id = R.id.defectsTopSubtitle;
      TextView defectsTopSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (defectsTopSubtitle == null) {
        break missingId;
      }

      id = R.id.defectsTopView;
      CarInspectionTopView defectsTopView = ViewBindings.findChildViewById(rootView, id);
      if (defectsTopView == null) {
        break missingId;
      }

      // The photo-section lookups start here and follow the field declaration order, so the first
      // missing view in that order is the one reported, even when later ones are missing too.
      id = R.id.generalPhotoAdditionalDivider;
      View generalPhotoAdditionalDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoAdditionalDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoAdditionalImage;
      RoundedImageView generalPhotoAdditionalImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoAdditionalImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoBackDivider;
      View generalPhotoBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoBackDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoBackImage;
      RoundedImageView generalPhotoBackImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoBackImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoBackPassengerDivider;
      View generalPhotoBackPassengerDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoBackPassengerDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoBackPassengerImage;
      RoundedImageView generalPhotoBackPassengerImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoBackPassengerImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoDashboardDivider;
      View generalPhotoDashboardDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoDashboardDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoDashboardImage;
      RoundedImageView generalPhotoDashboardImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoDashboardImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoEngineDivider;
      View generalPhotoEngineDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoEngineDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoEngineImage;
      RoundedImageView generalPhotoEngineImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoEngineImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoFrontDivider;
      View generalPhotoFrontDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoFrontDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoFrontDriverDivider;
      View generalPhotoFrontDriverDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoFrontDriverDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoFrontDriverImage;
      RoundedImageView generalPhotoFrontDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoFrontDriverImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoFrontImage;
      RoundedImageView generalPhotoFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoFrontImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoFrontPassengerDivider;
      View generalPhotoFrontPassengerDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoFrontPassengerDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoFrontPassengerImage;
      RoundedImageView generalPhotoFrontPassengerImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoFrontPassengerImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoLeftDivider;
      View generalPhotoLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoLeftDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoLeftImage;
      RoundedImageView generalPhotoLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoLeftImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoRightDivider;
      View generalPhotoRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoRightDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoRightImage;
      RoundedImageView generalPhotoRightImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoRightImage == null) {
        break missingId;
      }

      id = R.id.generalPhotoTrunkDivider;
      View generalPhotoTrunkDivider = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoTrunkDivider == null) {
        break missingId;
      }

      id = R.id.generalPhotoTrunkImage;
      RoundedImageView generalPhotoTrunkImage = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotoTrunkImage == null) {
        break missingId;
      }

      // Subtitle lookups come after all dividers and images. If every divider and image is present
      // but generalPhotosAdditionalSubtitle is not, the break leaves id equal to
      // R.id.generalPhotosAdditionalSubtitle and no later subtitle is checked.
      id = R.id.generalPhotosAdditionalSubtitle;
      TextView generalPhotosAdditionalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosAdditionalSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosBackPassengerSubtitle;
      TextView generalPhotosBackPassengerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosBackPassengerSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosBackSubtitle;
      TextView generalPhotosBackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosBackSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosDashboardSubtitle;
      TextView generalPhotosDashboardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosDashboardSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosEngineSubtitle;
      TextView generalPhotosEngineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosEngineSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosFrontDriverSubtitle;
      TextView generalPhotosFrontDriverSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosFrontDriverSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosFrontPassengerSubtitle;
      TextView generalPhotosFrontPassengerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosFrontPassengerSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosFrontSubtitle;
      TextView generalPhotosFrontSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosFrontSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosLeftSubtitle;
      TextView generalPhotosLeftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosLeftSubtitle == null) {
        break missingId;
      }

      id = R.id.generalPhotosRightSubtitle;
      TextView generalPhotosRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosRightSubtitle == null) {
        break missingId;
      }

      // generalPhotosTitle sits in alphabetical position between the Right and Trunk subtitles,
      // matching its place among the fields and the constructor parameters.
      id = R.id.generalPhotosTitle;
      TextView generalPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosTitle == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local passed to the constructor below is known to be
      // non-null.
      id = R.id.generalPhotosTrunkSubtitle;
      TextView generalPhotosTrunkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (generalPhotosTrunkSubtitle == null) {
        break missingId;
      }

      // Built only after all lookups succeed, so a caller never receives a binding with a null
      // field. The arguments are listed in constructor parameter order, which is also the field
      // declaration order.
      return new FragmentCarInspectionDetailPhotosBinding((ConstraintLayout) rootView, defectsBackView,
          defectsFrontView, defectsLeftView, defectsRightView, defectsTopDivider, defectsTopSubtitle,
          defectsTopView, generalPhotoAdditionalDivider, generalPhotoAdditionalImage,
          generalPhotoBackDivider, generalPhotoBackImage, generalPhotoBackPassengerDivider,
          generalPhotoBackPassengerImage, generalPhotoDashboardDivider, generalPhotoDashboardImage,
          generalPhotoEngineDivider, generalPhotoEngineImage, generalPhotoFrontDivider,
          generalPhotoFrontDriverDivider, generalPhotoFrontDriverImage, generalPhotoFrontImage,
          generalPhotoFrontPassengerDivider, generalPhotoFrontPassengerImage, generalPhotoLeftDivider,
          generalPhotoLeftImage, generalPhotoRightDivider, generalPhotoRightImage,
          generalPhotoTrunkDivider, generalPhotoTrunkImage, generalPhotosAdditionalSubtitle,
          generalPhotosBackPassengerSubtitle, generalPhotosBackSubtitle, generalPhotosDashboardSubtitle,
          generalPhotosEngineSubtitle, generalPhotosFrontDriverSubtitle,
          generalPhotosFrontPassengerSubtitle, generalPhotosFrontSubtitle, generalPhotosLeftSubtitle,
          generalPhotosRightSubtitle, generalPhotosTitle, generalPhotosTrunkSubtitle);
    }
    // Reached only through a break. getResourceName turns the stored int back into
    // package:type/entry form; for example, a missing defectsLeftView gives a name ending in
    // id/defectsLeftView, after defectsBackView and defectsFrontView were found and before any
    // later lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name in the message, so a layout that
    // drops or renames an id fails here at bind time rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
