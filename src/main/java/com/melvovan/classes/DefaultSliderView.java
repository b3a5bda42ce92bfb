package com.melvovan.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melvovan.R;
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.PageInfo;

/**
 * A promotion banner slide: its image, and where a tap leads (a page of the app, or a URL).
 */
public class DefaultSliderView extends CustomBaseSliderView {

    public PageInfo mPageInfo;
    public String mHomeUrl;
    public int mIndex;

    private final boolean mIsNew;

    /**
     * @param isNew true for the home page's banner layout, false for the older one
     */
    public DefaultSliderView(Context context, boolean isNew) {
        super(context);
        mIsNew = isNew;
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(mContext).inflate(mIsNew ? R.layout.banner_new_home : R.layout.banner, null);
        ImageView image = view.findViewById(R.id.banner);
        bindEventAndShow(view, image);
        return view;
    }
}
