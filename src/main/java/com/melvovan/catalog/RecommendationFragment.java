/*
 * Shows recommended products on top of the shared product list screen. injectDependencies builds a
 * CatalogManager, and callApi asks it for recommendations. The callback copies each returned
 * product into the inherited list and refreshes the adapter; a null or empty result makes the host
 * activity switch to best sellers. onDestroy disposes the manager, so injectDependencies must have
 * run first.
 */
package com.melvovan.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.R;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.models.NativeProductJsonModel;
import com.melvovan.models.ProductJsonModel;

import java.util.Locale;

import kotlin.Unit;

public class RecommendationFragment extends ProductListFragment {

    private CatalogManager catalogManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Clears left and right padding so rows span the full width, keeping the inherited top and
        // bottom padding.
        getRecyclerView().setPadding(0, getRecyclerView().getPaddingTop(), 0, getRecyclerView().getPaddingBottom());
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        setListTitle(getString(R.string.recommendations));
        return view;
    }

    @Override
    public void injectDependencies(MelvoVanApplication app) {
        super.injectDependencies(app);
        catalogManager = new CatalogManager(getContext(), getApiManager(), getPreferenceManager());
    }

    @Override
    public void onDestroy() {
        catalogManager.dispose();
        super.onDestroy();
    }

    @Override
    public void callApi() {
        catalogManager.getRecommendations(result -> {
            // The reply can arrive after the fragment has left its activity, when getString would
            // throw, so it stops early; the Kotlin callback must return Unit.
            if(!isAdded()){
                return Unit.INSTANCE;
            }
            if (result != null && result.getProdList() != null && !result.getProdList().isEmpty()){
                for (ProductJsonModel item : result.getProdList()) {
                    getProductList().add(new NativeProductJsonModel(item));
                }
                // With three products this shows "3 " followed by the results string, formatted in
                // the device locale.
                setProductCount(String.format(Locale.getDefault(), "%d %s", result.getProdList().size(), getString(R.string.results)));
                getAdapter().notifyDataSetChanged();
            }else{
                // A null result or an empty product list falls back to best sellers; the host must
                // be a Recommendations2Activity or the cast fails.
                if (getActivity()!=null)
                    ((Recommendations2Activity) getActivity()).openBestSeller();
            }
            return Unit.INSTANCE;
        });
    }
}
