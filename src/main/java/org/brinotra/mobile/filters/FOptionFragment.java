/*
 * Shows one filter's options as a list that can be searched and checked, and records the picks in
 * the filter's selected list. The Filter comes in through the arguments bundle and is read in
 * onActivityCreated. Each click updates the selection and then asks the host FilterEventListener
 * to run a new request for the filter's field. The search box passes each change of text to the
 * adapter's Filter.
 */
package org.brinotra.mobile.filters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.adapters.FOptionsAdapter;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class FOptionFragment extends Fragment implements FOptionsAdapter.OnOptionClickListener {
    private RecyclerView mRecyclerView;
    private FOptionsAdapter mOptionsAdapter;

    private Context mContext;
    /**
     * The filter's own option list. In single-select mode every entry here is unchecked before the
     * clicked option is checked.
     */
    private List<Filter.Option> mOptions;
    /**
     * A copy of the options passed to the adapter alongside mOptions. Clicked positions are looked
     * up in this list, not in mOptions.
     */
    private List<Filter.Option> fOptions;
    private Filter mFilter;

    private boolean isMultiSelection;
    private SearchView mSearchView;

    public static FOptionFragment newInstance(Filter filter) {
        Bundle args = new Bundle();
        args.putParcelable("filter", filter);
        FOptionFragment fragment = new FOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FOptionFragment() {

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
        mSearchView = view.findViewById(R.id.search_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mFilter = args.getParcelable("filter");
        }

        if (mFilter != null) {
            mOptions = mFilter.getOptions();
            // Only the "checkbox" field type allows several options to be checked; every other
            // type behaves as a single choice.
            isMultiSelection = "checkbox".equals(mFilter.getFieldType());

            fOptions = new ArrayList<>(mOptions);

            mOptionsAdapter = new FOptionsAdapter(mOptions, fOptions, isMultiSelection, this);
            mRecyclerView.setAdapter(mOptionsAdapter);

            // The search box appears only when the filter enables search. Its hint is built from
            // the capitalised field name.
            mSearchView.setVisibility(mFilter.isSearchEnabled() ? View.VISIBLE : View.GONE);
            mSearchView.setQueryHint("Search " + StringUtils.capitalize(mFilter.getFieldName()));

        }
        // Gives the search box a rounded, transparent background with a thin grey outline. It is
        // applied even when no filter was passed.
        mSearchView.setBackground(
                new ShapeDrawable()
                        .shapeType(GradientDrawable.RECTANGLE)
                        .cornerRadius(Utils.dpToPx(4))
                        .shapeColor(ContextCompat.getColor(mContext, R.color.transparent))
                        .strokeColor(ContextCompat.getColor(mContext, R.color.color_light_grey_2))
                        .strokeWidth(Utils.dpToPx(1))
                        .createShape(mContext)
        );
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, because filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change of text, including clearing the box, re-runs the adapter's filter
                // over the options.
                mOptionsAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    /**
     * Redraws every row so that checked states changed elsewhere become visible.
     */
    public void notifySelectedItem() {
        if (mOptionsAdapter != null) {
            mOptionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOptionClicked(int position) {
        if (fOptions == null || mFilter == null) {
            return;
        }
        if (position >= 0 && position < fOptions.size()) {
            Filter.Option option = fOptions.get(position);

            if (!isMultiSelection) {
                // Tapping the option that is already chosen in single-select mode returns early,
                // so no request is sent.
                if (option.isChecked()) {
                    return;
                }
                for (Filter.Option o : mOptions) {
                    o.setChecked(false);
                }
                option.setChecked(true);
                // In single-select mode the selected list is replaced with just the one clicked
                // id.
                mFilter.getSelected().clear();
                mFilter.getSelected().add(option.getId());
            } else {
                // In multi-select mode a click toggles the option, and its id is added to or
                // removed from the selected list to match.
                option.setChecked(!option.isChecked());

                if (option.isChecked()) {
                    mFilter.getSelected().add(option.getId());
                } else {
                    mFilter.getSelected().remove(option.getId());
                }
            }

            // Every change in selection sends the field name to the host so it can request fresh
            // results.
            if (mContext instanceof FilterEventListener) {
                ((FilterEventListener) mContext).makeRequest(mFilter.getFieldName());
            }
        }
    }
}
