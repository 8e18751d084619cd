/*
 * Holds typed references to the views this class lists from the fragment_auto_registration_stage2
 * layout, so a fragment can use them without its own lookups. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds each required id below that root, casts it to
 * its widget type and, only once every lookup has succeeded, passes the results to the private
 * constructor, which stores them in public final fields. If any id is absent, bind throws a
 * NullPointerException naming it, so no instance ever holds a partial set of views. The object
 * keeps no state beyond these references, and getRoot returns the root it was bound to.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding so that code accepting any binding can reach the root through getRoot.
 * The constructor is private, so every instance comes from bind, either directly or through one of
 * the inflate overloads.
 */
public final class FragmentAutoRegistrationStage2Binding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view
     * it receives to ConstraintLayout, so the layout's top element must be one or binding fails
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomButtonsContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout changeTypeButton;

    @NonNull
    public final ImageView changeTypeIcon;

    /**
     * The change-type, dismiss, next and prev groups use a ConstraintLayout as the
     * clickable-looking container, with the icon and label held in separate ImageView and TextView
     * fields, so a caller changing a label must use the text field rather than the container.
     */
    @NonNull
    public final TextView changeTypeText;

    @NonNull
    public final ConstraintLayout dataTypeForms;

    @NonNull
    public final ConstraintLayout dataTypePhoto;

    @NonNull
    public final ConstraintLayout dismissButton;

    @NonNull
    public final TextView dismissText;

    /**
     * Typed as RoundedImageView, an image view type, although its name suggests a container. The
     * Back fields and the Front fields below repeat the same five-part set of container, divider,
     * image, layout and title, so a change to one side usually needs the matching change on the
     * other.
     */
    @NonNull
    public final RoundedImageView driverLicenseBackContainer;

    /**
     * Declared as plain View, and bind applies no cast for it, so any widget class placed at this
     * id in the layout is accepted without error.
     */
    @NonNull
    public final View driverLicenseBackDivider;

    @NonNull
    public final RoundedImageView driverLicenseBackImage;

    @NonNull
    public final ConstraintLayout driverLicenseBackLayout;

    @NonNull
    public final TextView driverLicenseBackTitle;

    /**
     * The Country, EndDate and IssueDate groups share one shape: a ConstraintLayout container, an
     * ImageView, a label TextView, a ConstraintLayout layout and a TextView for the value. The
     * value fields are plain TextView, not editable fields, so their text is set from code rather
     * than typed in.
     */
    @NonNull
    public final ConstraintLayout driverLicenseCountryContainer;

    @NonNull
    public final ImageView driverLicenseCountryImage;

    @NonNull
    public final TextView driverLicenseCountryLabel;

    @NonNull
    public final ConstraintLayout driverLicenseCountryLayout;

    @NonNull
    public final TextView driverLicenseCountryText;

    @NonNull
    public final ConstraintLayout driverLicenseEndDateContainer;

    @NonNull
    public final ImageView driverLicenseEndDateImage;

    @NonNull
    public final TextView driverLicenseEndDateLabel;

    @NonNull
    public final ConstraintLayout driverLicenseEndDateLayout;

    @NonNull
    public final TextView driverLicenseEndDateText;

    @NonNull
    public final RoundedImageView driverLicenseFrontContainer;

    @NonNull
    public final View driverLicenseFrontDivider;

    @NonNull
    public final RoundedImageView driverLicenseFrontImage;

    @NonNull
    public final ConstraintLayout driverLicenseFrontLayout;

    @NonNull
    public final TextView driverLicenseFrontTitle;

    @NonNull
    public final ConstraintLayout driverLicenseIssueDateContainer;

    @NonNull
    public final ImageView driverLicenseIssueDateImage;

    @NonNull
    public final TextView driverLicenseIssueDateLabel;

    @NonNull
    public final ConstraintLayout driverLicenseIssueDateLayout;

    @NonNull
    public final TextView driverLicenseIssueDateText;

    /**
     * The Number and ExperienceFrom groups pair a TextInputLayout with a TextInputEditText. Typed
     * input is read from the TextInputEditText field, while the TextInputLayout wraps it and can
     * show hints or errors around it.
     */
    @NonNull
    public final TextInputLayout driverLicenseNumberContainer;

    @NonNull
    public final TextView driverLicenseNumberLabel;

    @NonNull
    public final ConstraintLayout driverLicenseNumberLayout;

    @NonNull
    public final TextInputEditText driverLicenseNumberText;

    @NonNull
    public final TextInputLayout drivingExperienceFromContainer;

    @NonNull
    public final TextView drivingExperienceFromLabel;

    @NonNull
    public final ConstraintLayout drivingExperienceFromLayout;

    @NonNull
    public final TextInputEditText drivingExperienceFromText;

    /**
     * The two makePhoto groups each pair a ConstraintLayout with a TextView label, following the
     * same container-plus-label pattern as the bottom buttons.
     */
    @NonNull
    public final ConstraintLayout makePhotoDriverLicenseBack;

    @NonNull
    public final TextView makePhotoDriverLicenseBackText;

    @NonNull
    public final ConstraintLayout makePhotoDriverLicenseFront;

    @NonNull
    public final TextView makePhotoDriverLicenseFrontText;

    @NonNull
    public final ConstraintLayout mediaContainer;

    @NonNull
    public final ImageView mediaImage;

    /**
     * A WebView sits beside the ImageView mediaImage inside mediaContainer. Both are always bound,
     * so code that shows one media type must hide the other itself; the binding does not switch
     * between them.
     */
    @NonNull
    public final WebView mediaVideo;

    @NonNull
    public final ConstraintLayout nextButton;

    @NonNull
    public final ImageView nextButtonIcon;

    @NonNull
    public final TextView nextButtonText;

    @NonNull
    public final ConstraintLayout prevButton;

    @NonNull
    public final ImageView prevButtonIcon;

    @NonNull
    public final TextView prevButtonText;

    /**
     * NestedScrollView from AndroidX, typed here so callers can scroll it or read its position
     * without casting.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView stageTitle;

    /**
     * A project class from the custom_views package; bind casts to it, so the layout must place
     * exactly this class, or a subclass, at this id.
     */
    @NonNull
    public final CustomSwipeToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ImageView toolbarBackground;

    /**
     * Private, so bind is the only caller. Parameters follow the same order as the field
     * declarations and as bind's argument list. Many share a type, so swapping two of the same
     * type would still compile yet wire the wrong views; keep all three lists in step when adding
     * or removing a view.
     */
    private FragmentAutoRegistrationStage2Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout bottomButtonsContainer,
            @NonNull final ConstraintLayout bottomContainer,
            @NonNull final ConstraintLayout changeTypeButton, @NonNull final ImageView changeTypeIcon,
            @NonNull final TextView changeTypeText, @NonNull final ConstraintLayout dataTypeForms,
            @NonNull final ConstraintLayout dataTypePhoto, @NonNull final ConstraintLayout dismissButton,
            @NonNull final TextView dismissText,
            @NonNull final RoundedImageView driverLicenseBackContainer,
            @NonNull final View driverLicenseBackDivider,
            @NonNull final RoundedImageView driverLicenseBackImage,
            @NonNull final ConstraintLayout driverLicenseBackLayout,
            @NonNull final TextView driverLicenseBackTitle,
            @NonNull final ConstraintLayout driverLicenseCountryContainer,
            @NonNull final ImageView driverLicenseCountryImage,
            @NonNull final TextView driverLicenseCountryLabel,
            @NonNull final ConstraintLayout driverLicenseCountryLayout,
            @NonNull final TextView driverLicenseCountryText,
            @NonNull final ConstraintLayout driverLicenseEndDateContainer,
            @NonNull final ImageView driverLicenseEndDateImage,
            @NonNull final TextView driverLicenseEndDateLabel,
            @NonNull final ConstraintLayout driverLicenseEndDateLayout,
            @NonNull final TextView driverLicenseEndDateText,
            @NonNull final RoundedImageView driverLicenseFrontContainer,
            @NonNull final View driverLicenseFrontDivider,
            @NonNull final RoundedImageView driverLicenseFrontImage,
            @NonNull final ConstraintLayout driverLicenseFrontLayout,
            @NonNull final TextView driverLicenseFrontTitle,
            @NonNull final ConstraintLayout driverLicenseIssueDateContainer,
            @NonNull final ImageView driverLicenseIssueDateImage,
            @NonNull final TextView driverLicenseIssueDateLabel,
            @NonNull final ConstraintLayout driverLicenseIssueDateLayout,
            @NonNull final TextView driverLicenseIssueDateText,
            @NonNull final TextInputLayout driverLicenseNumberContainer,
            @NonNull final TextView driverLicenseNumberLabel,
            @NonNull final ConstraintLayout driverLicenseNumberLayout,
            @NonNull final TextInputEditText driverLicenseNumberText,
            @NonNull final TextInputLayout drivingExperienceFromContainer,
            @NonNull final TextView drivingExperienceFromLabel,
            @NonNull final ConstraintLayout drivingExperienceFromLayout,
            @NonNull final TextInputEditText drivingExperienceFromText,
            @NonNull final ConstraintLayout makePhotoDriverLicenseBack,
            @NonNull final TextView makePhotoDriverLicenseBackText,
            @NonNull final ConstraintLayout makePhotoDriverLicenseFront,
            @NonNull final TextView makePhotoDriverLicenseFrontText,
            @NonNull final ConstraintLayout mediaContainer, @NonNull final ImageView mediaImage,
            @NonNull final WebView mediaVideo, @NonNull final ConstraintLayout nextButton,
            @NonNull final ImageView nextButtonIcon, @NonNull final TextView nextButtonText,
            @NonNull final ConstraintLayout prevButton, @NonNull final ImageView prevButtonIcon,
            @NonNull final TextView prevButtonText, @NonNull final NestedScrollView scrollContainer,
            @NonNull final TextView stageTitle,
            @NonNull final CustomSwipeToRefreshLayout swipeRefreshLayout,
            @NonNull final ImageView toolbarBackground) {
        // Plain assignments with no checks. Non-null values are guaranteed by bind before it calls
        // this constructor, not by anything done here.
        this.rootView = rootView;
        this.bottomButtonsContainer = bottomButtonsContainer;
        this.bottomContainer = bottomContainer;
        this.changeTypeButton = changeTypeButton;
        this.changeTypeIcon = changeTypeIcon;
        this.changeTypeText = changeTypeText;
        this.dataTypeForms = dataTypeForms;
        this.dataTypePhoto = dataTypePhoto;
        this.dismissButton = dismissButton;
        this.dismissText = dismissText;
        this.driverLicenseBackContainer = driverLicenseBackContainer;
        this.driverLicenseBackDivider = driverLicenseBackDivider;
        this.driverLicenseBackImage = driverLicenseBackImage;
        this.driverLicenseBackLayout = driverLicenseBackLayout;
        this.driverLicenseBackTitle = driverLicenseBackTitle;
        this.driverLicenseCountryContainer = driverLicenseCountryContainer;
        this.driverLicenseCountryImage = driverLicenseCountryImage;
        this.driverLicenseCountryLabel = driverLicenseCountryLabel;
        this.driverLicenseCountryLayout = driverLicenseCountryLayout;
        this.driverLicenseCountryText = driverLicenseCountryText;
        this.driverLicenseEndDateContainer = driverLicenseEndDateContainer;
        this.driverLicenseEndDateImage = driverLicenseEndDateImage;
        this.driverLicenseEndDateLabel = driverLicenseEndDateLabel;
        this.driverLicenseEndDateLayout = driverLicenseEndDateLayout;
        this.driverLicenseEndDateText = driverLicenseEndDateText;
        this.driverLicenseFrontContainer = driverLicenseFrontContainer;
        this.driverLicenseFrontDivider = driverLicenseFrontDivider;
        this.driverLicenseFrontImage = driverLicenseFrontImage;
        this.driverLicenseFrontLayout = driverLicenseFrontLayout;
        this.driverLicenseFrontTitle = driverLicenseFrontTitle;
        this.driverLicenseIssueDateContainer = driverLicenseIssueDateContainer;
        this.driverLicenseIssueDateImage = driverLicenseIssueDateImage;
        this.driverLicenseIssueDateLabel = driverLicenseIssueDateLabel;
        this.driverLicenseIssueDateLayout = driverLicenseIssueDateLayout;
        this.driverLicenseIssueDateText = driverLicenseIssueDateText;
        this.driverLicenseNumberContainer = driverLicenseNumberContainer;
        this.driverLicenseNumberLabel = driverLicenseNumberLabel;
        this.driverLicenseNumberLayout = driverLicenseNumberLayout;
        this.driverLicenseNumberText = driverLicenseNumberText;
        this.drivingExperienceFromContainer = drivingExperienceFromContainer;
        this.drivingExperienceFromLabel = drivingExperienceFromLabel;
        this.drivingExperienceFromLayout = drivingExperienceFromLayout;
        this.drivingExperienceFromText = drivingExperienceFromText;
        this.makePhotoDriverLicenseBack = makePhotoDriverLicenseBack;
        this.makePhotoDriverLicenseBackText = makePhotoDriverLicenseBackText;
        this.makePhotoDriverLicenseFront = makePhotoDriverLicenseFront;
        this.makePhotoDriverLicenseFrontText = makePhotoDriverLicenseFrontText;
        this.mediaContainer = mediaContainer;
        this.mediaImage = mediaImage;
        this.mediaVideo = mediaVideo;
        this.nextButton = nextButton;
        this.nextButtonIcon = nextButtonIcon;
        this.nextButtonText = nextButtonText;
        this.prevButton = prevButton;
        this.prevButtonIcon = prevButtonIcon;
        this.prevButtonText = prevButtonText;
        this.scrollContainer = scrollContainer;
        this.stageTitle = stageTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // Every field is final and set once here, so the references cannot be changed later.
        this.toolbarBackground = toolbarBackground;
    }

    /**
     * Part of the ViewBinding contract. The return type is narrowed to ConstraintLayout, which
     * matches the cast bind applied to the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call. After inflate with attachToParent false, this root
        // has no parent until the caller adds it somewhere.
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attach. With a null parent, LayoutInflater
     * creates no LayoutParams for the root, so the root element's layout_width and layout_height
     * are not applied until it is added to a container.
     */
    @NonNull
    public static FragmentAutoRegistrationStage2Binding inflate(
            @NonNull final LayoutInflater inflater) {
        // Delegates to the three-argument overload, so both entry points share one path through
        // bind.
        return inflate(inflater, null, false);
    }

    /**
     * Gives the inflater a parent to build LayoutParams from while choosing separately whether to
     * attach the root.
     */
    @NonNull
    public static FragmentAutoRegistrationStage2Binding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passes false to the inflater and attaches separately below. With attachToRoot true,
        // LayoutInflater returns the parent rather than the layout's root, and bind would then be
        // searching from the wrong view.
        final View root = inflater.inflate(R.layout.fragment_auto_registration_stage2, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly. With attachToParent false, parent may be null.
        if (attachToParent) {
            // Appends root as the parent's last child, using the LayoutParams the inflater built
            // from parent.
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing the exception is thrown while root is
        // already a child of parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view, not only one from inflate, provided it is a
     * ConstraintLayout with every required id somewhere below it.
     */
    @NonNull
    public static FragmentAutoRegistrationStage2Binding bind(@NonNull final View rootView) {
        // Always holds the constant of the lookup in progress, so after a break it still names the
        // view that came back null.
        int id;
        // Labeled block: each failed lookup breaks out to the exception code after it, and the
        // only other way out is the return at its end. A binding is therefore built only when all
        // lookups succeed.
        missingId: {
            // Lookups run in field declaration order. When several ids are missing, only the first
            // one in this order is reported.
            id = R.id.bottomButtonsContainer;
            // findChildViewById searches the views below rootView, not rootView itself. A view
            // found under the id but of another class fails at this cast with ClassCastException
            // rather than with the missing-id message.
            final ConstraintLayout bottomButtonsContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            // null here means no descendant carries this id. That can happen when the layout omits
            // it, or when bind is given a view that is not this layout's root.
            if (bottomButtonsContainer == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            final ConstraintLayout bottomContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.changeTypeButton;
            final ConstraintLayout changeTypeButton = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (changeTypeButton == null) {
                break missingId;
            }

            id = R.id.changeTypeIcon;
            final ImageView changeTypeIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (changeTypeIcon == null) {
                break missingId;
            }

            id = R.id.changeTypeText;
            final TextView changeTypeText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (changeTypeText == null) {
                break missingId;
            }

            id = R.id.dataTypeForms;
            final ConstraintLayout dataTypeForms = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (dataTypeForms == null) {
                break missingId;
            }

            id = R.id.dataTypePhoto;
            final ConstraintLayout dataTypePhoto = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (dataTypePhoto == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            final ConstraintLayout dismissButton = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.dismissText;
            final TextView dismissText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (dismissText == null) {
                break missingId;
            }

            id = R.id.driverLicenseBackContainer;
            // Cast to RoundedImageView, so the layout must use that class here, not a plain
            // ImageView or a layout.
            final RoundedImageView driverLicenseBackContainer = (RoundedImageView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseBackContainer == null) {
                break missingId;
            }

            id = R.id.driverLicenseBackDivider;
            // No cast, matching the View field type. Any class at this id passes, and only its
            // absence triggers the break.
            final View driverLicenseBackDivider = ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseBackDivider == null) {
                break missingId;
            }

            id = R.id.driverLicenseBackImage;
            final RoundedImageView driverLicenseBackImage = (RoundedImageView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseBackImage == null) {
                break missingId;
            }

            id = R.id.driverLicenseBackLayout;
            final ConstraintLayout driverLicenseBackLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseBackLayout == null) {
                break missingId;
            }

            id = R.id.driverLicenseBackTitle;
            final TextView driverLicenseBackTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseBackTitle == null) {
                break missingId;
            }

            id = R.id.driverLicenseCountryContainer;
            final ConstraintLayout driverLicenseCountryContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseCountryContainer == null) {
                break missingId;
            }

            id = R.id.driverLicenseCountryImage;
            final ImageView driverLicenseCountryImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseCountryImage == null) {
                break missingId;
            }

            id = R.id.driverLicenseCountryLabel;
            final TextView driverLicenseCountryLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseCountryLabel == null) {
                break missingId;
            }

            id = R.id.driverLicenseCountryLayout;
            final ConstraintLayout driverLicenseCountryLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseCountryLayout == null) {
                break missingId;
            }

            id = R.id.driverLicenseCountryText;
            final TextView driverLicenseCountryText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseCountryText == null) {
                break missingId;
            }

            id = R.id.driverLicenseEndDateContainer;
            final ConstraintLayout driverLicenseEndDateContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseEndDateContainer == null) {
                break missingId;
            }

            id = R.id.driverLicenseEndDateImage;
            final ImageView driverLicenseEndDateImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseEndDateImage == null) {
                break missingId;
            }

            id = R.id.driverLicenseEndDateLabel;
            final TextView driverLicenseEndDateLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseEndDateLabel == null) {
                break missingId;
            }

            id = R.id.driverLicenseEndDateLayout;
            final ConstraintLayout driverLicenseEndDateLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseEndDateLayout == null) {
                break missingId;
            }

            id = R.id.driverLicenseEndDateText;
            final TextView driverLicenseEndDateText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseEndDateText == null) {
                break missingId;
            }

            id = R.id.driverLicenseFrontContainer;
            final RoundedImageView driverLicenseFrontContainer = (RoundedImageView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseFrontContainer == null) {
                break missingId;
            }

            id = R.id.driverLicenseFrontDivider;
            final View driverLicenseFrontDivider = ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseFrontDivider == null) {
                break missingId;
            }

            id = R.id.driverLicenseFrontImage;
            final RoundedImageView driverLicenseFrontImage = (RoundedImageView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseFrontImage == null) {
                break missingId;
            }

            id = R.id.driverLicenseFrontLayout;
            final ConstraintLayout driverLicenseFrontLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseFrontLayout == null) {
                break missingId;
            }

            id = R.id.driverLicenseFrontTitle;
            final TextView driverLicenseFrontTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseFrontTitle == null) {
                break missingId;
            }

            id = R.id.driverLicenseIssueDateContainer;
            final ConstraintLayout driverLicenseIssueDateContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseIssueDateContainer == null) {
                break missingId;
            }

            id = R.id.driverLicenseIssueDateImage;
            final ImageView driverLicenseIssueDateImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseIssueDateImage == null) {
                break missingId;
            }

            id = R.id.driverLicenseIssueDateLabel;
            final TextView driverLicenseIssueDateLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseIssueDateLabel == null) {
                break missingId;
            }

            id = R.id.driverLicenseIssueDateLayout;
            final ConstraintLayout driverLicenseIssueDateLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseIssueDateLayout == null) {
                break missingId;
            }

            id = R.id.driverLicenseIssueDateText;
            final TextView driverLicenseIssueDateText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseIssueDateText == null) {
                break missingId;
            }

            id = R.id.driverLicenseNumberContainer;
            // TextInputLayout from the Material library; its paired TextInputEditText is looked up
            // separately below by its own id rather than taken from this layout's child.
            final TextInputLayout driverLicenseNumberContainer = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseNumberContainer == null) {
                break missingId;
            }

            id = R.id.driverLicenseNumberLabel;
            final TextView driverLicenseNumberLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseNumberLabel == null) {
                break missingId;
            }

            id = R.id.driverLicenseNumberLayout;
            final ConstraintLayout driverLicenseNumberLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseNumberLayout == null) {
                break missingId;
            }

            id = R.id.driverLicenseNumberText;
            // Looked up by id, like the other views, rather than through the TextInputLayout's own
            // accessor.
            final TextInputEditText driverLicenseNumberText = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseNumberText == null) {
                break missingId;
            }

            id = R.id.drivingExperienceFromContainer;
            final TextInputLayout drivingExperienceFromContainer = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
            if (drivingExperienceFromContainer == null) {
                break missingId;
            }

            id = R.id.drivingExperienceFromLabel;
            final TextView drivingExperienceFromLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (drivingExperienceFromLabel == null) {
                break missingId;
            }

            id = R.id.drivingExperienceFromLayout;
            final ConstraintLayout drivingExperienceFromLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (drivingExperienceFromLayout == null) {
                break missingId;
            }

            id = R.id.drivingExperienceFromText;
            final TextInputEditText drivingExperienceFromText = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
            if (drivingExperienceFromText == null) {
                break missingId;
            }

            id = R.id.makePhotoDriverLicenseBack;
            final ConstraintLayout makePhotoDriverLicenseBack = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (makePhotoDriverLicenseBack == null) {
                break missingId;
            }

            id = R.id.makePhotoDriverLicenseBackText;
            final TextView makePhotoDriverLicenseBackText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (makePhotoDriverLicenseBackText == null) {
                break missingId;
            }

            id = R.id.makePhotoDriverLicenseFront;
            final ConstraintLayout makePhotoDriverLicenseFront = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (makePhotoDriverLicenseFront == null) {
                break missingId;
            }

            id = R.id.makePhotoDriverLicenseFrontText;
            final TextView makePhotoDriverLicenseFrontText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (makePhotoDriverLicenseFrontText == null) {
                break missingId;
            }

            id = R.id.mediaContainer;
            final ConstraintLayout mediaContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.mediaImage;
            final ImageView mediaImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (mediaImage == null) {
                break missingId;
            }

            id = R.id.mediaVideo;
            // The WebView is created during inflation even if it is hidden, so binding this layout
            // always builds it.
            final WebView mediaVideo = (WebView)ViewBindings.findChildViewById(rootView, id);
            if (mediaVideo == null) {
                break missingId;
            }

            id = R.id.nextButton;
            final ConstraintLayout nextButton = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.nextButtonIcon;
            final ImageView nextButtonIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (nextButtonIcon == null) {
                break missingId;
            }

            id = R.id.nextButtonText;
            final TextView nextButtonText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (nextButtonText == null) {
                break missingId;
            }

            id = R.id.prevButton;
            final ConstraintLayout prevButton = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.prevButtonIcon;
            final ImageView prevButtonIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (prevButtonIcon == null) {
                break missingId;
            }

            id = R.id.prevButtonText;
            final TextView prevButtonText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (prevButtonText == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            final NestedScrollView scrollContainer = (NestedScrollView)ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.stageTitle;
            final TextView stageTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (stageTitle == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // A view of the project's own class; if the layout places the library's base
            // swipe-refresh class here instead, the cast fails.
            final CustomSwipeToRefreshLayout swipeRefreshLayout = (CustomSwipeToRefreshLayout)ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbarBackground;
            // Last lookup; reaching the line after this check means every required view was found.
            final ImageView toolbarBackground = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            // The same cast as the root field: a root that is not a ConstraintLayout fails here
            // with ClassCastException, after all lookups have already succeeded. The argument
            // order must match the constructor's parameter list.
            return new FragmentAutoRegistrationStage2Binding((ConstraintLayout) rootView, bottomButtonsContainer,
                    bottomContainer, changeTypeButton, changeTypeIcon, changeTypeText, dataTypeForms,
                    dataTypePhoto, dismissButton, dismissText, driverLicenseBackContainer,
                    driverLicenseBackDivider, driverLicenseBackImage, driverLicenseBackLayout,
                    driverLicenseBackTitle, driverLicenseCountryContainer, driverLicenseCountryImage,
                    driverLicenseCountryLabel, driverLicenseCountryLayout, driverLicenseCountryText,
                    driverLicenseEndDateContainer, driverLicenseEndDateImage, driverLicenseEndDateLabel,
                    driverLicenseEndDateLayout, driverLicenseEndDateText, driverLicenseFrontContainer,
                    driverLicenseFrontDivider, driverLicenseFrontImage, driverLicenseFrontLayout,
                    driverLicenseFrontTitle, driverLicenseIssueDateContainer, driverLicenseIssueDateImage,
                    driverLicenseIssueDateLabel, driverLicenseIssueDateLayout, driverLicenseIssueDateText,
                    driverLicenseNumberContainer, driverLicenseNumberLabel, driverLicenseNumberLayout,
                    driverLicenseNumberText, drivingExperienceFromContainer, drivingExperienceFromLabel,
                    drivingExperienceFromLayout, drivingExperienceFromText, makePhotoDriverLicenseBack,
                    makePhotoDriverLicenseBackText, makePhotoDriverLicenseFront,
                    makePhotoDriverLicenseFrontText, mediaContainer, mediaImage, mediaVideo, nextButton,
                    nextButtonIcon, nextButtonText, prevButton, prevButtonIcon, prevButtonText,
                    scrollContainer, stageTitle, swipeRefreshLayout, toolbarBackground);
        }
        // Reached only through a break. getResourceName turns the numeric id into
        // package:type/entry form. For example, if dismissText is missing but every earlier view
        // is present, id equals R.id.dismissText and the name ends in ":id/dismissText".
        final String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block. inflate passes it on unchanged,
        // and the message is the fixed prefix followed by the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
