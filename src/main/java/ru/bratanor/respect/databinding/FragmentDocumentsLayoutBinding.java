/*
 * Holds a typed reference to each id-bearing view of the fragment_documents_layout resource, so a
 * screen can read and fill its fields without repeated lookups. Control runs one way. Either
 * inflate overload builds the view tree and hands it to bind, or a caller passes an already
 * inflated tree straight to bind. bind resolves every id in a fixed order and stops at the first
 * one it cannot find. Only when all are present does it call the private constructor, which stores
 * the views in final fields. The root must be a ConstraintLayout, and getRoot returns that same
 * object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class FragmentDocumentsLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as ConstraintLayout because bind casts it to that type; private
   * so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The input groups share one pattern by type: a TextInputLayout container, a TextView label, a
   * ConstraintLayout layout and a TextInputEditText holding the value, here for the address
   * entries. Every field is final and non-null because the constructor is reached only after bind
   * has found each view.
   */
  @NonNull
  public final TextInputLayout addressContainer;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextInputEditText addressText;

  @NonNull
  public final TextInputLayout birthPlaceContainer;

  @NonNull
  public final TextView birthPlaceLabel;

  @NonNull
  public final ConstraintLayout birthPlaceLayout;

  @NonNull
  public final TextInputEditText birthPlaceText;

  @NonNull
  public final TextInputLayout departmentCodeContainer;

  @NonNull
  public final TextView departmentCodeLabel;

  @NonNull
  public final ConstraintLayout departmentCodeLayout;

  @NonNull
  public final TextInputEditText departmentCodeText;

  /**
   * Unlike the input groups, this group is a ConstraintLayout with an ImageView and a TextView,
   * and has no editable field.
   */
  @NonNull
  public final ConstraintLayout disableEditingContainer;

  @NonNull
  public final ImageView disableEditingIcon;

  @NonNull
  public final TextView disableEditingText;

  /**
   * The date groups (this one, issueDateContainer and osgopIssueContainer) use a ConstraintLayout
   * instead of a TextInputLayout and hold the value in a plain TextView beside an ImageView. Their
   * value therefore offers only the TextView API, not that of TextInputEditText.
   */
  @NonNull
  public final ConstraintLayout driverLicenseIssueDateContainer;

  @NonNull
  public final ImageView driverLicenseIssueDateImage;

  @NonNull
  public final TextView driverLicenseIssueDateLabel;

  @NonNull
  public final ConstraintLayout driverLicenseIssueDateLayout;

  @NonNull
  public final TextView driverLicenseIssueDateText;

  @NonNull
  public final TextInputLayout driverLicenseNumberContainer;

  @NonNull
  public final TextView driverLicenseNumberLabel;

  @NonNull
  public final ConstraintLayout driverLicenseNumberLayout;

  @NonNull
  public final TextInputEditText driverLicenseNumberText;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View driverLicenseSectionDivider;

  @NonNull
  public final TextView driverLicenseSectionTitle;

  /**
   * Same four-view input shape as the address group; each of its views must exist or bind fails.
   */
  @NonNull
  public final TextInputLayout innContainer;

  @NonNull
  public final TextView innLabel;

  @NonNull
  public final ConstraintLayout innLayout;

  @NonNull
  public final TextInputEditText innText;

  /**
   * Second date group, with the same five-view shape as the driver license issue date group above.
   */
  @NonNull
  public final ConstraintLayout issueDateContainer;

  @NonNull
  public final ImageView issueDateImage;

  @NonNull
  public final TextView issueDateLabel;

  @NonNull
  public final ConstraintLayout issueDateLayout;

  @NonNull
  public final TextView issueDateText;

  @NonNull
  public final TextInputLayout issuedByContainer;

  @NonNull
  public final TextView issuedByLabel;

  @NonNull
  public final ConstraintLayout issuedByLayout;

  @NonNull
  public final TextInputEditText issuedByText;

  @NonNull
  public final TextInputLayout ogrnContainer;

  @NonNull
  public final TextView ogrnLabel;

  @NonNull
  public final ConstraintLayout ogrnLayout;

  @NonNull
  public final TextInputEditText ogrnText;

  @NonNull
  public final TextInputLayout okpoContainer;

  @NonNull
  public final TextView okpoLabel;

  @NonNull
  public final ConstraintLayout okpoLayout;

  @NonNull
  public final TextInputEditText okpoText;

  /**
   * osgopContainer and its label, layout and text form an input group separate from the five
   * osgopIssue date views declared next, despite the shared prefix.
   */
  @NonNull
  public final TextInputLayout osgopContainer;

  @NonNull
  public final ConstraintLayout osgopIssueContainer;

  @NonNull
  public final ImageView osgopIssueImage;

  @NonNull
  public final TextView osgopIssueLabel;

  @NonNull
  public final ConstraintLayout osgopIssueLayout;

  @NonNull
  public final TextView osgopIssueText;

  @NonNull
  public final TextView osgopLabel;

  @NonNull
  public final ConstraintLayout osgopLayout;

  @NonNull
  public final TextInputEditText osgopText;

  /**
   * A lone TextView with no divider, unlike the passport and driver license section titles, which
   * each come with a divider View.
   */
  @NonNull
  public final TextView otherSectionTitle;

  @NonNull
  public final TextInputLayout passportNumberContainer;

  @NonNull
  public final TextView passportNumberLabel;

  @NonNull
  public final ConstraintLayout passportNumberLayout;

  @NonNull
  public final TextInputEditText passportNumberText;

  @NonNull
  public final View passportSectionDivider;

  @NonNull
  public final TextView passportSectionTitle;

  @NonNull
  public final TextInputLayout registrationAddressContainer;

  @NonNull
  public final TextView registrationAddressLabel;

  @NonNull
  public final ConstraintLayout registrationAddressLayout;

  @NonNull
  public final TextInputEditText registrationAddressText;

  @NonNull
  public final ConstraintLayout requiredParamsContainer;

  @NonNull
  public final TextView requiredParamsText;

  /**
   * Typed as NestedScrollView. A different scrolling class under this id fails the cast in bind
   * with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputLayout snilsContainer;

  @NonNull
  public final TextView snilsLabel;

  @NonNull
  public final ConstraintLayout snilsLayout;

  @NonNull
  public final TextInputEditText snilsText;

  private FragmentDocumentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressContainer, @NonNull TextView addressLabel,
      @NonNull ConstraintLayout addressLayout, @NonNull TextInputEditText addressText,
      @NonNull TextInputLayout birthPlaceContainer, @NonNull TextView birthPlaceLabel,
      @NonNull ConstraintLayout birthPlaceLayout, @NonNull TextInputEditText birthPlaceText,
      @NonNull TextInputLayout departmentCodeContainer, @NonNull TextView departmentCodeLabel,
      @NonNull ConstraintLayout departmentCodeLayout,
      @NonNull TextInputEditText departmentCodeText,
      @NonNull ConstraintLayout disableEditingContainer,
      @NonNull ImageView disableEditingIcon, @NonNull TextView disableEditingText,
      @NonNull ConstraintLayout driverLicenseIssueDateContainer,
      @NonNull ImageView driverLicenseIssueDateImage,
      @NonNull TextView driverLicenseIssueDateLabel,
      @NonNull ConstraintLayout driverLicenseIssueDateLayout,
      @NonNull TextView driverLicenseIssueDateText,
      @NonNull TextInputLayout driverLicenseNumberContainer,
      @NonNull TextView driverLicenseNumberLabel,
      @NonNull ConstraintLayout driverLicenseNumberLayout,
      @NonNull TextInputEditText driverLicenseNumberText,
      @NonNull View driverLicenseSectionDivider, @NonNull TextView driverLicenseSectionTitle,
      @NonNull TextInputLayout innContainer, @NonNull TextView innLabel,
      @NonNull ConstraintLayout innLayout, @NonNull TextInputEditText innText,
      @NonNull ConstraintLayout issueDateContainer, @NonNull ImageView issueDateImage,
      @NonNull TextView issueDateLabel, @NonNull ConstraintLayout issueDateLayout,
      @NonNull TextView issueDateText, @NonNull TextInputLayout issuedByContainer,
      @NonNull TextView issuedByLabel, @NonNull ConstraintLayout issuedByLayout,
      @NonNull TextInputEditText issuedByText, @NonNull TextInputLayout ogrnContainer,
      @NonNull TextView ogrnLabel, @NonNull ConstraintLayout ogrnLayout,
      @NonNull TextInputEditText ogrnText, @NonNull TextInputLayout okpoContainer,
      @NonNull TextView okpoLabel, @NonNull ConstraintLayout okpoLayout,
      @NonNull TextInputEditText okpoText, @NonNull TextInputLayout osgopContainer,
      @NonNull ConstraintLayout osgopIssueContainer, @NonNull ImageView osgopIssueImage,
      @NonNull TextView osgopIssueLabel, @NonNull ConstraintLayout osgopIssueLayout,
      @NonNull TextView osgopIssueText, @NonNull TextView osgopLabel,
      @NonNull ConstraintLayout osgopLayout, @NonNull TextInputEditText osgopText,
      @NonNull TextView otherSectionTitle, @NonNull TextInputLayout passportNumberContainer,
      @NonNull TextView passportNumberLabel, @NonNull ConstraintLayout passportNumberLayout,
      @NonNull TextInputEditText passportNumberText, @NonNull View passportSectionDivider,
      @NonNull TextView passportSectionTitle,
      @NonNull TextInputLayout registrationAddressContainer,
      @NonNull TextView registrationAddressLabel, @NonNull ConstraintLayout registrationAddressLayout,
      @NonNull TextInputEditText registrationAddressText,
      @NonNull ConstraintLayout requiredParamsContainer, @NonNull TextView requiredParamsText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextInputLayout snilsContainer,
      @NonNull TextView snilsLabel, @NonNull ConstraintLayout snilsLayout,
      @NonNull TextInputEditText snilsText) {
    // Stores references only: a field and the view in the tree are the same object, so changes
    // made through the binding show up in the displayed layout.
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.birthPlaceContainer = birthPlaceContainer;
    this.birthPlaceLabel = birthPlaceLabel;
    this.birthPlaceLayout = birthPlaceLayout;
    this.birthPlaceText = birthPlaceText;
    this.departmentCodeContainer = departmentCodeContainer;
    this.departmentCodeLabel = departmentCodeLabel;
    this.departmentCodeLayout = departmentCodeLayout;
    this.departmentCodeText = departmentCodeText;
    this.disableEditingContainer = disableEditingContainer;
    this.disableEditingIcon = disableEditingIcon;
    this.disableEditingText = disableEditingText;
    this.driverLicenseIssueDateContainer = driverLicenseIssueDateContainer;
    this.driverLicenseIssueDateImage = driverLicenseIssueDateImage;
    this.driverLicenseIssueDateLabel = driverLicenseIssueDateLabel;
    this.driverLicenseIssueDateLayout = driverLicenseIssueDateLayout;
    this.driverLicenseIssueDateText = driverLicenseIssueDateText;
    this.driverLicenseNumberContainer = driverLicenseNumberContainer;
    this.driverLicenseNumberLabel = driverLicenseNumberLabel;
    this.driverLicenseNumberLayout = driverLicenseNumberLayout;
    this.driverLicenseNumberText = driverLicenseNumberText;
    this.driverLicenseSectionDivider = driverLicenseSectionDivider;
    this.driverLicenseSectionTitle = driverLicenseSectionTitle;
    this.innContainer = innContainer;
    this.innLabel = innLabel;
    this.innLayout = innLayout;
    this.innText = innText;
    this.issueDateContainer = issueDateContainer;
    this.issueDateImage = issueDateImage;
    this.issueDateLabel = issueDateLabel;
    this.issueDateLayout = issueDateLayout;
    this.issueDateText = issueDateText;
    this.issuedByContainer = issuedByContainer;
    this.issuedByLabel = issuedByLabel;
    this.issuedByLayout = issuedByLayout;
    this.issuedByText = issuedByText;
    this.ogrnContainer = ogrnContainer;
    this.ogrnLabel = ogrnLabel;
    this.ogrnLayout = ogrnLayout;
    this.ogrnText = ogrnText;
    this.okpoContainer = okpoContainer;
    this.okpoLabel = okpoLabel;
    this.okpoLayout = okpoLayout;
    this.okpoText = okpoText;
    this.osgopContainer = osgopContainer;
    this.osgopIssueContainer = osgopIssueContainer;
    this.osgopIssueImage = osgopIssueImage;
    this.osgopIssueLabel = osgopIssueLabel;
    this.osgopIssueLayout = osgopIssueLayout;
    this.osgopIssueText = osgopIssueText;
    this.osgopLabel = osgopLabel;
    this.osgopLayout = osgopLayout;
    this.osgopText = osgopText;
    this.otherSectionTitle = otherSectionTitle;
    this.passportNumberContainer = passportNumberContainer;
    this.passportNumberLabel = passportNumberLabel;
    this.passportNumberLayout = passportNumberLayout;
    this.passportNumberText = passportNumberText;
    this.passportSectionDivider = passportSectionDivider;
    this.passportSectionTitle = passportSectionTitle;
    this.registrationAddressContainer = registrationAddressContainer;
    this.registrationAddressLabel = registrationAddressLabel;
    this.registrationAddressLayout = registrationAddressLayout;
    this.registrationAddressText = registrationAddressText;
    this.requiredParamsContainer = requiredParamsContainer;
    this.requiredParamsText = requiredParamsText;
    this.scrollContainer = scrollContainer;
    this.snilsContainer = snilsContainer;
    this.snilsLabel = snilsLabel;
    this.snilsLayout = snilsLayout;
    this.snilsText = snilsText;
  }

  /**
   * Returns the root passed to bind, not a parent it may have been added to; this is the view a
   * host shows or returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. LayoutInflater then ignores the root's layout attributes
   * that need a parent, and the caller must place the root itself.
   */
  @NonNull
  public static FragmentDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would search and cast the wrong view. Passing
    // the parent still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_documents_layout, parent, false);
    // Adding the root by hand after inflation gives the same tree as inflating with attach, while
    // keeping the root itself in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works only on the root's own subtree, so whether it was added to the parent makes no
    // difference to what it finds.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, such as a view already created from this layout.
   * Every id is checked before rootView is cast, so a missing view is reported even when the root
   * has the wrong type. Once all checks pass, a root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentDocumentsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    // The block ends only by return or break, so reaching the code after it means a lookup failed.
    // Checks run in a fixed order and the first gap wins. If both addressLabel and snilsText are
    // absent, id still holds R.id.addressLabel and the message names that one.
    missingId: {
      id = R.id.addressContainer;
      // findChildViewById returns its generic type through an unchecked cast. A view of another
      // class under this id therefore throws ClassCastException on this assignment instead of
      // yielding null; only an absent id reaches the null test.
      TextInputLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextInputEditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The birth place group is checked like the address group before it: container, label,
      // layout, then text.
      id = R.id.birthPlaceContainer;
      TextInputLayout birthPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceContainer == null) {
        break missingId;
      }

      id = R.id.birthPlaceLabel;
      TextView birthPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceLabel == null) {
        break missingId;
      }

      id = R.id.birthPlaceLayout;
      ConstraintLayout birthPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceLayout == null) {
        break missingId;
      }

      id = R.id.birthPlaceText;
      TextInputEditText birthPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceText == null) {
        break missingId;
      }

      // All four department code views are required; a layout that keeps the text field but drops
      // its label still fails at the label check.
      id = R.id.departmentCodeContainer;
      TextInputLayout departmentCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentCodeContainer == null) {
        break missingId;
      }

      id = R.id.departmentCodeLabel;
      TextView departmentCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (departmentCodeLabel == null) {
        break missingId;
      }

      id = R.id.departmentCodeLayout;
      ConstraintLayout departmentCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentCodeLayout == null) {
        break missingId;
      }

      id = R.id.departmentCodeText;
      TextInputEditText departmentCodeText = ViewBindings.findChildViewById(rootView, id);
      if (departmentCodeText == null) {
        break missingId;
      }

      // The icon is looked up as ImageView and the text as TextView; any subclass of those under
      // these ids passes.
      id = R.id.disableEditingContainer;
      ConstraintLayout disableEditingContainer = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingContainer == null) {
        break missingId;
      }

      id = R.id.disableEditingIcon;
      ImageView disableEditingIcon = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingIcon == null) {
        break missingId;
      }

      id = R.id.disableEditingText;
      TextView disableEditingText = ViewBindings.findChildViewById(rootView, id);
      if (disableEditingText == null) {
        break missingId;
      }

      // Each date group takes five lookups: container, image, label, layout and the TextView
      // carrying the value.
      id = R.id.driverLicenseIssueDateContainer;
      ConstraintLayout driverLicenseIssueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseIssueDateContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateImage;
      ImageView driverLicenseIssueDateImage = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseIssueDateImage == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateLabel;
      TextView driverLicenseIssueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseIssueDateLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateLayout;
      ConstraintLayout driverLicenseIssueDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseIssueDateLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateText;
      TextView driverLicenseIssueDateText = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseIssueDateText == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberContainer;
      TextInputLayout driverLicenseNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseNumberContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberLabel;
      TextView driverLicenseNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseNumberLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberLayout;
      ConstraintLayout driverLicenseNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseNumberLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberText;
      TextInputEditText driverLicenseNumberText = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseNumberText == null) {
        break missingId;
      }

      // As a plain View, this lookup can fail only when the id is absent, never because of the
      // view's type.
      id = R.id.driverLicenseSectionDivider;
      View driverLicenseSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseSectionDivider == null) {
        break missingId;
      }

      id = R.id.driverLicenseSectionTitle;
      TextView driverLicenseSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseSectionTitle == null) {
        break missingId;
      }

      // The inn group follows the four-view input pattern; its checks stop at the first absent
      // view, leaving that id for the message.
      id = R.id.innContainer;
      TextInputLayout innContainer = ViewBindings.findChildViewById(rootView, id);
      if (innContainer == null) {
        break missingId;
      }

      id = R.id.innLabel;
      TextView innLabel = ViewBindings.findChildViewById(rootView, id);
      if (innLabel == null) {
        break missingId;
      }

      id = R.id.innLayout;
      ConstraintLayout innLayout = ViewBindings.findChildViewById(rootView, id);
      if (innLayout == null) {
        break missingId;
      }

      id = R.id.innText;
      TextInputEditText innText = ViewBindings.findChildViewById(rootView, id);
      if (innText == null) {
        break missingId;
      }

      // Same five lookups as the driver license issue date group, under the issueDate ids.
      id = R.id.issueDateContainer;
      ConstraintLayout issueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueDateContainer == null) {
        break missingId;
      }

      id = R.id.issueDateImage;
      ImageView issueDateImage = ViewBindings.findChildViewById(rootView, id);
      if (issueDateImage == null) {
        break missingId;
      }

      id = R.id.issueDateLabel;
      TextView issueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (issueDateLabel == null) {
        break missingId;
      }

      id = R.id.issueDateLayout;
      ConstraintLayout issueDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueDateLayout == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      TextView issueDateText = ViewBindings.findChildViewById(rootView, id);
      if (issueDateText == null) {
        break missingId;
      }

      // The issuedBy text is typed TextInputEditText; a plain EditText under this id would fail
      // the cast on assignment rather than the null test.
      id = R.id.issuedByContainer;
      TextInputLayout issuedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuedByContainer == null) {
        break missingId;
      }

      id = R.id.issuedByLabel;
      TextView issuedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (issuedByLabel == null) {
        break missingId;
      }

      id = R.id.issuedByLayout;
      ConstraintLayout issuedByLayout = ViewBindings.findChildViewById(rootView, id);
      if (issuedByLayout == null) {
        break missingId;
      }

      id = R.id.issuedByText;
      TextInputEditText issuedByText = ViewBindings.findChildViewById(rootView, id);
      if (issuedByText == null) {
        break missingId;
      }

      id = R.id.ogrnContainer;
      TextInputLayout ogrnContainer = ViewBindings.findChildViewById(rootView, id);
      if (ogrnContainer == null) {
        break missingId;
      }

      id = R.id.ogrnLabel;
      TextView ogrnLabel = ViewBindings.findChildViewById(rootView, id);
      if (ogrnLabel == null) {
        break missingId;
      }

      id = R.id.ogrnLayout;
      ConstraintLayout ogrnLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogrnLayout == null) {
        break missingId;
      }

      id = R.id.ogrnText;
      TextInputEditText ogrnText = ViewBindings.findChildViewById(rootView, id);
      if (ogrnText == null) {
        break missingId;
      }

      id = R.id.okpoContainer;
      TextInputLayout okpoContainer = ViewBindings.findChildViewById(rootView, id);
      if (okpoContainer == null) {
        break missingId;
      }

      id = R.id.okpoLabel;
      TextView okpoLabel = ViewBindings.findChildViewById(rootView, id);
      if (okpoLabel == null) {
        break missingId;
      }

      id = R.id.okpoLayout;
      ConstraintLayout okpoLayout = ViewBindings.findChildViewById(rootView, id);
      if (okpoLayout == null) {
        break missingId;
      }

      id = R.id.okpoText;
      TextInputEditText okpoText = ViewBindings.findChildViewById(rootView, id);
      if (okpoText == null) {
        break missingId;
      }

      // Lookup order follows the id names, not the view tree. osgopContainer is checked before the
      // five osgopIssue views, and osgopLabel, osgopLayout and osgopText after them.
      id = R.id.osgopContainer;
      TextInputLayout osgopContainer = ViewBindings.findChildViewById(rootView, id);
      if (osgopContainer == null) {
        break missingId;
      }

      id = R.id.osgopIssueContainer;
      ConstraintLayout osgopIssueContainer = ViewBindings.findChildViewById(rootView, id);
      if (osgopIssueContainer == null) {
        break missingId;
      }

      id = R.id.osgopIssueImage;
      ImageView osgopIssueImage = ViewBindings.findChildViewById(rootView, id);
      if (osgopIssueImage == null) {
        break missingId;
      }

      id = R.id.osgopIssueLabel;
      TextView osgopIssueLabel = ViewBindings.findChildViewById(rootView, id);
      if (osgopIssueLabel == null) {
        break missingId;
      }

      id = R.id.osgopIssueLayout;
      ConstraintLayout osgopIssueLayout = ViewBindings.findChildViewById(rootView, id);
      if (osgopIssueLayout == null) {
        break missingId;
      }

      id = R.id.osgopIssueText;
      TextView osgopIssueText = ViewBindings.findChildViewById(rootView, id);
      if (osgopIssueText == null) {
        break missingId;
      }

      id = R.id.osgopLabel;
      TextView osgopLabel = ViewBindings.findChildViewById(rootView, id);
      if (osgopLabel == null) {
        break missingId;
      }

      id = R.id.osgopLayout;
      ConstraintLayout osgopLayout = ViewBindings.findChildViewById(rootView, id);
      if (osgopLayout == null) {
        break missingId;
      }

      id = R.id.osgopText;
      TextInputEditText osgopText = ViewBindings.findChildViewById(rootView, id);
      if (osgopText == null) {
        break missingId;
      }

      id = R.id.otherSectionTitle;
      TextView otherSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherSectionTitle == null) {
        break missingId;
      }

      // The passport number input group is checked before the passport divider and title, even
      // though the title names its section.
      id = R.id.passportNumberContainer;
      TextInputLayout passportNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberContainer == null) {
        break missingId;
      }

      id = R.id.passportNumberLabel;
      TextView passportNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberLabel == null) {
        break missingId;
      }

      id = R.id.passportNumberLayout;
      ConstraintLayout passportNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberLayout == null) {
        break missingId;
      }

      id = R.id.passportNumberText;
      TextInputEditText passportNumberText = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberText == null) {
        break missingId;
      }

      // Both section dividers are looked up as View and both section titles as TextView, so only
      // an absent id stops them.
      id = R.id.passportSectionDivider;
      View passportSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (passportSectionDivider == null) {
        break missingId;
      }

      id = R.id.passportSectionTitle;
      TextView passportSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportSectionTitle == null) {
        break missingId;
      }

      // Four more input lookups for the registration address group, in the same container, label,
      // layout, text order.
      id = R.id.registrationAddressContainer;
      TextInputLayout registrationAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationAddressContainer == null) {
        break missingId;
      }

      id = R.id.registrationAddressLabel;
      TextView registrationAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationAddressLabel == null) {
        break missingId;
      }

      id = R.id.registrationAddressLayout;
      ConstraintLayout registrationAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationAddressLayout == null) {
        break missingId;
      }

      id = R.id.registrationAddressText;
      TextInputEditText registrationAddressText = ViewBindings.findChildViewById(rootView, id);
      if (registrationAddressText == null) {
        break missingId;
      }

      id = R.id.requiredParamsContainer;
      ConstraintLayout requiredParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requiredParamsContainer == null) {
        break missingId;
      }

      id = R.id.requiredParamsText;
      TextView requiredParamsText = ViewBindings.findChildViewById(rootView, id);
      if (requiredParamsText == null) {
        break missingId;
      }

      // A ScrollView or any other class that is not a NestedScrollView under this id throws
      // ClassCastException here, instead of reaching the missing-view message.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The snils group is the last one checked, so its views are reported only when every earlier
      // id was found.
      id = R.id.snilsContainer;
      TextInputLayout snilsContainer = ViewBindings.findChildViewById(rootView, id);
      if (snilsContainer == null) {
        break missingId;
      }

      id = R.id.snilsLabel;
      TextView snilsLabel = ViewBindings.findChildViewById(rootView, id);
      if (snilsLabel == null) {
        break missingId;
      }

      id = R.id.snilsLayout;
      ConstraintLayout snilsLayout = ViewBindings.findChildViewById(rootView, id);
      if (snilsLayout == null) {
        break missingId;
      }

      // Last check; past it every local is non-null, which the @NonNull parameters of the
      // constructor rely on.
      id = R.id.snilsText;
      TextInputEditText snilsText = ViewBindings.findChildViewById(rootView, id);
      if (snilsText == null) {
        break missingId;
      }

      // The only cast of rootView; arguments follow the constructor's parameter order one for one.
      return new FragmentDocumentsLayoutBinding((ConstraintLayout) rootView, addressContainer,
          addressLabel, addressLayout, addressText, birthPlaceContainer, birthPlaceLabel,
          birthPlaceLayout, birthPlaceText, departmentCodeContainer, departmentCodeLabel,
          departmentCodeLayout, departmentCodeText, disableEditingContainer, disableEditingIcon,
          disableEditingText, driverLicenseIssueDateContainer, driverLicenseIssueDateImage,
          driverLicenseIssueDateLabel, driverLicenseIssueDateLayout, driverLicenseIssueDateText,
          driverLicenseNumberContainer, driverLicenseNumberLabel, driverLicenseNumberLayout,
          driverLicenseNumberText, driverLicenseSectionDivider, driverLicenseSectionTitle,
          innContainer, innLabel, innLayout, innText, issueDateContainer, issueDateImage,
          issueDateLabel, issueDateLayout, issueDateText, issuedByContainer, issuedByLabel,
          issuedByLayout, issuedByText, ogrnContainer, ogrnLabel, ogrnLayout, ogrnText,
          okpoContainer, okpoLabel, okpoLayout, okpoText, osgopContainer, osgopIssueContainer,
          osgopIssueImage, osgopIssueLabel, osgopIssueLayout, osgopIssueText, osgopLabel, osgopLayout,
          osgopText, otherSectionTitle, passportNumberContainer, passportNumberLabel,
          passportNumberLayout, passportNumberText, passportSectionDivider, passportSectionTitle,
          registrationAddressContainer, registrationAddressLabel, registrationAddressLayout,
          registrationAddressText, requiredParamsContainer, requiredParamsText, scrollContainer,
          snilsContainer, snilsLabel, snilsLayout, snilsText);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // the package:type/entry form, so a missing snilsText yields a message ending in
    // ru.bratanor.respect:id/snilsText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked type, so a missing view fails the inflate or
    // bind call at runtime. A caller that wants to recover must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
