/*
 * Turns each ViewData posted to a LiveData into callbacks. SUCCESS goes to onSuccess. ERROR always
 * calls onError first and is then sorted by HTTP code. A missing code shows a connection toast.
 * When the handle4xxAnd5xx flag is set, a 404 or 500 code opens the error page. Any other error
 * hands its error body to onGetErrorMessage, or shows a server toast when there is no body.
 */
package com.mobile.app.business.shippingaddress.base

import android.content.Context
import androidx.lifecycle.Observer
import com.melvovan.R
import com.melvovan.util.Utils
import com.mobile.app.business.shippingaddress.model.ViewData
import java.net.HttpURLConnection

abstract class BaseObserver<T, E>(var context: Context,
                                  private val handle4xxAnd5xx: Boolean = false) : Observer<ViewData<T, E>> {
    abstract fun onSuccess(data: T?)

    open fun onError() {}

    open fun onShowInternetError() = Utils.showToastMessage(context,
        context.getString(R.string.network_error_check_connection))

    open fun onShowNetworkErrorPage() {}

    open fun onGetErrorMessage(msg: E) {}

    /**
     * A null ViewData and any status other than SUCCESS or ERROR are ignored.
     */
    override fun onChanged(t: ViewData<T, E>?) {
        t?.let {
            when (it.status) {
                ViewData.Status.SUCCESS -> onSuccess(it.data)
                ViewData.Status.ERROR -> {
                    onError()
                    // A null httpCode means no HTTP response arrived, so the connection error is
                    // shown.
                    if(it.httpCode == null) {
                        onShowInternetError()
                    } else {
                        // Only 404 and 500 take this branch. With the flag set, a 503 still falls
                        // through to the error-body handling below. The return skips the toast and
                        // onGetErrorMessage.
                        if (handle4xxAnd5xx && setOf(HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_INTERNAL_ERROR).contains(it.httpCode)) {
                            onShowNetworkErrorPage()
                            return
                        }
                        if (it.errorBody != null) {
                            onGetErrorMessage(it.errorBody)
                        } else {
                            Utils.showToastMessage(context,
                                context.getString(R.string.network_error_server_unavailable))
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
