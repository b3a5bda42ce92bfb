/*
 * Shows a product's overview HTML in a web view, behind a shimmering placeholder until the content
 * is applied. newInstance stores the text under "overview" in the arguments. onCreateView binds
 * the views, starts the skeleton and calls init when that argument is present, and init builds the
 * web view and hides the placeholder.
 */
package com.melvovan.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.melvovan.R;
import com.melvovan.classes.Constants;

public class ProductDetailOverviewFragment extends WebViewDetailFragment {

    @BindView(R.id.fragment_product_detail_overview_container)
    View contentContainer;
    @BindView(R.id.prod_overview_webview_wrapper)
    LinearLayout prodOverviewWebviewWrapperLinearLayout;

    /**
     * Null before onCreateView, so init must not be called earlier.
     */
    private ViewSkeletonScreen contentSkeleton;

    public static ProductDetailOverviewFragment newInstance(String overview) {
        ProductDetailOverviewFragment fragment = new ProductDetailOverviewFragment();
        Bundle args = new Bundle();
        args.putString("overview", overview);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_product_detail_overview, container, false);
        bindView(v);
        contentSkeleton = Skeleton.bind(contentContainer).shimmer(Constants.DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS)
                .angle(20).duration(1200)
                .load(R.layout.product_detail_viewpager_tab_skeleton).show();

        Bundle args = getArguments();
        // A missing argument leaves the skeleton showing until other code calls init.
        if (args != null && args.getString("overview") != null) {
            init(args.getString("overview"));
        }

        return v;
    }

    public void init(String description) {
        createWebView(description, prodOverviewWebviewWrapperLinearLayout);
        // Asks for a new layout pass so the wrapper measures the freshly added web view.
        prodOverviewWebviewWrapperLinearLayout.requestLayout();
        contentSkeleton.hide();
    }
}
