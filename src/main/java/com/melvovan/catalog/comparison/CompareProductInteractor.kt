/*
 * Loads the products for the comparison screen from the pid list saved in preferences. The stored
 * string is reformatted and sent as the pidList parameter, and the call runs asynchronously. Each
 * returned product is wrapped as a DetailProductModel, and the whole list goes to the caller's
 * callback.
 */
package com.melvovan.catalog.comparison

import android.content.Context
import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.ApiManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.DetailProductModel
import com.melvovan.models.DetailProductModelInterface
import com.melvovan.tasks.BaseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompareProductInteractor(val context: Context?, val apiManager: ApiManager, val preferenceManager: PreferenceManager) : CompareProductContract.Interactor {

    override fun getCompareProducts(callback: (List<DetailProductModelInterface>) -> Unit) {
        // Stored pids are "*"-separated; the API expects them comma-separated
        var pidListString = preferenceManager.getStringValue("PROPERTY_COMPARE_PRODUCT", null)?.replace("*", ",")
        // With no saved selection, no request is made and the callback is never invoked, so the
        // view keeps its current list.
        pidListString?.let {
            val param = HashMap<String, String>()
            param["pidList"] = it
            apiManager.catalogApiService.getCompareProducts(param).enqueue(object : BaseCallback<CompareProductResponse>(context as BaseActivity?), Callback<CompareProductResponse> {
                override fun onResponse(call: Call<CompareProductResponse>, response: Response<CompareProductResponse>) {
                    super.onResponse(call, response)
                    // On an unsuccessful response the callback is not called. A successful
                    // response with no productInfo yields an empty list.
                    if(response.isSuccessful){
                        val data = response.body()
                        var result = mutableListOf<DetailProductModelInterface>()
                        data?.productInfo?.forEach { product ->
                            result.add(DetailProductModel(product))
                        }
                        callback.invoke(result)
                    }
                }
            })
        }
    }
}
