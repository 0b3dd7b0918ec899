/*
 * Binds splash_view: the RelativeLayout root is exposed as logoView, and a WebView is found by id.
 * Either inflate overload hands the inflated root to bind, which throws a NullPointerException
 * naming webView_splash if that child is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class SplashViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root itself, not a separate child, so changes made through logoView apply to
     * the whole layout.
     */
    @NonNull
    public final RelativeLayout logoView;

    @NonNull
    public final WebView webViewSplash;

    private SplashViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout logoView, @NonNull WebView webViewSplash) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.webViewSplash = webViewSplash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the layout root as the result; addView attaches it afterwards only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.splash_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashViewBinding bind(@NonNull View rootView) {
        RelativeLayout logoView = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.webView_splash;
            WebView webViewSplash = rootView.findViewById(id);
            if (webViewSplash == null) {
                break missingId;
            }

            return new SplashViewBinding((RelativeLayout) rootView, logoView, webViewSplash);
        }
        // With a single lookup, id is always R.id.webView_splash here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
