/*
 * Binds the first gas-terms layout into final fields for its ConstraintLayout root, a LinearLayout
 * closeButton and two TextViews, terms and termsButton. Both inflate overloads produce an
 * unattached root, attaching it to parent only on request, and pass it to bind. bind checks
 * closeButton, terms and termsButton in that order and throws a NullPointerException naming the
 * first one missing.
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

public final class LayoutFFuelsDetailGasTerms1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout closeButton;

    @NonNull
    public final TextView terms;

    @NonNull
    public final TextView termsButton;

    private LayoutFFuelsDetailGasTerms1Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout closeButton, @NonNull TextView terms,
            @NonNull TextView termsButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.terms = terms;
        this.termsButton = termsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFFuelsDetailGasTerms1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFFuelsDetailGasTerms1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to false here keeps the returned view as the layout root for bind;
        // the manual addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_f_fuels_detail_gas_terms1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFFuelsDetailGasTerms1Binding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.closeButton;
            LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.termsButton;
            // termsButton is the one child this binding has beyond the second terms binding, so a
            // layout shared between them would fail here.
            TextView termsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast requires a ConstraintLayout
            // root.
            return new LayoutFFuelsDetailGasTerms1Binding((ConstraintLayout) rootView, closeButton,
                    terms, termsButton);
        }
        // For example, with closeButton present and terms absent, id is R.id.terms and termsButton
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
