// Stand-in for Google Tag Manager (com.google.android.gms.tagmanager.ContainerHolder): holds a
// loaded tag container; its status says whether loading worked.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;

public interface ContainerHolder extends Result {
    /** Asks for a newer container; the stand-in has none to fetch. */
    void refresh();
}
