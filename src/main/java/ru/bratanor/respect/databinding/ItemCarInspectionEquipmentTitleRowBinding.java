/*
 * Binds a group-title row in the equipment list and exposes only its text view. The inflate
 * overloads build the row from item_car_inspection_equipment_title_row and pass it to bind. bind
 * checks the single itemText ID, throws a NullPointerException naming it when it is absent, and
 * casts the root to ConstraintLayout.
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

import ru.bratanor.respect.R;

/**
 * ViewBinding для res/layout/item_car_inspection_equipment_title_row.xml
 *
 * Строка-заголовок группы комплектации:
 *   itemText — текст заголовка
 */
public final class ItemCarInspectionEquipmentTitleRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemText;

    private ItemCarInspectionEquipmentTitleRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView itemText) {

        this.rootView = rootView;
        this.itemText = itemText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarInspectionEquipmentTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarInspectionEquipmentTitleRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The inflater never attaches, so bind receives the row root; attaching happens below.
        View rootView = inflater.inflate(R.layout.item_car_inspection_equipment_title_row, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarInspectionEquipmentTitleRowBinding bind(@NonNull View rootView) {
        // With one lookup, the ID is set once. The same itemText ID also appears in the equipment
        // item row, but each binding searches only its own root.
        int id = R.id.itemText;
        TextView itemText = ViewBindings.findChildViewById(rootView, id);
        if (itemText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ItemCarInspectionEquipmentTitleRowBinding(
                (ConstraintLayout) rootView,
                itemText);
    }
}
