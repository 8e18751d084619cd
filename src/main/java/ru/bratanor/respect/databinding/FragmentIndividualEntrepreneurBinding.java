/*
 * Binds the views of the layout fragment_individual_entrepreneur to typed final fields, so callers
 * reach each view without repeated id lookups. Control enters through either inflate overload or
 * directly through bind. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up every listed id below that root, wraps twelve included layouts in their
 * own binding classes, and passes all results to the private constructor. The fields are set once
 * there, and getRoot returns the root of that tree; a layout that lacks any listed id makes bind
 * throw instead of returning a partial binding.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other public member is either a
 * view reference or a nested binding for an included layout. Instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentIndividualEntrepreneurBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that class before
   * construction. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final LinearLayout bankTabAlfa;

  @NonNull
  public final TextView bankTabAlfaTitle;

  @NonNull
  public final LinearLayout bankTabSber;

  @NonNull
  public final TextView bankTabSberTitle;

  @NonNull
  public final TableLayout bankTable;

  /**
   * The four benefit fields hold ItemFIeBenefitBinding objects rather than views. bind builds each
   * from the view found under its own id, and the child views of that included layout are reached
   * through these objects.
   */
  @NonNull
  public final ItemFIeBenefitBinding benefit1;

  @NonNull
  public final ItemFIeBenefitBinding benefit2;

  @NonNull
  public final ItemFIeBenefitBinding benefit3;

  @NonNull
  public final ItemFIeBenefitBinding benefit4;

  @NonNull
  public final TextView consentCheck;

  @NonNull
  public final LinearLayout consentContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  /**
   * Like the benefit fields, these hold ItemFIeFaqBinding objects, each wrapping the view bind
   * found under the matching faq id.
   */
  @NonNull
  public final ItemFIeFaqBinding faq1;

  @NonNull
  public final ItemFIeFaqBinding faq2;

  @NonNull
  public final ItemFIeFaqBinding faq3;

  @NonNull
  public final ItemFIeFaqBinding faq4;

  @NonNull
  public final LinearLayout formCard;

  @NonNull
  public final NestedScrollView ieScrollView;

  @NonNull
  public final TextView innAutoBadge;

  @NonNull
  public final LinearLayout innFieldContainer;

  @NonNull
  public final EditText innInput;

  @NonNull
  public final TextView limitBadge;

  @NonNull
  public final ConstraintLayout limitContainer;

  @NonNull
  public final TextView limitOf;

  @NonNull
  public final TextView limitProgressEnd;

  @NonNull
  public final LinearProgressIndicator limitProgressIndicator;

  @NonNull
  public final TextView limitProgressRemain;

  @NonNull
  public final TextView limitProgressStart;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView limitTitle;

  @NonNull
  public final LinearLayout limitWarn;

  @NonNull
  public final LinearLayout mobCard;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mobLegendDot;

  @NonNull
  public final TextView mobLegendText;

  @NonNull
  public final HorizontalScrollView mobScroll;

  @NonNull
  public final TextView mobSubtitle;

  @NonNull
  public final TextView mobTitle;

  @NonNull
  public final LinearLayout mobTrack;

  @NonNull
  public final TextView nameAutoBadge;

  @NonNull
  public final LinearLayout nameFieldContainer;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView phoneAutoBadge;

  @NonNull
  public final LinearLayout phoneFieldContainer;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout sentBannersContainer;

  /**
   * The four step fields hold ItemFIeStepBinding objects built by bind from the views under the
   * step ids, in the same way as the benefit and faq fields.
   */
  @NonNull
  public final ItemFIeStepBinding step1;

  @NonNull
  public final ItemFIeStepBinding step2;

  @NonNull
  public final ItemFIeStepBinding step3;

  @NonNull
  public final ItemFIeStepBinding step4;

  @NonNull
  public final TextView submitButton;

  /**
   * Uses the project's own CustomSwipeToRefreshLayout class from the domain package. If the layout
   * gives this id to a view of another class, the lookup in bind fails with a ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores each argument unchanged and makes no null checks of its own; it relies on bind having
   * rejected every missing view first. The parameter order must match the argument order of the
   * single call in bind. Many neighbouring parameters share a type, such as the runs of TextView
   * and LinearLayout arguments, so a swapped pair would still compile while wiring a field to the
   * wrong view.
   */
  private FragmentIndividualEntrepreneurBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull LinearLayout bankTabAlfa,
      @NonNull TextView bankTabAlfaTitle, @NonNull LinearLayout bankTabSber,
      @NonNull TextView bankTabSberTitle, @NonNull TableLayout bankTable,
      @NonNull ItemFIeBenefitBinding benefit1, @NonNull ItemFIeBenefitBinding benefit2,
      @NonNull ItemFIeBenefitBinding benefit3, @NonNull ItemFIeBenefitBinding benefit4,
      @NonNull TextView consentCheck, @NonNull LinearLayout consentContainer,
      @NonNull LinearLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull ItemFIeFaqBinding faq1, @NonNull ItemFIeFaqBinding faq2,
      @NonNull ItemFIeFaqBinding faq3, @NonNull ItemFIeFaqBinding faq4,
      @NonNull LinearLayout formCard, @NonNull NestedScrollView ieScrollView,
      @NonNull TextView innAutoBadge, @NonNull LinearLayout innFieldContainer,
      @NonNull EditText innInput, @NonNull TextView limitBadge,
      @NonNull ConstraintLayout limitContainer, @NonNull TextView limitOf,
      @NonNull TextView limitProgressEnd,
      @NonNull LinearProgressIndicator limitProgressIndicator,
      @NonNull TextView limitProgressRemain, @NonNull TextView limitProgressStart,
      @NonNull TextView limitText, @NonNull TextView limitTitle, @NonNull LinearLayout limitWarn,
      @NonNull LinearLayout mobCard, @NonNull View mobLegendDot, @NonNull TextView mobLegendText,
      @NonNull HorizontalScrollView mobScroll, @NonNull TextView mobSubtitle,
      @NonNull TextView mobTitle, @NonNull LinearLayout mobTrack,
      @NonNull TextView nameAutoBadge, @NonNull LinearLayout nameFieldContainer,
      @NonNull EditText nameInput, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView phoneAutoBadge, @NonNull LinearLayout phoneFieldContainer,
      @NonNull EditText phoneInput, @NonNull LinearLayout sentBannersContainer,
      @NonNull ItemFIeStepBinding step1, @NonNull ItemFIeStepBinding step2,
      @NonNull ItemFIeStepBinding step3, @NonNull ItemFIeStepBinding step4,
      @NonNull TextView submitButton, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bankTabAlfa = bankTabAlfa;
    this.bankTabAlfaTitle = bankTabAlfaTitle;
    this.bankTabSber = bankTabSber;
    this.bankTabSberTitle = bankTabSberTitle;
    this.bankTable = bankTable;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefit4 = benefit4;
    this.consentCheck = consentCheck;
    this.consentContainer = consentContainer;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.faq1 = faq1;
    this.faq2 = faq2;
    this.faq3 = faq3;
    this.faq4 = faq4;
    this.formCard = formCard;
    this.ieScrollView = ieScrollView;
    this.innAutoBadge = innAutoBadge;
    this.innFieldContainer = innFieldContainer;
    this.innInput = innInput;
    this.limitBadge = limitBadge;
    this.limitContainer = limitContainer;
    this.limitOf = limitOf;
    this.limitProgressEnd = limitProgressEnd;
    this.limitProgressIndicator = limitProgressIndicator;
    this.limitProgressRemain = limitProgressRemain;
    this.limitProgressStart = limitProgressStart;
    this.limitText = limitText;
    this.limitTitle = limitTitle;
    this.limitWarn = limitWarn;
    this.mobCard = mobCard;
    this.mobLegendDot = mobLegendDot;
    this.mobLegendText = mobLegendText;
    this.mobScroll = mobScroll;
    this.mobSubtitle = mobSubtitle;
    this.mobTitle = mobTitle;
    this.mobTrack = mobTrack;
    this.nameAutoBadge = nameAutoBadge;
    this.nameFieldContainer = nameFieldContainer;
    this.nameInput = nameInput;
    this.navigateBackMenu = navigateBackMenu;
    this.phoneAutoBadge = phoneAutoBadge;
    this.phoneFieldContainer = phoneFieldContainer;
    this.phoneInput = phoneInput;
    this.sentBannersContainer = sentBannersContainer;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.submitButton = submitButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, the same instance on every call, so the tree it
    // heads is the one all the fields point into.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout params declared on the root element
   * are not applied. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentIndividualEntrepreneurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, the new root is also
   * appended to parent as its last child.
   */
  @NonNull
  public static FragmentIndividualEntrepreneurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it use parent only to build
    // layout params for the root. Attaching separately keeps the value here equal to the inflated
    // root itself, whereas an attaching inflate call returns parent instead.
    View root = inflater.inflate(R.layout.fragment_individual_entrepreneur, parent, false);
    if (attachToParent) {
      // The child is added before bind runs. If a required view then turns out to be missing, the
      // root is already inside parent when the exception leaves this method.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must contain every listed id among its descendants and must itself be a
   * ConstraintLayout. Lookups run in a fixed order and nothing is cached, so two calls on the same
   * root give two separate binding objects over the same views.
   */
  @NonNull
  public static FragmentIndividualEntrepreneurBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // The label marks a plain block, not a loop: break missingId jumps to the first statement
    // after the block. The String local declared after the block reuses the name, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // Each id is stored before its lookup, so at any break the variable holds exactly the id
      // that failed. Moving an assignment after its search would make the error name the previous
      // view instead.
      id = R.id.applyButton;
      // ViewBindings.findChildViewById returns null when no descendant carries the id. Its generic
      // return type makes this assignment insert a cast, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bankTabAlfa;
      LinearLayout bankTabAlfa = ViewBindings.findChildViewById(rootView, id);
      if (bankTabAlfa == null) {
        break missingId;
      }

      id = R.id.bankTabAlfaTitle;
      TextView bankTabAlfaTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTabAlfaTitle == null) {
        break missingId;
      }

      id = R.id.bankTabSber;
      LinearLayout bankTabSber = ViewBindings.findChildViewById(rootView, id);
      if (bankTabSber == null) {
        break missingId;
      }

      id = R.id.bankTabSberTitle;
      TextView bankTabSberTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTabSberTitle == null) {
        break missingId;
      }

      id = R.id.bankTable;
      TableLayout bankTable = ViewBindings.findChildViewById(rootView, id);
      if (bankTable == null) {
        break missingId;
      }

      id = R.id.benefit1;
      // Included layouts are fetched as plain View and only then wrapped. The wrap comes after the
      // null check, so ItemFIeBenefitBinding.bind is never handed null.
      View benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }
      // Bindings built for earlier includes are simply dropped if a later lookup fails. Any
      // exception from this nested bind leaves the method at once, because nothing here catches
      // it.
      ItemFIeBenefitBinding binding_benefit1 = ItemFIeBenefitBinding.bind(benefit1);

      id = R.id.benefit2;
      View benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }
      ItemFIeBenefitBinding binding_benefit2 = ItemFIeBenefitBinding.bind(benefit2);

      id = R.id.benefit3;
      View benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }
      ItemFIeBenefitBinding binding_benefit3 = ItemFIeBenefitBinding.bind(benefit3);

      id = R.id.benefit4;
      View benefit4 = ViewBindings.findChildViewById(rootView, id);
      if (benefit4 == null) {
        break missingId;
      }
      ItemFIeBenefitBinding binding_benefit4 = ItemFIeBenefitBinding.bind(benefit4);

      id = R.id.consentCheck;
      TextView consentCheck = ViewBindings.findChildViewById(rootView, id);
      if (consentCheck == null) {
        break missingId;
      }

      id = R.id.consentContainer;
      LinearLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (createChatMenu == null) {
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

      // The faq includes repeat the find-then-wrap pattern, so a missing faq view is still
      // reported through the label with its own id.
      id = R.id.faq1;
      View faq1 = ViewBindings.findChildViewById(rootView, id);
      if (faq1 == null) {
        break missingId;
      }
      ItemFIeFaqBinding binding_faq1 = ItemFIeFaqBinding.bind(faq1);

      id = R.id.faq2;
      View faq2 = ViewBindings.findChildViewById(rootView, id);
      if (faq2 == null) {
        break missingId;
      }
      ItemFIeFaqBinding binding_faq2 = ItemFIeFaqBinding.bind(faq2);

      id = R.id.faq3;
      View faq3 = ViewBindings.findChildViewById(rootView, id);
      if (faq3 == null) {
        break missingId;
      }
      ItemFIeFaqBinding binding_faq3 = ItemFIeFaqBinding.bind(faq3);

      id = R.id.faq4;
      View faq4 = ViewBindings.findChildViewById(rootView, id);
      if (faq4 == null) {
        break missingId;
      }
      ItemFIeFaqBinding binding_faq4 = ItemFIeFaqBinding.bind(faq4);

      id = R.id.formCard;
      LinearLayout formCard = ViewBindings.findChildViewById(rootView, id);
      if (formCard == null) {
        break missingId;
      }

      id = R.id.ieScrollView;
      // This id must resolve to a NestedScrollView or one of its subclasses; any other class fails
      // at the cast implied by the assignment.
      NestedScrollView ieScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ieScrollView == null) {
        break missingId;
      }

      id = R.id.innAutoBadge;
      TextView innAutoBadge = ViewBindings.findChildViewById(rootView, id);
      if (innAutoBadge == null) {
        break missingId;
      }

      id = R.id.innFieldContainer;
      LinearLayout innFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (innFieldContainer == null) {
        break missingId;
      }

      id = R.id.innInput;
      EditText innInput = ViewBindings.findChildViewById(rootView, id);
      if (innInput == null) {
        break missingId;
      }

      id = R.id.limitBadge;
      TextView limitBadge = ViewBindings.findChildViewById(rootView, id);
      if (limitBadge == null) {
        break missingId;
      }

      id = R.id.limitContainer;
      ConstraintLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.limitOf;
      TextView limitOf = ViewBindings.findChildViewById(rootView, id);
      if (limitOf == null) {
        break missingId;
      }

      id = R.id.limitProgressEnd;
      TextView limitProgressEnd = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressEnd == null) {
        break missingId;
      }

      id = R.id.limitProgressIndicator;
      // The progress indicator is a Material Components class, so the layout must declare that
      // widget, or a subclass of it, under this id.
      LinearProgressIndicator limitProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressIndicator == null) {
        break missingId;
      }

      id = R.id.limitProgressRemain;
      TextView limitProgressRemain = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressRemain == null) {
        break missingId;
      }

      id = R.id.limitProgressStart;
      TextView limitProgressStart = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressStart == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.limitTitle;
      TextView limitTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.limitWarn;
      LinearLayout limitWarn = ViewBindings.findChildViewById(rootView, id);
      if (limitWarn == null) {
        break missingId;
      }

      id = R.id.mobCard;
      LinearLayout mobCard = ViewBindings.findChildViewById(rootView, id);
      if (mobCard == null) {
        break missingId;
      }

      id = R.id.mobLegendDot;
      // Because the target type is View, any view with this id is accepted; only absence can stop
      // the lookup here.
      View mobLegendDot = ViewBindings.findChildViewById(rootView, id);
      if (mobLegendDot == null) {
        break missingId;
      }

      id = R.id.mobLegendText;
      TextView mobLegendText = ViewBindings.findChildViewById(rootView, id);
      if (mobLegendText == null) {
        break missingId;
      }

      id = R.id.mobScroll;
      HorizontalScrollView mobScroll = ViewBindings.findChildViewById(rootView, id);
      if (mobScroll == null) {
        break missingId;
      }

      id = R.id.mobSubtitle;
      TextView mobSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mobSubtitle == null) {
        break missingId;
      }

      id = R.id.mobTitle;
      TextView mobTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobTitle == null) {
        break missingId;
      }

      id = R.id.mobTrack;
      LinearLayout mobTrack = ViewBindings.findChildViewById(rootView, id);
      if (mobTrack == null) {
        break missingId;
      }

      id = R.id.nameAutoBadge;
      TextView nameAutoBadge = ViewBindings.findChildViewById(rootView, id);
      if (nameAutoBadge == null) {
        break missingId;
      }

      id = R.id.nameFieldContainer;
      LinearLayout nameFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameFieldContainer == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.phoneAutoBadge;
      TextView phoneAutoBadge = ViewBindings.findChildViewById(rootView, id);
      if (phoneAutoBadge == null) {
        break missingId;
      }

      id = R.id.phoneFieldContainer;
      LinearLayout phoneFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldContainer == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.sentBannersContainer;
      LinearLayout sentBannersContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentBannersContainer == null) {
        break missingId;
      }

      // The step includes follow the same order as the other includes: find the view, check it for
      // null, then wrap it right away.
      id = R.id.step1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      ItemFIeStepBinding binding_step1 = ItemFIeStepBinding.bind(step1);

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      ItemFIeStepBinding binding_step2 = ItemFIeStepBinding.bind(step2);

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }
      ItemFIeStepBinding binding_step3 = ItemFIeStepBinding.bind(step3);

      id = R.id.step4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }
      ItemFIeStepBinding binding_step4 = ItemFIeStepBinding.bind(step4);

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // A missing view here means every earlier lookup and every nested bind has already run, so
      // no work is skipped by failing late.
      CustomSwipeToRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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
      // This is the last lookup; falling through it means every required view exists, and control
      // reaches the constructor call below.
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException when the
      // root is some other class, and it runs after all lookups. The nested bindings are passed in
      // place of their raw included views.
      return new FragmentIndividualEntrepreneurBinding((ConstraintLayout) rootView, applyButton,
          bankTabAlfa, bankTabAlfaTitle, bankTabSber, bankTabSberTitle, bankTable, binding_benefit1,
          binding_benefit2, binding_benefit3, binding_benefit4, consentCheck, consentContainer,
          content, createChatMenu, errorContainer, errorText, binding_faq1, binding_faq2,
          binding_faq3, binding_faq4, formCard, ieScrollView, innAutoBadge, innFieldContainer,
          innInput, limitBadge, limitContainer, limitOf, limitProgressEnd, limitProgressIndicator,
          limitProgressRemain, limitProgressStart, limitText, limitTitle, limitWarn, mobCard,
          mobLegendDot, mobLegendText, mobScroll, mobSubtitle, mobTitle, mobTrack, nameAutoBadge,
          nameFieldContainer, nameInput, navigateBackMenu, phoneAutoBadge, phoneFieldContainer,
          phoneInput, sentBannersContainer, binding_step1, binding_step2, binding_step3,
          binding_step4, submitButton, swipeRefreshLayout, toolbarBackground, toolbarContainer,
          toolbarTitle);
    }
    // Example: if benefit3 is the first missing view, the lookups from applyButton through
    // benefit2 succeed, id holds R.id.benefit3 at the break, and getResourceName returns a name of
    // the form package:id/benefit3. getResourceName throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with unset fields.
    // The message is the fixed prefix followed by the full resource name, so the failing entry can
    // be read straight from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
