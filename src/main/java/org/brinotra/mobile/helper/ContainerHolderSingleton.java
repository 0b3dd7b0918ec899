package org.brinotra.mobile.helper;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the tag-manager container holder that SplashActivity loads, for the rest of the process.
 */
public class ContainerHolderSingleton {

    /**
     * Null until setContainerHolder runs. Each call replaces the held value.
     */
    private static ContainerHolder containerHolder;

    private ContainerHolderSingleton() {
    }

    public static void setContainerHolder(ContainerHolder holder) {
        containerHolder = holder;
    }
}
