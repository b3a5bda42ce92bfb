/*
 * Starts asynchronous Retrofit requests for an order receipt, related products and a survey, and
 * passes each result to the caller's listener. Each request is enqueued with a callback that
 * extends BaseCallback, built on the context as a BaseActivity, and runs the base onResponse
 * before handing data on. The receipt and related-products calls turn a missing, failed or empty
 * response into null, so their listener gets either a body or null. The survey call can end
 * without calling its listener at all.
 */
package com.melvovan.activities.checkout.orderreceipt.model

import android.content.Context
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptContract
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.models.checkout.OrderReceipt
import com.melvovan.react.survey.SurveyModel
import com.melvovan.tasks.BaseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderReceiptInteractor(val context: Context?, private val apiManager: ApiManager) : OrderReceiptContract.Interactor {
    override fun fetchOrderReceipt(orderNumber: String, listener: ((OrderReceipt?) -> Unit)) {
        // If getOrderReceipt returns null, ?.apply skips the request and the listener is never
        // called.
        apiManager.secureCheckoutApi.getOrderReceipt(MelvoVanAccountManager.getAuthorizationHeader(), orderNumber)?.apply {
            enqueue(object : BaseCallback<OrderReceipt>(context as BaseActivity), Callback<OrderReceipt> {
                override fun onResponse(call: Call<OrderReceipt>?, response: Response<OrderReceipt>?) {
                    super.onResponse(call, response)
                    if (response == null || !response.isSuccessful || response.body() == null) {
                        listener(null)
                        return
                    }
                    listener(response.body())
                }
            })
        }
    }

    override fun fetchCustomersAlsoBought(productID: String, listener: ((CustomersAlsoBoughtModel?) -> Unit)) {
        // Only the product ID is sent; the second argument is passed as null.
        apiManager.catalogApiService.getCustomersAlsoBought(productID, null)?.apply {
            enqueue(object : BaseCallback<CustomersAlsoBoughtModel>(context as BaseActivity), Callback<CustomersAlsoBoughtModel> {
                override fun onResponse(call: Call<CustomersAlsoBoughtModel>?, response: Response<CustomersAlsoBoughtModel>?) {
                    super.onResponse(call, response)
                    if (response == null || !response.isSuccessful || response.body() == null) {
                        listener(null)
                        return
                    }
                    listener(response.body())
                }
            })
        }
    }

    override fun fetchCompleteOrderSurvey(listener: (SurveyModel?) -> Unit) {
        // Without a BaseActivity context, the method returns before any request and the listener
        // is never called.
        val baseActivity = context as? BaseActivity ?: return
        // 9 is the id of the complete-order survey
        apiManager.secureMyAccountApi.getSurveyQuestions(MelvoVanAccountManager.getAuthorizationHeader(),
                9)
                .enqueue(object : BaseCallback<SurveyModel?>(baseActivity), Callback<SurveyModel?> {
                    override fun onResponse(call: Call<SurveyModel?>, response: Response<SurveyModel?>?) {
                        // A finishing activity or a null response ends the callback before the
                        // base handling runs, and the listener is not called.
                        if (baseActivity.isFinishing)
                            return
                        if (response == null) {
                            return
                        }
                        super.onResponse(call, response)
                        // body() is null for an unsuccessful response, so the listener must accept
                        // null.
                        listener(response.body())
                    }
                })
    }
}
