/*
 * Shows a product list for the brands-of-the-week page with a header grid of brand logos above the
 * products. getProductsV3 asks the shared view model for both the brand list and the products, and
 * bindObserver listens for the brand response, which handleGetBrands copies into mBrandModelList
 * before a fresh BrandsWeekAdapter is set on the header grid. The header view is inflated once and
 * added to both the linear and grid adapters, and in grid mode its row spans two columns. Tapping
 * a brand starts the intent built from that brand's url and id.
 */
package com.mobile.app.business.plp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvovan.R;
import com.melvovan.catalog.adapters.BaseRecyclerAdapter;
import com.melvovan.catalog.adapters.GridProductListRecyclerAdapter;
import com.melvovan.catalog.adapters.ProductListRecyclerAdapter;
import com.melvovan.classes.Constants;
import com.melvovan.classes.Paths;
import com.melvovan.customview.ExpandableHeightGridView;
import com.melvovan.exception.ProductListNonFatalException;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.ImageLoadHolder;
import com.melvovan.util.Utils;
import com.mobile.app.business.catalog.home.model.BrandsOfTheWeekResponse;
import com.mobile.app.business.catalog.home.model.WeeklyDealModel;
import com.mobile.app.business.plp.model.ProductListFiltersRequest;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;
import com.mobile.app.business.plp.model.helper.PLBeanConverter;
import com.mobile.app.business.plp.viewmodel.PLPObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Child class of ProductListFragmentR to manage interaction of Brands of the week
 */

public class BrandsOfTheWeekFragmentR extends ProductListFragmentR {
    /**
     * Used as the share-link path segment, the filter name and the key for every product request,
     * so changing it changes all three.
     */
    private static final String BRANDS_OF_THE_WEEK_URL = "brands-of-the-week";

    /* Adapter that manages the grid of brands of the week */
    private BrandsWeekAdapter mBrandsWeekAdapter;

    /* Data to hold the list of brands of the week */
    private List<WeeklyDealModel> mBrandModelList;

    /* UI elements of the list header */
    private ExpandableHeightGridView mBrandsGridView;
    private TextView mMessageTextView;

    @Override
    public void setPeekabooMenuText(String breadCrumb) {
        // The breadcrumb is ignored; the title is always the fixed brands-of-the-week string.
        setListTitleText(getString(R.string.brands_of_the_week));
    }

    @Override
    public void initParams(Bundle bundle) {
        // The bundle is not read; the share link is always the mobile web base followed by
        // "/brands-of-the-week".
        shareLink = Paths.getMobileWebUrl() + "/" + BRANDS_OF_THE_WEEK_URL;
    }

    @Override
    protected String getFiltersPath() {
        return Constants.CatalogV3Path.CATEGORY.urlName;
    }

    @Override
    protected String getFiltersName() {
        return BRANDS_OF_THE_WEEK_URL;
    }

    @Override
    public void getProductsV3() {
        // Two separate requests: one for the brand logos in the header, whose result arrives
        // through the observer added in bindObserver, and one for the products below it.
        productListViewModelLazy.getValue().getBrandsOfTheWeek();
        productListViewModelLazy.getValue().getBrandCategoryProducts(BRANDS_OF_THE_WEEK_URL);
    }

    @Override
    public void filterProductsV3() {
        // Without a sort/filter model nothing is requested, so the list keeps its current
        // contents.
        if (mSortFilterModel != null) {
            ProductListFiltersRequest productListFiltersRequest = PLBeanConverter.Companion.convertSortFilterModel(mSortFilterModel);
            productListViewModelLazy.getValue().filterBrandAggregatedProducts(BRANDS_OF_THE_WEEK_URL, productListFiltersRequest);
        }
    }

    @Override
    public void next() {
        // Loading more reuses the same product request as the first load; the brand list is not
        // fetched again.
        productListViewModelLazy.getValue().getBrandCategoryProducts(BRANDS_OF_THE_WEEK_URL);
    }

    @Override
    public void bindObserver() {
        // Parent observers are registered first; this method adds only the brand-list observer.
        super.bindObserver();
        productListViewModelLazy.getValue().getBrandOfTheWeekLiveData().observe(this, new PLPObserver<BrandsOfTheWeekResponse, Throwable>(getBaseActivity(), false) {
            @Override
            public void onComplete(BrandsOfTheWeekResponse brandsOfTheWeekResponse) {
                // Any exception while handling the response is logged and reported as non-fatal
                // instead of crashing the screen.
                try {
                    handleGetBrands(brandsOfTheWeekResponse);
                } catch (Exception e) {
                    Utils.handleException(e);
                    Utils.setLog("BrandsOfTheWeekFragmentR", "getBrandOfTheWeekLiveData", e.getMessage());
                    AnalyticsUtil.getInstance().logException(new ProductListNonFatalException(e.getMessage()));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleGetBrands clears and refills this list, so it must exist before any brand response
        // is handled.
        mBrandModelList = new ArrayList<>();
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header, so it takes two spans; with two columns, the header
                // fills the first row and the products at 1 and 2 share the next row.
                if(position == 0) {
                    return 2;
                }
                return 1;
            }
        });

    }

    @Override
    protected BaseRecyclerAdapter createLinearAdapter() {
        return new ProductListRecyclerAdapter(getContext(), getProductList(), this, true);
    }

    @Override
    protected BaseRecyclerAdapter createGridAdapter() {
        return new GridProductListRecyclerAdapter(getContext(), getProductList(), this, true);
    }

    @Override
    public void addHeaderView(Bundle savedInstanceState) {
        addBrandsGridViewListViewHeader(savedInstanceState);
    }

    private void addBrandsGridViewListViewHeader(Bundle savedInstanceState) {
        // Inflated with no parent, and this one View instance is given to both adapters, so
        // whichever adapter is active shows the same header.
        View headerView = getLayoutInflater().inflate(R.layout.brands_week_listview_header, null);
        mBrandsGridView = headerView.findViewById(R.id.brands_week_grid_gridview);
        mBrandsGridView.setExpanded(true);
        // Keeps the embedded grid from taking focus away from the surrounding list.
        mBrandsGridView.setFocusable(false);
        mMessageTextView = headerView.findViewById(R.id.brands_week_message_textview);
        mLinearAdapter.addHeaderView(headerView);
        mGridAdapter.addHeaderView(headerView);
    }

    private void handleGetBrands(final BrandsOfTheWeekResponse brandsOfTheWeekResponse) {
        // Clearing first means each response replaces the previous brands; a null list leaves the
        // grid empty.
        mBrandModelList.clear();
        if (brandsOfTheWeekResponse.getList() != null) {
            mBrandModelList.addAll(brandsOfTheWeekResponse.getList());
        }
        getBrandsGridView(mBrandModelList);
        // The label is set only when present, so a response without one keeps the earlier text.
        if (mMessageTextView != null && brandsOfTheWeekResponse.getLabel() != null) {
            mMessageTextView.setText(brandsOfTheWeekResponse.getLabel());
        }
    }

    private void getBrandsGridView(final List<WeeklyDealModel> brandsWeekModelList) {
        // A new adapter is created on every response rather than notifying the old one; it wraps
        // the same list instance passed in.
        mBrandsWeekAdapter = new BrandsWeekAdapter(getActivity(), R.layout.product_shop_v_list_item, brandsWeekModelList);
        mBrandsGridView.setAdapter(mBrandsWeekAdapter);
        mBrandsGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes straight into the list the adapter shows, so the tapped cell
            // and the looked-up brand always match.
            WeeklyDealModel brandsWeekModel = brandsWeekModelList.get(position);
            String brandUrl = brandsWeekModel.getUrl();
            Intent newIntentData = BaseProductListActivityRHelper.Companion.getUriDataIntent(getContext(), brandUrl, brandsWeekModel.getId());
            // If no intent can be built for the brand's url, the tap does nothing.
            if (newIntentData != null) {
                startActivity(newIntentData);
            }
        });
    }

    //region Adapter

    private class BrandsWeekAdapter extends ArrayAdapter<WeeklyDealModel> {

        private Context mContext;
        /**
         * Holds the same list given to the superclass, so items are looked up by position in the
         * list the adapter counts.
         */
        private List<WeeklyDealModel> mBrandModels;

        private BrandsWeekAdapter(Context context, int resourceId, List<WeeklyDealModel> brandsModels) {
            super(context, resourceId, brandsModels);
            mContext = context;
            mBrandModels = brandsModels;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final WeeklyDealModel shopModel = mBrandModels.get(position);
            if (view == null) {
                // A recycled row is reused when given, inflating only when view is null; the
                // context must be an Activity for this cast to succeed.
                view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.brand_week_item, parent, false);
            }
            ImageView brandImage = view.findViewById(R.id.brand_image);
            // The leaf placeholder is shown while the brand image loads.
            ImageLoadHolder.Companion.getInstance().loadImageWithPlaceHolder(mContext, shopModel.getImageUrl(), brandImage, R.drawable.melvovan_leaf);
            return view;
        }
    }

}
