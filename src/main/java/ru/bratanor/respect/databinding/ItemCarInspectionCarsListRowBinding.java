/*
 * Binds a row of the car list and gives typed access to the car image, name and number. The
 * inflate overloads build the row from item_car_inspection_cars_list_row and pass it to bind,
 * which can also wrap an existing row view. bind finds the three children in order, throws a
 * NullPointerException naming the first missing ID, and casts the root to ConstraintLayout. The
 * private constructor then stores everything in final fields.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

/**
 * ViewBinding для res/layout/item_car_inspection_cars_list_row.xml
 *
 * Строка списка автомобилей:
 *   carImage  — RoundedImageView изображения машины
 *   carName   — название автомобиля
 *   carNumber — номер автомобиля
 */
public final class ItemCarInspectionCarsListRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be a RoundedImageView in the layout, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final RoundedImageView carImage;

    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView carNumber;

    /**
     * Private; instances come only from bind.
     */
    private ItemCarInspectionCarsListRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView carImage,
            @NonNull TextView carName,
            @NonNull TextView carNumber) {

        this.rootView   = rootView;
        this.carImage   = carImage;
        this.carName    = carName;
        this.carNumber  = carNumber;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarInspectionCarsListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarInspectionCarsListRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The inflater never attaches; attaching is done below, so bind receives the row root.
        View rootView = inflater.inflate(R.layout.item_car_inspection_cars_list_row, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarInspectionCarsListRowBinding bind(@NonNull View rootView) {
        int id;

        // Checked first: if carImage and carNumber are both missing, only carImage appears in the
        // exception.
        id = R.id.carImage;
        RoundedImageView carImage = ViewBindings.findChildViewById(rootView, id);
        if (carImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.carName;
        TextView carName = ViewBindings.findChildViewById(rootView, id);
        if (carName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.carNumber;
        TextView carNumber = ViewBindings.findChildViewById(rootView, id);
        if (carNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast comes after the lookups; a wrong root type surfaces as a ClassCastException
        // only once all children are found.
        return new ItemCarInspectionCarsListRowBinding(
                (ConstraintLayout) rootView,
                carImage,
                carName,
                carNumber);
    }
}
