/*
 * Gives typed, final references to the views of the fragment_auto_reg_detail layout that are
 * listed here, so callers reach them as fields instead of looking them up one by one. Control runs
 * from inflate to bind to the private constructor. inflate builds the view tree. bind looks up
 * each required id under the root and passes the found views, in one fixed order, to the
 * constructor, which only stores them. If any required view is absent, bind stops at the first gap
 * in that order and throws a NullPointerException naming its id, so a half-filled instance never
 * exists. The root must be a ConstraintLayout, and getRoot hands back that same object.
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

/**
 * The constructor is private, so bind is the only way to create an instance. Each instance is tied
 * to one view tree and keeps strong references to its views, which keeps that whole tree reachable
 * for as long as the binding is. Because it implements ViewBinding, shared code can ask any
 * binding for its root through getRoot without knowing this class.
 */
public final class FragmentAutoRegDetailBinding implements ViewBinding {
  /**
   * This is the only private field. Its type is ConstraintLayout because bind casts the view it
   * receives to that type, and getRoot is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most fields come in groups that share a name prefix: a Barrier, a Label TextView and a Text
   * TextView, as here for accountType. A Barrier is a ConstraintLayout helper that follows the
   * outer edge of the views it references and draws nothing, so reading it from code is mainly
   * useful for its position.
   */
  @NonNull
  public final Barrier accountTypeBarrier;

  @NonNull
  public final TextView accountTypeLabel;

  @NonNull
  public final TextView accountTypeText;

  /**
   * A single ImageView with no Label or Text partner. Like every public field here, it is non-null
   * once bind has returned.
   */
  @NonNull
  public final ImageView aggregatorLogo;

  /**
   * Field names match the layout ids that bind looks up, one to one. A new id in the layout needs
   * a matching field, constructor parameter, lookup and constructor argument, all kept in the same
   * relative order, or views end up stored in the wrong fields.
   */
  @NonNull
  public final Barrier amentitiesBarrier;

  @NonNull
  public final TextView amentitiesLabel;

  @NonNull
  public final TextView amentitiesText;

  /**
   * The birthday group follows the Barrier, Label, Text pattern. Each of its three views is
   * required, so removing any one of them from the layout makes bind throw for that id.
   */
  @NonNull
  public final Barrier birthdayBarrier;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final Barrier boosterBarrier;

  @NonNull
  public final TextView boosterLabel;

  @NonNull
  public final TextView boosterText;

  @NonNull
  public final Barrier brandBarrier;

  @NonNull
  public final TextView brandLabel;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final Barrier capacityBarrier;

  @NonNull
  public final TextView capacityLabel;

  @NonNull
  public final TextView capacityText;

  /**
   * The section containers are ConstraintLayouts placed inside the root. Each one has a divider
   * View, a heading label and a half guideline field with a matching name elsewhere in this class.
   * All of these are looked up under the root, not under the container.
   */
  @NonNull
  public final ConstraintLayout carInfoContainer;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View carInfoDivider;

  @NonNull
  public final TextView carInfoLabel;

  @NonNull
  public final Barrier cargoCountBarrier;

  @NonNull
  public final TextView cargoCountLabel;

  @NonNull
  public final TextView cargoCountText;

  @NonNull
  public final View cargoDivider;

  @NonNull
  public final ConstraintLayout cargoInfoContainer;

  @NonNull
  public final TextView cargoInfoLabel;

  @NonNull
  public final Barrier categoriesBarrier;

  @NonNull
  public final TextView categoriesLabel;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final Barrier colorBarrier;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final TextView colorText;

  /**
   * This is a LinearLayout, so callers can attach listeners to it or add children to it.
   * filterMenu and navigateBackMenu, the other two menu fields, have the same type.
   */
  @NonNull
  public final LinearLayout createChatMenu;

  /**
   * createdLabel/createdText and processedLabel/processedText are the only Label and Text pairs
   * that have no Barrier field with the same prefix.
   */
  @NonNull
  public final TextView createdLabel;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final ConstraintLayout driverDocsContainer;

  @NonNull
  public final View driverDocsDivider;

  @NonNull
  public final TextView driverDocsLabel;

  /**
   * The driverExperienceYear group, like the three driverLicense groups that follow, uses the same
   * three-view pattern as the shorter-named groups. The longer prefix only changes the names.
   */
  @NonNull
  public final Barrier driverExperienceYearBarrier;

  @NonNull
  public final TextView driverExperienceYearLabel;

  @NonNull
  public final TextView driverExperienceYearText;

  @NonNull
  public final ConstraintLayout driverInfoContainer;

  @NonNull
  public final View driverInfoDivider;

  @NonNull
  public final TextView driverInfoLabel;

  @NonNull
  public final Barrier driverLicenseCountryBarrier;

  @NonNull
  public final TextView driverLicenseCountryLabel;

  @NonNull
  public final TextView driverLicenseCountryText;

  @NonNull
  public final Barrier driverLicenseDateBarrier;

  @NonNull
  public final TextView driverLicenseDateLabel;

  @NonNull
  public final TextView driverLicenseDateText;

  @NonNull
  public final Barrier driverLicenseNumberBarrier;

  @NonNull
  public final TextView driverLicenseNumberLabel;

  @NonNull
  public final TextView driverLicenseNumberText;

  /**
   * This TextView stands alone outside the label and text groups. bind requires it like every
   * other view, so removing it from the layout makes bind throw for its id.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout filterMenu;

  /**
   * There are five Guideline fields: one plain, and four with a suffix matching the carInfo,
   * cargoInfo, driverDocs and driverInfo containers. A Guideline is a ConstraintLayout helper that
   * only supplies an anchor line for constraints and draws nothing.
   */
  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final Guideline halfGuidelineCarInfo;

  @NonNull
  public final Guideline halfGuidelineCargoInfo;

  @NonNull
  public final Guideline halfGuidelineDriverDocs;

  @NonNull
  public final Guideline halfGuidelineDriverInfo;

  @NonNull
  public final Barrier heightBarrier;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final Barrier lengthBarrier;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final Barrier modelBarrier;

  @NonNull
  public final TextView modelLabel;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameText;

  /**
   * The third LinearLayout menu. Its type and the fact that it is required work exactly as for
   * createChatMenu.
   */
  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final Barrier numberBarrier;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final Barrier phoneBarrier;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneText;

  /**
   * processedLabel and processedText form a pair without a Barrier, the same as the created pair.
   */
  @NonNull
  public final TextView processedLabel;

  @NonNull
  public final TextView processedText;

  @NonNull
  public final Barrier regionBarrier;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final Barrier selfEmployedBarrier;

  @NonNull
  public final TextView selfEmployedLabel;

  @NonNull
  public final TextView selfEmployedText;

  /**
   * statusIcon, statusLayout and statusText form a group with a ConstraintLayout where the other
   * groups have a Barrier.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * The sts group follows the Barrier, Label, Text pattern; its short prefix is used exactly as
   * written in the layout id.
   */
  @NonNull
  public final Barrier stsBarrier;

  @NonNull
  public final TextView stsLabel;

  @NonNull
  public final TextView stsText;

  @NonNull
  public final Barrier surnameBarrier;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView surnameText;

  /**
   * This is the only field whose type is a view class from this project. Any code that calls
   * methods specific to that class depends on bind having found a view of exactly that type.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Barrier thirdNameBarrier;

  @NonNull
  public final TextView thirdNameLabel;

  @NonNull
  public final TextView thirdNameText;

  /**
   * toolbarBackground, toolbarContainer and toolbarTitle share the toolbar prefix. They mix an
   * ImageView, a ConstraintLayout and a TextView.
   */
  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Barrier transmissionBarrier;

  @NonNull
  public final TextView transmissionLabel;

  @NonNull
  public final TextView transmissionText;

  @NonNull
  public final Barrier transportLicenseBarrier;

  @NonNull
  public final TextView transportLicenseLabel;

  @NonNull
  public final TextView transportLicenseText;

  @NonNull
  public final Barrier vinBarrier;

  @NonNull
  public final TextView vinLabel;

  @NonNull
  public final TextView vinText;

  @NonNull
  public final Barrier widthBarrier;

  @NonNull
  public final TextView widthLabel;

  @NonNull
  public final TextView widthText;

  @NonNull
  public final Barrier yearBarrier;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final TextView yearText;

  /**
   * The constructor only stores its arguments and does no checks of its own; it relies on bind to
   * pass views that are non-null. Many parameters share a type, so swapping two neighbouring
   * TextViews still compiles and silently binds the wrong view. This parameter order, the field
   * list and the argument list in bind must therefore agree one for one.
   */
  private FragmentAutoRegDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier accountTypeBarrier, @NonNull TextView accountTypeLabel,
      @NonNull TextView accountTypeText, @NonNull ImageView aggregatorLogo,
      @NonNull Barrier amentitiesBarrier, @NonNull TextView amentitiesLabel,
      @NonNull TextView amentitiesText, @NonNull Barrier birthdayBarrier,
      @NonNull TextView birthdayLabel, @NonNull TextView birthdayText,
      @NonNull Barrier boosterBarrier, @NonNull TextView boosterLabel,
      @NonNull TextView boosterText, @NonNull Barrier brandBarrier, @NonNull TextView brandLabel,
      @NonNull TextView brandText, @NonNull Barrier capacityBarrier,
      @NonNull TextView capacityLabel, @NonNull TextView capacityText,
      @NonNull ConstraintLayout carInfoContainer, @NonNull View carInfoDivider,
      @NonNull TextView carInfoLabel, @NonNull Barrier cargoCountBarrier,
      @NonNull TextView cargoCountLabel, @NonNull TextView cargoCountText,
      @NonNull View cargoDivider, @NonNull ConstraintLayout cargoInfoContainer,
      @NonNull TextView cargoInfoLabel, @NonNull Barrier categoriesBarrier,
      @NonNull TextView categoriesLabel, @NonNull TextView categoriesText,
      @NonNull Barrier colorBarrier, @NonNull TextView colorLabel, @NonNull TextView colorText,
      @NonNull LinearLayout createChatMenu, @NonNull TextView createdLabel,
      @NonNull TextView createdText, @NonNull ConstraintLayout driverDocsContainer,
      @NonNull View driverDocsDivider, @NonNull TextView driverDocsLabel,
      @NonNull Barrier driverExperienceYearBarrier, @NonNull TextView driverExperienceYearLabel,
      @NonNull TextView driverExperienceYearText, @NonNull ConstraintLayout driverInfoContainer,
      @NonNull View driverInfoDivider, @NonNull TextView driverInfoLabel,
      @NonNull Barrier driverLicenseCountryBarrier, @NonNull TextView driverLicenseCountryLabel,
      @NonNull TextView driverLicenseCountryText, @NonNull Barrier driverLicenseDateBarrier,
      @NonNull TextView driverLicenseDateLabel, @NonNull TextView driverLicenseDateText,
      @NonNull Barrier driverLicenseNumberBarrier, @NonNull TextView driverLicenseNumberLabel,
      @NonNull TextView driverLicenseNumberText, @NonNull TextView errorText,
      @NonNull LinearLayout filterMenu, @NonNull Guideline halfGuideline,
      @NonNull Guideline halfGuidelineCarInfo, @NonNull Guideline halfGuidelineCargoInfo,
      @NonNull Guideline halfGuidelineDriverDocs, @NonNull Guideline halfGuidelineDriverInfo,
      @NonNull Barrier heightBarrier, @NonNull TextView heightLabel, @NonNull TextView heightText,
      @NonNull Barrier lengthBarrier, @NonNull TextView lengthLabel, @NonNull TextView lengthText,
      @NonNull Barrier modelBarrier, @NonNull TextView modelLabel, @NonNull TextView modelText,
      @NonNull Barrier nameBarrier, @NonNull TextView nameLabel, @NonNull TextView nameText,
      @NonNull LinearLayout navigateBackMenu, @NonNull Barrier numberBarrier,
      @NonNull TextView numberLabel, @NonNull TextView numberText, @NonNull Barrier phoneBarrier,
      @NonNull TextView phoneLabel, @NonNull TextView phoneText, @NonNull TextView processedLabel,
      @NonNull TextView processedText, @NonNull Barrier regionBarrier,
      @NonNull TextView regionLabel, @NonNull TextView regionText,
      @NonNull Barrier selfEmployedBarrier, @NonNull TextView selfEmployedLabel,
      @NonNull TextView selfEmployedText, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText,
      @NonNull Barrier stsBarrier, @NonNull TextView stsLabel, @NonNull TextView stsText,
      @NonNull Barrier surnameBarrier, @NonNull TextView surnameLabel,
      @NonNull TextView surnameText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull Barrier thirdNameBarrier, @NonNull TextView thirdNameLabel,
      @NonNull TextView thirdNameText, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull Barrier transmissionBarrier, @NonNull TextView transmissionLabel,
      @NonNull TextView transmissionText, @NonNull Barrier transportLicenseBarrier,
      @NonNull TextView transportLicenseLabel, @NonNull TextView transportLicenseText,
      @NonNull Barrier vinBarrier, @NonNull TextView vinLabel, @NonNull TextView vinText,
      @NonNull Barrier widthBarrier, @NonNull TextView widthLabel, @NonNull TextView widthText,
      @NonNull Barrier yearBarrier, @NonNull TextView yearLabel, @NonNull TextView yearText) {
    // The assignments follow the parameter list. Each final field is written once here and can
    // never be reassigned, so a binding cannot be pointed at a new tree later.
    this.rootView = rootView;
    this.accountTypeBarrier = accountTypeBarrier;
    this.accountTypeLabel = accountTypeLabel;
    this.accountTypeText = accountTypeText;
    this.aggregatorLogo = aggregatorLogo;
    this.amentitiesBarrier = amentitiesBarrier;
    this.amentitiesLabel = amentitiesLabel;
    this.amentitiesText = amentitiesText;
    this.birthdayBarrier = birthdayBarrier;
    this.birthdayLabel = birthdayLabel;
    this.birthdayText = birthdayText;
    this.boosterBarrier = boosterBarrier;
    this.boosterLabel = boosterLabel;
    this.boosterText = boosterText;
    this.brandBarrier = brandBarrier;
    this.brandLabel = brandLabel;
    this.brandText = brandText;
    this.capacityBarrier = capacityBarrier;
    this.capacityLabel = capacityLabel;
    this.capacityText = capacityText;
    this.carInfoContainer = carInfoContainer;
    this.carInfoDivider = carInfoDivider;
    this.carInfoLabel = carInfoLabel;
    this.cargoCountBarrier = cargoCountBarrier;
    this.cargoCountLabel = cargoCountLabel;
    this.cargoCountText = cargoCountText;
    this.cargoDivider = cargoDivider;
    this.cargoInfoContainer = cargoInfoContainer;
    this.cargoInfoLabel = cargoInfoLabel;
    this.categoriesBarrier = categoriesBarrier;
    this.categoriesLabel = categoriesLabel;
    this.categoriesText = categoriesText;
    this.colorBarrier = colorBarrier;
    this.colorLabel = colorLabel;
    this.colorText = colorText;
    this.createChatMenu = createChatMenu;
    this.createdLabel = createdLabel;
    this.createdText = createdText;
    this.driverDocsContainer = driverDocsContainer;
    this.driverDocsDivider = driverDocsDivider;
    this.driverDocsLabel = driverDocsLabel;
    this.driverExperienceYearBarrier = driverExperienceYearBarrier;
    this.driverExperienceYearLabel = driverExperienceYearLabel;
    this.driverExperienceYearText = driverExperienceYearText;
    this.driverInfoContainer = driverInfoContainer;
    this.driverInfoDivider = driverInfoDivider;
    this.driverInfoLabel = driverInfoLabel;
    this.driverLicenseCountryBarrier = driverLicenseCountryBarrier;
    this.driverLicenseCountryLabel = driverLicenseCountryLabel;
    this.driverLicenseCountryText = driverLicenseCountryText;
    this.driverLicenseDateBarrier = driverLicenseDateBarrier;
    this.driverLicenseDateLabel = driverLicenseDateLabel;
    this.driverLicenseDateText = driverLicenseDateText;
    this.driverLicenseNumberBarrier = driverLicenseNumberBarrier;
    this.driverLicenseNumberLabel = driverLicenseNumberLabel;
    this.driverLicenseNumberText = driverLicenseNumberText;
    this.errorText = errorText;
    this.filterMenu = filterMenu;
    this.halfGuideline = halfGuideline;
    this.halfGuidelineCarInfo = halfGuidelineCarInfo;
    this.halfGuidelineCargoInfo = halfGuidelineCargoInfo;
    this.halfGuidelineDriverDocs = halfGuidelineDriverDocs;
    this.halfGuidelineDriverInfo = halfGuidelineDriverInfo;
    this.heightBarrier = heightBarrier;
    this.heightLabel = heightLabel;
    this.heightText = heightText;
    this.lengthBarrier = lengthBarrier;
    this.lengthLabel = lengthLabel;
    this.lengthText = lengthText;
    this.modelBarrier = modelBarrier;
    this.modelLabel = modelLabel;
    this.modelText = modelText;
    this.nameBarrier = nameBarrier;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.navigateBackMenu = navigateBackMenu;
    this.numberBarrier = numberBarrier;
    this.numberLabel = numberLabel;
    this.numberText = numberText;
    this.phoneBarrier = phoneBarrier;
    this.phoneLabel = phoneLabel;
    this.phoneText = phoneText;
    this.processedLabel = processedLabel;
    this.processedText = processedText;
    this.regionBarrier = regionBarrier;
    this.regionLabel = regionLabel;
    this.regionText = regionText;
    this.selfEmployedBarrier = selfEmployedBarrier;
    this.selfEmployedLabel = selfEmployedLabel;
    this.selfEmployedText = selfEmployedText;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.stsBarrier = stsBarrier;
    this.stsLabel = stsLabel;
    this.stsText = stsText;
    this.surnameBarrier = surnameBarrier;
    this.surnameLabel = surnameLabel;
    this.surnameText = surnameText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdNameBarrier = thirdNameBarrier;
    this.thirdNameLabel = thirdNameLabel;
    this.thirdNameText = thirdNameText;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.transmissionBarrier = transmissionBarrier;
    this.transmissionLabel = transmissionLabel;
    this.transmissionText = transmissionText;
    this.transportLicenseBarrier = transportLicenseBarrier;
    this.transportLicenseLabel = transportLicenseLabel;
    this.transportLicenseText = transportLicenseText;
    this.vinBarrier = vinBarrier;
    this.vinLabel = vinLabel;
    this.vinText = vinText;
    this.widthBarrier = widthBarrier;
    this.widthLabel = widthLabel;
    this.widthText = widthText;
    this.yearBarrier = yearBarrier;
    this.yearLabel = yearLabel;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast, and the same object on every call. For a
    // binding made by the three-argument inflate with attachToParent true, this is the view that
    // was added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentAutoRegDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false for attaching. With a null parent, LayoutInflater cannot
    // build the root's layout parameters from a parent. The root's layout_ width, height and
    // margin attributes then take effect only once something adds the view with suitable
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentAutoRegDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attachToParent is true. The parent
    // is still passed so that the root's layout parameters are built from it. With attachToRoot
    // false, LayoutInflater returns the inflated root itself rather than the parent, and the root
    // is what bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_auto_reg_detail, parent, false);
    if (attachToParent) {
      // addView without an index appends the root as the parent's last child and keeps the layout
      // parameters created during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the inflated tree has already been added to
    // parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * bind accepts any view, including one inflated elsewhere, but that view must be a
   * ConstraintLayout that contains every required id, or bind throws instead of returning. No
   * views are created here, so calling bind twice on the same tree gives two bindings that share
   * the same view objects.
   */
  @NonNull
  public static FragmentAutoRegDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labelled block works as a forward jump. break missingId skips straight to the error code
    // after the block, and id still holds the value last written to it. The only normal exit is
    // the return at the end of the block. id is declared outside the block so it can still be read
    // after the break.
    missingId: {
      // id is set before each lookup, so whichever lookup fails, the variable holds exactly that
      // view's id when the block is left.
      id = R.id.accountTypeBarrier;
      // findChildViewById is generic, so the type of the local variable decides the cast. If the
      // view found under this id is not a Barrier, this line throws ClassCastException instead of
      // producing the missing-view message.
      Barrier accountTypeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeBarrier == null) {
        break missingId;
      }

      id = R.id.accountTypeLabel;
      TextView accountTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLabel == null) {
        break missingId;
      }

      id = R.id.accountTypeText;
      TextView accountTypeText = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeText == null) {
        break missingId;
      }

      // ImageView lookups work the same way as the others; only the expected type differs.
      id = R.id.aggregatorLogo;
      ImageView aggregatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (aggregatorLogo == null) {
        break missingId;
      }

      id = R.id.amentitiesBarrier;
      Barrier amentitiesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (amentitiesBarrier == null) {
        break missingId;
      }

      id = R.id.amentitiesLabel;
      TextView amentitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (amentitiesLabel == null) {
        break missingId;
      }

      id = R.id.amentitiesText;
      TextView amentitiesText = ViewBindings.findChildViewById(rootView, id);
      if (amentitiesText == null) {
        break missingId;
      }

      id = R.id.birthdayBarrier;
      Barrier birthdayBarrier = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBarrier == null) {
        break missingId;
      }

      id = R.id.birthdayLabel;
      TextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.boosterBarrier;
      Barrier boosterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (boosterBarrier == null) {
        break missingId;
      }

      id = R.id.boosterLabel;
      TextView boosterLabel = ViewBindings.findChildViewById(rootView, id);
      if (boosterLabel == null) {
        break missingId;
      }

      id = R.id.boosterText;
      TextView boosterText = ViewBindings.findChildViewById(rootView, id);
      if (boosterText == null) {
        break missingId;
      }

      id = R.id.brandBarrier;
      Barrier brandBarrier = ViewBindings.findChildViewById(rootView, id);
      if (brandBarrier == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      // Lookups stop at the first absent view in this sequence. For example, if the layout lacked
      // both brandText and yearText, the checks would reach brandText first and break with id set
      // to that view's id. The message would then name brandText, and yearText would never be
      // checked.
      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.capacityBarrier;
      Barrier capacityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capacityBarrier == null) {
        break missingId;
      }

      id = R.id.capacityLabel;
      TextView capacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (capacityLabel == null) {
        break missingId;
      }

      id = R.id.capacityText;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      // Containers are looked up from rootView like any other view, and so are the views nested
      // inside them. The nesting therefore has no effect on the lookups; only the order of these
      // checks decides which missing view is reported.
      id = R.id.carInfoContainer;
      ConstraintLayout carInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (carInfoContainer == null) {
        break missingId;
      }

      // The local is declared as View, so this lookup accepts a view of any class under the id and
      // can fail only when the view is absent.
      id = R.id.carInfoDivider;
      View carInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (carInfoDivider == null) {
        break missingId;
      }

      id = R.id.carInfoLabel;
      TextView carInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLabel == null) {
        break missingId;
      }

      id = R.id.cargoCountBarrier;
      Barrier cargoCountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cargoCountBarrier == null) {
        break missingId;
      }

      id = R.id.cargoCountLabel;
      TextView cargoCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (cargoCountLabel == null) {
        break missingId;
      }

      id = R.id.cargoCountText;
      TextView cargoCountText = ViewBindings.findChildViewById(rootView, id);
      if (cargoCountText == null) {
        break missingId;
      }

      id = R.id.cargoDivider;
      View cargoDivider = ViewBindings.findChildViewById(rootView, id);
      if (cargoDivider == null) {
        break missingId;
      }

      id = R.id.cargoInfoContainer;
      ConstraintLayout cargoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cargoInfoContainer == null) {
        break missingId;
      }

      id = R.id.cargoInfoLabel;
      TextView cargoInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (cargoInfoLabel == null) {
        break missingId;
      }

      id = R.id.categoriesBarrier;
      Barrier categoriesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBarrier == null) {
        break missingId;
      }

      id = R.id.categoriesLabel;
      TextView categoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLabel == null) {
        break missingId;
      }

      id = R.id.categoriesText;
      TextView categoriesText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.colorBarrier;
      Barrier colorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (colorBarrier == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorText;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      // The LinearLayout menus are required in the same way as the text views. A layout that has
      // no createChatMenu makes bind throw, even when a caller never uses the menu.
      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.createdLabel;
      TextView createdLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdLabel == null) {
        break missingId;
      }

      id = R.id.createdText;
      TextView createdText = ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.driverDocsContainer;
      ConstraintLayout driverDocsContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverDocsContainer == null) {
        break missingId;
      }

      id = R.id.driverDocsDivider;
      View driverDocsDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverDocsDivider == null) {
        break missingId;
      }

      id = R.id.driverDocsLabel;
      TextView driverDocsLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverDocsLabel == null) {
        break missingId;
      }

      id = R.id.driverExperienceYearBarrier;
      Barrier driverExperienceYearBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverExperienceYearBarrier == null) {
        break missingId;
      }

      id = R.id.driverExperienceYearLabel;
      TextView driverExperienceYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverExperienceYearLabel == null) {
        break missingId;
      }

      id = R.id.driverExperienceYearText;
      TextView driverExperienceYearText = ViewBindings.findChildViewById(rootView, id);
      if (driverExperienceYearText == null) {
        break missingId;
      }

      id = R.id.driverInfoContainer;
      ConstraintLayout driverInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoContainer == null) {
        break missingId;
      }

      id = R.id.driverInfoDivider;
      View driverInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoDivider == null) {
        break missingId;
      }

      id = R.id.driverInfoLabel;
      TextView driverInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseCountryBarrier;
      Barrier driverLicenseCountryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseCountryBarrier == null) {
        break missingId;
      }

      id = R.id.driverLicenseCountryLabel;
      TextView driverLicenseCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseCountryLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseCountryText;
      TextView driverLicenseCountryText = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseCountryText == null) {
        break missingId;
      }

      id = R.id.driverLicenseDateBarrier;
      Barrier driverLicenseDateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseDateBarrier == null) {
        break missingId;
      }

      id = R.id.driverLicenseDateLabel;
      TextView driverLicenseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseDateLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseDateText;
      TextView driverLicenseDateText = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseDateText == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberBarrier;
      Barrier driverLicenseNumberBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseNumberBarrier == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberLabel;
      TextView driverLicenseNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseNumberLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberText;
      TextView driverLicenseNumberText = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseNumberText == null) {
        break missingId;
      }

      // If the tree held more than one view with the same id, the lookup would return only one of
      // them, the first its search meets. Ids in this layout need to be unique for each field to
      // get the intended view.
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.filterMenu;
      LinearLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      // Guidelines are views in the tree, so they are found and required just like visible views.
      // Removing one from the layout makes bind throw for its id.
      id = R.id.halfGuideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.halfGuidelineCarInfo;
      Guideline halfGuidelineCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (halfGuidelineCarInfo == null) {
        break missingId;
      }

      id = R.id.halfGuidelineCargoInfo;
      Guideline halfGuidelineCargoInfo = ViewBindings.findChildViewById(rootView, id);
      if (halfGuidelineCargoInfo == null) {
        break missingId;
      }

      id = R.id.halfGuidelineDriverDocs;
      Guideline halfGuidelineDriverDocs = ViewBindings.findChildViewById(rootView, id);
      if (halfGuidelineDriverDocs == null) {
        break missingId;
      }

      id = R.id.halfGuidelineDriverInfo;
      Guideline halfGuidelineDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (halfGuidelineDriverInfo == null) {
        break missingId;
      }

      id = R.id.heightBarrier;
      Barrier heightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (heightBarrier == null) {
        break missingId;
      }

      id = R.id.heightLabel;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.lengthBarrier;
      Barrier lengthBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lengthBarrier == null) {
        break missingId;
      }

      id = R.id.lengthLabel;
      TextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.lengthText;
      TextView lengthText = ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.modelBarrier;
      Barrier modelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (modelBarrier == null) {
        break missingId;
      }

      id = R.id.modelLabel;
      TextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.modelText;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.nameBarrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.numberBarrier;
      Barrier numberBarrier = ViewBindings.findChildViewById(rootView, id);
      if (numberBarrier == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.phoneBarrier;
      Barrier phoneBarrier = ViewBindings.findChildViewById(rootView, id);
      if (phoneBarrier == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.processedLabel;
      TextView processedLabel = ViewBindings.findChildViewById(rootView, id);
      if (processedLabel == null) {
        break missingId;
      }

      id = R.id.processedText;
      TextView processedText = ViewBindings.findChildViewById(rootView, id);
      if (processedText == null) {
        break missingId;
      }

      id = R.id.regionBarrier;
      Barrier regionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (regionBarrier == null) {
        break missingId;
      }

      id = R.id.regionLabel;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.regionText;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.selfEmployedBarrier;
      Barrier selfEmployedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedBarrier == null) {
        break missingId;
      }

      id = R.id.selfEmployedLabel;
      TextView selfEmployedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedLabel == null) {
        break missingId;
      }

      id = R.id.selfEmployedText;
      TextView selfEmployedText = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // statusLayout is looked up by its own id under the root. statusIcon and statusText are not
      // read through it, so they are found wherever they sit in the tree.
      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.stsBarrier;
      Barrier stsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stsBarrier == null) {
        break missingId;
      }

      id = R.id.stsLabel;
      TextView stsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stsLabel == null) {
        break missingId;
      }

      id = R.id.stsText;
      TextView stsText = ViewBindings.findChildViewById(rootView, id);
      if (stsText == null) {
        break missingId;
      }

      id = R.id.surnameBarrier;
      Barrier surnameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (surnameBarrier == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameText;
      TextView surnameText = ViewBindings.findChildViewById(rootView, id);
      if (surnameText == null) {
        break missingId;
      }

      // The expected class comes from this project. A view under this id that is neither
      // CustomSwipeToRefreshLayout nor a subclass of it fails the implicit cast on this line.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.thirdNameBarrier;
      Barrier thirdNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameBarrier == null) {
        break missingId;
      }

      id = R.id.thirdNameLabel;
      TextView thirdNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameLabel == null) {
        break missingId;
      }

      id = R.id.thirdNameText;
      TextView thirdNameText = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameText == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // toolbarContainer is found under the root like the other containers. The lookup of
      // toolbarTitle below does not depend on it.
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

      id = R.id.transmissionBarrier;
      Barrier transmissionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transmissionBarrier == null) {
        break missingId;
      }

      id = R.id.transmissionLabel;
      TextView transmissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transmissionLabel == null) {
        break missingId;
      }

      id = R.id.transmissionText;
      TextView transmissionText = ViewBindings.findChildViewById(rootView, id);
      if (transmissionText == null) {
        break missingId;
      }

      id = R.id.transportLicenseBarrier;
      Barrier transportLicenseBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transportLicenseBarrier == null) {
        break missingId;
      }

      id = R.id.transportLicenseLabel;
      TextView transportLicenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (transportLicenseLabel == null) {
        break missingId;
      }

      id = R.id.transportLicenseText;
      TextView transportLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (transportLicenseText == null) {
        break missingId;
      }

      id = R.id.vinBarrier;
      Barrier vinBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vinBarrier == null) {
        break missingId;
      }

      id = R.id.vinLabel;
      TextView vinLabel = ViewBindings.findChildViewById(rootView, id);
      if (vinLabel == null) {
        break missingId;
      }

      id = R.id.vinText;
      TextView vinText = ViewBindings.findChildViewById(rootView, id);
      if (vinText == null) {
        break missingId;
      }

      id = R.id.widthBarrier;
      Barrier widthBarrier = ViewBindings.findChildViewById(rootView, id);
      if (widthBarrier == null) {
        break missingId;
      }

      id = R.id.widthLabel;
      TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      id = R.id.widthText;
      TextView widthText = ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      id = R.id.yearBarrier;
      Barrier yearBarrier = ViewBindings.findChildViewById(rootView, id);
      if (yearBarrier == null) {
        break missingId;
      }

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return after it means every earlier check passed, so
      // every constructor argument is non-null.
      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of another class
      // therefore throws ClassCastException instead of the missing-view error, and only when every
      // required view was found. The arguments must follow the constructor's parameter order
      // exactly.
      return new FragmentAutoRegDetailBinding((ConstraintLayout) rootView, accountTypeBarrier,
          accountTypeLabel, accountTypeText, aggregatorLogo, amentitiesBarrier, amentitiesLabel,
          amentitiesText, birthdayBarrier, birthdayLabel, birthdayText, boosterBarrier,
          boosterLabel, boosterText, brandBarrier, brandLabel, brandText, capacityBarrier,
          capacityLabel, capacityText, carInfoContainer, carInfoDivider, carInfoLabel,
          cargoCountBarrier, cargoCountLabel, cargoCountText, cargoDivider, cargoInfoContainer,
          cargoInfoLabel, categoriesBarrier, categoriesLabel, categoriesText, colorBarrier,
          colorLabel, colorText, createChatMenu, createdLabel, createdText, driverDocsContainer,
          driverDocsDivider, driverDocsLabel, driverExperienceYearBarrier,
          driverExperienceYearLabel, driverExperienceYearText, driverInfoContainer,
          driverInfoDivider, driverInfoLabel, driverLicenseCountryBarrier, driverLicenseCountryLabel,
          driverLicenseCountryText, driverLicenseDateBarrier, driverLicenseDateLabel,
          driverLicenseDateText, driverLicenseNumberBarrier, driverLicenseNumberLabel,
          driverLicenseNumberText, errorText, filterMenu, halfGuideline, halfGuidelineCarInfo,
          halfGuidelineCargoInfo, halfGuidelineDriverDocs, halfGuidelineDriverInfo, heightBarrier,
          heightLabel, heightText, lengthBarrier, lengthLabel, lengthText, modelBarrier,
          modelLabel, modelText, nameBarrier, nameLabel, nameText, navigateBackMenu, numberBarrier,
          numberLabel, numberText, phoneBarrier, phoneLabel, phoneText, processedLabel, processedText,
          regionBarrier, regionLabel, regionText, selfEmployedBarrier, selfEmployedLabel,
          selfEmployedText, statusIcon, statusLayout, statusText, stsBarrier, stsLabel, stsText,
          surnameBarrier, surnameLabel, surnameText, swipeRefreshLayout, thirdNameBarrier,
          thirdNameLabel, thirdNameText, toolbarBackground, toolbarContainer, toolbarTitle,
          transmissionBarrier, transmissionLabel, transmissionText, transportLicenseBarrier,
          transportLicenseLabel, transportLicenseText, vinBarrier, vinLabel, vinText, widthBarrier,
          widthLabel, widthText, yearBarrier, yearLabel, yearText);
    }
    // This line runs only after a break. getResourceName returns the full name in
    // package:type/entry form, so for a missing statusIcon the message ends with that full name,
    // finishing in id/statusIcon. If id had no resource entry, getResourceName would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced, so
    // callers that catch by type must catch this class. concat appends the resource name to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
