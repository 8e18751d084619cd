/*
 * Wraps the root of the overlay banner progresses row. That layout exposes no child views, so bind
 * only checks for null and casts, and both inflate overloads funnel into it.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.respect.R;

public final class ItemOverlayBannerProgressesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemOverlayBannerProgressesRowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverlayBannerProgressesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverlayBannerProgressesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the returned view is the row's own root,
    // with layout params built from the parent.
    View root = inflater.inflate(R.layout.item_overlay_banner_progresses_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverlayBannerProgressesRowBinding bind(@NonNull View rootView) {
    // Checked despite the @NonNull annotation, because that annotation does not stop a null at run
    // time; the exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemOverlayBannerProgressesRowBinding((ConstraintLayout) rootView);
  }
}
