/*
 * Fills the network-error area of the order detail fragment's view with a title and a description
 * chosen by error type, then wires the refresh button to retry loading the order detail. Nothing
 * happens unless the fragment is added, its activity is an OrderDetailActivityKT and the type is
 * non-null.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.widget.Button
import android.widget.TextView
import com.melvovan.R
import com.melvovan.tasks.BaseCallback

internal class NetworkErrorCallback(val fragment: OrderDetailFragmentKT): BaseCallback.ErrorCallback {

    override fun onError(type: BaseCallback.NetworkErrorType?) {
        // Guards requireView() and getText(), which throw while the fragment is detached.
        if(fragment.isAdded && fragment.activity != null) {
            val activity = fragment.activity
            if(activity is OrderDetailActivityKT && type != null) {
                when(type) {
                    BaseCallback.NetworkErrorType.NO_INTERNET -> {
                        fragment.requireView().findViewById<TextView>(R.id.title_network_error).setText(fragment.getText(R.string.network_error_no_internet))
                        fragment.requireView().findViewById<TextView>(R.id.description_network_error).setText(fragment.getText(R.string.network_error_check_connection))
                    }
                    BaseCallback.NetworkErrorType.SERVER_ERROR -> {
                        fragment.requireView().findViewById<TextView>(R.id.title_network_error).setText(fragment.getText(R.string.oops_something_went_wrong))
                        fragment.requireView().findViewById<TextView>(R.id.description_network_error).setText(fragment.getText(R.string.network_error_server_unavailable))
                    }
                    else -> {}
                }
                fragment.requireView().findViewById<Button>(R.id.button_refresh).setOnClickListener(RefreshClickListener(this))
            }
        }
    }
}
