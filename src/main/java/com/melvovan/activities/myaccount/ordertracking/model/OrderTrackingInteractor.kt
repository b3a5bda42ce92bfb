/*
 * Requests tracking details for an order number and tracking number and passes the parsed body to
 * a callback. The request carries the account authorization header and goes through Retrofit's
 * asynchronous enqueue. The callback runs only when the response is successful and has a body.
 */
package com.melvovan.activities.myaccount.ordertracking.model

import android.content.Context
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingContract
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.tasks.BaseCallback
import retrofit2.Call
import retrofit2.Response

class OrderTrackingInteractor (val context: Context?, val apiManager: ApiManager): OrderTrackingContract.Interactor{

    override fun getOrderTrackingInfo(orderNumber: String?, trackingNumber: String?, callback: (OrderTrackingDetailsModel) -> Unit) {
        // If secureMyAccountApi or the returned call is null, the safe calls skip the request and
        // the callback is never invoked.
        apiManager.secureMyAccountApi?.getOrderTrackingDetails(
            MelvoVanAccountManager.getAuthorizationHeader(),
            orderNumber,
            trackingNumber)?.apply {
            // Requires the context to be a BaseActivity. The cast throws otherwise, including when
            // the context is null.
            enqueue(object: BaseCallback<OrderTrackingDetailsModel>(context as BaseActivity){
                override fun onResponse(call: Call<OrderTrackingDetailsModel>?, response: Response<OrderTrackingDetailsModel>?) {
                    super.onResponse(call, response)
                    // Unsuccessful responses and null bodies are dropped here without calling the
                    // callback.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        response.body()?.let {
                            callback(it)
                        }
                    }
                }
            })
        }
    }





}
