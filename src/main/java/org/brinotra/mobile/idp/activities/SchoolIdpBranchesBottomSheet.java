/*
 * A bottom sheet lists school branches with a search box and an Apply button, hosted by
 * SchoolIdpDegreeActivity. The list arrives in the fragment arguments under "idp_list", is read in
 * onCreate, and is bound to SchoolIdpBranchSearchAdapter in onCreateView. Each keystroke in the
 * filter box goes to that adapter's Filter. Tapping Apply hands the whole list back to the host's
 * onApplyBranches. The sheet must be built through newInstance, because onCreateView iterates the
 * list without a null check.
 */
package org.brinotra.mobile.idp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.adapters.SchoolIdpBranchSearchAdapter;
import org.brinotra.mobile.idp.model.SchoolIdpBranches;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class SchoolIdpBranchesBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView rv_list;
    private EditText et_filter;
    private Button btnApply;
    private SchoolIdpBranchSearchAdapter searchAdapter;
    private List<SchoolIdpBranches> schoolIdpBranchList;
    /**
     * Set in onAttach, which runs before onCreateView uses it as the context for typefaces and the
     * adapter.
     */
    private SchoolIdpDegreeActivity mActivity;


    /**
     * An instance method that builds a separate fragment. The list is copied into an ArrayList
     * because putParcelableArrayList takes only that type, and the copy still refers to the same
     * element objects.
     */
    public SchoolIdpBranchesBottomSheet newInstance(List<SchoolIdpBranches> schoolIdpBranchList) {
        SchoolIdpBranchesBottomSheet fragment = new SchoolIdpBranchesBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("idp_list", new ArrayList<>(schoolIdpBranchList));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the list stays null.
        if(bundle != null) {

            schoolIdpBranchList = bundle.getParcelableArrayList("idp_list");

        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a SchoolIdpDegreeActivity; any other host throws ClassCastException
        // here.
        mActivity = (SchoolIdpDegreeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_school_idp_search, container, false);
        et_filter = (EditText)view.findViewById(R.id.et_filter);
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        btnApply = (Button)view.findViewById(R.id.btnApply);

        et_filter.setTypeface(TypefaceUtils.getOpenSens(mActivity));

        // Logs each entry's name and checked flag as the sheet opens.
        for (int i = 0; i < schoolIdpBranchList.size(); i++) {
            Utils.printLog("SchoolIdpBranchesBottomSheet",i + "->" + schoolIdpBranchList.get(i).getName());
            Utils.printLog("SchoolIdpBranchesBottomSheet",i+ "->" +schoolIdpBranchList.get(i).isChecked());
        }

        setRecyclerViewData(schoolIdpBranchList);

        // Passes the same list instance the adapter was built with, and does not dismiss the sheet
        // itself.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onApplyBranches(schoolIdpBranchList);
            }
        });


        et_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null only when the list or RecyclerView was missing, and then
                // typing does nothing.
                if(searchAdapter!=null)
                    searchAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    private void setRecyclerViewData(List<SchoolIdpBranches> categoriesList) 
    {
        // Skips binding when either the view or the list is missing.
        if(rv_list != null && categoriesList != null)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            rv_list.setLayoutManager(layoutManager);
            searchAdapter = new SchoolIdpBranchSearchAdapter(mActivity, categoriesList);
            rv_list.setAdapter(searchAdapter);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // Only the cross icon is handled, and it closes the sheet.
        if (v.getId() == R.id.icon_cross)
        {
            dismiss();
        }
    }
}
