/*
 * Shared singleton action; invoking it has no effect.
 */
package com.mobile.app.business.myaccount.orderdetails.view

internal object ViewInvoiceClickAction: () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
