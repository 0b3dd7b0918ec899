/*
 * Binds the layout_alumni_card layout into typed references: name, company and designation text,
 * their icons, a close icon, the alumni image, front and back frames, a company row and a shadow
 * view. The two inflate overloads build the view tree and forward its root to bind. bind looks up
 * every child by id in a fixed order and stops at the first missing one. bind takes
 * layoutAlumniCard from the root itself rather than from a lookup, so it and getRoot refer to the
 * same FrameLayout. Callers reach every view through the final fields of the returned binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAlumniCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView alumniName;

    @NonNull
    public final TextView company;

    @NonNull
    public final TextView designation;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView iconCompany;

    @NonNull
    public final ImageView iconDesignation;

    @NonNull
    public final ImageView imageViewAlumni;

    /**
     * Same object as rootView, because bind assigns the cast root here instead of searching for a
     * child.
     */
    @NonNull
    public final FrameLayout layoutAlumniCard;

    /**
     * Found by id like layoutAlumniCardFront. Each lookup result is assigned to a typed local in
     * bind, so a view of another type under that id raises ClassCastException there instead of a
     * null check failing.
     */
    @NonNull
    public final FrameLayout layoutAlumniCardBack;

    @NonNull
    public final FrameLayout layoutAlumniCardFront;

    @NonNull
    public final RelativeLayout layoutCompany;

    @NonNull
    public final TextView name;

    @NonNull
    public final View viewShadow;

    /**
     * Private, so instances come only from bind. The parameter order matches the order of the
     * lookups in bind, so adding a view means changing the fields, this signature and bind
     * together.
     */
    private LayoutAlumniCardBinding(@NonNull FrameLayout rootView, @NonNull TextView alumniName,
            @NonNull TextView company, @NonNull TextView designation, @NonNull ImageView iconClose,
            @NonNull ImageView iconCompany, @NonNull ImageView iconDesignation,
            @NonNull ImageView imageViewAlumni, @NonNull FrameLayout layoutAlumniCard,
            @NonNull FrameLayout layoutAlumniCardBack, @NonNull FrameLayout layoutAlumniCardFront,
            @NonNull RelativeLayout layoutCompany, @NonNull TextView name,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.alumniName = alumniName;
        this.company = company;
        this.designation = designation;
        this.iconClose = iconClose;
        this.iconCompany = iconCompany;
        this.iconDesignation = iconDesignation;
        this.imageViewAlumni = imageViewAlumni;
        this.layoutAlumniCard = layoutAlumniCard;
        this.layoutAlumniCardBack = layoutAlumniCardBack;
        this.layoutAlumniCardFront = layoutAlumniCardFront;
        this.layoutCompany = layoutCompany;
        this.name = name;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlumniCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlumniCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the returned View is the card root. The parent, if
        // given, only supplies layout params until addView runs, and addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_alumni_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlumniCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id set to that view's id. For example, if icon_close
        // and view_shadow were both absent, the exception would name icon_close because it is
        // checked first.
        missingId: {
            id = R.id.alumni_name;
            TextView alumniName = rootView.findViewById(id);
            if (alumniName == null) {
                break missingId;
            }

            id = R.id.company;
            TextView company = rootView.findViewById(id);
            if (company == null) {
                break missingId;
            }

            id = R.id.designation;
            TextView designation = rootView.findViewById(id);
            if (designation == null) {
                break missingId;
            }

            id = R.id.icon_close;
            ImageView iconClose = rootView.findViewById(id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.icon_company;
            ImageView iconCompany = rootView.findViewById(id);
            if (iconCompany == null) {
                break missingId;
            }

            id = R.id.icon_designation;
            ImageView iconDesignation = rootView.findViewById(id);
            if (iconDesignation == null) {
                break missingId;
            }

            id = R.id.imageView_alumni;
            ImageView imageViewAlumni = rootView.findViewById(id);
            if (imageViewAlumni == null) {
                break missingId;
            }

            // No lookup and no null check here, because the root is the card frame. id still holds
            // R.id.imageView_alumni at this point, which is harmless because no break can happen
            // before the next assignment.
            FrameLayout layoutAlumniCard = (FrameLayout) rootView;

            id = R.id.layout_alumni_card_back;
            FrameLayout layoutAlumniCardBack = rootView.findViewById(id);
            if (layoutAlumniCardBack == null) {
                break missingId;
            }

            id = R.id.layout_alumni_card_front;
            FrameLayout layoutAlumniCardFront = rootView.findViewById(id);
            if (layoutAlumniCardFront == null) {
                break missingId;
            }

            id = R.id.layout_company;
            RelativeLayout layoutCompany = rootView.findViewById(id);
            if (layoutCompany == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                break missingId;
            }

            // The root is cast again for the private root field; a root that is not a FrameLayout
            // would already have failed at the earlier cast.
            return new LayoutAlumniCardBinding((FrameLayout) rootView, alumniName, company,
                    designation, iconClose, iconCompany, iconDesignation, imageViewAlumni,
                    layoutAlumniCard, layoutAlumniCardBack, layoutAlumniCardFront, layoutCompany,
                    name, viewShadow);
        }
        // Reached only through a break, with id naming the first missing view. getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
