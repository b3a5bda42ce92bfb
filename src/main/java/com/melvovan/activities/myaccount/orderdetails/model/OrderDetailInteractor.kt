/*
 * Fetches order details through a Retrofit callback and creates RMA labels as an Observable. Both
 * requests carry the account authorization header.
 */
package com.melvovan.activities.myaccount.orderdetails.model

import android.content.Context
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.orderdetails.models.OrderDetailsModel
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo
import com.melvovan.activities.myaccount.orderdetails.view.OrderDetailContract
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.tasks.BaseCallback
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderDetailInteractor(val context: Context?, private val apiManager: ApiManager) : OrderDetailContract.Interactor {

    override fun getOrderDetails(orderNumber: String, callback: OrderDetailContract.Callback) {
        // If the API returns no Call, nothing is enqueued and the callback never runs.
        apiManager.secureMyAccountApi.getOrderDetail(MelvoVanAccountManager.getAuthorizationHeader(), orderNumber)?.enqueue(
                object : BaseCallback<OrderDetailsModel>(context as BaseActivity), Callback<OrderDetailsModel> {
                    override fun onResponse(call: Call<OrderDetailsModel>?, response: Response<OrderDetailsModel>?) {
                        super.onResponse(call, response)

                        // Null responses, failed status codes and empty bodies all end silently
                        // without calling handleOrderDetails.
                        if (response != null && response.isSuccessful && response.body() != null) {
                            response.body()?.let { callback.handleOrderDetails(it) }
                        }
                    }
                })
    }

    /**
     * Returns the API's Observable directly, adding only the authorization header. Subscribing and
     * error handling are left to the caller.
     */
    override fun createRmaLabel(rmaNumber: String): Observable<RmaInfo> {
        return apiManager.secureMyAccountApi.createRmaLabel(MelvoVanAccountManager.getAuthorizationHeader(), rmaNumber)
    }
}
