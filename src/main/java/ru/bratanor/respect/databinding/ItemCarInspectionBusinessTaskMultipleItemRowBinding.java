/*
 * Binds a multiple-choice row for a business task and exposes an icon, a label, a text and two
 * ConstraintLayout containers as final fields. The inflate overloads build the row from
 * item_car_inspection_business_task_multiple_item_row and pass it to bind, which can also be
 * called on an existing view. bind resolves five IDs in a fixed order, throws a
 * NullPointerException naming the first one it cannot find, and casts the root to
 * ConstraintLayout. Its field names and view types match the single-choice row binding; only the
 * layout resource differs.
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

/**
 * ViewBinding для res/layout/item_car_inspection_business_task_multiple_item_row.xml
 *
 * Строка бизнес-задачи, множественный выбор:
 *   inputContainer — контейнер
 *   inputImage     — иконка
 *   inputLabel     — подпись
 *   inputLayout    — контейнер строки
 *   inputText      — текст
 */
public final class ItemCarInspectionBusinessTaskMultipleItemRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike in the text-input row, inputContainer here is a ConstraintLayout, not a
     * TextInputLayout.
     */
    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final ImageView inputImage;

    @NonNull
    public final TextView inputLabel;

    @NonNull
    public final ConstraintLayout inputLayout;

    /**
     * A plain TextView, not the editable TextInputEditText used under the same name in the
     * text-input row.
     */
    @NonNull
    public final TextView inputText;

    /**
     * Private; reached only from bind once all five views are found.
     */
    private ItemCarInspectionBusinessTaskMultipleItemRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout inputContainer,
            @NonNull ImageView inputImage,
            @NonNull TextView inputLabel,
            @NonNull ConstraintLayout inputLayout,
            @NonNull TextView inputText) {

        this.rootView       = rootView;
        this.inputContainer = inputContainer;
        this.inputImage     = inputImage;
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
    public static ItemCarInspectionBusinessTaskMultipleItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskMultipleItemRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The inflater never attaches here; it returns the row root so bind can search it, and
        // attaching happens below when requested.
        View rootView = inflater.inflate(R.layout.item_car_inspection_business_task_multiple_item_row, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskMultipleItemRowBinding bind(@NonNull View rootView) {
        // Shared across lookups, so each message names the ID just tried.
        int id;

        // The order matters for diagnostics: if inputContainer and inputText are both missing, the
        // exception names inputContainer.
        id = R.id.inputContainer;
        ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
        if (inputContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputImage;
        ImageView inputImage = ViewBindings.findChildViewById(rootView, id);
        if (inputImage == null) {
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
        TextView inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // A ClassCastException from this cast can occur only after all five lookups succeed.
        return new ItemCarInspectionBusinessTaskMultipleItemRowBinding(
                (ConstraintLayout) rootView,
                inputContainer,
                inputImage,
                inputLabel,
                inputLayout,
                inputText);
    }
}
