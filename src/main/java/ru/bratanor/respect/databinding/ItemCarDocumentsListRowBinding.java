/*
 * Holds direct references to the views of one document-list row, so callers avoid repeated
 * lookups. Callers get an instance from either inflate overload, which builds the row from
 * item_car_documents_list_row and passes it to bind, or by calling bind on a row view they already
 * have. bind resolves six child views by ID, stops with a NullPointerException at the first
 * missing one, and casts the root to ConstraintLayout. The result is immutable: every field is
 * final and set once by the private constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

/**
 * ViewBinding для res/layout/item_car_documents_list_row.xml
 *
 * Строка списка документов:
 *   documentTitle   — название документа
 *   documentExtension — расширение файла
 *   documentActionIcon — иконка действия
 */
public final class ItemCarDocumentsListRowBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is private, so callers reach the root only through the ViewBinding
     * contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView documentActionIcon;

    @NonNull
    public final TextView documentExtension;

    @NonNull
    public final TextView documentTitle;

    @NonNull
    public final ConstraintLayout documentTypeFile;

    /**
     * Typed as RoundedImageView, so the layout must declare that class under this ID, or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final RoundedImageView documentTypeImage;

    /**
     * Despite its name, this is a descendant of rootView and not the root itself; bind looks it up
     * among the root's children.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Private, so every instance comes from bind, which has already checked that no argument is
     * null.
     */
    private ItemCarDocumentsListRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView documentActionIcon,
            @NonNull TextView documentExtension,
            @NonNull TextView documentTitle,
            @NonNull ConstraintLayout documentTypeFile,
            @NonNull RoundedImageView documentTypeImage,
            @NonNull ConstraintLayout rootContainer) {

        this.rootView            = rootView;
        this.documentActionIcon  = documentActionIcon;
        this.documentExtension   = documentExtension;
        this.documentTitle       = documentTitle;
        this.documentTypeFile    = documentTypeFile;
        this.documentTypeImage   = documentTypeImage;
        this.rootContainer       = rootContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarDocumentsListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the row gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarDocumentsListRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToParent is always false here, even when the caller asked to attach. The parent is
        // passed only so the inflater can build matching layout params. Attaching is done by hand
        // below, so bind receives the row itself rather than the parent that inflate returns when
        // it attaches.
        View rootView = inflater.inflate(R.layout.item_car_documents_list_row, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; if parent is null, this throws
            // a NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemCarDocumentsListRowBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so the error message always names the ID that
        // just failed.
        int id;

        // Checks run in this order and stop at the first miss: if both documentActionIcon and
        // documentTitle are absent, only documentActionIcon is reported.
        id = R.id.documentActionIcon;
        ImageView documentActionIcon = ViewBindings.findChildViewById(rootView, id);
        if (documentActionIcon == null) {
            // The message carries the full resource name, such as one ending in
            // :id/documentActionIcon, so it shows which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.documentExtension;
        TextView documentExtension = ViewBindings.findChildViewById(rootView, id);
        if (documentExtension == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.documentTitle;
        TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
        if (documentTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.documentTypeFile;
        ConstraintLayout documentTypeFile = ViewBindings.findChildViewById(rootView, id);
        if (documentTypeFile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.documentTypeImage;
        RoundedImageView documentTypeImage = ViewBindings.findChildViewById(rootView, id);
        if (documentTypeImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.rootContainer;
        ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
        if (rootContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast comes after all lookups, so a missing child is reported before a root of the
        // wrong type could raise a ClassCastException.
        return new ItemCarDocumentsListRowBinding(
                (ConstraintLayout) rootView,
                documentActionIcon,
                documentExtension,
                documentTitle,
                documentTypeFile,
                documentTypeImage,
                rootContainer);
    }
}
