/*
 * Binds the language-choice layout's six child views to final fields: a text, an icon and an item
 * container for each of two languages. inflate creates the tree and calls bind. bind finds each id
 * in turn and throws, naming the first one that is missing, instead of returning a partial
 * binding.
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

import ru.bratanor.respect.R;

public final class LayoutChangeLanguageBinding implements ViewBinding {
  /**
   * Root of the bound tree; it must be a ConstraintLayout because bind casts the given view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each language has three required views, and all six must exist for bind to succeed, whichever
   * language is currently chosen.
   */
  @NonNull
  public final TextView englishLang;

  @NonNull
  public final ImageView englishLangIcon;

  @NonNull
  public final ConstraintLayout englishLangItem;

  @NonNull
  public final TextView russianLang;

  @NonNull
  public final ImageView russianLangIcon;

  @NonNull
  public final ConstraintLayout russianLangItem;

  /**
   * Only bind calls this, with six non-null views.
   */
  private LayoutChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView englishLang, @NonNull ImageView englishLangIcon,
      @NonNull ConstraintLayout englishLangItem, @NonNull TextView russianLang,
      @NonNull ImageView russianLangIcon, @NonNull ConstraintLayout russianLangItem) {
    this.rootView = rootView;
    this.englishLang = englishLang;
    this.englishLangIcon = englishLangIcon;
    this.englishLangItem = englishLangItem;
    this.russianLang = russianLang;
    this.russianLangIcon = russianLangIcon;
    this.russianLangItem = russianLangItem;
  }

  /**
   * Covariant return, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so no parent-derived layout params are applied
   * to the root.
   */
  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root; attaching happens below and needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that yields null breaks out with id set to it. For example, if both English
    // views and russianLang are found but russianLangIcon is not, id is R.id.russianLangIcon and
    // russianLangItem is never searched.
    missingId: {
      id = R.id.englishLang;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup.
      TextView englishLang = ViewBindings.findChildViewById(rootView, id);
      if (englishLang == null) {
        break missingId;
      }

      id = R.id.englishLangIcon;
      ImageView englishLangIcon = ViewBindings.findChildViewById(rootView, id);
      if (englishLangIcon == null) {
        break missingId;
      }

      id = R.id.englishLangItem;
      ConstraintLayout englishLangItem = ViewBindings.findChildViewById(rootView, id);
      if (englishLangItem == null) {
        break missingId;
      }

      id = R.id.russianLang;
      TextView russianLang = ViewBindings.findChildViewById(rootView, id);
      if (russianLang == null) {
        break missingId;
      }

      id = R.id.russianLangIcon;
      ImageView russianLangIcon = ViewBindings.findChildViewById(rootView, id);
      if (russianLangIcon == null) {
        break missingId;
      }

      id = R.id.russianLangItem;
      ConstraintLayout russianLangItem = ViewBindings.findChildViewById(rootView, id);
      if (russianLangItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other class, even after all six lookups
      // succeed.
      return new LayoutChangeLanguageBinding((ConstraintLayout) rootView, englishLang, englishLangIcon,
          englishLangItem, russianLang, russianLangIcon, russianLangItem);
    }
    // The resource name has the form "package:id/name", e.g.
    // "ru.bratanor.respect:id/russianLangIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
