/*
 * Fetches shipping data through IShippingMethodService and publishes each outcome as a ViewData in
 * a LiveData field that the UI observes. The methods return nothing; callers start a request and
 * then watch the matching field. HTTP failures carry their status code, and for the method-list
 * queries the error body is parsed into a ShippingMethodError. Other failures post ERROR with no
 * code. Both method-list queries write to the same getMethodsResult, so the last response to
 * arrive is the one observers keep.
 */
package com.mobile.app.business.shippingmethod.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melvovan.util.JacksonUtil
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.shippingaddress.model.ViewData
import com.mobile.app.business.shippingmethod.model.CurrencyModel
import com.mobile.app.business.shippingmethod.model.IShippingMethodService
import com.mobile.app.business.shippingmethod.model.ShippingMethodError
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.util.schedulers
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The injected schedulers are used only by getShippingMethodListByAddressId; the other calls pick
 * their own threads.
 */
open class ShippingMethodViewModel(val shippingMethodService: IShippingMethodService, private val subscribeOnScheduler: Scheduler,
                                   private val observeOnScheduler: Scheduler) : LifecycleViewModel() {

    /**
     * Filled only in init with "US"; getShippingMethodCountry publishes this list.
     */
    private val countryCodeList: ArrayList<String> = ArrayList()
    var getMethodsResult = MutableLiveData<ViewData<List<ShippingMethodModel>, ShippingMethodError>>()
    var currenciesResult = MutableLiveData<ViewData<List<CurrencyModel>, Void>>()
    var getCountryCodeArrayResult = MutableLiveData<ViewData<List<String>, Void>>()
    var getShippingInfo = MutableLiveData<ViewData<String, Void>>()

    init {
        countryCodeList.add("US")
    }

    /**
     * Runs on a new thread per call and delivers on the Android main thread.
     */
    fun getShippingMethodListByCountryCode(countryCode: String?, zipCode: String?) {
        shippingMethodService.getShippingMethodListByCountryCode(countryCode, zipCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                getMethodsResult.postValue(ViewData(ViewData.Status.SUCCESS, it))
            }, Consumer {
                // A failure that is not an HttpException, such as a dropped connection, posts
                // ERROR with both error and errorCode null.
                var errorCode: Int? = null
                var error: ShippingMethodError? = null
                if (it is HttpException) {
                    errorCode = it.code()
                    val errorJson = it.response()?.errorBody()?.string()
                    // For a 400 response whose body is a JSON error, the posted ViewData carries
                    // code 400 and the parsed ShippingMethodError.
                    error = JacksonUtil.convertJsonStringToJacksonModel<ShippingMethodError>(errorJson, ShippingMethodError::class.java)
                }
                getMethodsResult.postValue(ViewData<List<ShippingMethodModel>, ShippingMethodError>(ViewData.Status.ERROR, null, error, errorCode))
            })
    }

    fun getShippingMethodListByAddressId(addressId: String?) {
        shippingMethodService.getShippingMethodListByAddressId(addressId)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe(Consumer {
                getMethodsResult.postValue(ViewData(ViewData.Status.SUCCESS, it))
            }, Consumer {
                var errorCode: Int? = null
                var error: ShippingMethodError? = null
                if (it is HttpException) {
                    errorCode = it.code()
                    val errorJson = it.response()?.errorBody()?.string()
                    error = JacksonUtil.convertJsonStringToJacksonModel<ShippingMethodError>(errorJson, ShippingMethodError::class.java)
                }
                getMethodsResult.postValue(ViewData<List<ShippingMethodModel>, ShippingMethodError>(ViewData.Status.ERROR, null, error, errorCode))
            })
    }

    fun getCurrencies() {
        shippingMethodService.getCurrencies().compose(schedulers())
            .subscribe(Consumer {
                currenciesResult.postValue(ViewData(ViewData.Status.SUCCESS, it))
            }, Consumer {
                // The error case carries neither a code nor a message.
                currenciesResult.postValue(ViewData(ViewData.Status.ERROR))
            })
    }

    fun getShippingMethodCountry() {
        // Emits the list once, so the observer receives the single "US" entry as a success.
        Observable.just(countryCodeList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                getCountryCodeArrayResult.postValue(ViewData(ViewData.Status.SUCCESS, it))
            }, Consumer {
                // Errors are ignored
            })
    }

    fun getShippingMethodInfoByCountryCode(code: String) {
        shippingMethodService.getShippingMethodInfoByCountryCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Reads the entire response body as one string, which consumes the body.
                getShippingInfo.postValue(ViewData(ViewData.Status.SUCCESS, it.string()))
            }, Consumer {
                var errorCode: Int? = null
                if (it is HttpException){
                    errorCode = it.code()
                }
                // Only the HTTP status code is passed on; the error body is not read here.
                getShippingInfo.postValue(ViewData<String, Void>(ViewData.Status.ERROR, null, null, errorCode))
            })
    }
}
