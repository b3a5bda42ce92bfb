/*
 * Settings screen with an offline browsing switch and the current cache size. The switch starts
 * from the "cachingEnabled" preference, default true; showBody, run on every toggle and every
 * resume, swaps the on and off panels to match the switch and writes its state back to that
 * preference. showCurrentCacheSize reads the database size from the hosting BaseActivity and shows
 * it in readable units.
 */
package com.melvovan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.util.Utils;

public class CacheSettingsFragment extends BaseFragment {

    @BindView(R.id.offline_browsing_btn)
    Switch offlineBrowsingBtn;
    @BindView(R.id.off_wrapper)
    View offWrapper;
    @BindView(R.id.on_wrapper)
    View onWrapper;
    @BindView(R.id.current_cache_size_txt)
    TextView currentCacheSizeTxt;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cache_settings, container, false);
        bindView(view);
        initViews();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        showBody();
        showCurrentCacheSize();
    }
    private void initViews() {

        // Set before the listener is attached, so loading the saved value does not run showBody.
        offlineBrowsingBtn.setChecked(PreferenceManager.getInstance().getBooleanValue("cachingEnabled", true));
        offlineBrowsingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
                showBody();
            }
        });
    }

    public void showBody() {
        if (offlineBrowsingBtn.isChecked()) {
            offWrapper.setVisibility(View.GONE);
            onWrapper.setVisibility(View.VISIBLE);
        } else {
            offWrapper.setVisibility(View.VISIBLE);
            onWrapper.setVisibility(View.GONE);

        }

        // Saving here means every resume also rewrites the preference with the switch state.
        PreferenceManager.getInstance().setBooleanValue("cachingEnabled",offlineBrowsingBtn.isChecked() );

    }

    public void showCurrentCacheSize(){

        try {
        // The cast throws if the host is not a BaseActivity; that, like any failure reading the
        // size, is caught and logged below.
        BaseActivity activity= (BaseActivity) getContext();
        if (activity != null) {
            String cacheSize = Utils.humanReadableByteCount(activity.getDataBaseHelper().getSize());
            currentCacheSizeTxt.setText(cacheSize);
        }
    } catch (Exception e) {
        Utils.handleException(e);
        Utils.setLog("CacheSettingsActivity", "showCurrentCacheSize", e.toString());
    }

}

}
