/*
 * Wraps a layout whose root view is itself a RecyclerView and exposes it through both getRoot and
 * the recyclerView field. inflate builds the tree from R.layout.content_college_department and
 * passes it to bind, which needs no child lookups.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

public final class ContentCollegeDepartmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ContentCollegeDepartmentBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCollegeDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCollegeDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the RecyclerView itself; with
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.content_college_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCollegeDepartmentBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView; a root
        // that is not a RecyclerView fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ContentCollegeDepartmentBinding((RecyclerView) rootView, recyclerView);
    }
}
