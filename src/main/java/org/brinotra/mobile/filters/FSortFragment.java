/*
 * Shows the sort choices as radio buttons and writes the checked choice's key into the Sort passed
 * in the arguments. The labels and keys come from the host's getSorts, read when the fragment
 * attaches. onViewCreated pairs them with three fixed buttons in map order and checks the one that
 * matches the current Sort. Checking a button stores its key through onCheckedChanged.
 */
package org.brinotra.mobile.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseFilterActivity;

public class FSortFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    private Sort mSort;
    private LinkedHashMap<String, String> mSorts;

    public FSortFragment() {
    }

    public static FSortFragment newInstance(Sort sort) {
        Bundle args = new Bundle();
        args.putParcelable("sort", sort);
        FSortFragment fragment = new FSortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        // Attaching to a host that is not a BaseFilterActivity, or whose getSorts returns null,
        // throws IllegalStateException, so the fragment never runs without its sort map.
        if (context instanceof BaseFilterActivity) {
            mSorts = ((BaseFilterActivity) context).getSorts();
        }

        if (mSorts == null) {
            throw new IllegalStateException("getSorts() method is returning null value!!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort_1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup mRadioGroup = view.findViewById(R.id.radio_group);
        // The listener is set before the buttons are checked below. When setChecked(true) fires
        // it, the button's tag has not been set yet, so that first callback leaves mSort
        // unchanged.
        mRadioGroup.setOnCheckedChangeListener(this);

        Bundle args = getArguments();
        if (args != null) {
            mSort = args.getParcelable("sort");
        }

        if (mSort != null) {
            final RadioButton[] radioButtons = new RadioButton[mRadioGroup.getChildCount()];
            // The buttons are filled in the fixed order popularity, alphabetically, fees. Each is
            // paired with the sort entry at the same position in mSorts, whatever that entry's key
            // is.
            radioButtons[0] = view.findViewById(R.id.popularity);
            radioButtons[1] = view.findViewById(R.id.alphabetically);
            radioButtons[2] = view.findViewById(R.id.fees);

            int count = 0;
            for (Map.Entry<String, String> entry : mSorts.entrySet()) {
                // Any sort entries beyond the number of radio buttons are dropped.
                if (count >= radioButtons.length) {
                    break;
                }

                radioButtons[count].setText(entry.getValue());
                radioButtons[count].setChecked(entry.getKey().equals(mSort.getSelectedValue()));
                radioButtons[count].setTypeface(TypefaceUtils.getOpenSens(mContext));
                // The tag holds the sort key, which onCheckedChanged copies into mSort.
                radioButtons[count].setTag(entry.getKey());
                count += 1;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mSort == null) {
            return;
        }

        RadioButton radioButton = group.findViewById(checkedId);
        // Buttons with no String tag do not change the sort.
        if (radioButton.getTag() instanceof String) {
            mSort.setSelectedValue((String) radioButton.getTag());
        }
    }
}
