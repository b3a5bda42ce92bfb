/*
 * Hosts the shipping-method checkout step and decides which fragment to show when it is created. A
 * non-blank EXTRA_SHIPPING_ADDRESS_ID in the launching intent opens MethodListFragment with that
 * id. Without it, MethodSettingFragment is opened only when the application reports isUnitTest;
 * otherwise no fragment is opened here.
 */
package com.mobile.app.business.shippingmethod.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.mobile.app.business.base.CheckoutActivity

class ShippingMethodActivity : CheckoutActivity() {

    /**
     * Assigned only in the branch where the intent carries an address id.
     */
    private lateinit var addressId: String

    var shippingMethodFragment: MethodListFragment? = null

    val methodChosenFragment: MethodSettingFragment

    /**
     * Created once at construction, before onCreate, so the same fragment instance is used
     * whenever it is opened.
     */
    init {
        methodChosenFragment = MethodSettingFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this);
        setToolBarTitle(getString(R.string.shipping_method))
        val shippingAddressId = intent.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
        if (shippingAddressId != null && shippingAddressId.isNotBlank()) {
            addressId = shippingAddressId
            val extras = Bundle()
            extras.putString("EXTRA_SHIPPING_ADDRESS_ID", addressId)
            shippingMethodFragment = MethodListFragment.newInstance(extras)
            openFragment(shippingMethodFragment!!, MethodListFragment::class.java.simpleName)
        }else {
            val app = MelvoVanApplication.get(this)
            // Outside this test flag, a missing or blank address id leaves the activity with no
            // fragment opened by this method.
            if(app.isUnitTest){
                openFragment(methodChosenFragment,MethodSettingFragment::class.java.simpleName)
            }
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers use ShippingMethodActivity.newIntent directly. All entries
         * of the given bundle are copied into the intent's extras.
         */
        @JvmStatic
        fun newIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, ShippingMethodActivity::class.java).putExtras(bundle)
        }
    }
}
