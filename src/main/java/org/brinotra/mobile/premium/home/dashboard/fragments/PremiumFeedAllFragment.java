/*
 * Inflates fragment_premium_feed and implements the ResponseListener callbacks with empty bodies,
 * so any response, error or progress event it receives leaves the screen as it is.
 */
package org.brinotra.mobile.premium.home.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class PremiumFeedAllFragment extends BaseFragment implements ResponseListener {

    public static PremiumFeedAllFragment newInstance(String object_type, String title) {
        PremiumFeedAllFragment fragment = new PremiumFeedAllFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_premium_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

	@Override
	public void onError(Throwable throwable, Object... args) {

	}

	
	@Override
	public void startProgress() {

	}
	
	@Override
	public void stopProgress() {

	}

	@Override
	public void onResponse(Reader reader, int requestCode) {

	}

}
