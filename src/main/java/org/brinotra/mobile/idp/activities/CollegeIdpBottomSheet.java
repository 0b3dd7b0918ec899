/*
 * A bottom-sheet dialog that shows a title and an HTML body in a WebView, with a cross icon that
 * dismisses it. The values travel in the fragment arguments set by newInstance and are read back
 * in onCreate, so they survive re-creation of the fragment. onAttach casts the host to
 * CollegesIdpActivity, so the sheet can only be attached to that activity.
 */
package org.brinotra.mobile.idp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;

public class CollegeIdpBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private String title,html_text;
    private CollegesIdpActivity mActivity;

    /**
     * Returns a separate fragment whose arguments carry title and html_text. The fields of the
     * instance it is called on are not touched.
     */
    public CollegeIdpBottomSheet newInstance(String title,String html_text) {
        CollegeIdpBottomSheet fragment = new CollegeIdpBottomSheet();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("html_text", html_text);
        fragment.setArguments(args);
        return fragment;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            html_text = bundle.getString("html_text");

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any other context attaches the sheet. mActivity is
        // used only to load the title typeface.
        mActivity = (CollegesIdpActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_collegeidp_bottom_sheet, container, false);

        TextView tv_title = (TextView) view.findViewById(R.id.bottom_sheet_title);
        tv_title.setText(title);
        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

        ImageView icon_cross=(ImageView)view.findViewById(R.id.icon_cross);
        icon_cross.setOnClickListener(this);

        WebView  wv_idp_college = (WebView) view.findViewById(R.id.wv_idp_college);

        // The HTML is loaded as data with a text/html MIME type and UTF-8 encoding, so no network
        // URL is involved.
        wv_idp_college.loadData(html_text, "text/html", "UTF-8");

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onClick(View view) {
        // Only the cross icon is wired to this listener; its click closes the sheet.
        switch (view.getId()) {
            case R.id.icon_cross:
                dismiss();
                break;
        }
    }
}
