/*
 * Binds a text-input row for a business task: a TextInputLayout holding a TextInputEditText, plus
 * a label and a row container. The inflate overloads build the row from
 * item_car_inspection_business_task_input_row and pass it to bind; bind may also wrap a row that
 * already exists. bind checks four IDs in turn, throws a NullPointerException for the first
 * missing one and casts the root to ConstraintLayout. The private constructor then stores the
 * results in final fields.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

/**
 * ViewBinding для res/layout/item_car_inspection_business_task_input_row.xml
 *
 * Строка с полем ввода текста в бизнес-задаче:
 *   inputContainer — контейнер TextInputLayout
 *   inputLabel     — подпись поля
 *   inputLayout    — контейнер строки
 *   inputText      — TextInputEditText — поле ввода
 */
public final class ItemCarInspectionBusinessTaskInputRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextInputLayout; if the layout puts another view type under this ID, the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TextInputLayout inputContainer;

    @NonNull
    public final TextView inputLabel;

    @NonNull
    public final ConstraintLayout inputLayout;

    /**
     * Typed as TextInputEditText, which is the class the layout must declare under inputText.
     */
    @NonNull
    public final TextInputEditText inputText;

    /**
     * Private, so an instance exists only after bind has resolved every view.
     */
    private ItemCarInspectionBusinessTaskInputRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout inputContainer,
            @NonNull TextView inputLabel,
            @NonNull ConstraintLayout inputLayout,
            @NonNull TextInputEditText inputText) {

        this.rootView       = rootView;
        this.inputContainer = inputContainer;
        this.inputLabel     = inputLabel;
        this.inputLayout    = inputLayout;
        this.inputText      = inputText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskInputRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the row detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskInputRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Passing parent together with false lets the inflater size the row for that parent
        // without attaching it; attaching happens below, so bind gets the row root.
        View rootView = inflater.inflate(R.layout.item_car_inspection_business_task_input_row, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or this throws a NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskInputRowBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so the exception message names the ID of the lookup that
        // failed.
        int id;

        // Lookups stop at the first miss: if inputContainer is absent, the later IDs are not
        // checked at all.
        id = R.id.inputContainer;
        TextInputLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
        if (inputContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputLabel;
        TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
        if (inputLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputLayout;
        ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputText;
        TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast comes after the lookups, so a missing child is reported before a wrong root
        // type can trigger a ClassCastException.
        return new ItemCarInspectionBusinessTaskInputRowBinding(
                (ConstraintLayout) rootView,
                inputContainer,
                inputLabel,
                inputLayout,
                inputText);
    }
}
