/*
 * Shows product images in ProductImageSlideoutFragment, passing the launch extras to it unchanged
 * and hiding the toolbar title. ProductZoomable requests for the front, back and 360-degree images
 * are forwarded to the fragment, but only while it is attached. The BaseActionable menu hooks do
 * nothing, and the toolbar home button acts as back.
 */
package com.melvovan.catalog;

import android.os.Bundle;
import android.view.MenuItem;

import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.customview.ProductZoomable;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.fragments.ProductImageSlideoutFragment;

public class ProductImageSlideout2Activity extends BaseToolBarActivity implements BaseFragment.BaseActionable, ProductZoomable {

    ProductImageSlideoutFragment productImageSlideoutFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productImageSlideoutFragment = new ProductImageSlideoutFragment();
        Bundle bundle = getIntent().getExtras();
        productImageSlideoutFragment.setArguments(bundle);
        hideToolBarTitle();
        openFragment(productImageSlideoutFragment);
    }

    @Override
    public void hideMenuItem(int id) {

    }

    @Override
    public void showMenuItem(int id) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) item is handled here and returns true so the base class does not
            // handle it too.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFrontImage() {
        // Each forwarding method drops the request if the fragment is missing or detached, so no
        // image call reaches a fragment without a host.
        if (productImageSlideoutFragment != null && productImageSlideoutFragment.isAdded()) {
            productImageSlideoutFragment.showFrontImage();
        }
    }

    @Override
    public void showBackImage() {
        if (productImageSlideoutFragment != null && productImageSlideoutFragment.isAdded()) {
            productImageSlideoutFragment.showBackImage();
        }
    }

    @Override
    public void show360Image() {
        if (productImageSlideoutFragment != null && productImageSlideoutFragment.isAdded()) {
            productImageSlideoutFragment.show360Image();
        }
    }
}
