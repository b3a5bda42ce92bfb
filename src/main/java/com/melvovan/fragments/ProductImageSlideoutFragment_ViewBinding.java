/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout. The
 * constructor finds each required id in source, casts it to the field's type and stores it on the
 * target. For the front, back and 360 thumbnails it also installs a debouncing click listener that
 * forwards to the fragment's handler, and keeps those three views so unbind can detach the
 * listeners. unbind works once: it nulls every bound field and listener, and a second call throws.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.activities.webview.VideoEnabledWebView;
import com.melvovan.customview.CustomImageViewWithProgressBar;
import com.melvovan.customview.Image360View;
import com.melvovan.customview.ZoomableImageView;

public class ProductImageSlideoutFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ProductImageSlideoutFragment target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View prodImgFrontView;
    private View prodImgBackView;
    private View prod360ImgView;

    public ProductImageSlideoutFragment_ViewBinding(ProductImageSlideoutFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or has the wrong type. The quoted text names the
        // field in that error.
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainView'", RelativeLayout.class);
        target.m_ivProdImgLarge = Utils.findRequiredViewAsType(source, R.id.prod_img_zoom, "field 'm_ivProdImgLarge'", ZoomableImageView.class);
        View view = Utils.findRequiredView(source, R.id.prod_img_front, "field 'm_ivFrontSmall' and method 'prodImgFront_OnClick'");
        target.m_ivFrontSmall = Utils.castView(view, R.id.prod_img_front, "field 'm_ivFrontSmall'", CustomImageViewWithProgressBar.class);
        prodImgFrontView = view;
        // A click that comes right after another is ignored, so a double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.prodImgFront_OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prod_img_back, "field 'm_ivBackSmall' and method 'prodImgBack_OnClick'");
        target.m_ivBackSmall = Utils.castView(view, R.id.prod_img_back, "field 'm_ivBackSmall'", CustomImageViewWithProgressBar.class);
        prodImgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.prodImgBack_OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prod_360_img, "field 'm_iv360images' and method 'prod360_OnClick'");
        target.m_iv360images = Utils.castView(view, R.id.prod_360_img, "field 'm_iv360images'", Image360View.class);
        prod360ImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.prod360_OnClick(p0);
            }
        });
        target.mThumbnailContainer = Utils.findRequiredViewAsType(source, R.id.prod_img_container, "field 'mThumbnailContainer'", LinearLayout.class);
        target.mVideoWebView = Utils.findRequiredViewAsType(source, R.id.prod_video_webview, "field 'mVideoWebView'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        target.images360seekbar = Utils.findRequiredViewAsType(source, R.id.images_360_seekbar, "field 'images360seekbar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        ProductImageSlideoutFragment target = this.target;
        // A second unbind fails here instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainView = null;
        target.m_ivProdImgLarge = null;
        target.m_ivFrontSmall = null;
        target.m_ivBackSmall = null;
        target.m_iv360images = null;
        target.mThumbnailContainer = null;
        target.mVideoWebView = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;
        target.images360seekbar = null;

        // Removing the listeners drops their references to the fragment, so the detached views no
        // longer reach it.
        prodImgFrontView.setOnClickListener(null);
        prodImgFrontView = null;
        prodImgBackView.setOnClickListener(null);
        prodImgBackView = null;
        prod360ImgView.setOnClickListener(null);
        prod360ImgView = null;
    }
}
