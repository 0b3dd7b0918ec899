/*
 * Abstract base for tool form fragments that reads the domain, level, exam and product from its
 * arguments. It requires a host that is both a BaseActivity and a ToolFragmentInterface. The exam
 * id and name are also restored from saved state. The host's predict button is shown once the
 * activity is created and hidden when the fragment is destroyed. The fragment supplies a shared
 * progress dialog for the ToolsCallbackInterface callbacks, and subclasses handle exam selection
 * responses.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.Reader;

import org.brinotra.mobile.listeners.ToolsCallbackInterface;
import org.brinotra.mobile.models.ProductBean;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public abstract class ToolFormBaseFragment extends Fragment implements ToolsCallbackInterface {

    public boolean filterAdded;
    protected int mDomainValue, levelValue, examNid;
    protected ToolFragmentInterface loadFormInterface;
    protected String selectedProductName = "", examName = "", statusExam = "";
    protected ProductBean selectedBean;
    protected BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same context is cast twice, so a host that lacks either type fails here with
        // ClassCastException.
        activity = (BaseActivity) context;
        loadFormInterface = (ToolFragmentInterface) context;
    }

    @Override
    public void onDetach() {
        // The dialog is dropped on detach, so the next startProgressBar builds a new one for
        // whichever activity is then attached.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getFragmentArguments();
        }
        setHasOptionsMenu(true);
        // A retained instance keeps its fields through configuration changes instead of being
        // rebuilt.
        setRetainInstance(true);
        if (savedInstanceState != null) {
            // Saved state is read after the arguments, so the saved exam id and name override
            // those from the arguments.
            examNid = savedInstanceState.getInt("exam_nid", 0);
            examName = savedInstanceState.getString("exam_name", "");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadFormInterface.setPredictButtonVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("exam_nid", examNid);
        outState.putString("exam_name", examName);
        outState.putString("status", statusExam);
        outState.putSerializable("cpSelectedProduct", selectedBean);
        super.onSaveInstanceState(outState);
    }

    private void getFragmentArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when a key is missing, so a fragment without a "domain" argument
            // has mDomainValue 0.
            mDomainValue = args.getInt("domain");
            levelValue = args.getInt("education_level");
            examNid = args.getInt("exam_nid", 0);
            examName = args.getString("exam_name", "");
            selectedProductName = args.getString("title", "");
            selectedBean = (ProductBean) args.getSerializable("cpSelectedProduct");
        }
    }

    @Override
    public void startProgressBar(String msg) {
        // The dialog is created when needed and reused until the fragment detaches. It is shown
        // only while the activity is not finishing, to avoid showing over a closing window.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgressBar() {
        // Safe to call before any dialog has been created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public abstract void onExamSelectResponse(Reader response);

    @Override
    public void onDestroy() {
        // Hides the button that onActivityCreated made visible.
        loadFormInterface.setPredictButtonVisibility(View.GONE);
        super.onDestroy();
    }

    /**
     * Callbacks the host activity must implement. onAttach casts the context to this type and
     * stores it in loadFormInterface.
     */
    public interface ToolFragmentInterface {
        void showFragment(String screenName, Bundle args);

        void showResult(String screenName, Bundle args);

        void setToolbarTitle(String title);

        void loadForm(Bundle args);

        void setPredictButtonVisibility(int visibility);

        void showError(Throwable e);
    }

    /**
     * Created lazily by startProgressBar and cleared in onDetach.
     */
    private CustomProgressDialog progressDialog;
}
