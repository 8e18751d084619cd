/*
 * Binds the second gas-terms layout into final fields for its ConstraintLayout root, a
 * LinearLayout closeButton and a TextView terms. The inflate overloads inflate the layout
 * unattached, optionally add it to parent, then call bind. bind resolves both children in order
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class LayoutFFuelsDetailGasTerms2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout closeButton;

    @NonNull
    public final TextView terms;

    private LayoutFFuelsDetailGasTerms2Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout closeButton, @NonNull TextView terms) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.terms = terms;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFFuelsDetailGasTerms2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFFuelsDetailGasTerms2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching keeps layout params while returning the
        // layout root; attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_f_fuels_detail_gas_terms2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFFuelsDetailGasTerms2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.closeButton;
            LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // If terms exists but is not a TextView, this assignment throws ClassCastException
            // rather than a missing-view error.
            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new LayoutFFuelsDetailGasTerms2Binding((ConstraintLayout) rootView, closeButton,
                    terms);
        }
        // For example, if closeButton is absent, the break happens before terms is searched and
        // the message ends in id/closeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
