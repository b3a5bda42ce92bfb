/*
 * Receives the result of a click-tracking call and saves a non-empty conversion ID in the
 * PreferenceManager singleton. A null or empty ID is ignored and leaves any stored value
 * unchanged.
 */
package com.melvovan.activities.base;

import android.net.Uri;

import com.melvovan.classes.PreferenceManager;
import com.melvovan.util.StringUtil;
import com.partnerize.tracking.CompletableClick;
import com.partnerize.tracking.PartnerizeException;

class PartnerizeCompletionCallback implements CompletableClick {

    final BaseActivity baseActivity;

    PartnerizeCompletionCallback(BaseActivity activity) {
        this.baseActivity = activity;
    }

    @Override
    public void complete(Uri uri, String conversionId) {
        if (!StringUtil.isNullOrEmpty(conversionId)) {
            PreferenceManager.getInstance().setPartnerizeConversionID(conversionId);
        }
    }

    @Override
    public void error(PartnerizeException e) {
    }
}
