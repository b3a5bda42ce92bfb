package com.mobile.app.business.myaccount.orderdetails.view

import android.view.View

internal class RefreshClickListener(private val callback: NetworkErrorCallback): View.OnClickListener {
    /**
     * Retries through the callback's fragment, the one that showed the error.
     */
    override fun onClick(view: View?) {
        /** Refresh Order Detail so it will have another attempt. */
        callback.fragment.getOrderDetail()
    }
}
