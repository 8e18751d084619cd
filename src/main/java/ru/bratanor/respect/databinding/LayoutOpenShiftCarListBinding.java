/*
 * Gives typed access to the open-shift car-list layout: a RecyclerView of cars plus a Material
 * TextInputLayout and TextInputEditText for a search field. The inflate overloads build the tree
 * and hand it to bind, which resolves all three by id, requires a ConstraintLayout root and stores
 * the results in final fields. No listener or adapter is attached here, so filtering and list
 * contents stay with the caller.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class LayoutOpenShiftCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carsRecyclerView;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchText;

  private LayoutOpenShiftCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carsRecyclerView, @NonNull TextInputLayout searchLayout,
      @NonNull TextInputEditText searchText) {
    this.rootView = rootView;
    this.carsRecyclerView = carsRecyclerView;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenShiftCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenShiftCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps parent's layout parameters. Attaching happens by hand only for
    // attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_open_shift_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenShiftCarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup in the order carsRecyclerView, searchLayout, searchText, so the
    // first view missing is the one reported. For example, without searchText the first two
    // lookups succeed and id ends at R.id.searchText.
    missingId: {
      id = R.id.carsRecyclerView;
      RecyclerView carsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new LayoutOpenShiftCarListBinding((ConstraintLayout) rootView, carsRecyclerView,
          searchLayout, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
