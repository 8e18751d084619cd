/*
 * Binds a single-choice row for a business task to typed fields for its icon, label, text and two
 * containers. Either inflate overload builds the row from
 * item_car_inspection_business_task_single_item_row and hands it to bind; bind also accepts an
 * existing row. bind looks up five IDs one by one, throws a NullPointerException at the first one
 * that is absent, and finally casts the root to ConstraintLayout. Fields and view types are
 * identical to the multiple-choice row binding; only the layout resource differs.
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
 * ViewBinding для res/layout/item_car_inspection_business_task_single_item_row.xml
 *
 * Строка бизнес-задачи, одиночный выбор:
 *   inputContainer — контейнер
 *   inputImage     — иконка
 *   inputLabel     — подпись
 *   inputLayout    — контейнер строки
 *   inputText      — текст
 */
public final class ItemCarInspectionBusinessTaskSingleItemRowBinding implements ViewBinding {

    /**
     * Private; getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout must sit under this ID; a different view type there makes bind fail with
     * a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final ImageView inputImage;

    @NonNull
    public final TextView inputLabel;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final TextView inputText;

    /**
     * Private, so no instance is created without the checks in bind.
     */
    private ItemCarInspectionBusinessTaskSingleItemRowBinding(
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
    public static ItemCarInspectionBusinessTaskSingleItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskSingleItemRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // false is passed so the inflater returns the row root, which bind needs, rather than the
        // parent.
        View rootView = inflater.inflate(R.layout.item_car_inspection_business_task_single_item_row, parent, false);
        if (attachToParent) {
            // Assumes parent is non-null whenever attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskSingleItemRowBinding bind(@NonNull View rootView) {
        // Reused for each lookup, so the error names the failing ID.
        int id;

        // Lookups run top to bottom, and the first missing ID ends bind; later IDs are not
        // reported.
        id = R.id.inputContainer;
        // findChildViewById searches the root's descendants, not the root view itself.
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

        // The root cast runs last, after every child is confirmed.
        return new ItemCarInspectionBusinessTaskSingleItemRowBinding(
                (ConstraintLayout) rootView,
                inputContainer,
                inputImage,
                inputLabel,
                inputLayout,
                inputText);
    }
}
