/*
 * Binds the dialog layout into final fields for its root and four children: bonusImage,
 * chooseBonusButton, closeButton and title. Both inflate overloads inflate the layout without
 * attaching it and pass its root to bind. bind looks up each child by ID and either returns a
 * complete binding or throws a NullPointerException naming the first ID not found. closeButton is
 * an ImageView here and chooseBonusButton a ConstraintLayout, so the layout must declare those
 * exact types.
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

public final class LayoutDefaultFlocktoryDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bonusImage;

    @NonNull
    public final ConstraintLayout chooseBonusButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView title;

    private LayoutDefaultFlocktoryDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bonusImage, @NonNull ConstraintLayout chooseBonusButton,
            @NonNull ImageView closeButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.bonusImage = bonusImage;
        this.chooseBonusButton = chooseBonusButton;
        this.closeButton = closeButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultFlocktoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultFlocktoryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only to get layout params; attaching happens afterwards, so bind
        // always receives the layout root rather than parent. attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_default_flocktory_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDefaultFlocktoryDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.bonusImage;
            ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
            if (bonusImage == null) {
                break missingId;
            }

            id = R.id.chooseBonusButton;
            // Lookups run in a fixed order, so when several children are missing only the first in
            // this order is reported.
            ConstraintLayout chooseBonusButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseBonusButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutDefaultFlocktoryDialogBinding((ConstraintLayout) rootView, bonusImage,
                    chooseBonusButton, closeButton, title);
        }
        // For example, if only title is missing, the three earlier lookups pass, id ends as
        // R.id.title and the message ends in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
