/*
 * Gives typed access to a one-line list layout whose only required child is the titlesRecycler
 * list inside a ConstraintLayout root. Both inflate overloads end in bind, which finds that list
 * by id and returns a binding. When the list is absent, bind throws a NullPointerException naming
 * the id.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class LayoutOneLineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView titlesRecycler;

  private LayoutOneLineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView titlesRecycler) {
    this.rootView = rootView;
    this.titlesRecycler = titlesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout parameters. addView runs only for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_one_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneLineListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bind locates the list only. Setting its adapter and layout manager is left to the caller.
    missingId: {
      id = R.id.titlesRecycler;
      RecyclerView titlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (titlesRecycler == null) {
        break missingId;
      }

      return new LayoutOneLineListBinding((ConstraintLayout) rootView, titlesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
