/*
 * Loads health topics into the category grid inherited from CategoryFragment by querying the same
 * endpoint through a cached service and a live service. handleGetHealthTopis copies the topic list
 * into mCategoryModelList and sets a new CategoryListAdapter on the grid, with this fragment as
 * the adapter's third argument.
 */
package com.melvovan.catalog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v2.models.HealthTopic;
import com.melvovan.tasks.BaseCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthTopicsFragment extends CategoryFragment {

    /**
     * This is an instance method. Each call builds a separate fragment with an empty arguments
     * bundle, and the instance it is called on is not involved.
     */
    public Fragment newInstance() {
        Fragment fragment = new HealthTopicsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Queues the caching call and the network call; the cached topics show unless the network
     * response has already replaced the grid. A failed cached read is only logged, and the network
     * call still goes out.
     */
    @Override
    public void callApi() {
        CatalogApiInterfaceV2 api = getApiManager().getCatalogApiService();
        CatalogApiInterfaceV2 cachingApi = getApiManager().getCachedCatalogApiService();

        getBaseActivity().showLoadingBar();
        final Call<HealthTopic> call = api.getHealthTopics();
        Call<HealthTopic> cacheCall = cachingApi.getHealthTopics();

        // A one-element array lets both anonymous callbacks share a flag they can change, since
        // they may only capture final locals.
        final boolean[] networkHandled = {false};
        cacheCall.enqueue(new Callback<HealthTopic>() {

            @Override
            public void onResponse(Call<HealthTopic> cached, Response<HealthTopic> response) {
                if (response.isSuccessful() && isAdded() && !networkHandled[0]) {
                    handleGetHealthTopis(response);
                }
            }

            @Override
            public void onFailure(Call<HealthTopic> cached, Throwable t) {
                t.printStackTrace();
            }
        });

        call.enqueue(new BaseCallback<HealthTopic>(getBaseActivity()) {
            @Override
            public void onResponse(Call<HealthTopic> call, Response<HealthTopic> response) {
                // Checked before super.onResponse, so a response that arrives after the fragment
                // is detached reaches neither the base callback nor the grid.
                if (!isAdded()) {
                    return;
                }

                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Set before rendering, so a cached response that arrives later is dropped and
                    // cannot overwrite live data.
                    networkHandled[0] = true;
                    handleGetHealthTopis(response);
                }
            }
        });
    }

    private void handleGetHealthTopis(Response<HealthTopic> response) {
        HealthTopic healthTopics = response.body();

        // A null body or a null topic list leaves the grid as it was.
        if (healthTopics != null && healthTopics.getHealthTopics() != null) {
            mCategoryModelList = new ArrayList<>(healthTopics.getHealthTopics());

            mGridView.setAdapter(new CategoryListAdapter(getContext(), mCategoryModelList, this));
        }
    }
}
