/*
 * Opens the address book inside the checkout screen: onCreate first puts any shipping address id
 * into a shared bundle, then openAddressFragment adds the billing and source flags and builds the
 * fragment from that bundle.
 */
package com.mobile.app.business.shippingaddress.view.addressbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvovan.R
import com.mobile.app.business.base.CheckoutActivity

class AddressBookActivity : CheckoutActivity() {
    var addressBookFragment: AddressBookFragment? = null
    private var addressId: String? = null
    /**
     * Becomes the fragment's arguments, so every value must be added before openAddressFragment
     * creates the fragment.
     */
    val bundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shippingId = intent.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
        // A missing or blank id is left out, so the bundle has no id key at all.
        if (!shippingId.isNullOrBlank()) {
            addressId = intent.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
            bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", addressId)
        }
        openAddressFragment()
    }

    private fun openAddressFragment() {
        // Both flags are false when the extra is absent, and both are always written.
        val isBilling = intent.getBooleanExtra("IS_BILLING_ADDRESS_PAGE", false)
        bundle.putBoolean("IS_BILLING_ADDRESS_PAGE", isBilling)
        bundle.putBoolean("IS_FROM_ME_PAGE", intent.getBooleanExtra("IS_FROM_ME_PAGE", false))
        addressBookFragment = AddressBookFragment.newInstance(bundle)
        // If the billing flag is true, the billing book title is used, and otherwise the shipping
        // one. The same text also becomes the fragment tag.
        val title = if (isBilling) R.string.billing_address_book else R.string.shipping_address_book
        val toolbarTitle = getString(title)
        setToolBarTitle(toolbarTitle)
        openFragment(addressBookFragment, toolbarTitle)
    }

    companion object {
        /**
         * Creates a new intent to open the AddressBookActivity.
         * @param context a [Context].
         * @return an instance of [Intent].
         */
        @JvmStatic
        fun newIntent(context: Context, bundle: Bundle? = null): Intent {
            val intent = Intent(context, AddressBookActivity::class.java)
            // With no bundle, onCreate sees both flags as false and no address id.
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            return intent
        }
    }
}
