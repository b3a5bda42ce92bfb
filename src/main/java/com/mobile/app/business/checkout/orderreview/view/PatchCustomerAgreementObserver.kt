package com.mobile.app.business.checkout.orderreview.view

import androidx.lifecycle.Observer

/**
 * Observer for patch customer agreement response.
 * The response is ignored.
 */
@Suppress("ClassName", "PrivatePropertyName")
private object PatchCustomerAgreementObserver : Observer<Boolean> {
    /**
     * The result is ignored, whether it is true, false or null.
     */
    override fun onChanged(t: Boolean?) {
    }
}
