/*
 * Shows a bottom sheet of cutoffs for one college, chosen per course from a spinner. The college
 * arrives as a parcelable argument, and its courses fill the spinner in initBottomSheet. Selecting
 * a course clears the list and asks the host, which must implement CutOffDataUpdate, to fetch
 * cutoffs for that spinner position. Results come back only through the public setCutOffData,
 * which hides the progress bar and switches between the list and the empty view.
 */
package org.brinotra.mobile.predictors.cp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.predictors.cp.adapters.CutOffAdapter;
import org.brinotra.mobile.predictors.cp.adapters.CutoffSpinnerAdapter;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.predictors.cp.model.Cutoff;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CutOffBottomSheet extends BottomSheetDialogFragment implements AdapterView.OnItemSelectedListener {

    private String LOG_CAT = "CutOffBottomSheet";
    private View parentLayout;
    private Context mContext;
    private BottomSheetStateListener listener;
    private RecyclerView mCutOffRecyclerView;
    private CutOffAdapter mCutOffAdapter;
    private Spinner mCourseSpinner;
    private CutoffSpinnerAdapter mCourseSpinnerAdapter;
    private CPCollege mCpCollege;
    /**
     * The host activity, cast in onAttach; a host without CutOffDataUpdate throws
     * ClassCastException there.
     */
    private CutOffDataUpdate mCutOffUpdateListner;
    private View listEmptyView;
    private View mProgressBar;

    public static CutOffBottomSheet newInstance(CPCollege cpCollege) {

        CutOffBottomSheet mFragment = new CutOffBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable("cpbean", cpCollege);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mCpCollege = bundle.getParcelable("cpbean");
        }
    }

    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mCutOffUpdateListner = (CutOffBottomSheet.CutOffDataUpdate) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_cutoff_bottomsheet, root);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = view;
        initBottomSheet(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives the sheet's container a white rectangle with a stroke and 5dp rounded top corners:
        // the first four radii cover the top-left and top-right corners, and the four trailing
        // zeros keep the bottom corners square.
        float radius = Utils.dpToPx(5);
        ((View) parentLayout.getParent()).setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(mContext, R.color.white_color))
                .strokeColor(ContextCompat.getColor(mContext, R.color.black_color70))
                .cornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0})
                .createShape(mContext));

        // The list starts out in the loading state; setCutOffData hides this again.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    void initBottomSheet(View view) {
        listEmptyView = view.findViewById(R.id.list_empty_view);
        mProgressBar = view.findViewById(R.id.progress_bar);

        mCourseSpinner = view.findViewById(R.id.courseSpinner);

        mCutOffRecyclerView = view.findViewById(R.id.cutoff_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setReverseLayout(false);
        mCutOffRecyclerView.setHasFixedSize(true);
        mCutOffRecyclerView.setLayoutManager(mLayoutManager);
        mCutOffRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The spinner adapter is created only once and attached to each newly created spinner.
        if (mCourseSpinnerAdapter == null) {
            mCourseSpinnerAdapter = new CutoffSpinnerAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, new ArrayList<>());
        }
        mCourseSpinner.setAdapter(mCourseSpinnerAdapter);
        mCourseSpinner.setOnItemSelectedListener(this);

        // Fills the spinner with the college's courses; a selection, including the one a Spinner
        // makes for its first item, calls onItemSelected and starts a load.
        mCourseSpinnerAdapter.setData(mCpCollege.getCourses());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null)
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clearing first removes the previous course's cutoffs, and because setCutOffData hides
        // the progress bar, it is shown again afterwards, so these three calls must stay in this
        // order.
        setCutOffData(new ArrayList<Cutoff>());
        // The host receives the spinner index, not a course object.
        mCutOffUpdateListner.makeCutoffsCall(mCpCollege, position);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setCutOffData(List<Cutoff> cutOffsBeansList) {
        // The adapter is created once and reattached only when the RecyclerView holds a different
        // one, which happens when a new view is built while the retained instance keeps the old
        // adapter.
        if (mCutOffAdapter == null) {
            mCutOffAdapter = new CutOffAdapter(getContext());
        }
        if (mCutOffRecyclerView.getAdapter() != mCutOffAdapter) {
            mCutOffRecyclerView.setAdapter(mCutOffAdapter);
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        mCutOffAdapter.setData(cutOffsBeansList);

        // The empty view appears only when the adapter reports exactly one item; any other count,
        // 0 included, shows the RecyclerView.
        if (mCutOffAdapter.getItemCount() == 1) {
            mCutOffRecyclerView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            mCutOffRecyclerView.setVisibility(View.VISIBLE);
            listEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity to load cutoffs for the given college and spinner position.
     */
    public interface CutOffDataUpdate {

        void makeCutoffsCall(CPCollege cpCollege, int position);
    }
}
