/*
 * Binds the views of the rental agreement detail layout to typed fields, so callers reach each
 * widget without their own findViewById calls. A caller uses one of the inflate methods, which
 * inflate R.layout.fragment_rental_agreement_detail and pass the root to bind, or calls bind
 * directly on a root inflated elsewhere. bind looks up every id in a fixed order, stops and throws
 * at the first one that is absent, and otherwise hands all found views to the private constructor,
 * which stores each one once in a final field. Nothing changes after construction, so an instance
 * is a read-only index into one inflated view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;
import ru.bratanor.respect.domain.custom_views.LollipopFixedWebView;

/**
 * Holds one reference per required view plus the root. All fields are final and set only in the
 * private constructor, so a binding never switches to the views of another inflation; a fresh
 * inflation needs a fresh binding. The binding keeps every one of these views reachable for as
 * long as the binding itself is reachable.
 */
public final class FragmentRentalAgreementDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root it receives to that
   * class; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than a button class, so click handling has to be attached to
   * this layout itself; the binding registers no listeners on this or any other view.
   */
  @NonNull
  public final ConstraintLayout acceptActionButton;

  /**
   * Found by its own id, independent of acceptActionButton; the binding checks that both exist,
   * not that one sits inside the other.
   */
  @NonNull
  public final ConstraintLayout acceptActionContainer;

  /**
   * Declared as plain View, so the layout may use any View subclass under this id and only View
   * methods are available here without a cast.
   */
  @NonNull
  public final View acceptActionContainerShadow;

  @NonNull
  public final ImageView acceptActionIcon;

  @NonNull
  public final TextView acceptActionText;

  /**
   * addTransactions, addTransactionsContainer and addTransactionsLabel follow the X, XContainer,
   * XLabel naming repeated by many fields below. Each of the three is found by its own id across
   * the whole tree, so changing the visibility of the container is a separate call from setting
   * the text.
   */
  @NonNull
  public final TextView addTransactions;

  @NonNull
  public final LinearLayout addTransactionsContainer;

  @NonNull
  public final TextView addTransactionsLabel;

  @NonNull
  public final TextView agreementNumberTitle;

  @NonNull
  public final ConstraintLayout attachCardContainer;

  /**
   * Typed as the app's LollipopFixedWebView, so the layout must declare that class or a subclass
   * under this id; a plain WebView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView attachCardWebView;

  @NonNull
  public final ConstraintLayout carDocumentsButton;

  @NonNull
  public final ImageView carDocumentsListIcon;

  @NonNull
  public final TextView carDocumentsListText;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNameLabel;

  @NonNull
  public final TextView carNumber;

  /**
   * The Material TextInputLayout here and the TextInputEditText in codeText are bound separately
   * by id; the binding does not verify that codeText is nested in this container.
   */
  @NonNull
  public final TextInputLayout codeContainer;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final ConstraintLayout codeLayout;

  /**
   * A TextInputEditText, so text entered by the user is read from this field, while hints and
   * error display belong to codeContainer's TextInputLayout API.
   */
  @NonNull
  public final TextInputEditText codeText;

  @NonNull
  public final LinearLayout createChatMenu;

  /**
   * Unlike most text fields here, debt has no matching Container or Label field, so there is no
   * separate wrapper to hide with it.
   */
  @NonNull
  public final TextView debt;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final LinearLayout depositContainer;

  @NonNull
  public final TextView depositLabel;

  /**
   * One of two RecyclerViews in this layout; the binding sets neither an adapter nor a layout
   * manager, and a RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView detailDocumentsRecycler;

  @NonNull
  public final TextView documentsLabel;

  /**
   * Separate from detailDocumentsRecycler, so it needs its own adapter and layout manager; setting
   * one recycler's adapter does not affect the other.
   */
  @NonNull
  public final RecyclerView documentsRecycler;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final TextView endLabel;

  /**
   * The binding leaves every visibility as the layout defines it, so switching between this error
   * container and the detail content is left to the caller.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View firstDivider;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing and only serves as an anchor for
   * constraints; moving it, for example with setGuidelinePercent, shifts every view constrained to
   * it.
   */
  @NonNull
  public final Guideline guideline11;

  /**
   * Same role as guideline11; both are required ids, so deleting either from the layout makes bind
   * fail even though neither is visible.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final LinearLayout incomesAddTransactions;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView ownerIncome;

  @NonNull
  public final LinearLayout ownerIncomeContainer;

  @NonNull
  public final TextView ownerIncomeLabel;

  @NonNull
  public final TextView parkIncome;

  @NonNull
  public final LinearLayout parkIncomeContainer;

  @NonNull
  public final TextView parkIncomeLabel;

  @NonNull
  public final TextView payType;

  @NonNull
  public final LinearLayout payTypeContainer;

  @NonNull
  public final TextView payTypeLabel;

  @NonNull
  public final TextView payed;

  @NonNull
  public final LinearLayout payedContainer;

  @NonNull
  public final TextView payedFrom;

  @NonNull
  public final LinearLayout payedFromContainer;

  @NonNull
  public final TextView payedFromLabel;

  @NonNull
  public final TextView payedLabel;

  @NonNull
  public final TextView payedTo;

  @NonNull
  public final LinearLayout payedToContainer;

  @NonNull
  public final TextView payedToLabel;

  @NonNull
  public final TextView penaltyAmount;

  @NonNull
  public final LinearLayout penaltyAmountContainer;

  @NonNull
  public final TextView penaltyAmountLabel;

  @NonNull
  public final TextView penaltyText;

  @NonNull
  public final LinearLayout penaltyTextContainer;

  @NonNull
  public final TextView penaltyTextLabel;

  @NonNull
  public final TextView period;

  @NonNull
  public final LinearLayout periodContainer;

  @NonNull
  public final TextView periodLabel;

  /**
   * Another ConstraintLayout standing in for a button, like acceptActionButton; any click
   * behaviour must be attached to this layout.
   */
  @NonNull
  public final ConstraintLayout rentalAgreementAcceptAttachButton;

  @NonNull
  public final TextView rentalAgreementAcceptAttachCardTitle;

  @NonNull
  public final TextView rentalAgreementAcceptAttachSubtitle;

  @NonNull
  public final TextView rentalAgreementAcceptAttachText;

  @NonNull
  public final ConstraintLayout rentalAgreementAcceptContainer;

  @NonNull
  public final TextView rentalAgreementAcceptNoDocuments;

  @NonNull
  public final TextView rentalAgreementAcceptTitle;

  /**
   * NestedScrollView accepts only one direct child, so any views added at runtime must go inside
   * that child rather than directly into this container.
   */
  @NonNull
  public final NestedScrollView rentalAgreementDetailContainer;

  @NonNull
  public final TextView rentalType;

  @NonNull
  public final LinearLayout rentalTypeContainer;

  @NonNull
  public final TextView rentalTypeLabel;

  /**
   * rollAmountDate, rollAmountPayed, rollAmountRemain and rollAmountTotal each come with a
   * Container and a Label field, all looked up independently like the other triples.
   */
  @NonNull
  public final TextView rollAmountDate;

  @NonNull
  public final LinearLayout rollAmountDateContainer;

  @NonNull
  public final TextView rollAmountDateLabel;

  @NonNull
  public final TextView rollAmountPayed;

  @NonNull
  public final LinearLayout rollAmountPayedContainer;

  @NonNull
  public final TextView rollAmountPayedLabel;

  @NonNull
  public final TextView rollAmountRemain;

  @NonNull
  public final LinearLayout rollAmountRemainContainer;

  @NonNull
  public final TextView rollAmountRemainLabel;

  @NonNull
  public final TextView rollAmountTotal;

  @NonNull
  public final LinearLayout rollAmountTotalContainer;

  @NonNull
  public final TextView rollAmountTotalLabel;

  /**
   * A Barrier takes its position from the far edge of the views it references, so it moves by
   * itself when their sizes change; it is stored like the other views but draws nothing.
   */
  @NonNull
  public final Barrier rollAmountTotalRemainBarrier;

  /**
   * Plain View like firstDivider and secondDivider, so any View subclass in the layout satisfies
   * this id.
   */
  @NonNull
  public final View rollDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView start;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final TextView startLabel;

  /**
   * A LinearLayout rather than a drawable, so changing its look at runtime means calling View
   * methods such as setBackground on it.
   */
  @NonNull
  public final LinearLayout statusBackground;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as the app's CustomSwipeToRefreshLayout, so the id must be on that class or a subclass;
   * its refresh behaviour comes from that class, and the binding sets no refresh listener.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tariff;

  @NonNull
  public final LinearLayout tariffContainer;

  @NonNull
  public final TextView tariffLabel;

  /**
   * An ImageView, so its picture is whatever the layout sets until code replaces it through the
   * ImageView API.
   */
  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * ConstraintLayout used in the button role, matching carDocumentsButton; clicks must be wired by
   * the caller.
   */
  @NonNull
  public final ConstraintLayout transactionsListButton;

  @NonNull
  public final TextView transactionsListText;

  /**
   * Last field and last constructor argument; it also closes the lookup sequence in bind, so it is
   * the final id checked.
   */
  @NonNull
  public final LinearLayout typePeriodContainer;

  /**
   * Private, so instances come only from bind. It receives every view already found, non-null and
   * typed, does no lookups or checks, and stores each argument in the field of the same name.
   * Argument order must match the call in bind exactly: neighbouring parameters share types, such
   * as the many TextView, LinearLayout, TextView runs, so a swapped pair would still compile and
   * silently bind the wrong views.
   */
  private FragmentRentalAgreementDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptActionButton, @NonNull ConstraintLayout acceptActionContainer,
      @NonNull View acceptActionContainerShadow, @NonNull ImageView acceptActionIcon,
      @NonNull TextView acceptActionText, @NonNull TextView addTransactions,
      @NonNull LinearLayout addTransactionsContainer, @NonNull TextView addTransactionsLabel,
      @NonNull TextView agreementNumberTitle, @NonNull ConstraintLayout attachCardContainer,
      @NonNull LollipopFixedWebView attachCardWebView,
      @NonNull ConstraintLayout carDocumentsButton, @NonNull ImageView carDocumentsListIcon,
      @NonNull TextView carDocumentsListText, @NonNull TextView carName,
      @NonNull TextView carNameLabel, @NonNull TextView carNumber,
      @NonNull TextInputLayout codeContainer, @NonNull TextView codeLabel,
      @NonNull ConstraintLayout codeLayout, @NonNull TextInputEditText codeText,
      @NonNull LinearLayout createChatMenu, @NonNull TextView debt, @NonNull TextView deposit,
      @NonNull LinearLayout depositContainer, @NonNull TextView depositLabel,
      @NonNull RecyclerView detailDocumentsRecycler, @NonNull TextView documentsLabel,
      @NonNull RecyclerView documentsRecycler, @NonNull TextView end,
      @NonNull LinearLayout endContainer, @NonNull TextView endLabel,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull View firstDivider, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull LinearLayout incomesAddTransactions, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView ownerIncome, @NonNull LinearLayout ownerIncomeContainer,
      @NonNull TextView ownerIncomeLabel, @NonNull TextView parkIncome,
      @NonNull LinearLayout parkIncomeContainer, @NonNull TextView parkIncomeLabel,
      @NonNull TextView payType, @NonNull LinearLayout payTypeContainer,
      @NonNull TextView payTypeLabel, @NonNull TextView payed,
      @NonNull LinearLayout payedContainer, @NonNull TextView payedFrom,
      @NonNull LinearLayout payedFromContainer, @NonNull TextView payedFromLabel,
      @NonNull TextView payedLabel, @NonNull TextView payedTo,
      @NonNull LinearLayout payedToContainer, @NonNull TextView payedToLabel,
      @NonNull TextView penaltyAmount, @NonNull LinearLayout penaltyAmountContainer,
      @NonNull TextView penaltyAmountLabel, @NonNull TextView penaltyText,
      @NonNull LinearLayout penaltyTextContainer, @NonNull TextView penaltyTextLabel,
      @NonNull TextView period, @NonNull LinearLayout periodContainer,
      @NonNull TextView periodLabel, @NonNull ConstraintLayout rentalAgreementAcceptAttachButton,
      @NonNull TextView rentalAgreementAcceptAttachCardTitle,
      @NonNull TextView rentalAgreementAcceptAttachSubtitle,
      @NonNull TextView rentalAgreementAcceptAttachText,
      @NonNull ConstraintLayout rentalAgreementAcceptContainer,
      @NonNull TextView rentalAgreementAcceptNoDocuments,
      @NonNull TextView rentalAgreementAcceptTitle,
      @NonNull NestedScrollView rentalAgreementDetailContainer, @NonNull TextView rentalType,
      @NonNull LinearLayout rentalTypeContainer, @NonNull TextView rentalTypeLabel,
      @NonNull TextView rollAmountDate, @NonNull LinearLayout rollAmountDateContainer,
      @NonNull TextView rollAmountDateLabel, @NonNull TextView rollAmountPayed,
      @NonNull LinearLayout rollAmountPayedContainer, @NonNull TextView rollAmountPayedLabel,
      @NonNull TextView rollAmountRemain, @NonNull LinearLayout rollAmountRemainContainer,
      @NonNull TextView rollAmountRemainLabel, @NonNull TextView rollAmountTotal,
      @NonNull LinearLayout rollAmountTotalContainer, @NonNull TextView rollAmountTotalLabel,
      @NonNull Barrier rollAmountTotalRemainBarrier, @NonNull View rollDivider,
      @NonNull View secondDivider, @NonNull TextView start, @NonNull LinearLayout startContainer,
      @NonNull TextView startLabel, @NonNull LinearLayout statusBackground,
      @NonNull TextView statusText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextView tariff, @NonNull LinearLayout tariffContainer,
      @NonNull TextView tariffLabel, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout transactionsListButton, @NonNull TextView transactionsListText,
      @NonNull LinearLayout typePeriodContainer) {
    // rootView is the only field kept private; every other reference below is public and final.
    this.rootView = rootView;
    this.acceptActionButton = acceptActionButton;
    this.acceptActionContainer = acceptActionContainer;
    this.acceptActionContainerShadow = acceptActionContainerShadow;
    this.acceptActionIcon = acceptActionIcon;
    this.acceptActionText = acceptActionText;
    this.addTransactions = addTransactions;
    this.addTransactionsContainer = addTransactionsContainer;
    this.addTransactionsLabel = addTransactionsLabel;
    this.agreementNumberTitle = agreementNumberTitle;
    this.attachCardContainer = attachCardContainer;
    this.attachCardWebView = attachCardWebView;
    this.carDocumentsButton = carDocumentsButton;
    this.carDocumentsListIcon = carDocumentsListIcon;
    this.carDocumentsListText = carDocumentsListText;
    this.carName = carName;
    this.carNameLabel = carNameLabel;
    this.carNumber = carNumber;
    this.codeContainer = codeContainer;
    this.codeLabel = codeLabel;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.createChatMenu = createChatMenu;
    this.debt = debt;
    this.deposit = deposit;
    this.depositContainer = depositContainer;
    this.depositLabel = depositLabel;
    this.detailDocumentsRecycler = detailDocumentsRecycler;
    this.documentsLabel = documentsLabel;
    this.documentsRecycler = documentsRecycler;
    this.end = end;
    this.endContainer = endContainer;
    this.endLabel = endLabel;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.firstDivider = firstDivider;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.incomesAddTransactions = incomesAddTransactions;
    this.navigateBackMenu = navigateBackMenu;
    this.ownerIncome = ownerIncome;
    this.ownerIncomeContainer = ownerIncomeContainer;
    this.ownerIncomeLabel = ownerIncomeLabel;
    this.parkIncome = parkIncome;
    this.parkIncomeContainer = parkIncomeContainer;
    this.parkIncomeLabel = parkIncomeLabel;
    this.payType = payType;
    this.payTypeContainer = payTypeContainer;
    this.payTypeLabel = payTypeLabel;
    this.payed = payed;
    this.payedContainer = payedContainer;
    this.payedFrom = payedFrom;
    this.payedFromContainer = payedFromContainer;
    this.payedFromLabel = payedFromLabel;
    this.payedLabel = payedLabel;
    this.payedTo = payedTo;
    this.payedToContainer = payedToContainer;
    this.payedToLabel = payedToLabel;
    this.penaltyAmount = penaltyAmount;
    this.penaltyAmountContainer = penaltyAmountContainer;
    this.penaltyAmountLabel = penaltyAmountLabel;
    this.penaltyText = penaltyText;
    this.penaltyTextContainer = penaltyTextContainer;
    this.penaltyTextLabel = penaltyTextLabel;
    this.period = period;
    this.periodContainer = periodContainer;
    this.periodLabel = periodLabel;
    this.rentalAgreementAcceptAttachButton = rentalAgreementAcceptAttachButton;
    this.rentalAgreementAcceptAttachCardTitle = rentalAgreementAcceptAttachCardTitle;
    this.rentalAgreementAcceptAttachSubtitle = rentalAgreementAcceptAttachSubtitle;
    this.rentalAgreementAcceptAttachText = rentalAgreementAcceptAttachText;
    this.rentalAgreementAcceptContainer = rentalAgreementAcceptContainer;
    this.rentalAgreementAcceptNoDocuments = rentalAgreementAcceptNoDocuments;
    this.rentalAgreementAcceptTitle = rentalAgreementAcceptTitle;
    this.rentalAgreementDetailContainer = rentalAgreementDetailContainer;
    this.rentalType = rentalType;
    this.rentalTypeContainer = rentalTypeContainer;
    this.rentalTypeLabel = rentalTypeLabel;
    this.rollAmountDate = rollAmountDate;
    this.rollAmountDateContainer = rollAmountDateContainer;
    this.rollAmountDateLabel = rollAmountDateLabel;
    this.rollAmountPayed = rollAmountPayed;
    this.rollAmountPayedContainer = rollAmountPayedContainer;
    this.rollAmountPayedLabel = rollAmountPayedLabel;
    this.rollAmountRemain = rollAmountRemain;
    this.rollAmountRemainContainer = rollAmountRemainContainer;
    this.rollAmountRemainLabel = rollAmountRemainLabel;
    this.rollAmountTotal = rollAmountTotal;
    this.rollAmountTotalContainer = rollAmountTotalContainer;
    this.rollAmountTotalLabel = rollAmountTotalLabel;
    this.rollAmountTotalRemainBarrier = rollAmountTotalRemainBarrier;
    this.rollDivider = rollDivider;
    this.secondDivider = secondDivider;
    this.start = start;
    this.startContainer = startContainer;
    this.startLabel = startLabel;
    this.statusBackground = statusBackground;
    this.statusText = statusText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tariff = tariff;
    this.tariffContainer = tariffContainer;
    this.tariffLabel = tariffLabel;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.transactionsListButton = transactionsListButton;
    this.transactionsListText = transactionsListText;
    this.typePeriodContainer = typePeriodContainer;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same instance on
   * every call, the root passed to bind under which all other fields were found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LayoutInflater ignores the root element's layout_ attributes
   * for lack of a container to build LayoutParams from; the caller attaches the returned root
   * itself, and that container then supplies its own params.
   */
  @NonNull
  public static FragmentRentalAgreementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach, then attaches by hand only when
   * asked. This keeps the returned root and the binding root the same view either way, whereas
   * LayoutInflater's own attach flag would make inflate return the parent instead of the layout
   * root.
   */
  @NonNull
  public static FragmentRentalAgreementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build LayoutParams of parent's type from
    // the root element's layout_ attributes, without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_rental_agreement_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
    // throws NullPointerException; with a null parent and false the call behaves like the
    // one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the root is already added to
    // parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts a root from any source. After every lookup succeeds the root is cast to
   * ConstraintLayout, so a root of another class that contains all the ids fails with
   * ClassCastException at that final step rather than earlier.
   */
  @NonNull
  public static FragmentRentalAgreementDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing aborts with its resource id.
    int id;
    // The labeled block has only one way out besides the return inside it: a break taken when a
    // lookup comes back null. Code after the block therefore runs only on failure, with id still
    // holding the resource id that failed.
    missingId: {
      // id is reassigned before every lookup, so it always names the lookup in progress. For
      // example, if acceptActionButton is found but acceptActionContainer is not, id equals
      // R.id.acceptActionContainer when the break happens.
      id = R.id.acceptActionButton;
      // findChildViewById searches the descendants of rootView. Its generic result is cast on this
      // assignment, so a view that has the right id but the wrong class fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout acceptActionButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptActionButton == null) {
        break missingId;
      }

      id = R.id.acceptActionContainer;
      ConstraintLayout acceptActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptActionContainer == null) {
        break missingId;
      }

      // Assigned to View, so this lookup accepts any class under the id and can never hit the type
      // mismatch that the typed lookups can.
      id = R.id.acceptActionContainerShadow;
      View acceptActionContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (acceptActionContainerShadow == null) {
        break missingId;
      }

      id = R.id.acceptActionIcon;
      ImageView acceptActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptActionIcon == null) {
        break missingId;
      }

      id = R.id.acceptActionText;
      TextView acceptActionText = ViewBindings.findChildViewById(rootView, id);
      if (acceptActionText == null) {
        break missingId;
      }

      id = R.id.addTransactions;
      TextView addTransactions = ViewBindings.findChildViewById(rootView, id);
      if (addTransactions == null) {
        break missingId;
      }

      id = R.id.addTransactionsContainer;
      LinearLayout addTransactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addTransactionsContainer == null) {
        break missingId;
      }

      id = R.id.addTransactionsLabel;
      TextView addTransactionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTransactionsLabel == null) {
        break missingId;
      }

      id = R.id.agreementNumberTitle;
      TextView agreementNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementNumberTitle == null) {
        break missingId;
      }

      id = R.id.attachCardContainer;
      ConstraintLayout attachCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachCardContainer == null) {
        break missingId;
      }

      // A plain WebView under this id passes the null check's lookup but fails the assignment to
      // LollipopFixedWebView with ClassCastException.
      id = R.id.attachCardWebView;
      LollipopFixedWebView attachCardWebView = ViewBindings.findChildViewById(rootView, id);
      if (attachCardWebView == null) {
        break missingId;
      }

      id = R.id.carDocumentsButton;
      ConstraintLayout carDocumentsButton = ViewBindings.findChildViewById(rootView, id);
      if (carDocumentsButton == null) {
        break missingId;
      }

      id = R.id.carDocumentsListIcon;
      ImageView carDocumentsListIcon = ViewBindings.findChildViewById(rootView, id);
      if (carDocumentsListIcon == null) {
        break missingId;
      }

      id = R.id.carDocumentsListText;
      TextView carDocumentsListText = ViewBindings.findChildViewById(rootView, id);
      if (carDocumentsListText == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNameLabel;
      TextView carNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (carNameLabel == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      // codeContainer and codeText are separate lookups; if codeContainer is missing, codeText is
      // never searched for and the error names codeContainer.
      id = R.id.codeContainer;
      TextInputLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextInputEditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
        break missingId;
      }

      // Order decides only which error is reported: if debt and deposit were both absent, the
      // exception would name debt, because its check comes first and deposit is never looked up.
      id = R.id.debt;
      TextView debt = ViewBindings.findChildViewById(rootView, id);
      if (debt == null) {
        break missingId;
      }

      id = R.id.deposit;
      TextView deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.depositContainer;
      LinearLayout depositContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositContainer == null) {
        break missingId;
      }

      id = R.id.depositLabel;
      TextView depositLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositLabel == null) {
        break missingId;
      }

      // Both RecyclerViews are required; a layout variant that drops either one fails here or at
      // documentsRecycler below.
      id = R.id.detailDocumentsRecycler;
      RecyclerView detailDocumentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailDocumentsRecycler == null) {
        break missingId;
      }

      id = R.id.documentsLabel;
      TextView documentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentsLabel == null) {
        break missingId;
      }

      id = R.id.documentsRecycler;
      RecyclerView documentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecycler == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endContainer;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // Guidelines draw nothing yet are looked up like any other view, so removing one from the
      // layout still breaks binding.
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.incomesAddTransactions;
      LinearLayout incomesAddTransactions = ViewBindings.findChildViewById(rootView, id);
      if (incomesAddTransactions == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.ownerIncome;
      TextView ownerIncome = ViewBindings.findChildViewById(rootView, id);
      if (ownerIncome == null) {
        break missingId;
      }

      id = R.id.ownerIncomeContainer;
      LinearLayout ownerIncomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerIncomeContainer == null) {
        break missingId;
      }

      id = R.id.ownerIncomeLabel;
      TextView ownerIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerIncomeLabel == null) {
        break missingId;
      }

      id = R.id.parkIncome;
      TextView parkIncome = ViewBindings.findChildViewById(rootView, id);
      if (parkIncome == null) {
        break missingId;
      }

      id = R.id.parkIncomeContainer;
      LinearLayout parkIncomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (parkIncomeContainer == null) {
        break missingId;
      }

      id = R.id.parkIncomeLabel;
      TextView parkIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkIncomeLabel == null) {
        break missingId;
      }

      id = R.id.payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.payTypeContainer;
      LinearLayout payTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (payTypeContainer == null) {
        break missingId;
      }

      id = R.id.payTypeLabel;
      TextView payTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLabel == null) {
        break missingId;
      }

      id = R.id.payed;
      TextView payed = ViewBindings.findChildViewById(rootView, id);
      if (payed == null) {
        break missingId;
      }

      id = R.id.payedContainer;
      LinearLayout payedContainer = ViewBindings.findChildViewById(rootView, id);
      if (payedContainer == null) {
        break missingId;
      }

      id = R.id.payedFrom;
      TextView payedFrom = ViewBindings.findChildViewById(rootView, id);
      if (payedFrom == null) {
        break missingId;
      }

      id = R.id.payedFromContainer;
      LinearLayout payedFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (payedFromContainer == null) {
        break missingId;
      }

      id = R.id.payedFromLabel;
      TextView payedFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (payedFromLabel == null) {
        break missingId;
      }

      id = R.id.payedLabel;
      TextView payedLabel = ViewBindings.findChildViewById(rootView, id);
      if (payedLabel == null) {
        break missingId;
      }

      id = R.id.payedTo;
      TextView payedTo = ViewBindings.findChildViewById(rootView, id);
      if (payedTo == null) {
        break missingId;
      }

      id = R.id.payedToContainer;
      LinearLayout payedToContainer = ViewBindings.findChildViewById(rootView, id);
      if (payedToContainer == null) {
        break missingId;
      }

      id = R.id.payedToLabel;
      TextView payedToLabel = ViewBindings.findChildViewById(rootView, id);
      if (payedToLabel == null) {
        break missingId;
      }

      id = R.id.penaltyAmount;
      TextView penaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmount == null) {
        break missingId;
      }

      id = R.id.penaltyAmountContainer;
      LinearLayout penaltyAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmountContainer == null) {
        break missingId;
      }

      id = R.id.penaltyAmountLabel;
      TextView penaltyAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmountLabel == null) {
        break missingId;
      }

      id = R.id.penaltyText;
      TextView penaltyText = ViewBindings.findChildViewById(rootView, id);
      if (penaltyText == null) {
        break missingId;
      }

      id = R.id.penaltyTextContainer;
      LinearLayout penaltyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyTextContainer == null) {
        break missingId;
      }

      id = R.id.penaltyTextLabel;
      TextView penaltyTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (penaltyTextLabel == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.periodContainer;
      LinearLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.rentalAgreementAcceptAttachButton;
      ConstraintLayout rentalAgreementAcceptAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementAcceptAttachButton == null) {
        break missingId;
      }

      id = R.id.rentalAgreementAcceptAttachCardTitle;
      TextView rentalAgreementAcceptAttachCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementAcceptAttachCardTitle == null) {
        break missingId;
      }

      id = R.id.rentalAgreementAcceptAttachSubtitle;
      TextView rentalAgreementAcceptAttachSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementAcceptAttachSubtitle == null) {
        break missingId;
      }

      id = R.id.rentalAgreementAcceptAttachText;
      TextView rentalAgreementAcceptAttachText = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementAcceptAttachText == null) {
        break missingId;
      }

      id = R.id.rentalAgreementAcceptContainer;
      ConstraintLayout rentalAgreementAcceptContainer = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementAcceptContainer == null) {
        break missingId;
      }

      id = R.id.rentalAgreementAcceptNoDocuments;
      TextView rentalAgreementAcceptNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementAcceptNoDocuments == null) {
        break missingId;
      }

      id = R.id.rentalAgreementAcceptTitle;
      TextView rentalAgreementAcceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementAcceptTitle == null) {
        break missingId;
      }

      id = R.id.rentalAgreementDetailContainer;
      NestedScrollView rentalAgreementDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rentalAgreementDetailContainer == null) {
        break missingId;
      }

      id = R.id.rentalType;
      TextView rentalType = ViewBindings.findChildViewById(rootView, id);
      if (rentalType == null) {
        break missingId;
      }

      id = R.id.rentalTypeContainer;
      LinearLayout rentalTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rentalTypeContainer == null) {
        break missingId;
      }

      id = R.id.rentalTypeLabel;
      TextView rentalTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rentalTypeLabel == null) {
        break missingId;
      }

      id = R.id.rollAmountDate;
      TextView rollAmountDate = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountDate == null) {
        break missingId;
      }

      id = R.id.rollAmountDateContainer;
      LinearLayout rollAmountDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountDateContainer == null) {
        break missingId;
      }

      id = R.id.rollAmountDateLabel;
      TextView rollAmountDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountDateLabel == null) {
        break missingId;
      }

      id = R.id.rollAmountPayed;
      TextView rollAmountPayed = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountPayed == null) {
        break missingId;
      }

      id = R.id.rollAmountPayedContainer;
      LinearLayout rollAmountPayedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountPayedContainer == null) {
        break missingId;
      }

      id = R.id.rollAmountPayedLabel;
      TextView rollAmountPayedLabel = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountPayedLabel == null) {
        break missingId;
      }

      id = R.id.rollAmountRemain;
      TextView rollAmountRemain = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountRemain == null) {
        break missingId;
      }

      id = R.id.rollAmountRemainContainer;
      LinearLayout rollAmountRemainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountRemainContainer == null) {
        break missingId;
      }

      id = R.id.rollAmountRemainLabel;
      TextView rollAmountRemainLabel = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountRemainLabel == null) {
        break missingId;
      }

      id = R.id.rollAmountTotal;
      TextView rollAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountTotal == null) {
        break missingId;
      }

      id = R.id.rollAmountTotalContainer;
      LinearLayout rollAmountTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountTotalContainer == null) {
        break missingId;
      }

      id = R.id.rollAmountTotalLabel;
      TextView rollAmountTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountTotalLabel == null) {
        break missingId;
      }

      // The Barrier is checked like the others; it must keep this exact id and class in the layout
      // for bind to succeed.
      id = R.id.rollAmountTotalRemainBarrier;
      Barrier rollAmountTotalRemainBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rollAmountTotalRemainBarrier == null) {
        break missingId;
      }

      id = R.id.rollDivider;
      View rollDivider = ViewBindings.findChildViewById(rootView, id);
      if (rollDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startContainer;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      LinearLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Requires the app's CustomSwipeToRefreshLayout class under this id; a plain
      // SwipeRefreshLayout there fails this assignment with ClassCastException.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tariff;
      TextView tariff = ViewBindings.findChildViewById(rootView, id);
      if (tariff == null) {
        break missingId;
      }

      id = R.id.tariffContainer;
      LinearLayout tariffContainer = ViewBindings.findChildViewById(rootView, id);
      if (tariffContainer == null) {
        break missingId;
      }

      id = R.id.tariffLabel;
      TextView tariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffLabel == null) {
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

      id = R.id.transactionsListButton;
      ConstraintLayout transactionsListButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListButton == null) {
        break missingId;
      }

      id = R.id.transactionsListText;
      TextView transactionsListText = ViewBindings.findChildViewById(rootView, id);
      if (transactionsListText == null) {
        break missingId;
      }

      // Final lookup; if it is the only absent id, the message names typePeriodContainer, and if
      // several are absent the exception names only whichever one is checked first.
      id = R.id.typePeriodContainer;
      LinearLayout typePeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (typePeriodContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout happens
      // here, after all the searches, and the arguments must follow the constructor's parameter
      // order one for one.
      return new FragmentRentalAgreementDetailBinding((ConstraintLayout) rootView,
          acceptActionButton, acceptActionContainer, acceptActionContainerShadow,
          acceptActionIcon, acceptActionText, addTransactions, addTransactionsContainer,
          addTransactionsLabel, agreementNumberTitle, attachCardContainer, attachCardWebView,
          carDocumentsButton, carDocumentsListIcon, carDocumentsListText, carName, carNameLabel,
          carNumber, codeContainer, codeLabel, codeLayout, codeText, createChatMenu, debt, deposit,
          depositContainer, depositLabel, detailDocumentsRecycler, documentsLabel,
          documentsRecycler, end, endContainer, endLabel, errorContainer, errorText, firstDivider,
          guideline11, guideline12, incomesAddTransactions, navigateBackMenu, ownerIncome,
          ownerIncomeContainer, ownerIncomeLabel, parkIncome, parkIncomeContainer, parkIncomeLabel,
          payType, payTypeContainer, payTypeLabel, payed, payedContainer, payedFrom,
          payedFromContainer, payedFromLabel, payedLabel, payedTo, payedToContainer, payedToLabel,
          penaltyAmount, penaltyAmountContainer, penaltyAmountLabel, penaltyText,
          penaltyTextContainer, penaltyTextLabel, period, periodContainer, periodLabel,
          rentalAgreementAcceptAttachButton, rentalAgreementAcceptAttachCardTitle,
          rentalAgreementAcceptAttachSubtitle, rentalAgreementAcceptAttachText,
          rentalAgreementAcceptContainer, rentalAgreementAcceptNoDocuments,
          rentalAgreementAcceptTitle, rentalAgreementDetailContainer, rentalType,
          rentalTypeContainer, rentalTypeLabel, rollAmountDate, rollAmountDateContainer,
          rollAmountDateLabel, rollAmountPayed, rollAmountPayedContainer, rollAmountPayedLabel,
          rollAmountRemain, rollAmountRemainContainer, rollAmountRemainLabel, rollAmountTotal,
          rollAmountTotalContainer, rollAmountTotalLabel, rollAmountTotalRemainBarrier, rollDivider,
          secondDivider, start, startContainer, startLabel, statusBackground, statusText,
          swipeRefreshLayout, tariff, tariffContainer, tariffLabel, toolbarBackground,
          toolbarContainer, toolbarTitle, transactionsListButton, transactionsListText,
          typePeriodContainer);
    }
    // getResourceName turns the failed id into its full package:type/entry form, so when codeText
    // is the first absent view the message ends with id/codeText preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it; it also propagates out of both inflate
    // methods and means the layout and this class no longer agree on one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
