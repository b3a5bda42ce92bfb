/*
 * Loads flash deals into the inherited product list. callApi queues the request, and a successful
 * response with a body goes to onFlashDealsReceived, which converts each product and refreshes the
 * adapter.
 */
package com.melvovan.catalog

import com.melvovan.api.catalog.v2.models.flashdeals.FlashDeals
import com.melvovan.models.NativeProductJsonModel
import com.melvovan.tasks.BaseCallback
import retrofit2.Call
import retrofit2.Response

class FlashDealsFragment : ProductListFragment() {
    override fun callApi() {
        apiManager.catalogApiService.flashDeals.enqueue(object : BaseCallback<FlashDeals>(baseActivity) {
            override fun onResponse(call: Call<FlashDeals>, response: Response<FlashDeals>?) {
                if (response == null)
                    return

                super.onResponse(call, response)
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let {
                        onFlashDealsReceived(it)
                    }
                }
            }
        })

    }

    private fun onFlashDealsReceived(it: FlashDeals) {
        // The callback can arrive after the fragment is detached, and in that case the results are
        // dropped.
        if (!isAdded || baseActivity == null)
            return
        // The new products are appended to whatever productList already holds rather than
        // replacing it.
        productList.addAll(it.flashDeals.prodList.map {
            NativeProductJsonModel(it)
        })
        adapter.notifyDataSetChanged()
    }
}
