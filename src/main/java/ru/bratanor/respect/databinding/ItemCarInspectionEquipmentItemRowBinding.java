/*
 * Binds an equipment row that pairs an item name with two MaterialCheckBox controls, one under the
 * is ID with its own container and one under the was ID, plus two Guideline views for column
 * placement. The inflate overloads build the row from item_car_inspection_equipment_item_row and
 * pass it to bind, which also accepts an existing view. bind looks up six IDs in order, throws a
 * NullPointerException for the first missing one, and casts the root to ConstraintLayout. All
 * references are final and fixed by the private constructor.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.bratanor.respect.R;

/**
 * ViewBinding для res/layout/item_car_inspection_equipment_item_row.xml
 *
 * Строка элемента комплектации машины:
 *   isCheckBox          — MaterialCheckBox "is"
 *   isCheckBoxContainer — контейнер чек бокса "is"
 *   itemGuideline       — направляющая колонки элемента
 *   itemText            — название элемента комплектации
 *   wasCheckBox         — MaterialCheckBox "was"
 *   wasGuideline        — направляющая колонки "was"
 */
public final class ItemCarInspectionEquipmentItemRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Paired with isCheckBoxContainer; wasCheckBox has no container field of its own.
     */
    @NonNull
    public final MaterialCheckBox isCheckBox;

    @NonNull
    public final ConstraintLayout isCheckBoxContainer;

    /**
     * A Guideline is not drawn; it only constrains other views. Holding it here lets code move a
     * column boundary at runtime, for example with setGuidelinePercent.
     */
    @NonNull
    public final Guideline itemGuideline;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final MaterialCheckBox wasCheckBox;

    @NonNull
    public final Guideline wasGuideline;

    /**
     * Private; bind is the only caller and has confirmed all six views.
     */
    private ItemCarInspectionEquipmentItemRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox isCheckBox,
            @NonNull ConstraintLayout isCheckBoxContainer,
            @NonNull Guideline itemGuideline,
            @NonNull TextView itemText,
            @NonNull MaterialCheckBox wasCheckBox,
            @NonNull Guideline wasGuideline) {

        this.rootView           = rootView;
        this.isCheckBox         = isCheckBox;
        this.isCheckBoxContainer = isCheckBoxContainer;
        this.itemGuideline      = itemGuideline;
        this.itemText           = itemText;
        this.wasCheckBox        = wasCheckBox;
        this.wasGuideline       = wasGuideline;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarInspectionEquipmentItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarInspectionEquipmentItemRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // false keeps the inflater from attaching, so the row root, not the parent, reaches bind.
        View rootView = inflater.inflate(R.layout.item_car_inspection_equipment_item_row, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarInspectionEquipmentItemRowBinding bind(@NonNull View rootView) {
        // Reused so the exception names the ID that was just tried.
        int id;

        // The order decides the message: if isCheckBox and wasGuideline are both absent, only
        // isCheckBox is reported.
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

        // Guidelines are required just like visible views; a layout without them fails here.
        id = R.id.itemGuideline;
        Guideline itemGuideline = ViewBindings.findChildViewById(rootView, id);
        if (itemGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.itemText;
        TextView itemText = ViewBindings.findChildViewById(rootView, id);
        if (itemText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.wasCheckBox;
        MaterialCheckBox wasCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (wasCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.wasGuideline;
        Guideline wasGuideline = ViewBindings.findChildViewById(rootView, id);
        if (wasGuideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast follows all six lookups, so a missing child is reported before a wrong root
        // type.
        return new ItemCarInspectionEquipmentItemRowBinding(
                (ConstraintLayout) rootView,
                isCheckBox,
                isCheckBoxContainer,
                itemGuideline,
                itemText,
                wasCheckBox,
                wasGuideline);
    }
}
