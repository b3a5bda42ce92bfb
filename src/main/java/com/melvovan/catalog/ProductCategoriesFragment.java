/*
 * Fills the category grid inherited from CategoryFragment with product categories, sending a
 * cached call and a live call to the same endpoint. A successful cached response is drawn only if
 * no live response has been rendered yet, while a successful live response always replaces the
 * grid. A failed cached read is only printed.
 */
package com.melvovan.catalog;

import android.os.Bundle;

import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v2.models.ProductCategories;
import com.melvovan.tasks.BaseCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCategoriesFragment extends CategoryFragment {

    @Override
    public void callApi() {
        getBaseActivity().showLoadingBar();
        CatalogApiInterfaceV2 api = getApiManager().getCatalogApiService();
        CatalogApiInterfaceV2 cachingApi = getApiManager().getCachedCatalogApiService();

        final Call<ProductCategories> call = api.getProductCategories();
        Call<ProductCategories> cacheCall = cachingApi.getProductCategories();

        // Shared flag in a one-element array. It becomes true once the live data is drawn, so a
        // cached response that arrives late is ignored.
        final boolean[] networkHandled = {false};
        cacheCall.enqueue(new Callback<ProductCategories>() {

            @Override
            public void onResponse(Call<ProductCategories> cached, Response<ProductCategories> response) {
                if (response.isSuccessful() && isAdded() && !networkHandled[0]) {
                    handleGetCategory(response);
                }
            }

            @Override
            public void onFailure(Call<ProductCategories> cached, Throwable t) {
                t.printStackTrace();
            }
        });

        call.enqueue(new BaseCallback<ProductCategories>(getBaseActivity()) {

            @Override
            public void onResponse(Call<ProductCategories> call, Response<ProductCategories> response) {
                // Returns before the base callback and the grid are touched when the response
                // arrives after the fragment has been detached.
                if (!isAdded()) {
                    return;
                }

                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    networkHandled[0] = true;
                    handleGetCategory(response);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void handleGetCategory(Response<ProductCategories> response) {
        ProductCategories rootCategory = response.body();

        if (rootCategory != null && rootCategory.getProdCategories() != null) {
            mCategoryModelList = new ArrayList<>(rootCategory.getProdCategories());
            // The grid may not exist yet when a response arrives. The list is still kept in
            // mCategoryModelList, but nothing is drawn.
            if (mGridView != null) {
                mGridView.setAdapter(new CategoryListAdapter(getContext(), mCategoryModelList, this));
            }
        }
    }
}
