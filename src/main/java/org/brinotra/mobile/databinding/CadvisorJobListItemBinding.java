/*
 * Holds typed references to the views of the cadvisor_job_list_item layout: two LinearLayout
 * containers, three text views, an image and a CardView, all under a LinearLayout root. Every
 * instance comes from bind, called either directly on an existing root or through an inflate
 * overload. bind searches the seven IDs in a fixed order and returns a binding only when all are
 * present. A missing ID ends the search at once with a NullPointerException naming it, and a root
 * of another type fails the final cast.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class CadvisorJobListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerEducation;

    @NonNull
    public final LinearLayout containerSalary;

    @NonNull
    public final TextView jobEducation;

    @NonNull
    public final ImageView jobProfilePic;

    @NonNull
    public final TextView jobSalary;

    @NonNull
    public final TextView jobTitle;

    /**
     * Looked up by ID under the root, while getRoot returns the LinearLayout root.
     */
    @NonNull
    public final CardView parentCardView;

    private CadvisorJobListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerEducation, @NonNull LinearLayout containerSalary,
            @NonNull TextView jobEducation, @NonNull ImageView jobProfilePic,
            @NonNull TextView jobSalary, @NonNull TextView jobTitle,
            @NonNull CardView parentCardView) {
        this.rootView = rootView;
        this.containerEducation = containerEducation;
        this.containerSalary = containerSalary;
        this.jobEducation = jobEducation;
        this.jobProfilePic = jobProfilePic;
        this.jobSalary = jobSalary;
        this.jobTitle = jobTitle;
        this.parentCardView = parentCardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a root with no parent, so the caller must attach it.
     */
    @NonNull
    public static CadvisorJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CadvisorJobListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take the root's layout params
        // from the parent, while bind still receives the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cadvisor_job_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CadvisorJobListItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error path can name it.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so only the first missing ID
            // of the seven is reported.
            id = R.id.container_education;
            LinearLayout containerEducation = rootView.findViewById(id);
            if (containerEducation == null) {
                break missingId;
            }

            id = R.id.container_salary;
            LinearLayout containerSalary = rootView.findViewById(id);
            if (containerSalary == null) {
                break missingId;
            }

            id = R.id.job_education;
            TextView jobEducation = rootView.findViewById(id);
            if (jobEducation == null) {
                break missingId;
            }

            id = R.id.job_profile_pic;
            ImageView jobProfilePic = rootView.findViewById(id);
            if (jobProfilePic == null) {
                break missingId;
            }

            id = R.id.job_salary;
            TextView jobSalary = rootView.findViewById(id);
            if (jobSalary == null) {
                break missingId;
            }

            id = R.id.job_title;
            TextView jobTitle = rootView.findViewById(id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.parentCardView;
            CardView parentCardView = rootView.findViewById(id);
            if (parentCardView == null) {
                break missingId;
            }

            return new CadvisorJobListItemBinding((LinearLayout) rootView, containerEducation,
                    containerSalary, jobEducation, jobProfilePic, jobSalary, jobTitle,
                    parentCardView);
        }
        // For example, if the first four views are found and the fifth is not, the resource name
        // of job_salary goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
