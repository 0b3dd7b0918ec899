/*
 * Shows a bottom sheet listing counselling options for one exam and product, fetched over the
 * network when its view is built. The host activity passes the ids through newInstance, must
 * implement CounsellingClickListener and must also be a BaseActivity, because the parsed response
 * is handed to it. initBottomSheet asks the presenter for data with this fragment as
 * ResponseListener; onResponse parses the reply and, on status 2, posts setCounsellingData to the
 * UI thread. Tapping a row passes the chosen exam to the host and dismisses the sheet, and any
 * dismissal reports STATE_HIDDEN to an optional BottomSheetStateListener.
 */
package org.brinotra.mobile.predictors.cp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegePredictorFormParser;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.predictors.cp.CPResultPresenter;
import org.brinotra.mobile.predictors.cp.CPResultPresenterImpl;
import org.brinotra.mobile.predictors.cp.adapters.CounsellingAdapter;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorFormBeanNew;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Acts both as the presenter's response callback and as the click listener of its own adapter, so
 * both the network path and the tap path come back into this class.
 */
public class CounsellingBottomSheet extends BottomSheetDialogFragment implements ResponseListener, CounsellingAdapter.CounsellingClickListener {

    private String LOG_CAT = "CounsellingBottomSheet";
    private View parentLayout;
    private Context mContext;
    private BottomSheetStateListener listener;
    private RecyclerView mCutOffRecyclerView;
    private List<CollegePredictorFormBeanNew.PredictorFormExam> mCounsellingList;
    private CounsellingAdapter mCounsellingAdapter;
    private View listEmptyView;
    private View mProgressBar;

    /**
     * Read from the arguments in onCreate, each defaulting to 0 when missing; examId and productId
     * go into the request, while counsellingId is only handed to the adapter with the list.
     */
    private int counsellingId;
    private int examId;
    private int productId;
    private CPResultPresenter mPresenter;

    /**
     * The attached context, cast in onAttach; onResponse also casts it to BaseActivity, so the
     * host must be both types.
     */
    private CounsellingClickListener mCounsellingClickListener;

    /**
     * Stores the three ids in the argument bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static CounsellingBottomSheet newInstance(int productId, int examId, int counsellingId) {
        CounsellingBottomSheet mFragment = new CounsellingBottomSheet();
        Bundle args = new Bundle();
        args.putInt("examId", examId);
        args.putInt("counsellingId", counsellingId);
        args.putInt("productId", productId);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the ids across configuration changes, while the views are
        // rebuilt by onViewCreated each time.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (null != bundle) {
            examId = bundle.getInt("examId", 0);
            counsellingId = bundle.getInt("counsellingId", 0);
            productId = bundle.getInt("productId", 0);
        }
    }

    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the host does not implement CounsellingClickListener, so
        // only such hosts can show this sheet.
        mCounsellingClickListener = (CounsellingBottomSheet.CounsellingClickListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_cp_counselling_bottomsheet, root);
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
        mCounsellingList = new ArrayList<>();
    }

    /**
     * Runs on every view creation, so each new view gets a fresh adapter, presenter and request.
     */
    void initBottomSheet(View view) {
        listEmptyView = view.findViewById(R.id.list_empty_view);
        mProgressBar = view.findViewById(R.id.progress_bar);

        TextView txtHeader = view.findViewById(R.id.txtHeader);
        ImageView img_close = view.findViewById(R.id.img_close);
        mCutOffRecyclerView = view.findViewById(R.id.counselling_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setReverseLayout(false);
        mCutOffRecyclerView.setHasFixedSize(true);
        mCutOffRecyclerView.setLayoutManager(mLayoutManager);
        mCutOffRecyclerView.setItemAnimator(new DefaultItemAnimator());

        txtHeader.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));

        // Registering the fragment routes row taps to onClick below.
        mCounsellingAdapter = new CounsellingAdapter(getContext());
        mCounsellingAdapter.setOnClickListener(this);
        mCutOffRecyclerView.setAdapter(mCounsellingAdapter);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Request parameters are the exam and product ids from the arguments plus the app version
        // name.
        Map<String, Object> params = new HashMap<>();
        params.put("exam_id", examId);
        params.put("product_id", productId);
        params.put("app_version", GTMUtils.getVersionName(mContext));

        // The presenter reports back through the ResponseListener methods of this fragment:
        // startProgress, onResponse, stopProgress and onError.
        mPresenter = new CPResultPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(mContext).getTokens()));
        mPresenter.getCounsellingData(params, 1);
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
    public void startProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader response, int what) {
        CollegePredictorFormParser collegePredictorFormParser = new CollegePredictorFormParser();
        // The parser needs the host as a BaseActivity; status 2 is the only result acted on, and
        // any other status leaves the list as it was.
        int status = collegePredictorFormParser.parseCollegePredictorForm(response, (BaseActivity) mCounsellingClickListener);
        switch (status) {
            case 2:
                // Once the fragment is detached there is no activity, so the parsed list is
                // dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    break;
                }
                // The adapter and views are updated on the UI thread because the response callback
                // may arrive on another thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCounsellingData(collegePredictorFormParser.getCounsellingExamList());
                    }
                });
                break;
        }
    }

    @Override
    public void stopProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable error, Object... params) {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(CollegePredictorFormBeanNew.PredictorFormExam counsellingExam) {
        // The host is told first, then the sheet closes, and onDismiss then reports STATE_HIDDEN.
        mCounsellingClickListener.counsellingClick(counsellingExam);
        dismiss();
    }

    /**
     * Hides the progress bar, loads the list with counsellingId into the adapter, then swaps
     * between the list and the empty view: an item count of 0 shows list_empty_view and hides the
     * RecyclerView, any other count does the reverse.
     */
    public void setCounsellingData(List<CollegePredictorFormBeanNew.PredictorFormExam> counsellingList) {
        if (mCounsellingAdapter == null) {
            mCounsellingAdapter = new CounsellingAdapter(getContext());
            mCutOffRecyclerView.setAdapter(mCounsellingAdapter);
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        mCounsellingAdapter.setData(counsellingList, counsellingId);

        if (mCounsellingAdapter.getItemCount() == 0) {
            mCutOffRecyclerView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            mCutOffRecyclerView.setVisibility(View.VISIBLE);
            listEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the progress bar whenever the sheet pauses, so it is not left spinning if the
        // response comes late or not at all.
        stopProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Implemented by the host activity to receive the counselling exam the user picked.
     */
    public interface CounsellingClickListener {
        public void counsellingClick(CollegePredictorFormBeanNew.PredictorFormExam counsellingExam);
    }
}
