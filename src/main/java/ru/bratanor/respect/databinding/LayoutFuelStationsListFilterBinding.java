/*
 * Binds the views of the layout_fuel_stations_list_filter layout to typed fields, so callers can
 * reach them without doing their own lookups. Callers get an instance through inflate, which
 * builds the view tree from the layout resource and hands its root to bind, or they call bind
 * directly on a tree inflated elsewhere. bind looks up every required child by resource id, stops
 * at the first one it cannot find and throws, and otherwise passes all found views to the private
 * constructor. The instance keeps only references into that one tree, so its fields stay tied to
 * the root returned by getRoot.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and
 * assigned once, so a binding never moves to another view tree.
 */
public final class LayoutFuelStationsListFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * was given to ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from here to propaneText come in pairs: a ConstraintLayout whose name ends in Root
   * and a TextView with the same prefix ending in Text, all looked up under the same root.
   */
  @NonNull
  public final ConstraintLayout a100PremiumRoot;

  @NonNull
  public final TextView a100PremiumText;

  @NonNull
  public final ConstraintLayout a100Root;

  @NonNull
  public final TextView a100Text;

  @NonNull
  public final ConstraintLayout a195Root;

  @NonNull
  public final TextView a195Text;

  @NonNull
  public final ConstraintLayout a80Root;

  @NonNull
  public final TextView a80Text;

  @NonNull
  public final ConstraintLayout a92PremiumRoot;

  @NonNull
  public final TextView a92PremiumText;

  @NonNull
  public final ConstraintLayout a92Root;

  @NonNull
  public final TextView a92Text;

  @NonNull
  public final ConstraintLayout a95PremiumRoot;

  @NonNull
  public final TextView a95PremiumText;

  @NonNull
  public final ConstraintLayout a95Root;

  @NonNull
  public final TextView a95Text;

  @NonNull
  public final ConstraintLayout a98PremiumRoot;

  @NonNull
  public final TextView a98PremiumText;

  @NonNull
  public final ConstraintLayout a98Root;

  @NonNull
  public final TextView a98Text;

  /**
   * applyButton and cancelButton are typed as LinearLayout, not Button; the cast in bind requires
   * the views under these ids to be LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final ConstraintLayout d250Root;

  @NonNull
  public final TextView d250Text;

  @NonNull
  public final ConstraintLayout dieselPremium2Root;

  @NonNull
  public final TextView dieselPremium2Text;

  @NonNull
  public final ConstraintLayout dieselPremium3Root;

  @NonNull
  public final TextView dieselPremium3Text;

  @NonNull
  public final ConstraintLayout dieselPremiumRoot;

  @NonNull
  public final TextView dieselPremiumText;

  @NonNull
  public final ConstraintLayout dieselRoot;

  @NonNull
  public final TextView dieselText;

  @NonNull
  public final ConstraintLayout metanRoot;

  @NonNull
  public final TextView metanText;

  @NonNull
  public final ConstraintLayout propaneRoot;

  @NonNull
  public final TextView propaneText;

  /**
   * titleLabel is the only TextView here without a Root partner, and it is the last view bind
   * looks up.
   */
  @NonNull
  public final TextView titleLabel;

  private LayoutFuelStationsListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a100PremiumRoot, @NonNull TextView a100PremiumText,
      @NonNull ConstraintLayout a100Root, @NonNull TextView a100Text,
      @NonNull ConstraintLayout a195Root, @NonNull TextView a195Text,
      @NonNull ConstraintLayout a80Root, @NonNull TextView a80Text,
      @NonNull ConstraintLayout a92PremiumRoot, @NonNull TextView a92PremiumText,
      @NonNull ConstraintLayout a92Root, @NonNull TextView a92Text,
      @NonNull ConstraintLayout a95PremiumRoot, @NonNull TextView a95PremiumText,
      @NonNull ConstraintLayout a95Root, @NonNull TextView a95Text,
      @NonNull ConstraintLayout a98PremiumRoot, @NonNull TextView a98PremiumText,
      @NonNull ConstraintLayout a98Root, @NonNull TextView a98Text,
      @NonNull LinearLayout applyButton, @NonNull LinearLayout cancelButton,
      @NonNull ConstraintLayout d250Root, @NonNull TextView d250Text,
      @NonNull ConstraintLayout dieselPremium2Root, @NonNull TextView dieselPremium2Text,
      @NonNull ConstraintLayout dieselPremium3Root, @NonNull TextView dieselPremium3Text,
      @NonNull ConstraintLayout dieselPremiumRoot, @NonNull TextView dieselPremiumText,
      @NonNull ConstraintLayout dieselRoot, @NonNull TextView dieselText,
      @NonNull ConstraintLayout metanRoot, @NonNull TextView metanText,
      @NonNull ConstraintLayout propaneRoot, @NonNull TextView propaneText,
      @NonNull TextView titleLabel) {
    // The argument order in the call inside bind must match this parameter order, since many
    // parameters share the ConstraintLayout and TextView types and a swapped pair would still
    // compile.
    this.rootView = rootView;
    this.a100PremiumRoot = a100PremiumRoot;
    this.a100PremiumText = a100PremiumText;
    this.a100Root = a100Root;
    this.a100Text = a100Text;
    this.a195Root = a195Root;
    this.a195Text = a195Text;
    this.a80Root = a80Root;
    this.a80Text = a80Text;
    this.a92PremiumRoot = a92PremiumRoot;
    this.a92PremiumText = a92PremiumText;
    this.a92Root = a92Root;
    this.a92Text = a92Text;
    this.a95PremiumRoot = a95PremiumRoot;
    this.a95PremiumText = a95PremiumText;
    this.a95Root = a95Root;
    this.a95Text = a95Text;
    this.a98PremiumRoot = a98PremiumRoot;
    this.a98PremiumText = a98PremiumText;
    this.a98Root = a98Root;
    this.a98Text = a98Text;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.d250Root = d250Root;
    this.d250Text = d250Text;
    this.dieselPremium2Root = dieselPremium2Root;
    this.dieselPremium2Text = dieselPremium2Text;
    this.dieselPremium3Root = dieselPremium3Root;
    this.dieselPremium3Text = dieselPremium3Text;
    this.dieselPremiumRoot = dieselPremiumRoot;
    this.dieselPremiumText = dieselPremiumText;
    this.dieselRoot = dieselRoot;
    this.dieselText = dieselText;
    this.metanRoot = metanRoot;
    this.metanText = metanText;
    this.propaneRoot = propaneRoot;
    this.propaneText = propaneText;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; every public field refers to a view
   * found under this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static LayoutFuelStationsListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and binds it; when attachToParent is true, parent must be
   * non-null because the root is added to it with addView.
   */
  @NonNull
  public static LayoutFuelStationsListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from parent, yet still returns the layout's own root rather than parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.layout_fuel_stations_list_filter, parent, false);
    // Attaching here, after inflation, adds the root as the last child of parent, using the
    // LayoutParams produced above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so if an id is missing the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and returns a binding only when every view is found;
   * the first absent id ends the search with a NullPointerException that names it.
   */
  @NonNull
  public static LayoutFuelStationsListFilterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is assigned before each lookup, so after a break
    // it still names the view that was missing.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and only the path
    // where all 37 lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.a100PremiumRoot;
      // Each cast relies on the layout giving this id a view of that type; a view of another type
      // under this id throws ClassCastException here rather than taking the missing-id path.
      ConstraintLayout a100PremiumRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a100PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a100PremiumText;
      TextView a100PremiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a100PremiumText == null) {
        break missingId;
      }

      id = R.id.a100Root;
      ConstraintLayout a100Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a100Root == null) {
        break missingId;
      }

      id = R.id.a100Text;
      TextView a100Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a100Text == null) {
        break missingId;
      }

      id = R.id.a195Root;
      ConstraintLayout a195Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a195Root == null) {
        break missingId;
      }

      id = R.id.a195Text;
      TextView a195Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a195Text == null) {
        break missingId;
      }

      id = R.id.a80Root;
      ConstraintLayout a80Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a80Root == null) {
        break missingId;
      }

      id = R.id.a80Text;
      TextView a80Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a80Text == null) {
        break missingId;
      }

      id = R.id.a92PremiumRoot;
      ConstraintLayout a92PremiumRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a92PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a92PremiumText;
      TextView a92PremiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a92PremiumText == null) {
        break missingId;
      }

      id = R.id.a92Root;
      ConstraintLayout a92Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a92Root == null) {
        break missingId;
      }

      id = R.id.a92Text;
      TextView a92Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a92Text == null) {
        break missingId;
      }

      id = R.id.a95PremiumRoot;
      ConstraintLayout a95PremiumRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a95PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a95PremiumText;
      TextView a95PremiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a95PremiumText == null) {
        break missingId;
      }

      id = R.id.a95Root;
      ConstraintLayout a95Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a95Root == null) {
        break missingId;
      }

      id = R.id.a95Text;
      TextView a95Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a95Text == null) {
        break missingId;
      }

      id = R.id.a98PremiumRoot;
      ConstraintLayout a98PremiumRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a98PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a98PremiumText;
      TextView a98PremiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a98PremiumText == null) {
        break missingId;
      }

      id = R.id.a98Root;
      ConstraintLayout a98Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (a98Root == null) {
        break missingId;
      }

      id = R.id.a98Text;
      TextView a98Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (a98Text == null) {
        break missingId;
      }

      id = R.id.applyButton;
      LinearLayout applyButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.d250Root;
      ConstraintLayout d250Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (d250Root == null) {
        break missingId;
      }

      id = R.id.d250Text;
      TextView d250Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (d250Text == null) {
        break missingId;
      }

      id = R.id.dieselPremium2Root;
      ConstraintLayout dieselPremium2Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dieselPremium2Root == null) {
        break missingId;
      }

      id = R.id.dieselPremium2Text;
      TextView dieselPremium2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselPremium2Text == null) {
        break missingId;
      }

      id = R.id.dieselPremium3Root;
      ConstraintLayout dieselPremium3Root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dieselPremium3Root == null) {
        break missingId;
      }

      id = R.id.dieselPremium3Text;
      TextView dieselPremium3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselPremium3Text == null) {
        break missingId;
      }

      id = R.id.dieselPremiumRoot;
      ConstraintLayout dieselPremiumRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dieselPremiumRoot == null) {
        break missingId;
      }

      id = R.id.dieselPremiumText;
      TextView dieselPremiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselPremiumText == null) {
        break missingId;
      }

      id = R.id.dieselRoot;
      ConstraintLayout dieselRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dieselRoot == null) {
        break missingId;
      }

      id = R.id.dieselText;
      TextView dieselText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dieselText == null) {
        break missingId;
      }

      id = R.id.metanRoot;
      ConstraintLayout metanRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (metanRoot == null) {
        break missingId;
      }

      id = R.id.metanText;
      TextView metanText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metanText == null) {
        break missingId;
      }

      id = R.id.propaneRoot;
      ConstraintLayout propaneRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (propaneRoot == null) {
        break missingId;
      }

      id = R.id.propaneText;
      TextView propaneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (propaneText == null) {
        break missingId;
      }

      // Last lookup: if only titleLabel is absent, the 36 earlier lookups succeed, id is
      // R.id.titleLabel when the break runs, and the message names that id.
      id = R.id.titleLabel;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast to ConstraintLayout
      // here, after the children, so a missing child is reported before a wrong root type.
      return new LayoutFuelStationsListFilterBinding((ConstraintLayout) rootView, a100PremiumRoot,
          a100PremiumText, a100Root, a100Text, a195Root, a195Text, a80Root, a80Text,
          a92PremiumRoot, a92PremiumText, a92Root, a92Text, a95PremiumRoot, a95PremiumText,
          a95Root, a95Text, a98PremiumRoot, a98PremiumText, a98Root, a98Text, applyButton,
          cancelButton, d250Root, d250Text, dieselPremium2Root, dieselPremium2Text,
          dieselPremium3Root, dieselPremium3Text, dieselPremiumRoot, dieselPremiumText, dieselRoot,
          dieselText, metanRoot, metanText, propaneRoot, propaneText, titleLabel);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing a80Root
    // leaves id equal to R.id.a80Root, since the six lookups before it succeeded, and the message
    // ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind see it without a throws
    // clause; concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
