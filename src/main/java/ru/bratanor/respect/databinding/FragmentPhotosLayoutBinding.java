/*
 * Wraps one inflated photos screen layout and exposes 87 of its views as typed, non-null public
 * fields, plus the root as a ConstraintLayout. The views come in 14 groups of six sharing a prefix
 * (Confirmation, Container, Divider, Image, Layout, Title), plus a three-view disableEditing
 * group. Callers reach an instance only through inflate or bind. inflate builds the view tree from
 * R.layout.fragment_photos_layout, optionally attaches it, then hands the root to bind. bind looks
 * up every id under that root in a fixed order and either builds the object or throws on the first
 * id it cannot find.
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

/**
 * Immutable holder: every field is final and set once by the private constructor, so the view
 * references a caller gets stay fixed for the life of the binding. Nothing here holds the views
 * weakly, so keeping a binding alive also keeps its whole view tree alive.
 */
public final class FragmentPhotosLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and reached through getRoot so the class meets the
   * ViewBinding contract. bind fills it by casting the view it was given, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of six fields for the acceptanceCertificate prefix. Each of the 14 prefixed groups
   * repeats this shape with the same types in the same order: a ConstraintLayout Confirmation, a
   * RoundedImageView Container, a plain View Divider, a RoundedImageView Image, a ConstraintLayout
   * Layout and a TextView Title. Adding a group means a field, a constructor parameter, an
   * assignment and a lookup, all in matching positions.
   */
  @NonNull
  public final ConstraintLayout acceptanceCertificateConfirmation;

  @NonNull
  public final RoundedImageView acceptanceCertificateContainer;

  @NonNull
  public final View acceptanceCertificateDivider;

  @NonNull
  public final RoundedImageView acceptanceCertificateImage;

  @NonNull
  public final ConstraintLayout acceptanceCertificateLayout;

  @NonNull
  public final TextView acceptanceCertificateTitle;

  /**
   * applicationReturnDeposit group, the second of the 14, with the same six-view shape and types
   * as the group above.
   */
  @NonNull
  public final ConstraintLayout applicationReturnDepositConfirmation;

  @NonNull
  public final RoundedImageView applicationReturnDepositContainer;

  @NonNull
  public final View applicationReturnDepositDivider;

  @NonNull
  public final RoundedImageView applicationReturnDepositImage;

  @NonNull
  public final ConstraintLayout applicationReturnDepositLayout;

  @NonNull
  public final TextView applicationReturnDepositTitle;

  /**
   * carOsago groups come as Back then Front; fields, constructor parameters and lookups all keep
   * that order, so the Back views are resolved and reported first.
   */
  @NonNull
  public final ConstraintLayout carOsagoBackConfirmation;

  @NonNull
  public final RoundedImageView carOsagoBackContainer;

  @NonNull
  public final View carOsagoBackDivider;

  @NonNull
  public final RoundedImageView carOsagoBackImage;

  @NonNull
  public final ConstraintLayout carOsagoBackLayout;

  @NonNull
  public final TextView carOsagoBackTitle;

  @NonNull
  public final ConstraintLayout carOsagoFrontConfirmation;

  @NonNull
  public final RoundedImageView carOsagoFrontContainer;

  @NonNull
  public final View carOsagoFrontDivider;

  @NonNull
  public final RoundedImageView carOsagoFrontImage;

  @NonNull
  public final ConstraintLayout carOsagoFrontLayout;

  @NonNull
  public final TextView carOsagoFrontTitle;

  /**
   * carSTS groups, again Back before Front, with the same six types as every other prefixed group.
   */
  @NonNull
  public final ConstraintLayout carSTSBackConfirmation;

  @NonNull
  public final RoundedImageView carSTSBackContainer;

  @NonNull
  public final View carSTSBackDivider;

  @NonNull
  public final RoundedImageView carSTSBackImage;

  @NonNull
  public final ConstraintLayout carSTSBackLayout;

  @NonNull
  public final TextView carSTSBackTitle;

  @NonNull
  public final ConstraintLayout carSTSFrontConfirmation;

  @NonNull
  public final RoundedImageView carSTSFrontContainer;

  @NonNull
  public final View carSTSFrontDivider;

  @NonNull
  public final RoundedImageView carSTSFrontImage;

  @NonNull
  public final ConstraintLayout carSTSFrontLayout;

  @NonNull
  public final TextView carSTSFrontTitle;

  /**
   * contract group. It is the last group before the disableEditing views, which break the six-view
   * pattern.
   */
  @NonNull
  public final ConstraintLayout contractConfirmation;

  @NonNull
  public final RoundedImageView contractContainer;

  @NonNull
  public final View contractDivider;

  @NonNull
  public final RoundedImageView contractImage;

  @NonNull
  public final ConstraintLayout contractLayout;

  @NonNull
  public final TextView contractTitle;

  /**
   * Start of the only group that is not six views: a ConstraintLayout container, a plain ImageView
   * icon (not a RoundedImageView) and a TextView. These three sit between the contract and
   * driverLicenseBack groups in fields, parameters, assignments and lookups alike.
   */
  @NonNull
  public final ConstraintLayout disableEditingContainer;

  /**
   * Typed as ImageView, so bind's lookup for this id accepts any ImageView, including a
   * RoundedImageView.
   */
  @NonNull
  public final ImageView disableEditingIcon;

  @NonNull
  public final TextView disableEditingText;

  /**
   * driverLicense groups, Back before Front, back to the six-view shape.
   */
  @NonNull
  public final ConstraintLayout driverLicenseBackConfirmation;

  @NonNull
  public final RoundedImageView driverLicenseBackContainer;

  @NonNull
  public final View driverLicenseBackDivider;

  @NonNull
  public final RoundedImageView driverLicenseBackImage;

  @NonNull
  public final ConstraintLayout driverLicenseBackLayout;

  @NonNull
  public final TextView driverLicenseBackTitle;

  @NonNull
  public final ConstraintLayout driverLicenseFrontConfirmation;

  @NonNull
  public final RoundedImageView driverLicenseFrontContainer;

  @NonNull
  public final View driverLicenseFrontDivider;

  @NonNull
  public final RoundedImageView driverLicenseFrontImage;

  @NonNull
  public final ConstraintLayout driverLicenseFrontLayout;

  @NonNull
  public final TextView driverLicenseFrontTitle;

  /**
   * form group, same six types.
   */
  @NonNull
  public final ConstraintLayout formConfirmation;

  @NonNull
  public final RoundedImageView formContainer;

  @NonNull
  public final View formDivider;

  @NonNull
  public final RoundedImageView formImage;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView formTitle;

  /**
   * passport groups come as Address then Main; unlike the car and driverLicense pairs they do not
   * use Back and Front.
   */
  @NonNull
  public final ConstraintLayout passportAddressConfirmation;

  @NonNull
  public final RoundedImageView passportAddressContainer;

  @NonNull
  public final View passportAddressDivider;

  @NonNull
  public final RoundedImageView passportAddressImage;

  @NonNull
  public final ConstraintLayout passportAddressLayout;

  @NonNull
  public final TextView passportAddressTitle;

  @NonNull
  public final ConstraintLayout passportMainConfirmation;

  @NonNull
  public final RoundedImageView passportMainContainer;

  @NonNull
  public final View passportMainDivider;

  @NonNull
  public final RoundedImageView passportMainImage;

  @NonNull
  public final ConstraintLayout passportMainLayout;

  @NonNull
  public final TextView passportMainTitle;

  /**
   * receipt group, same six types.
   */
  @NonNull
  public final ConstraintLayout receiptConfirmation;

  @NonNull
  public final RoundedImageView receiptContainer;

  @NonNull
  public final View receiptDivider;

  @NonNull
  public final RoundedImageView receiptImage;

  @NonNull
  public final ConstraintLayout receiptLayout;

  @NonNull
  public final TextView receiptTitle;

  /**
   * snils group is the last of the 14; its Title is the last view bind looks up, so it is the last
   * id whose absence can be reported.
   */
  @NonNull
  public final ConstraintLayout snilsConfirmation;

  @NonNull
  public final RoundedImageView snilsContainer;

  @NonNull
  public final View snilsDivider;

  @NonNull
  public final RoundedImageView snilsImage;

  @NonNull
  public final ConstraintLayout snilsLayout;

  @NonNull
  public final TextView snilsTitle;

  /**
   * Private so that bind is the only caller, which guarantees every argument was found in the view
   * tree. The 88 parameters are positional and many share a type (ConstraintLayout,
   * RoundedImageView, View, TextView), so swapping two of the same type still compiles and
   * silently wires a field to the wrong view; keep this list, the assignments and the call in bind
   * in one order.
   */
  private FragmentPhotosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptanceCertificateConfirmation,
      @NonNull RoundedImageView acceptanceCertificateContainer,
      @NonNull View acceptanceCertificateDivider, @NonNull RoundedImageView acceptanceCertificateImage,
      @NonNull ConstraintLayout acceptanceCertificateLayout,
      @NonNull TextView acceptanceCertificateTitle,
      @NonNull ConstraintLayout applicationReturnDepositConfirmation,
      @NonNull RoundedImageView applicationReturnDepositContainer,
      @NonNull View applicationReturnDepositDivider,
      @NonNull RoundedImageView applicationReturnDepositImage,
      @NonNull ConstraintLayout applicationReturnDepositLayout,
      @NonNull TextView applicationReturnDepositTitle,
      @NonNull ConstraintLayout carOsagoBackConfirmation,
      @NonNull RoundedImageView carOsagoBackContainer, @NonNull View carOsagoBackDivider,
      @NonNull RoundedImageView carOsagoBackImage, @NonNull ConstraintLayout carOsagoBackLayout,
      @NonNull TextView carOsagoBackTitle, @NonNull ConstraintLayout carOsagoFrontConfirmation,
      @NonNull RoundedImageView carOsagoFrontContainer, @NonNull View carOsagoFrontDivider,
      @NonNull RoundedImageView carOsagoFrontImage, @NonNull ConstraintLayout carOsagoFrontLayout,
      @NonNull TextView carOsagoFrontTitle, @NonNull ConstraintLayout carSTSBackConfirmation,
      @NonNull RoundedImageView carSTSBackContainer, @NonNull View carSTSBackDivider,
      @NonNull RoundedImageView carSTSBackImage, @NonNull ConstraintLayout carSTSBackLayout,
      @NonNull TextView carSTSBackTitle, @NonNull ConstraintLayout carSTSFrontConfirmation,
      @NonNull RoundedImageView carSTSFrontContainer, @NonNull View carSTSFrontDivider,
      @NonNull RoundedImageView carSTSFrontImage, @NonNull ConstraintLayout carSTSFrontLayout,
      @NonNull TextView carSTSFrontTitle, @NonNull ConstraintLayout contractConfirmation,
      @NonNull RoundedImageView contractContainer, @NonNull View contractDivider,
      @NonNull RoundedImageView contractImage, @NonNull ConstraintLayout contractLayout,
      @NonNull TextView contractTitle, @NonNull ConstraintLayout disableEditingContainer,
      @NonNull ImageView disableEditingIcon, @NonNull TextView disableEditingText,
      @NonNull ConstraintLayout driverLicenseBackConfirmation,
      @NonNull RoundedImageView driverLicenseBackContainer, @NonNull View driverLicenseBackDivider,
      @NonNull RoundedImageView driverLicenseBackImage,
      @NonNull ConstraintLayout driverLicenseBackLayout, @NonNull TextView driverLicenseBackTitle,
      @NonNull ConstraintLayout driverLicenseFrontConfirmation,
      @NonNull RoundedImageView driverLicenseFrontContainer,
      @NonNull View driverLicenseFrontDivider, @NonNull RoundedImageView driverLicenseFrontImage,
      @NonNull ConstraintLayout driverLicenseFrontLayout,
      @NonNull TextView driverLicenseFrontTitle, @NonNull ConstraintLayout formConfirmation,
      @NonNull RoundedImageView formContainer, @NonNull View formDivider,
      @NonNull RoundedImageView formImage, @NonNull ConstraintLayout formLayout,
      @NonNull TextView formTitle, @NonNull ConstraintLayout passportAddressConfirmation,
      @NonNull RoundedImageView passportAddressContainer,
      @NonNull View passportAddressDivider, @NonNull RoundedImageView passportAddressImage,
      @NonNull ConstraintLayout passportAddressLayout, @NonNull TextView passportAddressTitle,
      @NonNull ConstraintLayout passportMainConfirmation,
      @NonNull RoundedImageView passportMainContainer, @NonNull View passportMainDivider,
      @NonNull RoundedImageView passportMainImage, @NonNull ConstraintLayout passportMainLayout,
      @NonNull TextView passportMainTitle, @NonNull ConstraintLayout receiptConfirmation,
      @NonNull RoundedImageView receiptContainer, @NonNull View receiptDivider,
      @NonNull RoundedImageView receiptImage, @NonNull ConstraintLayout receiptLayout,
      @NonNull TextView receiptTitle, @NonNull ConstraintLayout snilsConfirmation,
      @NonNull RoundedImageView snilsContainer, @NonNull View snilsDivider,
      @NonNull RoundedImageView snilsImage, @NonNull ConstraintLayout snilsLayout,
      @NonNull TextView snilsTitle) {
    // Plain reference copies with no checks; the @NonNull promises rest on bind having rejected
    // every null before calling here.
    this.rootView = rootView;
    this.acceptanceCertificateConfirmation = acceptanceCertificateConfirmation;
    this.acceptanceCertificateContainer = acceptanceCertificateContainer;
    this.acceptanceCertificateDivider = acceptanceCertificateDivider;
    this.acceptanceCertificateImage = acceptanceCertificateImage;
    this.acceptanceCertificateLayout = acceptanceCertificateLayout;
    this.acceptanceCertificateTitle = acceptanceCertificateTitle;
    this.applicationReturnDepositConfirmation = applicationReturnDepositConfirmation;
    this.applicationReturnDepositContainer = applicationReturnDepositContainer;
    this.applicationReturnDepositDivider = applicationReturnDepositDivider;
    this.applicationReturnDepositImage = applicationReturnDepositImage;
    this.applicationReturnDepositLayout = applicationReturnDepositLayout;
    this.applicationReturnDepositTitle = applicationReturnDepositTitle;
    this.carOsagoBackConfirmation = carOsagoBackConfirmation;
    this.carOsagoBackContainer = carOsagoBackContainer;
    this.carOsagoBackDivider = carOsagoBackDivider;
    this.carOsagoBackImage = carOsagoBackImage;
    this.carOsagoBackLayout = carOsagoBackLayout;
    this.carOsagoBackTitle = carOsagoBackTitle;
    this.carOsagoFrontConfirmation = carOsagoFrontConfirmation;
    this.carOsagoFrontContainer = carOsagoFrontContainer;
    this.carOsagoFrontDivider = carOsagoFrontDivider;
    this.carOsagoFrontImage = carOsagoFrontImage;
    this.carOsagoFrontLayout = carOsagoFrontLayout;
    this.carOsagoFrontTitle = carOsagoFrontTitle;
    this.carSTSBackConfirmation = carSTSBackConfirmation;
    this.carSTSBackContainer = carSTSBackContainer;
    this.carSTSBackDivider = carSTSBackDivider;
    this.carSTSBackImage = carSTSBackImage;
    this.carSTSBackLayout = carSTSBackLayout;
    this.carSTSBackTitle = carSTSBackTitle;
    this.carSTSFrontConfirmation = carSTSFrontConfirmation;
    this.carSTSFrontContainer = carSTSFrontContainer;
    this.carSTSFrontDivider = carSTSFrontDivider;
    this.carSTSFrontImage = carSTSFrontImage;
    this.carSTSFrontLayout = carSTSFrontLayout;
    this.carSTSFrontTitle = carSTSFrontTitle;
    this.contractConfirmation = contractConfirmation;
    this.contractContainer = contractContainer;
    this.contractDivider = contractDivider;
    this.contractImage = contractImage;
    this.contractLayout = contractLayout;
    this.contractTitle = contractTitle;
    // The three disableEditing assignments sit between contract and driverLicenseBack, matching
    // where they appear in the parameter list.
    this.disableEditingContainer = disableEditingContainer;
    this.disableEditingIcon = disableEditingIcon;
    this.disableEditingText = disableEditingText;
    this.driverLicenseBackConfirmation = driverLicenseBackConfirmation;
    this.driverLicenseBackContainer = driverLicenseBackContainer;
    this.driverLicenseBackDivider = driverLicenseBackDivider;
    this.driverLicenseBackImage = driverLicenseBackImage;
    this.driverLicenseBackLayout = driverLicenseBackLayout;
    this.driverLicenseBackTitle = driverLicenseBackTitle;
    this.driverLicenseFrontConfirmation = driverLicenseFrontConfirmation;
    this.driverLicenseFrontContainer = driverLicenseFrontContainer;
    this.driverLicenseFrontDivider = driverLicenseFrontDivider;
    this.driverLicenseFrontImage = driverLicenseFrontImage;
    this.driverLicenseFrontLayout = driverLicenseFrontLayout;
    this.driverLicenseFrontTitle = driverLicenseFrontTitle;
    this.formConfirmation = formConfirmation;
    this.formContainer = formContainer;
    this.formDivider = formDivider;
    this.formImage = formImage;
    this.formLayout = formLayout;
    this.formTitle = formTitle;
    this.passportAddressConfirmation = passportAddressConfirmation;
    this.passportAddressContainer = passportAddressContainer;
    this.passportAddressDivider = passportAddressDivider;
    this.passportAddressImage = passportAddressImage;
    this.passportAddressLayout = passportAddressLayout;
    this.passportAddressTitle = passportAddressTitle;
    this.passportMainConfirmation = passportMainConfirmation;
    this.passportMainContainer = passportMainContainer;
    this.passportMainDivider = passportMainDivider;
    this.passportMainImage = passportMainImage;
    this.passportMainLayout = passportMainLayout;
    this.passportMainTitle = passportMainTitle;
    this.receiptConfirmation = receiptConfirmation;
    this.receiptContainer = receiptContainer;
    this.receiptDivider = receiptDivider;
    this.receiptImage = receiptImage;
    this.receiptLayout = receiptLayout;
    this.receiptTitle = receiptTitle;
    // Last group assigned; after this every public field refers to a view found under rootView.
    this.snilsConfirmation = snilsConfirmation;
    this.snilsContainer = snilsContainer;
    this.snilsDivider = snilsDivider;
    this.snilsImage = snilsImage;
    this.snilsLayout = snilsLayout;
    this.snilsTitle = snilsTitle;
  }

  /**
   * Satisfies ViewBinding; the return type narrows View to ConstraintLayout, which callers can use
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, the one passed to bind, not a copy.
    return rootView;
  }

  /**
   * Convenience form for a layout with no parent: layout params from a parent are not available,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the branch that calls
    // parent.addView is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true the caller must pass a non-null
   * parent, because the code calls addView on it directly.
   */
  @NonNull
  public static FragmentPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachment is wanted, so the inflater returns the
    // layout root itself rather than the parent. With a non-null parent the inflater still uses it
    // to build the root's layout params, so the view is sized correctly when added below.
    View root = inflater.inflate(R.layout.fragment_photos_layout, parent, false);
    // Attachment is done by hand after inflation so the root returned above, not the parent, is
    // what reaches bind.
    if (attachToParent) {
      // Adds the root as the last child of parent. For example, with attachToParent true and a
      // parent holding two children, the root becomes its third child.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a lookup failure in bind leaves the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Resolves every expected id under rootView, in field order, and returns a binding only if all
   * 87 are present. rootView must be a ConstraintLayout or the final cast fails. On the first
   * missing id it stops looking and throws, so later ids are never checked in that call.
   */
  @NonNull
  public static FragmentPhotosLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with one break,
    // without nesting 87 ifs. Reaching the end of the block means every view was found and the
    // method returns from inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Moving a lookup without its id assignment would make the error name the wrong view.
      id = R.id.acceptanceCertificateConfirmation;
      // ViewBindings.findChildViewById searches beneath rootView for the id. Its generic result is
      // cast to the declared local type, so a view with this id but an unrelated class fails with
      // ClassCastException here rather than with the missing-view error.
      ConstraintLayout acceptanceCertificateConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceCertificateConfirmation == null) {
        // Null means no view with this id under rootView; the break skips every remaining lookup.
        // For example, if both contractImage and snilsTitle were absent, only contractImage would
        // be reported.
        break missingId;
      }

      id = R.id.acceptanceCertificateContainer;
      RoundedImageView acceptanceCertificateContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceCertificateContainer == null) {
        break missingId;
      }

      id = R.id.acceptanceCertificateDivider;
      View acceptanceCertificateDivider = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceCertificateDivider == null) {
        break missingId;
      }

      id = R.id.acceptanceCertificateImage;
      RoundedImageView acceptanceCertificateImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceCertificateImage == null) {
        break missingId;
      }

      id = R.id.acceptanceCertificateLayout;
      ConstraintLayout acceptanceCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceCertificateLayout == null) {
        break missingId;
      }

      id = R.id.acceptanceCertificateTitle;
      TextView acceptanceCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceCertificateTitle == null) {
        break missingId;
      }

      id = R.id.applicationReturnDepositConfirmation;
      ConstraintLayout applicationReturnDepositConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (applicationReturnDepositConfirmation == null) {
        break missingId;
      }

      id = R.id.applicationReturnDepositContainer;
      RoundedImageView applicationReturnDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationReturnDepositContainer == null) {
        break missingId;
      }

      id = R.id.applicationReturnDepositDivider;
      View applicationReturnDepositDivider = ViewBindings.findChildViewById(rootView, id);
      if (applicationReturnDepositDivider == null) {
        break missingId;
      }

      id = R.id.applicationReturnDepositImage;
      RoundedImageView applicationReturnDepositImage = ViewBindings.findChildViewById(rootView, id);
      if (applicationReturnDepositImage == null) {
        break missingId;
      }

      id = R.id.applicationReturnDepositLayout;
      ConstraintLayout applicationReturnDepositLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationReturnDepositLayout == null) {
        break missingId;
      }

      id = R.id.applicationReturnDepositTitle;
      TextView applicationReturnDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationReturnDepositTitle == null) {
        break missingId;
      }

      id = R.id.carOsagoBackConfirmation;
      ConstraintLayout carOsagoBackConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoBackConfirmation == null) {
        break missingId;
      }

      id = R.id.carOsagoBackContainer;
      RoundedImageView carOsagoBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoBackContainer == null) {
        break missingId;
      }

      id = R.id.carOsagoBackDivider;
      View carOsagoBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoBackDivider == null) {
        break missingId;
      }

      id = R.id.carOsagoBackImage;
      RoundedImageView carOsagoBackImage = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoBackImage == null) {
        break missingId;
      }

      id = R.id.carOsagoBackLayout;
      ConstraintLayout carOsagoBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoBackLayout == null) {
        break missingId;
      }

      id = R.id.carOsagoBackTitle;
      TextView carOsagoBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoBackTitle == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontConfirmation;
      ConstraintLayout carOsagoFrontConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoFrontConfirmation == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontContainer;
      RoundedImageView carOsagoFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoFrontContainer == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontDivider;
      View carOsagoFrontDivider = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoFrontDivider == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontImage;
      RoundedImageView carOsagoFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoFrontImage == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontLayout;
      ConstraintLayout carOsagoFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoFrontLayout == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontTitle;
      TextView carOsagoFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (carOsagoFrontTitle == null) {
        break missingId;
      }

      id = R.id.carSTSBackConfirmation;
      ConstraintLayout carSTSBackConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackConfirmation == null) {
        break missingId;
      }

      id = R.id.carSTSBackContainer;
      RoundedImageView carSTSBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackContainer == null) {
        break missingId;
      }

      id = R.id.carSTSBackDivider;
      View carSTSBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackDivider == null) {
        break missingId;
      }

      id = R.id.carSTSBackImage;
      RoundedImageView carSTSBackImage = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackImage == null) {
        break missingId;
      }

      id = R.id.carSTSBackLayout;
      ConstraintLayout carSTSBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackLayout == null) {
        break missingId;
      }

      id = R.id.carSTSBackTitle;
      TextView carSTSBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSTSBackTitle == null) {
        break missingId;
      }

      id = R.id.carSTSFrontConfirmation;
      ConstraintLayout carSTSFrontConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontConfirmation == null) {
        break missingId;
      }

      id = R.id.carSTSFrontContainer;
      RoundedImageView carSTSFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontContainer == null) {
        break missingId;
      }

      id = R.id.carSTSFrontDivider;
      View carSTSFrontDivider = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontDivider == null) {
        break missingId;
      }

      id = R.id.carSTSFrontImage;
      RoundedImageView carSTSFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontImage == null) {
        break missingId;
      }

      id = R.id.carSTSFrontLayout;
      ConstraintLayout carSTSFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontLayout == null) {
        break missingId;
      }

      id = R.id.carSTSFrontTitle;
      TextView carSTSFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSTSFrontTitle == null) {
        break missingId;
      }

      id = R.id.contractConfirmation;
      ConstraintLayout contractConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (contractConfirmation == null) {
        break missingId;
      }

      id = R.id.contractContainer;
      RoundedImageView contractContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractContainer == null) {
        break missingId;
      }

      id = R.id.contractDivider;
      View contractDivider = ViewBindings.findChildViewById(rootView, id);
      if (contractDivider == null) {
        break missingId;
      }

      id = R.id.contractImage;
      RoundedImageView contractImage = ViewBindings.findChildViewById(rootView, id);
      if (contractImage == null) {
        break missingId;
      }

      id = R.id.contractLayout;
      ConstraintLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.contractTitle;
      TextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      // The three disableEditing lookups use the same null check as the grouped views, so all
      // three must be present in the layout even though they follow a different pattern.
      id = R.id.disableEditingContainer;
      ConstraintLayout disableEditingContainer = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingContainer == null) {
        break missingId;
      }

      id = R.id.disableEditingIcon;
      // Declared as ImageView, so this lookup succeeds for any ImageView subclass with this id.
      ImageView disableEditingIcon = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingIcon == null) {
        break missingId;
      }

      id = R.id.disableEditingText;
      TextView disableEditingText = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingText == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackConfirmation;
      ConstraintLayout driverLicenseBackConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseBackConfirmation == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackContainer;
      RoundedImageView driverLicenseBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseBackContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackDivider;
      View driverLicenseBackDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseBackDivider == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackImage;
      RoundedImageView driverLicenseBackImage = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseBackImage == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackLayout;
      ConstraintLayout driverLicenseBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseBackLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackTitle;
      TextView driverLicenseBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseBackTitle == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontConfirmation;
      ConstraintLayout driverLicenseFrontConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseFrontConfirmation == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontContainer;
      RoundedImageView driverLicenseFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseFrontContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontDivider;
      View driverLicenseFrontDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseFrontDivider == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontImage;
      RoundedImageView driverLicenseFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseFrontImage == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontLayout;
      ConstraintLayout driverLicenseFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseFrontLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontTitle;
      TextView driverLicenseFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseFrontTitle == null) {
        break missingId;
      }

      id = R.id.formConfirmation;
      ConstraintLayout formConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (formConfirmation == null) {
        break missingId;
      }

      id = R.id.formContainer;
      RoundedImageView formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.formDivider;
      View formDivider = ViewBindings.findChildViewById(rootView, id);
      if (formDivider == null) {
        break missingId;
      }

      id = R.id.formImage;
      RoundedImageView formImage = ViewBindings.findChildViewById(rootView, id);
      if (formImage == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.passportAddressConfirmation;
      ConstraintLayout passportAddressConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (passportAddressConfirmation == null) {
        break missingId;
      }

      id = R.id.passportAddressContainer;
      RoundedImageView passportAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportAddressContainer == null) {
        break missingId;
      }

      id = R.id.passportAddressDivider;
      View passportAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (passportAddressDivider == null) {
        break missingId;
      }

      id = R.id.passportAddressImage;
      RoundedImageView passportAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (passportAddressImage == null) {
        break missingId;
      }

      id = R.id.passportAddressLayout;
      ConstraintLayout passportAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportAddressLayout == null) {
        break missingId;
      }

      id = R.id.passportAddressTitle;
      TextView passportAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportAddressTitle == null) {
        break missingId;
      }

      id = R.id.passportMainConfirmation;
      ConstraintLayout passportMainConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (passportMainConfirmation == null) {
        break missingId;
      }

      id = R.id.passportMainContainer;
      RoundedImageView passportMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportMainContainer == null) {
        break missingId;
      }

      id = R.id.passportMainDivider;
      View passportMainDivider = ViewBindings.findChildViewById(rootView, id);
      if (passportMainDivider == null) {
        break missingId;
      }

      id = R.id.passportMainImage;
      RoundedImageView passportMainImage = ViewBindings.findChildViewById(rootView, id);
      if (passportMainImage == null) {
        break missingId;
      }

      id = R.id.passportMainLayout;
      ConstraintLayout passportMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportMainLayout == null) {
        break missingId;
      }

      id = R.id.passportMainTitle;
      TextView passportMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportMainTitle == null) {
        break missingId;
      }

      id = R.id.receiptConfirmation;
      ConstraintLayout receiptConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (receiptConfirmation == null) {
        break missingId;
      }

      id = R.id.receiptContainer;
      RoundedImageView receiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.receiptDivider;
      View receiptDivider = ViewBindings.findChildViewById(rootView, id);
      if (receiptDivider == null) {
        break missingId;
      }

      id = R.id.receiptImage;
      RoundedImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      ConstraintLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.receiptTitle;
      TextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      id = R.id.snilsConfirmation;
      ConstraintLayout snilsConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (snilsConfirmation == null) {
        break missingId;
      }

      id = R.id.snilsContainer;
      RoundedImageView snilsContainer = ViewBindings.findChildViewById(rootView, id);
      if (snilsContainer == null) {
        break missingId;
      }

      id = R.id.snilsDivider;
      View snilsDivider = ViewBindings.findChildViewById(rootView, id);
      if (snilsDivider == null) {
        break missingId;
      }

      id = R.id.snilsImage;
      RoundedImageView snilsImage = ViewBindings.findChildViewById(rootView, id);
      if (snilsImage == null) {
        break missingId;
      }

      id = R.id.snilsLayout;
      ConstraintLayout snilsLayout = ViewBindings.findChildViewById(rootView, id);
      if (snilsLayout == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 87 ids were found.
      id = R.id.snilsTitle;
      TextView snilsTitle = ViewBindings.findChildViewById(rootView, id);
      if (snilsTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a layout whose top element is another type fails here
      // with ClassCastException after every lookup has passed. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentPhotosLayoutBinding((ConstraintLayout) rootView,
          acceptanceCertificateConfirmation, acceptanceCertificateContainer,
          acceptanceCertificateDivider, acceptanceCertificateImage, acceptanceCertificateLayout,
          acceptanceCertificateTitle, applicationReturnDepositConfirmation,
          applicationReturnDepositContainer, applicationReturnDepositDivider,
          applicationReturnDepositImage, applicationReturnDepositLayout,
          applicationReturnDepositTitle, carOsagoBackConfirmation, carOsagoBackContainer,
          carOsagoBackDivider, carOsagoBackImage, carOsagoBackLayout, carOsagoBackTitle,
          carOsagoFrontConfirmation, carOsagoFrontContainer, carOsagoFrontDivider,
          carOsagoFrontImage, carOsagoFrontLayout, carOsagoFrontTitle, carSTSBackConfirmation,
          carSTSBackContainer, carSTSBackDivider, carSTSBackImage, carSTSBackLayout,
          carSTSBackTitle, carSTSFrontConfirmation, carSTSFrontContainer, carSTSFrontDivider,
          carSTSFrontImage, carSTSFrontLayout, carSTSFrontTitle, contractConfirmation,
          contractContainer, contractDivider, contractImage, contractLayout, contractTitle,
          disableEditingContainer, disableEditingIcon, disableEditingText,
          driverLicenseBackConfirmation, driverLicenseBackContainer, driverLicenseBackDivider,
          driverLicenseBackImage, driverLicenseBackLayout, driverLicenseBackTitle,
          driverLicenseFrontConfirmation, driverLicenseFrontContainer, driverLicenseFrontDivider,
          driverLicenseFrontImage, driverLicenseFrontLayout, driverLicenseFrontTitle,
          formConfirmation, formContainer, formDivider, formImage, formLayout, formTitle,
          passportAddressConfirmation, passportAddressContainer, passportAddressDivider,
          passportAddressImage, passportAddressLayout, passportAddressTitle,
          passportMainConfirmation, passportMainContainer, passportMainDivider, passportMainImage,
          passportMainLayout, passportMainTitle, receiptConfirmation, receiptContainer,
          receiptDivider, receiptImage, receiptLayout, receiptTitle, snilsConfirmation,
          snilsContainer, snilsDivider, snilsImage, snilsLayout, snilsTitle);
    }
    // Only reached by a break, so id holds the first missing id. getResourceName turns it into
    // package:type/entry form; for a missing snilsTitle the text is the package name followed by
    // :id/snilsTitle. If the id has no resource entry at all, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as NullPointerException with the resource name in the message, so
    // callers that catch it get the name of the first view bind could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
