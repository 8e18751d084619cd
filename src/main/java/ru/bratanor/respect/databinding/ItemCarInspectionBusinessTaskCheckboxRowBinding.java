/*
 * Binds a checkbox row for a business task and exposes the MaterialCheckBox, its container and the
 * row text as final fields. Either inflate overload builds the row from
 * item_car_inspection_business_task_checkbox_row and hands it to bind; bind can also be called on
 * an existing row view. bind resolves the three children in order, throws a NullPointerException
 * naming the first missing ID, then casts the root to ConstraintLayout.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.bratanor.respect.R;

/**
 * ViewBinding для res/layout/item_car_inspection_business_task_checkbox_row.xml
 *
 * Строка-чек бокс бизнес-задачи:
 *   isCheckBox          — MaterialCheckBox
 *   isCheckBoxContainer — контейнер чек бокса
 *   itemText            — текст строки
 */
public final class ItemCarInspectionBusinessTaskCheckboxRowBinding implements ViewBinding {

    /**
     * Reachable from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox isCheckBox;

    @NonNull
    public final ConstraintLayout isCheckBoxContainer;

    @NonNull
    public final TextView itemText;

    /**
     * Private, so instances come only from bind, after each view has been found.
     */
    private ItemCarInspectionBusinessTaskCheckboxRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox isCheckBox,
            @NonNull ConstraintLayout isCheckBoxContainer,
            @NonNull TextView itemText) {

        this.rootView           = rootView;
        this.isCheckBox         = isCheckBox;
        this.isCheckBoxContainer = isCheckBoxContainer;
        this.itemText           = itemText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskCheckboxRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The inflater always receives false and so returns the row, not the parent; attaching is
        // done manually below.
        View rootView = inflater.inflate(R.layout.item_car_inspection_business_task_checkbox_row, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarInspectionBusinessTaskCheckboxRowBinding bind(@NonNull View rootView) {
        int id;

        // Searched among the root's descendants. The checkbox is resolved first, so if it and
        // itemText are both absent, only isCheckBox is reported.
        id = R.id.isCheckBox;
        MaterialCheckBox isCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (isCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.isCheckBoxContainer;
        ConstraintLayout isCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
        if (isCheckBoxContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.itemText;
        TextView itemText = ViewBindings.findChildViewById(rootView, id);
        if (itemText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root cast happens last; a root that is not a ConstraintLayout raises a
        // ClassCastException only after all three children are found.
        return new ItemCarInspectionBusinessTaskCheckboxRowBinding(
                (ConstraintLayout) rootView,
                isCheckBox,
                isCheckBoxContainer,
                itemText);
    }
}
