package com.melvovan.classes;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the Tag Manager container loaded at launch for the rest of the process, so a later splash
 * refreshes it instead of loading it again.
 */
public class ContainerHolderSingleton {

    private static ContainerHolder containerHolder;

    private ContainerHolderSingleton() {
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder holder) {
        containerHolder = holder;
    }
}
