/*
 * Wraps the inflated create-chat layout in an object whose final fields hold eleven of its child
 * views, so callers look each one up only once. Both inflate overloads inflate the layout resource
 * and pass its root to bind. bind finds every child by ID in a fixed order and builds the binding
 * only when all are present. If a child is missing, bind throws a NullPointerException naming that
 * ID, so the layout and this class must keep the same IDs and view types.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.respect.R;

public final class LayoutCreateChatBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, whose ConstraintLayout return type narrows the View
     * that ViewBinding declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final TextView chooseTopic;

    @NonNull
    public final ConstraintLayout chooseTopicContainer;

    @NonNull
    public final ImageView chooseTopicImage;

    @NonNull
    public final TextView chooseTopicLabel;

    @NonNull
    public final TextView newTopicLabel;

    @NonNull
    public final TextInputLayout newTopicLayout;

    @NonNull
    public final TextInputEditText newTopicText;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout writeButton;

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private LayoutCreateChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout cancelButton, @NonNull TextView chooseTopic,
            @NonNull ConstraintLayout chooseTopicContainer, @NonNull ImageView chooseTopicImage,
            @NonNull TextView chooseTopicLabel, @NonNull TextView newTopicLabel,
            @NonNull TextInputLayout newTopicLayout, @NonNull TextInputEditText newTopicText,
            @NonNull ScrollView scrollContent, @NonNull TextView title,
            @NonNull LinearLayout writeButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.chooseTopic = chooseTopic;
        this.chooseTopicContainer = chooseTopicContainer;
        this.chooseTopicImage = chooseTopicImage;
        this.chooseTopicLabel = chooseTopicLabel;
        this.newTopicLabel = newTopicLabel;
        this.newTopicLayout = newTopicLayout;
        this.newTopicText = newTopicText;
        this.scrollContent = scrollContent;
        this.title = title;
        this.writeButton = writeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreateChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot turn the root's layout_* attributes into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params for that parent without attaching,
        // because inflate with true would return parent instead of the layout root. Attaching is
        // done by hand below, so bind always gets the root, and parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_create_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateChatBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves id naming the view that
            // failed rather than the previous one.
            id = R.id.cancelButton;
            // findChildViewById searches below rootView. A child with this ID but the wrong view
            // type fails this assignment with a ClassCastException instead of being reported as
            // missing.
            LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.chooseTopic;
            TextView chooseTopic = ViewBindings.findChildViewById(rootView, id);
            if (chooseTopic == null) {
                break missingId;
            }

            id = R.id.chooseTopicContainer;
            ConstraintLayout chooseTopicContainer = ViewBindings.findChildViewById(rootView, id);
            if (chooseTopicContainer == null) {
                break missingId;
            }

            id = R.id.chooseTopicImage;
            ImageView chooseTopicImage = ViewBindings.findChildViewById(rootView, id);
            if (chooseTopicImage == null) {
                break missingId;
            }

            id = R.id.chooseTopicLabel;
            TextView chooseTopicLabel = ViewBindings.findChildViewById(rootView, id);
            if (chooseTopicLabel == null) {
                break missingId;
            }

            id = R.id.newTopicLabel;
            TextView newTopicLabel = ViewBindings.findChildViewById(rootView, id);
            if (newTopicLabel == null) {
                break missingId;
            }

            id = R.id.newTopicLayout;
            TextInputLayout newTopicLayout = ViewBindings.findChildViewById(rootView, id);
            if (newTopicLayout == null) {
                break missingId;
            }

            id = R.id.newTopicText;
            TextInputEditText newTopicText = ViewBindings.findChildViewById(rootView, id);
            if (newTopicText == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.writeButton;
            LinearLayout writeButton = ViewBindings.findChildViewById(rootView, id);
            if (writeButton == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new LayoutCreateChatBinding((ConstraintLayout) rootView, cancelButton,
                    chooseTopic, chooseTopicContainer, chooseTopicImage, chooseTopicLabel,
                    newTopicLabel, newTopicLayout, newTopicText, scrollContent, title, writeButton);
        }
        // For example, if cancelButton and chooseTopic are found but chooseTopicContainer is not,
        // id is R.id.chooseTopicContainer and the message ends in id/chooseTopicContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
