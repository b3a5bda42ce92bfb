/*
 * Shows the products whose ids are saved in the recycle bin. On every resume it reads the stored
 * ids, asks the catalog API for those products, and then either fills a vertical list or shows an
 * empty-bin message. The fragment and its adapter share one list object, so results are written
 * into that list in place and the adapter is told to redraw. Wishlist, cart and compare actions go
 * to the host activity when it implements ProductListActionInterface, and item taps go to the base
 * activity. The subscription is disposed in onDestroy.
 */
package com.melvovan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.catalog.adapters.BaseRecyclerAdapter;
import com.melvovan.catalog.adapters.RecycleBinRecyclerAdapter;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.classes.ProductModelGetterInterface;
import com.melvovan.models.NativeProductJsonModel;
import com.melvovan.models.ProductJsonModelWrapper;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.RecycleBinUtil;
import com.mobile.app.api.CatalogV3Api;
import com.mobile.app.model.Product;
import com.mobile.app.model.Products;
import com.mobile.app.networkbase.ApiService;
import com.mobile.app.util.RxUtilsKt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class RecycleBinFragment extends BaseFragment implements ProductListActionInterface, ProductModelGetterInterface {

    public static final String TAG = RecycleBinFragment.class.getSimpleName();
    @BindView(R.id.empty_recyclebin)
    TextView emptyRecyclingBinText;
    @BindView(R.id.product_info_list)
    RecyclerView productRecyclerView;

    private LinearLayoutManager linearLayoutManager;
    private BaseRecyclerAdapter adapter;
    private List<ProductModelInterface> productList;
    private Disposable disposable;
    private ProductListActionInterface productListActionInterface;

    /**
     * The catalog API is looked up through Koin's ApiService when the fragment object is
     * constructed, not when its view is created.
     */
    CatalogV3Api catalogRepository = KoinJavaComponent.get(ApiService.class).getCatalogV3Api();

    public static RecycleBinFragment newInstance() {
        return new RecycleBinFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it implements the action interface; otherwise the field stays
        // null.
        if (context instanceof ProductListActionInterface) {
            productListActionInterface = (ProductListActionInterface) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclebin, container, false);
        bindView(view);

        // The list must exist before createLinearAdapter runs, because the adapter is given this
        // exact list reference and later reads every change made to it.
        productList = new ArrayList<>();
        adapter = createLinearAdapter();
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        // The divider is added only while attached to an activity; the list works without it.
        if (getActivity() != null) {
            DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(InstrumentInjector.Resources_getDrawable(getResources(), R.drawable.divider_gray8));
            productRecyclerView.addItemDecoration(itemDecor);
        }
        productRecyclerView.setLayoutManager(linearLayoutManager);
        productRecyclerView.setAdapter(adapter);
        productRecyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    public void onResume() {
        super.onResume();
        // The bin is fetched again on every resume, so items added or removed on other screens
        // appear when the user comes back.
        getRecycleBin();
    }

    /**
     * This method fetches pids from recycle bin object and calls getProductList API to fetch product data for those Pids
     */
    public void getRecycleBin() {
        List<String> pids = RecycleBinUtil.getRecycleBin().getPids();
        // A null or empty id list makes no network call and goes straight to the empty-bin
        // message.
        if (pids != null && !pids.isEmpty()) {
            if (getApiManager() != null) {

                // Only the latest subscription is kept in the field, and onDestroy disposes that
                // one.
                disposable = catalogRepository.getProductList(pids)
                        .compose(RxUtilsKt.schedulers())
                        .subscribe(this::onSuccess, this::onError);
            }
        } else {
            showEmptyRecyclingBin();
        }
    }

    // success (Product list)
    void onSuccess(Products productList) {
        // A null response, a null product list and an empty product list are all treated as an
        // empty bin.
        if (productList == null || productList.getProducts() == null || productList.getProducts().isEmpty()) {
            showEmptyRecyclingBin();
        } else {
            showProductList(productList);
        }
    }

    // error
    void onError(Throwable error) {
        // On failure the user sees the empty-bin message rather than an error, and the exception
        // message is logged to analytics.
        showEmptyRecyclingBin();

        AnalyticsUtil.getInstance().logEvent("Failed to fetch Recycle product list : " + error.getMessage());
    }

    /*
    Populate the product list
    */
    private void showProductList(Products productList) {
        // The bound views are null after unbind, so a response that arrives after the view is gone
        // is ignored.
        if (productList != null && productList.getProducts() != null && emptyRecyclingBinText != null && productRecyclerView != null) {

            // The list is cleared and refilled in place, not replaced, because the adapter holds a
            // reference to this same list.
            this.productList.clear();
            for (Product product : productList.getProducts()) {
                this.productList.add(new NativeProductJsonModel(new ProductJsonModelWrapper(product)));
            }

            if (this.productList.size() > 0) {
                // The order is reversed, so a response of A, B, C is shown as C, B, A.
                Collections.reverse(this.productList);
                emptyRecyclingBinText.setVisibility(View.GONE);
                productRecyclerView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // After the refresh, any sliders left open on the old rows are collapsed.
            adapter.collapseAllSliders();
        }
    }

    /*
        show the Empty recycling bin message
     */
    private void showEmptyRecyclingBin() {
        if (emptyRecyclingBinText != null && productRecyclerView != null) {
            emptyRecyclingBinText.setVisibility(View.VISIBLE);
            productRecyclerView.setVisibility(View.GONE);
        }
    }

    public void checkClick(View view) {

    }

    protected BaseRecyclerAdapter createLinearAdapter() {
        return new RecycleBinRecyclerAdapter(getContext(), productList, this, false);
    }

    // Implements ProductListActionInterface
    @Override
    public void addToWishList(View view) {
        productListActionInterface.addToWishList(view);
    }

    @Override
    public void addToCart(View view, String quantity) {
        productListActionInterface.addToCart(view, quantity);
    }

    @Override
    public void addToCompare(View view) {
        productListActionInterface.addToCompare(view);
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position is ignored; the base activity works out the product from the clicked view.
        getBaseActivity().productInfo_OnClick(view);
    }

    // Implements ProductModelGetterInterface
    @Override
    public List<? extends ProductModelInterface> getProductModelList() {
        // This returns the live list the adapter displays, not a copy.
        return productList;
    }

    public void onDetach() {
        super.onDetach();
        // The host reference is dropped so the fragment does not hold on to a detached activity.
        productListActionInterface = null;
    }

    public void onDestroy() {
        super.onDestroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }
}
