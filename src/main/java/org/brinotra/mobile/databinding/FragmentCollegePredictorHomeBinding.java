/*
 * Gives typed access to the views of fragment_college_predictor_home. The root is a
 * NestedScrollView holding a RecyclerView, a TextView and a ViewStub. Both inflate overloads build
 * the view tree and hand it to bind. bind finds each child by id once, in a fixed order, and
 * either builds the holder or throws naming the first id not found. All fields are final and set
 * only by the private constructor, so a holder can only come from bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentCollegePredictorHomeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView fullVersionList;

    @NonNull
    public final TextView notRecord;

    @NonNull
    public final NestedScrollView parent;

    @NonNull
    public final ViewStub stubError;

    private FragmentCollegePredictorHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView fullVersionList, @NonNull TextView notRecord,
            @NonNull NestedScrollView parent, @NonNull ViewStub stubError) {
        this.rootView = rootView;
        this.fullVersionList = fullVersionList;
        this.notRecord = notRecord;
        this.parent = parent;
        this.stubError = stubError;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollegePredictorHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollegePredictorHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater take layout params from
        // parent without adding the view. The add is done by hand below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_college_predictor_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollegePredictorHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.fullVersionList;
            RecyclerView fullVersionList = (RecyclerView) rootView.findViewById(id);
            if (fullVersionList == null) {
                break missingId;
            }

            id = R.id.notRecord;
            TextView notRecord = (TextView) rootView.findViewById(id);
            if (notRecord == null) {
                break missingId;
            }

            NestedScrollView parent = (NestedScrollView) rootView;

            id = R.id.stub_error;
            ViewStub stubError = (ViewStub) rootView.findViewById(id);
            if (stubError == null) {
                break missingId;
            }

            return new FragmentCollegePredictorHomeBinding((NestedScrollView) rootView,
                    fullVersionList, notRecord, parent, stubError);
        }
        // id still holds the failed lookup: if fullVersionList was found but notRecord was not, id
        // is R.id.notRecord and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
