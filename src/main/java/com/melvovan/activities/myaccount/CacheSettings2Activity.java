package com.melvovan.activities.myaccount;

import android.os.Bundle;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.fragments.CacheSettingsFragment;

/**
 * Hosts the cache settings (offline browsing switch and cache size) under the toolbar.
 */
public class CacheSettings2Activity extends BaseToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.caching));
        openFragment(new CacheSettingsFragment(), "cacheSettings");
    }

    @Override
    protected boolean enableBackArrow() {
        return true;
    }
}
