/*
 * Shows best-seller products grouped by category and lets the user narrow them to chosen
 * categories. callApi first runs the cached best-seller request synchronously and renders its
 * result. It then enqueues the live request, whose successful result resets the selection and
 * renders again. handleGetBestSellerResponse rebuilds the category name list and hands the current
 * selection to generateProductList. That method refills the inherited product list with the
 * products of each selected category, sets the title and refreshes the adapter. openFilter sends
 * the categories and the selection to BestSellersSelectableListActivity, and onActivityResult
 * rebuilds the list from the names it returns.
 */
package com.melvovan.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v2.models.bestsellers.BestSeller;
import com.melvovan.api.catalog.v2.models.bestsellers.BestSellerModel;
import com.melvovan.models.NativeProductJsonModel;
import com.melvovan.models.ProductJsonModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BestSellerFragment extends ProductListFragment {
    /**
     * Last response body. generateProductList reads its categories, so it must be set before any
     * filtering.
     */
    private BestSeller mBestSeller;
    /**
     * Category names in response order. The filter screen lists them, and generateProductList
     * compares sizes against them.
     */
    private ArrayList<String> mCategoryList;
    /**
     * Current selection. Null or empty means every category.
     */
    private ArrayList<String> mSelectedCategoryListAsString;
    /**
     * Request code for the filter screen, checked in onActivityResult.
     */
    public final int FILTER_REQUEST = 2;
    private ArrayList<String> mSelectedItemsOnResultList = null;
    /**
     * True once a selection has covered every category. It is passed to the filter screen so it
     * can decide whether to pre-check rows.
     */
    private boolean mAllCategoriesSelectedBoolean = false;

    @Override
    public void share() {
        // nothing to share on BestSellers page
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Both lists are created before super.onCreateView runs, so they exist before any response
        // arrives or the filter opens.
        mCategoryList = new ArrayList<>();
        mSelectedCategoryListAsString = new ArrayList<>();
        View v = super.onCreateView(inflater, container, bundle);
        hidePeekabooProduct();
        showPeekbaooBestSeller();
        return v;
    }

    @Override
    public void openFilter() {
        Intent intent = new Intent(getContext(), BestSellersSelectableListActivity.class);
        intent.putExtra("categoryList", mCategoryList);
        intent.putExtra("selectedItems", mSelectedCategoryListAsString);
        intent.putExtra("title", getResources().getString(R.string.categories));
        intent.putExtra("allCategoriesSelected", mAllCategoriesSelectedBoolean);
        startActivityForResult(intent, FILTER_REQUEST);
        Activity a = getActivity();
        if (a != null) {
            a.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }

        // The host is cast to BaseProductListActivity to close its FAB menu after the filter
        // screen starts.
        BaseProductListActivity productListActivity = (BaseProductListActivity) getActivity();
        productListActivity.closeFabMenu();
    }

    @Override
    public void callApi() {
        CatalogApiInterfaceV2 catalogApiService = getApiManager().getCatalogApiService();
        CatalogApiInterfaceV2 cachedCatalogApiService = getApiManager().getCachedCatalogApiService();

        final Call<BestSeller> bestSellerLiveCall = catalogApiService.getBestSeller();
        final Call<BestSeller> bestSellerCachedCall = cachedCatalogApiService.getBestSeller();

        BaseActivity activity = (BaseActivity) getContext();
        if (activity != null) {
            activity.showLoadingBar();
        }

        try {
            // execute blocks until the cached response returns. If it throws, the catch below also
            // skips the live request.
            Response<BestSeller> cachedResponse = bestSellerCachedCall.execute();
            if (cachedResponse.isSuccessful()) {
                // Returning here when detached also skips the live request.
                if (!isAdded()) return;
                handleGetBestSellerResponse(cachedResponse);
            }

            bestSellerLiveCall.enqueue(new BaseCallback<BestSeller>((BaseActivity) getContext()) {
                @Override
                public void onResponse(Call<BestSeller> call, Response<BestSeller> response) {
                    if (!BestSellerFragment.this.isAdded()) return;
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        // A null selection makes generateProductList select every category from
                        // the fresh data.
                        mSelectedCategoryListAsString = null; // clear selected categories so all are selected again
                        handleGetBestSellerResponse(response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleGetBestSellerResponse(Response<BestSeller> response) {
        mBestSeller = response.body();
        mCategoryList = new ArrayList<>();
        // One name per category, in the response's order.
        for (int y = 0; y < mBestSeller.getBestSeller().size(); y++) {
            BestSellerModel bestSellerModel = mBestSeller.getBestSeller().get(y);
            mCategoryList.add(bestSellerModel.getName());
        }
        // The stored selection is reused, so a cached render keeps the user's current filter.
        generateProductList(mSelectedCategoryListAsString);
    }

    private void generateProductList(ArrayList<String> selectedCategoryList) {
        String categoryName = "";
        try {
            getProductList().clear();
            this.mSelectedCategoryListAsString = selectedCategoryList;
            List<ProductJsonModel> mBestSellItems = null;
            // A null or empty selection becomes a copy of every category name.
            // mAllCategoriesSelectedBoolean is left unchanged on this branch.
            if (selectedCategoryList == null || selectedCategoryList.size() == 0) {
                this.mSelectedCategoryListAsString = new ArrayList<>();
                this.mSelectedCategoryListAsString.addAll(mCategoryList);
            } else if (this.mSelectedCategoryListAsString.size() == mCategoryList.size()) {
                mAllCategoriesSelectedBoolean = true;
            }

            // For each selected name, the inner loop finds the category with the same name and
            // takes its products.
            for (int i = 0; i < this.mSelectedCategoryListAsString.size(); i++) {
                for (int y = 0; y < mBestSeller.getBestSeller().size(); y++) {
                    BestSellerModel bestSellerModel = mBestSeller.getBestSeller().get(y);
                    if (bestSellerModel.getName().equals(mSelectedCategoryListAsString.get(i))) {
                        // Builds a comma-joined title. For example, the selection ["A", "B"] gives
                        // "A" and then "A, B".
                        categoryName = i == 0 ? mSelectedCategoryListAsString.get(i) : categoryName + ", " + mSelectedCategoryListAsString.get(i);
                        mBestSellItems = bestSellerModel.getProdList();
                        break;
                    }
                }

                // Products are appended wrapped as NativeProductJsonModel, in the order the
                // categories were selected.
                if (mBestSellItems != null && mBestSellItems.size() != 0) {
                    for (int x = 0; x < mBestSellItems.size(); x++) {
                        ProductJsonModel jsonModel = mBestSellItems.get(x);
                        NativeProductJsonModel model = new NativeProductJsonModel(jsonModel);
                        getProductList().add(model);
                    }
                }
            }
            // The size match shows the "all categories" title. For example, 4 selected out of 4
            // shows it, while 2 out of 4 shows the joined names.
            if (mSelectedCategoryListAsString.size() == mCategoryList.size()) {
                mPeekabooCategoryTitle.setText(getResources().getString(R.string.all_categories));
            } else {
                mPeekabooCategoryTitle.setText(categoryName);
            }
            getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            // On any exception the list may be left partly filled and the adapter is not
            // refreshed.
            Utils.handleException(e);
            Utils.setLog("BestSellerActivity", "getProdList", e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter changes the list, so a cancel keeps the current
        // selection.
        if (requestCode == FILTER_REQUEST && resultCode == Activity.RESULT_OK) {
            mSelectedItemsOnResultList = data.getStringArrayListExtra("selectedItems");
            mAllCategoriesSelectedBoolean = data.getBooleanExtra("allCategoriesSelected", false);
            // generateProductList stores the returned names as the new selection. An empty list
            // selects every category.
            generateProductList(mSelectedItemsOnResultList);
            mSelectedItemsOnResultList = null;
            BaseProductListActivity activity = (BaseProductListActivity) getActivity();
            if (activity != null) {
                // The host recolours its sort and filter icons to match the new filter.
                activity.chooseColorForSortAndFilterIcons();
            }
        }
    }
}
