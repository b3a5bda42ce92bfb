/*
 * Receives the outcome of an app-invite lookup for a BaseActivity. On success it takes the deep
 * link from the invitation intent, parses it as a Uri, passes it to initializeViaDeepLink and then
 * logs it. On failure it only logs that no deep link was found.
 */
package com.melvovan.activities.base;

import android.net.Uri;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.ResultCallback;

class AppInviteResultCallback implements ResultCallback<AppInviteInvitationResult> {

    final BaseActivity baseActivity;

    AppInviteResultCallback(BaseActivity activity) {
        this.baseActivity = activity;
    }

    @Override
    public void onResult(AppInviteInvitationResult result) {
        if (result.getStatus().isSuccess()) {
            String deepLink = AppInviteReferral.getDeepLink(result.getInvitationIntent());
            baseActivity.initializeViaDeepLink(Uri.parse(deepLink));
            InstrumentInjector.log_d(BaseActivity.class.getSimpleName(), "deepLink: " + deepLink);
        } else {
            InstrumentInjector.log_d(BaseActivity.class.getSimpleName(), "getInvitation: no deep link found.");
        }
    }
}
