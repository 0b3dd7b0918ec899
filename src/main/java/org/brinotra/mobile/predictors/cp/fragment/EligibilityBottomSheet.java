/*
 * Shows a bottom sheet with one college's eligibility rules and its eligibility message. The
 * college comes in as a parcelable argument, and building the view only sets up an empty
 * RecyclerView. Nothing appears until a caller passes the rules to setEligibilityData, which needs
 * the view to exist first. Dismissal reports STATE_HIDDEN to an optional BottomSheetStateListener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.predictors.cp.adapters.EligibilityAdapter;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class EligibilityBottomSheet extends BottomSheetDialogFragment {

    private String LOG_CAT = "EligibilityBottomSheet";
    private View parentLayout;
    private Context mContext;
    private BottomSheetStateListener listener;
    private RecyclerView mEligibilityRecyclerView;
    private EligibilityAdapter eligibilityAdapter;
    private CPCollege mCpCollege;
    private TextView eligibilityMessegeText;

    public static EligibilityBottomSheet newInstance(CPCollege cpCollege) {

        EligibilityBottomSheet mFragment = new EligibilityBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable("cpbean", cpCollege);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mCpCollege and the adapter across configuration changes,
        // while the views are looked up again each time onViewCreated runs.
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
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_eligibility_bottomsheet, root);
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
        // Styles the sheet's container with a white fill, a stroke and a 5dp radius on the top two
        // corners only, with the four trailing zeros keeping the bottom corners square;
        // parentLayout was set in onViewCreated, which runs before this.
        float radius = Utils.dpToPx(5);
        ((View) parentLayout.getParent()).setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(mContext, R.color.white_color))
                .strokeColor(ContextCompat.getColor(mContext, R.color.black_color70))
                .cornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0})
                .createShape(mContext));
    }

    void initBottomSheet(View view) {
        eligibilityMessegeText = view.findViewById(R.id.eligibility_messege);
        // This layout's list uses the id cutoff_recyclerview; no adapter is set here, because
        // setEligibilityData attaches it.
        mEligibilityRecyclerView = view.findViewById(R.id.cutoff_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setReverseLayout(false);
        mEligibilityRecyclerView.setHasFixedSize(true);
        mEligibilityRecyclerView.setLayoutManager(mLayoutManager);
        mEligibilityRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Notifies the listener only if one was set through setListener; the sheet is dismissed
        // either way.
        if (listener != null)
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Creates the adapter once and reattaches it whenever the current RecyclerView holds another
     * one, such as after a rebuilt view. It then fills the adapter and shows the list and the
     * college's eligibility text. The list is made visible even when empty, and the text is read
     * from mCpCollege, so the arguments from newInstance are required.
     */
    public void setEligibilityData(List<CPCollege.Eligibility> eligibilityList) {
        if (eligibilityAdapter == null) {
            eligibilityAdapter = new EligibilityAdapter(getContext());
        }
        if (mEligibilityRecyclerView.getAdapter() != eligibilityAdapter) {
            mEligibilityRecyclerView.setAdapter(eligibilityAdapter);
        }

        eligibilityAdapter.setData(eligibilityList);

        mEligibilityRecyclerView.setVisibility(View.VISIBLE);
        eligibilityMessegeText.setText(mCpCollege.getEligibilityText());
        eligibilityMessegeText.setVisibility(View.VISIBLE);
    }
}
