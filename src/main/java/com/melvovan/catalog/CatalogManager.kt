/*
 * Fetches catalog product details over Retrofit and RxJava and hands them to a caller-supplied
 * callback. Recently viewed items come from an ID list kept in preferences. Recommendations first
 * arrive from catalogRepo as a Recommendations object, and their product IDs are then joined and
 * passed to getProductsByPidsCall as a second request. All Rx subscriptions share one
 * CompositeDisposable, which dispose() clears.
 */
package com.melvovan.catalog

import android.content.Context

import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.api.ApiManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.Recommendations
import com.melvovan.util.Utils

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class CatalogManager(
    val context: Context?,
    val apiManager: ApiManager,
    val preferenceManager: PreferenceManager
) {
    val TAG = "CatalogManager"
    private val compositeDisposable = CompositeDisposable()
    /**
     * Rx work runs on ApiManager's ioThread scheduler and results are delivered on its mainThread
     * scheduler.
     */
    private val observeOnScheduler: Scheduler = apiManager.mainThread
    private val subscribeOnScheduler: Scheduler = apiManager.ioThread

    /**
     * Enqueues the call asynchronously and logs every outcome to an internal-storage file. The
     * callback fires only for a successful response with a body, so failures and error codes never
     * reach the caller.
     */
    fun getProductsByPidsCall(options: HashMap<String, String>, callback: (response: ProductInfoJsonModel?) -> Unit) {
        apiManager.catalogApiService.getProductsByPids(options).enqueue(object: Callback<ProductInfoJsonModel>{
            override fun onResponse(call: Call<ProductInfoJsonModel>, response: Response<ProductInfoJsonModel>?) {
                if (response == null) return
                Utils.writeLogToInternalStorageFile(context, "[RetroFit] ${call.request().url()}; ${response.code()}", "melvoVanRecentApiCallsLogCat")
                if (response.isSuccessful && response.body() != null) {
                    callback.invoke(response.body()!!)
                }
            }

            override fun onFailure(call: Call<ProductInfoJsonModel>?, t: Throwable?) {
                Utils.writeLogToInternalStorageFile(context, "[RetroFit] ${call?.request()?.url()}; ${t?.message}", "melvoVanRecentApiCallsLogCat")
                InstrumentInjector.log_e(TAG, call?.request()?.url().toString(), t)
            }
        })
    }

    fun getRecentlyViewed(callback: (response: ProductInfoJsonModel?) -> Unit) {
        // Stored IDs are separated by ";;". For example "12;;34;;" splits into 12, 34 and a
        // trailing empty entry, which dropLastWhile removes.
        val viewedProducts = preferenceManager.getStringValue("lastViewedProd")
            ?.split(";;")
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
        // With no stored value the callback receives null and no request is sent.
        if(viewedProducts == null){
            callback.invoke(null)
            return
        }
        val options = HashMap<String, String>().apply {
            // contentToString gives "[12, 34]", and stripping the brackets and spaces yields
            // "12,34", the same comma-separated form that onRecommendationsFetchSuccess builds.
            put("pidList", viewedProducts.contentToString().replace("\\[".toRegex(), "").replace("\\]".toRegex(), "").replace(" ", ""))
        }
        getProductsByPidsCall(options, callback)
    }


    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("See CatalogRepository.getPersonalizedRecommendations(); subscribe logic should be handled in a ViewModel, instead of this Manager class.")
    fun getRecommendations(callback: (response: ProductInfoJsonModel?) -> Unit) {
        val viewedProducts = PreferenceManager.getInstance().getStringValue("lastViewedProd")
            ?.split(";;")
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
        val options = HashMap<String, String>()
        options["imgSize"] = "s"
        options["cc"] = preferenceManager.getStringValue("currency", "USD")
        options["lc"] = preferenceManager.getStringValue("languageCode", "en-US")
        viewedProducts?.forEach{
            options["pid"] = it
        }

        val recommendationsSingle = apiManager.catalogRepo.getPersonalizedRecommendations()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

        // Kept in compositeDisposable so the subscription is disposed by dispose() when the caller's
        // screen goes away.
        compositeDisposable.add(
            recommendationsSingle.subscribe(
                { onRecommendationsFetchSuccess(it, callback) },
                ::onRecommendationsFetchError
            )
        )
    }

    /**
     * Asks catalogRepo for recommendations based on the given cart products and then follows the
     * same two-step flow, with the subscription also kept in compositeDisposable.
     */
    fun getRecommendationsForCart(cartProducts: List<ProductJsonModel>, callback: (response: ProductInfoJsonModel?) -> Unit) {
        val recommendationsSingle = apiManager.catalogRepo.getRecommendationsForCart(cartProducts)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

        compositeDisposable.add(
            recommendationsSingle.subscribe(
                { onRecommendationsFetchSuccess(it, callback) },
                ::onRecommendationsFetchError
            )
        )
    }

    /**
     * A disposed CompositeDisposable disposes anything added later straight away, so
     * recommendation fetches made after this call never deliver.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    private fun onRecommendationsFetchSuccess(
        recommendations: Recommendations,
        callback: (response: ProductInfoJsonModel?) -> Unit
    ) {
        // Products with IDs 7 and 9 become "7,9".
        val productIds = recommendations.products
            ?.map { it.id }
            ?.joinToString(separator = ",")

        getProductsByPidsCall(
            HashMap<String, String>().apply {
                // When the recommendations carry no product list, pidList is omitted and the
                // request is sent with empty options.
                productIds?.let { put("pidList", it) }
            },
            callback
        )
    }

    /**
     * Only logs the error, and the caller's callback is not invoked.
     */
    private fun onRecommendationsFetchError(throwable: Throwable) {
        Timber.w(throwable)
    }
}
