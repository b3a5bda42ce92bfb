/*
 * Hosts the selector fragment and passes its result back to the activity's caller. It opens the
 * fragment from the launching Intent's "items" extra or finishes at once, and it closes with a
 * slide-out animation both on back and when a result is delivered.
 */
package com.melvovan.other.selector;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;

public class SingleSelectorListActivity extends BaseActivity implements SelectorContract.IResultHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        Bundle bundle = getIntent().getExtras();
        // Without extras or an items list there is nothing to choose from, so the screen closes
        // instead of showing an empty fragment.
        if (bundle != null
                && bundle.getStringArrayList("items") != null) {

            openFragment(
                    SingleSelectorListFragment.newInstance(
                            bundle.getParcelableArrayList("items")));
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);

    }

    protected void openFragment(final Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(com.iherc.R.id.content_main, fragment).commit();
    }

    @Override
    public void setResult(Intent intent) {
        // This calls the framework's two-argument setResult, not this one-argument override, so
        // there is no recursion; the transition is set after finish so it applies to this exit.
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }
}
