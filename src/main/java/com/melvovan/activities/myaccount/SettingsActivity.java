/*
 * Settings screen that titles its toolbar, shows SettingsFragment under the tag "settings", and
 * hides the search button from the options menu.
 */
package com.melvovan.activities.myaccount;

import android.os.Bundle;
import android.view.Menu;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.fragments.SettingsFragment;

public class SettingsActivity extends BaseToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.settings));
        openFragment(SettingsFragment.newInstance(), "settings");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is built first so there is a search button to hide, and its result is
        // returned unchanged.
        boolean ran = super.onCreateOptionsMenu(menu);
        hideSearchButton();
        return ran;
    }
}
