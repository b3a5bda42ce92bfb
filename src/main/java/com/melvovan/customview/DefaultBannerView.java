/*
 * Slider item whose view is a banner that reports clicks to the slider's click listener. The
 * constructor fixes the layout: the one taking an extra int, which it ignores, uses the banner
 * layout, the other the new home layout. getView returns null when no context is set; otherwise
 * each call inflates and binds a fresh view.
 */
package com.melvovan.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovan.classes.CustomBaseSliderView;
import com.iherc.R;

public class DefaultBannerView extends CustomBaseSliderView {
    private final boolean isNew;
    @BindView(R.id.banner)
    View mBanner;

    public DefaultBannerView(Context context, int hello) {
        super(context);
        isNew = false;
    }

    public DefaultBannerView(Context context) {
        super(context);
        isNew = true;
    }

    @Override
    public View getView() {
        if (mContext != null) {
            int layoutId = isNew ? com.melvovan.R.layout.banner_new_home : com.melvovan.R.layout.banner;
            final View v = LayoutInflater.from(mContext).inflate(layoutId, null);
            ButterKnife.bind(this, v);
            setOnClick(mBanner);
            return v;
        } else {
            return null;
        }
    }

    private void setOnClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(DefaultBannerView.this);
                }
            }
        });
    }
}
