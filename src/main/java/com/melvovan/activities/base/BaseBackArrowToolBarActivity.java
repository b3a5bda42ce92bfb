/*
 * Toolbar activity variant with no bottom navigation. After the parent's onCreate it hides the nav
 * bar, removes the footer and main container margins and adjusts the FAB to match. A back press
 * finishes it and plays a slide-right exit animation.
 */
package com.melvovan.activities.base;

import android.os.Bundle;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;

public class BaseBackArrowToolBarActivity extends BaseToolBarActivity {

    private static final String TAG = "BaseBackArrowAct";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomNavBar();
        removeFooterContainerMargin();
        removeMainContainerMargin();
        adjustFabBottomMargin();
    }
    @Override
    public void handleOnBackPress() {
        InstrumentInjector.log_d(TAG,"handleOnBackPress");
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
