/*
 * Assigns CustomBannerView's three text fields from views found by id in the source, which is the
 * banner itself when only the target is given; unbind sets the fields back to null.
 */
package com.melvovan.customview.catalog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Binds the title, subtitle and extra message lines of CustomBannerView.
 */
public final class CustomBannerView_ViewBinding implements Unbinder {

    private CustomBannerView target;

    public CustomBannerView_ViewBinding(CustomBannerView target) {
        this(target, target);
    }

    public CustomBannerView_ViewBinding(CustomBannerView target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is not a TextView; the quoted name appears
        // in the message.
        target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
        target.bannerSubtitle = Utils.findRequiredViewAsType(source, R.id.banner_subtitle, "field 'bannerSubtitle'", TextView.class);
        target.bannerExtraMessage = Utils.findRequiredViewAsType(source, R.id.banner_extra_message, "field 'bannerExtraMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomBannerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind throws instead of clearing again.
        this.target = null;

        target.bannerTitle = null;
        target.bannerSubtitle = null;
        target.bannerExtraMessage = null;
    }
}
