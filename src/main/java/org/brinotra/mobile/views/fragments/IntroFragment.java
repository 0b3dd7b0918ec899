/*
 * Shows one page of the intro screens, with an image, a bold title and a tagline. newInstance
 * stores the values in the arguments, and onCreate reads them back with defaults. onViewCreated
 * looks up the views, and onActivityCreated applies typefaces from the host activity and fills in
 * the content. The host is captured in onAttach, which runs before onActivityCreated.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.IntroActivity;

/**
 * {@link Fragment} subclass to display the screens of Intro Page.
 */

public class IntroFragment extends Fragment {

    private IntroActivity mActivity;
    private static final String IMAGE_TAG = "image_id";
    private static final String TITLE_TAG = "title_id";
    private static final String TEXT_TAG = "text_id";
    private int image_id;
    private String title, text;
    private TextView text_view_tagline, text_view_title;
    private ImageView image_view_intro;

    /**
     * @param page_no page number stored in the arguments
     * @return IntroFragment object
     */

    public static IntroFragment newInstance(int page_no, int image_id, String title, String text) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt(IntroFragment.IMAGE_TAG, image_id);
        args.putInt("page_no", page_no);
        args.putString(IntroFragment.TITLE_TAG, title);
        args.putString(IntroFragment.TEXT_TAG, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to 0 and an empty string. If there are no arguments at all,
            // image_id stays 0 and title and text stay null.
            image_id = args.getInt(IMAGE_TAG, 0);
            title = args.getString(TITLE_TAG, "");
            text = args.getString(TEXT_TAG, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        text_view_tagline = (TextView) view.findViewById(R.id.text_view_tagline);
        image_view_intro = (ImageView) view.findViewById(R.id.image_view_intro);
        text_view_title = (TextView) view.findViewById(R.id.text_view_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mActivity is set in onAttach, so typefaces are applied only after the host activity is
        // attached.
        text_view_tagline.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        text_view_title.setTypeface(TypefaceUtils.getOpenSensBold(mActivity));
        image_view_intro.setImageResource(image_id);
        text_view_title.setText(title);
        text_view_tagline.setText(text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an IntroActivity, and any other host throws
        // ClassCastException on attach.
        mActivity = (IntroActivity) context;
    }
}
