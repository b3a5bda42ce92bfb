/*
 * Groups the home screen's listener contract: widget-action and shortcut-Intent handling.
 */
package com.melvovan.home;

import android.content.Intent;

public interface HomeContract {

    interface HomeListener {

        void handleWidgetAction();

        void handleShortcut(Intent i);
    }

}
