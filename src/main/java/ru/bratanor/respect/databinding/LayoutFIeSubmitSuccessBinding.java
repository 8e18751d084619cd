/*
 * Gives typed access to the submit-success layout's LinearLayout root and its two TextViews,
 * dialogOk and dialogTitle. The inflate overloads inflate the layout unattached, optionally add it
 * to parent, and hand the root to bind. bind looks up each child and throws at once with that
 * child's own ID if it is absent, using no shared id variable.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

/**
 * ViewBinding for layout_f_ie_submit_success.xml
 */
public final class LayoutFIeSubmitSuccessBinding implements ViewBinding {

    /**
     * getRoot returns this as a LinearLayout, so bind's cast requires that root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogOk;

    @NonNull
    public final TextView dialogTitle;

    private LayoutFIeSubmitSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogOk,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogOk = dialogOk;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFIeSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFIeSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; when attachToParent is true it must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_f_ie_submit_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFIeSubmitSuccessBinding bind(@NonNull View rootView) {
        // dialogOk is checked first, so if both views are missing only dialogOk's name appears in
        // the message.
        TextView dialogOk = ViewBindings.findChildViewById(rootView, R.id.dialogOk);
        if (dialogOk == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.dialogOk));
        }
        // Each check builds its message from its own ID constant, so the error names dialogTitle
        // only when dialogOk was found.
        TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialogTitle);
        if (dialogTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.dialogTitle));
        }
        // Throws ClassCastException if the root is not a LinearLayout, even when both children
        // exist.
        return new LayoutFIeSubmitSuccessBinding((LinearLayout) rootView, dialogOk, dialogTitle);
    }
}
