/*
 * Shows the premium FAQ as a vertical list. Once the view exists, a presenter built with the
 * stored tokens is asked for FAQ data, and this fragment, as its response listener, receives the
 * raw reply as a Reader. On request code 1 the reply is parsed on the UI thread. A successful
 * parse hands the item list to a new FaqListAdapter on the RecyclerView.
 */
package org.brinotra.mobile.premium.faq;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.faq.adapter.FaqListAdapter;
import org.brinotra.mobile.premium.faq.models.FaqItems;
import org.brinotra.mobile.premium.faq.parser.FaqParser;
import org.brinotra.mobile.premium.faq.presenter.FaqPresenter;
import org.brinotra.mobile.premium.faq.presenter.FaqPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class FAQFragment extends BaseFragment implements ResponseListener {

    private ExpandableListView expandableListView;
    private FaqPresenter faqPresenter;
    private RecyclerView faqListView;

    public FAQFragment() {
    }

    public static FAQFragment newInstance(String param1, String param2) {
        return new FAQFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment passes itself as the listener, so replies come back through onResponse. The
        // token service is built from the tokens currently held in preferences.
        faqPresenter = new FaqPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));
        // The last argument 1 is the same value onResponse checks as the request code before
        // parsing.
        faqPresenter.getFaqData(false,"/",1);
        // setFaqListData uses this field, so it must be assigned before any parsed reply is shown.
        faqListView =  view.findViewById(R.id.rv_faq_list);

    }

    /*  [START] Implementation of ResponseListener Interface*/

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onResponse(Reader respReader, int requestCode) {

        // Parsing and adapter setup are posted to the main thread because RecyclerView may only be
        // changed from that thread.
        com.clevertap.android.sdk.Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // request code 1: FAQ data request
                if (requestCode == 1) {
                    Log.d("faq_fragment","response faq");
                    FaqParser faqParser = new FaqParser();
                    // The host activity must be a BaseActivity, or the cast throws
                    // ClassCastException. The parsed items are read back from this same parser
                    // instance afterwards.
                    int status = faqParser.parseFaqData((BaseActivity) FAQFragment.this.getActivity(), respReader);
                    // status 5: parsing completed successfully
                    if (status == 5) {
                        List<FaqItems> faqData = faqParser.getFaqItemsList();
                        Utils.printLog("faqQuestion", "faq-> " + faqData.size());
                            setFaqListData(faqData);
                    }
                    // The status is logged for every reply with code 1, whether or not parsing
                    // succeeded.
                    Utils.printLog("status", "" + status);
                }
            }
        });
    }

    @Override
    public void onError(Throwable throwable, Object... paramsToRetry) {

    }

    /* [END] Implementation of ResponseListener Interface */

    private void setFaqListData(List<FaqItems> faqData) {
        // A null list leaves the RecyclerView without an adapter or layout manager. Otherwise each
        // call replaces both with new instances.
        if (faqData != null) {
            FaqListAdapter faqListAdapter = new FaqListAdapter(getActivity(),faqData);
            faqListView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
            faqListView.setAdapter(faqListAdapter);

        }
    }
}
