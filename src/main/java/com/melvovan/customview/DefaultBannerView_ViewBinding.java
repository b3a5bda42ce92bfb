/*
 * Binds the banner view into DefaultBannerView: the constructor finds the required view by id in
 * the source and stores it in mBanner, failing if it is missing; unbind clears it, and a second
 * unbind throws IllegalStateException.
 */
package com.melvovan.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class DefaultBannerView_ViewBinding implements Unbinder {
    private DefaultBannerView target;

    public DefaultBannerView_ViewBinding(DefaultBannerView target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredView(source, R.id.banner, "field 'mBanner'");
    }

    @Override
    public void unbind() {
        DefaultBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
