/*
 * Shows the list of filter categories in a RecyclerView and tells the host activity which
 * category's options to load. The host must implement FilterEventListener. It supplies the
 * categories and the current type, and it receives loadOptionFragment calls both when the list is
 * first built and when a row is clicked. The adapter is kept informed of the highlighted category
 * through updateType.
 */
package org.brinotra.mobile.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.adapters.FGroupAdapter;

public class FGroupFragment extends Fragment implements FGroupAdapter.OnGroupItemClickListener {

    private RecyclerView mRecyclerView;
    private List<FS> mFSFilters;
    private FGroupAdapter mGroupAdapter;
    private Context mContext;

    public FGroupFragment() {

    }

    public static Fragment newInstance() {
        return new FGroupFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.framgent_filter_options, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the host does not implement FilterEventListener, no adapter is created and the list
        // stays empty. Later calls to notifySelectedItem then do nothing, because mGroupAdapter
        // remains null.
        if (mContext instanceof FilterEventListener) {
            mFSFilters = ((FilterEventListener) mContext).getCategories();

            mGroupAdapter = new FGroupAdapter(mFSFilters, this);
            mRecyclerView.setAdapter(mGroupAdapter);

            // Selects the category that matches the host's current type as soon as the list
            // exists, so an option pane is loaded without a click.
            notifySelectedItem();
        }
    }

    public void notifySelectedItem() {
        if (mContext instanceof FilterEventListener && mGroupAdapter != null) {
            String rawType = ((FilterEventListener) mContext).getType();
            // Only the first category whose isCurrentOptions accepts the host's type is
            // highlighted and loaded. If none matches, nothing changes.
            for (FS fs : mFSFilters) {
                if (fs.isCurrentOptions(rawType)) {
                    mGroupAdapter.updateType(fs.getFieldName());
                    ((FilterEventListener) mContext).loadOptionFragment(fs);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (mFSFilters == null) {
            return;
        }
        // Positions outside the category list are ignored rather than indexing out of bounds.
        if (position >= 0 && position < mFSFilters.size()) {
            FS fs = mFSFilters.get(position);

            if (mGroupAdapter != null) {
                mGroupAdapter.updateType(fs.getFieldName());
                if (mContext instanceof FilterEventListener) {
                    ((FilterEventListener) mContext).loadOptionFragment(fs);
                }
            }
        }
    }
}
