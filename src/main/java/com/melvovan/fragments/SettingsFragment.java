/*
 * Builds the settings screen as a list of menu entries, each made of a label and an action that
 * runs when the entry is chosen. Entries appear in the order generateList adds them: language and
 * currency, communication preferences, cache settings, and cookie preferences. The cookie entry is
 * added only when the account manager's flag allows it. Each action reads the fragment's current
 * activity when it runs, not when the list is built.
 */
package com.melvovan.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.myaccount.CacheSettings2Activity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.Paths;
import com.melvovan.settings.regional.RegionalActivity;
import com.melvovan.util.LoginUtil;
import com.mobile.app.business.communicationprefs.CustomNotificationActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView mListView;

    /**
     * The arguments bundle is empty and is attached to the new fragment.
     */
    public static Fragment newInstance() {
        Fragment fragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // This screen reuses the information layout, which provides the list view.
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        bindView(view);

        MelvoVanMenuAdapter adapter = new MelvoVanMenuAdapter(getContext(), generateList());
        mListView.setAdapter(adapter);

        return view;
    }

    /**
     * The order of these calls sets the order of the rows on screen.
     */
    private ArrayList<MelvoVanMenu> generateList() {
        ArrayList<MelvoVanMenu> list = new ArrayList<>();
        addLanguageCurrency(list);
        addNotification(list);
        addCacheSettings(list);
        addCookieConsent(list);
        return list;
    }

    private void addLanguageCurrency(List<MelvoVanMenu> list) {
        list.add(new MelvoVanMenu(getString(R.string.language_currency), () -> {
            // If the fragment is detached when the entry is tapped, nothing is launched.
            if (getContext() != null) {
                startActivity(RegionalActivity.newIntent(getContext()));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        }));
    }

    private void addNotification(List<MelvoVanMenu> list) {
        list.add(new MelvoVanMenu(getString(R.string.communication_preferences), new MenuActionInterface() {
            @Override
            public void execute() {
                // The host is cast to BaseActivity; the class-name check stops the screen from
                // opening again when that activity is already showing.
                BaseActivity activity = (BaseActivity) SettingsFragment.this.getActivity();
                if (activity != null && !activity.isSpecificClass("CustomNotificationActivity")) {
                    LoginUtil.launchSecureActivity(activity, CustomNotificationActivity.class);
                }
            }
        }));
    }

    private void addCacheSettings(List<MelvoVanMenu> list) {
        list.add(new MelvoVanMenu(getString(R.string.cache_settings), new MenuActionInterface() {
            @Override
            public void execute() {
                BaseActivity activity = (BaseActivity) SettingsFragment.this.getActivity();
                // As with notifications, the launch is skipped when CacheSettings2Activity is
                // already the current screen, and the slide transition runs only after the intent
                // is started.
                if (activity != null && !activity.isSpecificClass("CacheSettings2Activity")) {
                    Intent launchUrlIntent = new Intent(SettingsFragment.this.getContext(), CacheSettings2Activity.class);
                    SettingsFragment.this.startActivity(launchUrlIntent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        }));
    }

    private void addCookieConsent(List<MelvoVanMenu> list) {
        // The flag is read once, when the list is built, so a later change shows only after the
        // view is created again.
        if (MelvoVanAccountManager.getShouldShowCookieConsentSetting()) {
            list.add(new MelvoVanMenu(getString(R.string.cookie_preferences), new MenuActionInterface() {
                @Override
                public void execute() {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        // The cookie settings page opens in the activity's web view under the
                        // information title, with its URL taken from Paths.
                        activity.launchWebview(getString(R.string.information), Paths.getCookieConsentSettingsWebviewUrl(getContext()));
                    }
                }
            }));
        }
    }
}
