/*
 * Shows a policy page in a WebView inside a frameless, centred dialog that the OK button closes.
 * The inner client keeps navigation inside the same view and opens mailto links in a mail app.
 * While a page loads it shows a rotating loader and hides the content, then swaps them back when
 * the page finishes. On a host-lookup or timeout error, or when a check 10 seconds after a page
 * starts finds no network, a generated HTML error page is loaded into the view instead.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Shows the privacy policy in a webview.
 */
public class PrivacyPoliciesDialogFragment extends DialogFragment {

    public ConstraintLayout mainLayout;
    public static final String PRIVACY_POLICIES_FRAGMENT = "passingYearFragment";
    static final String TERMS_URL = "/app/privacy-policy";
    private static final String LOG_TAG = "Privacy_Policies";
    private WebView urlWebView;
    /**
     * Page loaded when the view is created; the timeout runnable also builds its error page from
     * this value.
     */
    private String url = "https://www.studyguide.example/privacy-policy";
    private BaseActivity activity;
    private ImageView loader;
    private TextView ok;
    private Animation animationDrawable;
    private PreferenceUtils preferenceUtils;

    public static PrivacyPoliciesDialogFragment newInstance(String fbFragment) {
        Bundle args = new Bundle();
        PrivacyPoliciesDialogFragment fragment = new PrivacyPoliciesDialogFragment();
        args.putString(fbFragment, PRIVACY_POLICIES_FRAGMENT);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, and onCreate comes before that step.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PrivacyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy_policies, container, false);
        // The dialog already exists at this point, so getDialog returns it.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        getDialog().getWindow().setAttributes(layoutParams);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        urlWebView = view.findViewById(R.id.urlWebview);
        urlWebView.setWebViewClient(new HelloWebViewClient(activity));
        urlWebView.getSettings().setJavaScriptEnabled(true);
        urlWebView.setClickable(true);
        // Loading starts before mainLayout, loader and animationDrawable are assigned below; the
        // client's page callbacks read these fields, so they must be set before the first callback
        // arrives.
        urlWebView.loadUrl(url);
        mainLayout=view.findViewById(R.id.mainLayout);
        loader=view.findViewById(R.id.imageview_terms);
        ok=view.findViewById(R.id.btnOk);
        ok.setTypeface(TypefaceUtils.getOpenSens(activity));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        animationDrawable=AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);

    }

    /**
     * Removes this fragment through the caller's transaction and commits it even after state has
     * been saved.
     */
    public void dismiss(FragmentTransaction ft) {
        ft.remove(this);
        ft.commitAllowingStateLoss();
    }
  private class HelloWebViewClient extends WebViewClient {

        private Handler handler=new Handler();
        private Context context;

        public HelloWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "mailto:" counts as a mail link. The address is the text after
            // the first colon with every colon removed, so "mailto:name" yields "name"; nothing is
            // launched if that text is not valid.
            if(url.contains("mailto:")){
                String mailTo = url.substring(url.indexOf(":")).replace(":", "");
                if(StringUtils.isTextValid(mailTo)){

                    IntentLauncher.launchMail(activity, mailTo);

                }
                return true;

            }

            // Every URL that is not a mail link is loaded into this same view; returning true in
            // both branches stops the system from handling the URL itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Utils.printLog("Privacy_Policies","onpage started");
            loader.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            if(animationDrawable != null && loader != null)
                loader.startAnimation(animationDrawable);

            // Posts one network check per page start, 10000 ms later. None of them is removed when
            // the page finishes, so each check runs regardless.
            handler.postDelayed(runnable,10000);
            Utils.printLog("onPageStart", "Webview loading URL: " + url + view.getProgress());
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            Utils.printLog("Privacy_Policies","onpage finished"+url);
            super.onPageFinished(view, url);
            // The loader and content visibility also swap back after an error page is loaded,
            // because loadData starts and finishes a page too.
            if(animationDrawable != null){
                animationDrawable.cancel();
            }
            loader.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            Utils.printLog("Privacy_Policies","on load resources");
            super.onLoadResource(view, url);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Utils.printLog("Privacy_Policies","on chat_receive error");
            // Failures whose URL contains "alexametrics.com" are ignored, and so are errors with a
            // null URL.
            if(failingUrl != null && !failingUrl.contains("alexametrics.com")){
            // Only host-lookup and timeout errors replace the page; any other error code leaves
            // the view as it is.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT) {
                // Avoid Showing up error twice when calling loadData()
                view.stopLoading();

                // Display the custom HTML error page
                view.loadData(UIHelper.getHtmlView(failingUrl), "text/html", "utf-8");
            }
            }
        }
        @SuppressLint("NewApi")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the main document are passed on; errors for images or scripts
            // inside the page are dropped. The newer error fields are converted and sent to the
            // older overload, so one code path handles both.
            if(request.isForMainFrame() && request.getUrl() != null && !request.getUrl().toString().contains("alexametrics.com")){
            Utils.printLog("Privacy_Policies","on chat_receive error 1");
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

      /**
       * Does nothing while a network is available; without one, it swaps in the error page built
       * from the fragment's url field.
       */
      Runnable runnable=new Runnable() {
            @Override
            public void run() {
                if(!NetworkUtils.isNetworkAvailable(activity)){
                    Utils.printLog(LOG_TAG,"Dialog Dismiss");
                    if(urlWebView != null)
                        urlWebView.loadData(UIHelper.getHtmlView(url), "text/html", "utf-8");
                }
            }
        };

    }
}
