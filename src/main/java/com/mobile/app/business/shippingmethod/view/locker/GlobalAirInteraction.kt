/*
 * Callback through which a locker web view client hands the chosen locker address to its fragment.
 */
package com.mobile.app.business.shippingmethod.view.locker

import com.mobile.app.business.shippingaddress.model.Address

interface GlobalAirInteraction {
    fun onLockerSelected(address: Address)
}
