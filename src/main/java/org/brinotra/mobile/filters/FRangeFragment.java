/*
 * Lets the user pick a numeric range for one filter with a two-thumb seek bar and stores the
 * result as a min and max pair in the filter's selected list. The Filter arrives through the
 * arguments bundle. onActivityCreated sets the bar's bounds and thumbs from it. Releasing a thumb
 * rewrites the selection and asks the host FilterEventListener to run a new request, while
 * dragging only updates the two labels.
 */
package org.brinotra.mobile.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.uicomponent.RangeSeekBar;

public class FRangeFragment extends Fragment implements RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {

    private RangeSeekBar<Integer> mRangeSeekBar;
    private TextView mTextViewMin;
    private TextView mTextViewMax;
    private Filter mFilter;
    private Context mContext;

    public static FRangeFragment newInstance(Filter filter) {
        Bundle args = new Bundle();
        args.putParcelable("filter", filter);
        FRangeFragment fragment = new FRangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FRangeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_range_bar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRangeSeekBar = view.findViewById(R.id.seek_bar);
        mTextViewMin = view.findViewById(R.id.text_min);
        mTextViewMax = view.findViewById(R.id.text_max);
        // The listener is set before the bar's values are loaded in onActivityCreated.
        mRangeSeekBar.setOnRangeSeekBarChangeListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mFilter = args.getParcelable("filter");
        }

        if (mFilter != null) {
            mTextViewMin.setTypeface(TypefaceUtils.getOpenSens(mContext));
            mTextViewMax.setTypeface(TypefaceUtils.getOpenSens(mContext));

            // The bar's bounds come from the filter's min and max before any thumb is placed.
            mRangeSeekBar.setRangeValues(mFilter.getMin(), mFilter.getMax());

            int count = 0;
            // Entries are read in order: the first sets the min thumb and every later entry sets
            // the max thumb, so with [2, 7] the range becomes 2..7. An empty list leaves the
            // thumbs where the bar put them.
            for (Integer i : mFilter.getSelected()) {
                if (count == 0) {
                    mRangeSeekBar.setSelectedMinValue(i);
                } else {
                    mRangeSeekBar.setSelectedMaxValue(i);
                }
                count += 1;
            }
        }
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
        if (mContext instanceof FilterEventListener && mFilter != null) {
            // Both thumbs on the same value: widen the range by one step so it never collapses
            if (minValue.equals(maxValue)) {
                // With no earlier selection, a collapse at the lower bound widens upward and any
                // other collapse widens downward. For bounds 0..10, thumbs at 0,0 become 0..1, and
                // thumbs at 5,5 become 4..5.
                if (mFilter.getSelected().isEmpty()) {
                    if (minValue.equals(mFilter.getMin())) {
                        maxValue = maxValue + 1;
                    } else {
                        minValue = minValue - 1;
                    }
                } else {
                    // Only the first stored value is checked, because the loop breaks after one
                    // pass. With a stored range [3, 8], thumbs at 3,3 become 3..4 because 3 was
                    // the old minimum, and thumbs at 8,8 become 7..8.
                    for (int i : mFilter.getSelected()) {
                        if (i == minValue) {
                            maxValue = maxValue + 1;
                        } else {
                            minValue = minValue - 1;
                        }
                        break;
                    }
                }

                // Moves the thumbs to the widened values so the bar matches what is stored.
                mRangeSeekBar.setSelectedMinValue(minValue);
                mRangeSeekBar.setSelectedMaxValue(maxValue);
            }

            // Afterward the selected list always holds exactly two entries, min then max, which is
            // the order onActivityCreated reads back.
            mFilter.getSelected().clear();
            mFilter.getSelected().add(minValue);
            mFilter.getSelected().add(maxValue);

            ((FilterEventListener) mContext).makeRequest(mFilter.getFieldName());
        }
    }

    @Override
    public void onDragRangeValuesChanged(int minValue, int maxValue) {
        mTextViewMin.setText(String.valueOf(minValue));
        mTextViewMax.setText(String.valueOf(maxValue));
    }
}
