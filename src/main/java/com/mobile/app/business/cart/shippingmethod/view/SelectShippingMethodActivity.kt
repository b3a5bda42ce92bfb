/*
 * Hosts CartMethodListFragment as a checkout screen, copying the country, zip code, selected id
 * and test flag from the launching intent into the fragment's arguments.
 */
package com.mobile.app.business.cart.shippingmethod.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvovan.R
import com.mobile.app.business.base.CheckoutActivity
import butterknife.ButterKnife

class SelectShippingMethodActivity: CheckoutActivity() {

    var shippingCartMethodFragment: CartMethodListFragment? = null
    companion object {

        /**
         * Request code that callers can use when they start this activity for a result.
         */
        const val REQUEST_METHOD_SELECT_ACTIVITY: Int = 5

        @JvmStatic
        fun newIntent(context: Context, bundle: Bundle): Intent {
            // Every extra in the bundle is copied onto the intent, so callers put the fragment's
            // EXTRA_ keys here.
            return Intent(context, SelectShippingMethodActivity::class.java).putExtras(bundle)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ButterKnife.bind(this)
        setToolBarTitle(getString(R.string.select_shipping_method))
        // Only these four keys are forwarded; absent string extras become null and a missing flag
        // becomes false.
        val args = Bundle()
        args.putString(CartMethodListFragment.EXTRA_COUNTRY_CODE,intent.getStringExtra(CartMethodListFragment.EXTRA_COUNTRY_CODE))
        args.putString(CartMethodListFragment.EXTRA_ZIP_CODE,intent.getStringExtra(CartMethodListFragment.EXTRA_ZIP_CODE))
        args.putString(CartMethodListFragment.EXTRA_SELECTED_ID,intent.getStringExtra(CartMethodListFragment.EXTRA_SELECTED_ID))
        args.putBoolean(CartMethodListFragment.EXTRA_FROM_TEST,intent.getBooleanExtra(CartMethodListFragment.EXTRA_FROM_TEST,false))

        shippingCartMethodFragment = CartMethodListFragment.newInstance(args)
        openFragment(
            shippingCartMethodFragment!!,
            CartMethodListFragment::class.java.simpleName
        )

    }
}
