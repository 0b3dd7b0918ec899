/*
 * Runs a payment in a WebView by posting either an encrypted request to the gateway's transaction
 * endpoint or an encrypted response to the app's server, then watching page loads. When a page
 * whose URL contains "/payment-mobile-response" finishes loading, the WebView is hidden and
 * JavaScript is injected to hand the page markup to a Java bridge object. The bridge takes the
 * text from the first "{" to the last "}", parses it into a payment response, and reports success,
 * failure or an alert through the hosting activity's listener. All of these callbacks share that
 * listener, which stays null when the activity does not implement it.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CCAvenueRSAParser;
import org.brinotra.mobile.listeners.PaymentListener;
import org.brinotra.mobile.models.CCAvenuePaymentResponse;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;

public class CCAvenuePaymentFragment extends Fragment {

    private WebView mWebView;
    /**
     * Set only when the attaching context implements PaymentListener; every use checks for null,
     * so such an activity gets no progress, title or result callbacks.
     */
    private PaymentListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentListener) {
            mListener = (PaymentListener)context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up here so that onActivityCreated, which runs later, finds a non-null view to
        // configure.
        mWebView = (WebView) view.findViewById(R.id.web_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Registered as "HTMLOUT", the name the injected script in onPageFinished calls, so both
        // strings must change together.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(),"HTMLOUT");
        mWebView.setWebViewClient(new CWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mListener!=null)
                    mListener.setProgressUpdate(newProgress);
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
             String orderNo=bundle.getString("orderNo");
            String encResp=bundle.getString("encResp");
            String encRequest=bundle.getString("encRequest");

            try {
                mWebView.setVisibility(View.VISIBLE);
                // encRequest wins when both values are valid, and only the request is posted. It
                // goes out as the raw body in the platform default charset, while the response
                // body is built as form fields and encoded as UTF-8.
                if (StringUtils.isTextValid(encRequest)) {
             mWebView.postUrl("https://secure.ccavenue.com/transaction/initTrans", encRequest.getBytes());}
                else if (StringUtils.isTextValid(encResp)) {
                    String postData = "encResp=" + encResp + "&orderNo=" + orderNo;
                    mWebView.postUrl("https://www.careers.example/api/v1/payment-mobile-response", postData.getBytes("UTF-8"));
                }
            } catch (Exception e) {

            }
        }
        if (mListener!=null) {
            mListener.setToolbarTitle("Payment details");

        }

    }






    class CWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(mWebView, url);
            Log.i("Response", "URL::" + url);
            // Only the server's result page is scraped; other pages just finish. The html
            // element's inner markup is wrapped in '<head>' tags before it reaches processHTML.
            if (url.indexOf("/payment-mobile-response") != -1) {
                mWebView.setVisibility(View.INVISIBLE);
                mWebView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides the result page from the start of its load so its raw markup is never shown;
            // every other page is made visible again.
            if (url.indexOf("/payment-mobile-response") != -1) {
                mWebView.setVisibility(View.INVISIBLE);
            }
            else
                mWebView.setVisibility(View.VISIBLE);
        }
    }

    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processHTML(String html) {
            if (mListener == null)
                return;
            Utils.printLog("RESPONSE","DATA::"+html);
            // cut the JSON payload out of the page markup
            int first_index = html.indexOf("{");
            int last_index = html.lastIndexOf("}");
            // Example: markup <p>{"a":1}</p> gives indexes 3 and 9, so the substring is {"a":1}.
            // Markup with no "{", or whose last "}" comes before the first "{", shows the alert
            // instead.
            if (first_index == -1 || last_index < first_index) {
                mListener.showAlert("Some thing went wrong please again later!!");
                return;
            }

            String status = html.substring(first_index, last_index+1);
           Utils.printLog("RESPONSE","DATA::"+status) ;
           CCAvenueRSAParser ccAvenueRSAParser = new CCAvenueRSAParser();
            CCAvenuePaymentResponse ccAvenuePaymentResponse = ccAvenueRSAParser.parsePaymentResponse(status);
        // A null response or status means parsing gave nothing usable. Any status other than
        // "Success", compared ignoring case, is reported as a failure.
        if (ccAvenuePaymentResponse!=null && ccAvenuePaymentResponse.getResponseStatus()!=null)
        {
            if (ccAvenuePaymentResponse.getResponseStatus().equalsIgnoreCase("Success"))
            {
                mListener.onPaymentSuccess(ccAvenuePaymentResponse);
            }
            else {
                mListener.onPaymentFailed(ccAvenuePaymentResponse);
            }
        }
        else
        {
            mListener.showAlert("Some thing went wrong please again later!!");
        }


        }
    }
}
