/*
 * Holds typed references to the RecyclerView and TextView under the ConstraintLayout root of
 * layout_car_documents_list. The inflate overloads inflate that layout and end in bind. bind finds
 * both children by id and creates the binding only if both exist; otherwise it throws with the
 * first missing view's resource name.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class LayoutCarDocumentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView documentsListRecycler;

  @NonNull
  public final TextView documentsTitle;

  /**
   * Private, so bind is the only way to create an instance, and both fields are non-null.
   */
  private LayoutCarDocumentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView documentsListRecycler, @NonNull TextView documentsTitle) {
    this.rootView = rootView;
    this.documentsListRecycler = documentsListRecycler;
    this.documentsTitle = documentsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches separately below; that step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_car_documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarDocumentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // documentsListRecycler is looked up before documentsTitle. If both are missing, only
    // documentsListRecycler is reported, because the first miss breaks out of the block.
    missingId: {
      id = R.id.documentsListRecycler;
      RecyclerView documentsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (documentsListRecycler == null) {
        break missingId;
      }

      id = R.id.documentsTitle;
      TextView documentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentsTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutCarDocumentsListBinding((ConstraintLayout) rootView, documentsListRecycler,
          documentsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
