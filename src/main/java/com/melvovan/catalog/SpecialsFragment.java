/*
 * Product list screen whose peekaboo menu shows the specials title; loading is passed straight to
 * the parent.
 */
package com.melvovan.catalog;

import com.melvovan.R;
import com.melvovan.api.catalog.v2.models.ProductInfo;

import java.util.Map;

import retrofit2.Response;

public class SpecialsFragment extends ProductListFragment {

    @Override
    public void setPeekabooMenuText(String titleFromActionBar) {
        // Ignores the title it is given.
        super.setPeekabooMenuText(getString(R.string.specials));

    }

    @Override
    protected void showProductList(Map<String, String> params, Response<ProductInfo> response, boolean loadForward) {
        super.showProductList(params, response, loadForward);
    }
}
