// Stand-in for Google Tag Manager's ContainerHolder: the loaded container with its load status. No newer
// container ever arrives here, so the listener is kept but not called.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerHolder implements Result {
    public interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    private final Container mContainer;
    private final Status mStatus;
    private ContainerAvailableListener mListener;

    ContainerHolder(Container container, Status status) {
        mContainer = container;
        mStatus = status;
    }

    public Container getContainer() {
        return mContainer;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    public void setContainerAvailableListener(ContainerAvailableListener listener) {
        mListener = listener;
    }
}
