/*
 * Shared base for the tool fragments. It keeps the host activity and reads domain, education
 * level, exam id, exam name and a banner name from the arguments during onCreate. It opens the
 * form by handing these values, plus statusExam, to the host through ToolFragmentInterface, either
 * from checkBadge or after an accepted activity result. Subclasses read the protected fields after
 * super.onCreate.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.brinotra.mobile.models.ProductBean;
import org.brinotra.mobile.views.BaseActivity;

public class ToolParentFragment extends Fragment {

    protected BaseActivity mActivity;
    protected int mDomainValue, levelValue;
    protected String examName = "";
    protected int examNid;
    protected int productId;
    protected int requestType;
    protected String statusExam = "";

    private boolean isClicked;

    protected ProductBean selectedBean;
    protected String bannerName;

    public static final String FORM_FRAGMENT = "formFragment";
    public static final String PSU_OPT_FRAGMENT = "PsuOptFragment";
    public static final String HOME_FRAGMENT = "homeFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentArguments();
    }

    private void getFragmentArguments() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, and a missing int key reads as 0.
        if (bundle != null) {
            mDomainValue = bundle.getInt("domain");
            levelValue = bundle.getInt("education_level");
            examNid = bundle.getInt("exam_nid");
            examName = bundle.getString("exam_name", "");
            bannerName = bundle.getString("Sticky Banner Home");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isClicked is cleared on each resume, so checkBadge can open the form again.
        isClicked = false;
    }

    protected  void checkBadge(String badges, String notificationStr) {
        if(isClicked){
            return;
        }
       loadForm();
    }

    private void loadForm(){
        Bundle bundle = new Bundle();
        bundle.putInt("domain", mDomainValue);
        bundle.putInt("exam_nid", examNid);
        bundle.putString("exam_name", examName);
        bundle.putString("status", statusExam);
        ((ToolFormBaseFragment.ToolFragmentInterface) mActivity).loadForm(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4 with RESULT_OK reopens the form. Every result still reaches the
        // superclass.
        if(requestCode == 4){
            if(resultCode == Activity.RESULT_OK){
                loadForm();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
