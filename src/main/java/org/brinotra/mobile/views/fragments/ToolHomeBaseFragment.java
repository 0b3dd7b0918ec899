/*
 * Shows a tool's list of products or exams and reacts to what the presenter returns. On creation
 * it builds a presenter and an adapter, and once the activity exists it binds the adapter to a
 * flow layout and asks the subclass to fetch data through getProducts. The presenter answers
 * through onResponse or onError. A parsed list replaces productList and reaches the adapter on the
 * main thread, while other outcomes show an info dialog, a no-record message or an inflated error
 * layout whose retry button calls getProducts again. Subclasses supply the fetch, the banners and
 * the title, and the progress dialog follows resume and pause.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ToolExamListParser;
import org.brinotra.mobile.interfaces.ToolExam;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.presenters.ToolExamListPresenter;
import org.brinotra.mobile.presenters.impl.ToolExamListPresenterImpl;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.ToolProductAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public abstract class ToolHomeBaseFragment extends ToolParentFragment implements ResponseListener,
        View.OnClickListener, ToolProductAdapter.OnFlowItemClickedListener {

    private RecyclerView recyclerView;
    protected View mainLayout;
    protected ToolProductAdapter adapter;
    protected List<ToolExam> productList;
    protected ToolExamListPresenter mPresenter;
    private View errorLayout;

    public static String SCREEN_ID;
    protected int toolId;
    public static final String FORM_FRAGMENT = "formFragment";
    public static final String PSU_OPT_FRAGMENT = "PsuOptFragment";
    public static final String HOME_FRAGMENT = "homeFragment";

    private CustomProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so the presenter, adapter
        // and list survive while the views are rebuilt.
        setRetainInstance(true);
        // The presenter reports back to this fragment as its ResponseListener and gets a
        // TokenService built from the stored tokens.
        mPresenter = new ToolExamListPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));
        adapter = new ToolProductAdapter(getBanners());
        // super.onCreate has already read examNid from the arguments, so the adapter sees them
        // here. toolId must already hold its value, because the heading is chosen only once, in
        // this step.
        adapter.setSelectedProduct(productId)
                .setSelectedExam(examNid)
                .setHeadingText(toolId == ToolsHomeActivity.KEY_PLAN_COLLEGE_PREDICTOR ? "Select a Product" : "Select Exam")
                .addItemClickedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.fullVersionList);
        mainLayout = view;
        // A new view hierarchy has a fresh stub, so any error layout inflated for the old views is
        // dropped and showErrorLayout inflates it again.
        errorLayout = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(adapter);
        // The fetch starts only after the adapter is attached, so results always have a list to
        // land in.
        getProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress is shown again on resume only while the presenter is still subscribed.
        if(mPresenter != null && !mPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    @Override
    public void onPause() {
        stopProgress();
        // Dropping the dialog makes the next startProgress build a new one for the current
        // mActivity.
        progressDialog = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            // Unsubscribing here stops further callbacks once the fragment is gone.
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void startProgress() {
        if (progressDialog == null) {
            // The dialog is created when needed and reused until the screen pauses, and it cannot
            // be cancelled, so the user waits for a response or an error.
            progressDialog = new CustomProgressDialog(mActivity);
            progressDialog.setCancelable(false);
        }
        // The dialog is not shown while the activity is finishing.
        if (!mActivity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onResponse(Reader result, int responseId) {
        final ToolExamListParser parser = new ToolExamListParser();
        parser.setScreenName(SCREEN_ID);
        // The status picks the branch. 5 fills the list, 6 opens an info dialog, 0 shows the
        // no-record text, and any other value leaves the screen as it is.
        final int status = parser.parseToolExamList(mActivity, result, mDomainValue, levelValue, toolId);
        if (status == 5) {
            // productList is never assigned in this class, so a subclass has to create it before a
            // response arrives. Earlier results are cleared before the new ones are added.
            productList.clear();
            productList.addAll(parser.getToolExamDataBeans());
            setProducts(productList);
        } else {
            // Text view and dialog work is moved to the UI thread, since this callback's thread is
            // not assumed.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == 6) {
                        showErrorDialog("Info", getToolDeActiveMsg(toolId), false);
                    } else if (status == 0) {
                        TextView textView = mainLayout.findViewById(R.id.notRecord);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(getToolDeActiveMsg(toolId));
                        textView.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));

                        //setting toolbar title as tool name
                        ((ToolFormBaseFragment.ToolFragmentInterface)mActivity).setToolbarTitle(getTitle());
                    }
                }
            });

        }

    }

    @Override
    public void onError(Throwable e, Object... args) {
        // args[0] is cast to String, so callers must pass at least one extra argument, and it must
        // be a String.
        String errorMsg = Utils.onViewError(mActivity, e, SCREEN_ID, (String) args[0]);
        showErrorLayout(errorMsg);
    }


    //setting products
    protected void setProducts(final List<ToolExam> products) {
        // The adapter update, the title and the visibility changes all go to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.updateDataSet(products);
                //setting toolbar title as tool name
                ((ToolFormBaseFragment.ToolFragmentInterface)mActivity).setToolbarTitle(getTitle());
                mainLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the request body, for example with domain 2, level 1 and tool 3:
     * {"domain":2,"education_level":1,"tool_id":3,"app_version":"6.1","os_version":"android"}.
     */
    protected String getJsonString(){
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(mDomainValue);
            jsonWriter.name("education_level").value(levelValue);
            jsonWriter.name("tool_id").value(toolId);
            jsonWriter.name("app_version").value("6.1");
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            // On an IOException, whatever text was written so far is still returned.
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    //showing error layout
    private void showErrorLayout(String errorMsg) {
        // A ViewStub can be inflated only once, so later calls reuse errorLayout and only update
        // its message.
        if (errorLayout == null) {
            ViewStub stub = getView().findViewById(R.id.stub_error);
            errorLayout = stub.inflate();
            Button errorBtn = errorLayout.findViewById(R.id.error_button);
            errorBtn.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
            errorBtn.setOnClickListener(this);
        }
        TextView errorMsgTv = errorLayout.findViewById(R.id.error_msg);
        errorMsgTv.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        errorLayout.setVisibility(View.VISIBLE);
        errorMsgTv.setText(errorMsg);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.error_button:
                if (errorLayout != null) {
                    errorLayout.setVisibility(View.GONE);
                }
                // Retry hides the error layout first, then fetches again through the subclass.
                getProducts();
                break;
        }
    }

    protected abstract void getProducts();

    protected abstract List<Banner> getBanners();

    protected abstract String getTitle();

    protected String getToolDeActiveMsg(int toolId) {
        switch (toolId) {
            case ToolsHomeActivity.KEY_PLAN_PATHFINDER:
                return mActivity.getString(R.string.pathfinder_deactive);
            case ToolsHomeActivity.KEY_PLAN_RESULT_PREDICTOR:
                return mActivity.getString(R.string.resultPredictor_deactive);
            case ToolsHomeActivity.KEY_PLAN_COLLEGE_PREDICTOR:
                return mActivity.getString(R.string.collegepredictor_deactive);
            default:
                // Any unlisted tool id gets an empty message.
                return "";
        }
    }

    protected void showErrorDialog(String title, String message, boolean finishFragment) {
        // The title is part of the tag, so dialogs with different titles get separate tags.
        String tag = "th_error_dialog" + title;
        AlertDataModel alertData = AlertDataModel.getInstance();
        alertData.setTitle(title);
        alertData.setMessage(message);
        alertData.setPositiveBtnText("CLOSE");
        alertData.setTitleBgColor(ContextCompat.getColor(mActivity, R.color.color_blue_2));
        alertData.setNegativeBtnVisibility(false);
        alertData.setFinishActivity(finishFragment);
        alertData.setOnTouchCancel(false);
        Utils.showErrorDialog(mActivity.getSupportFragmentManager(), tag, alertData);
    }

    /**
     * Immutable description of one banner: colour, name, three message lines and an image resource
     * id.
     */
    public static class Banner{
        public final int bannerColor;
        public final String bannerName;
        public final String msg1;
        public final String msg2;
        public final String msg3;
        public final int imageResource;

        public Banner(int bannerColor, String bannerName, String msg1, String msg2, String msg3, int imageResource) {
            this.bannerColor = bannerColor;
            this.bannerName = bannerName;
            this.msg1 = msg1;
            this.msg2 = msg2;
            this.msg3 = msg3;
            this.imageResource = imageResource;
        }
    }


}
