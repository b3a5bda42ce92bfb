/*
 * Fetches customs form definitions and passport country lists through ApiService as RxJava
 * Observables. The form request parses the raw body with Gson, and on any read or parse failure it
 * logs a CustomsException and emits an empty CustomsInfoForm rather than an error.
 */
package com.mobile.app.business.customsinfo.model

import android.content.Context
import com.google.gson.Gson
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.customsinfo.CustomsException
import com.mobile.app.business.customsinfo.model.data.CustomsInfoForm
import com.mobile.app.business.customsinfo.model.data.PassportCountryCodesItem
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

open class CustomsInfoFormService(val apiService: ApiService) : ICustomsInfoFormService {

    override fun getCustomsInfoForm(
        context: Context,
        countryCode: CountryRegion,
        shippingServiceName: String
    ): Observable<CustomsInfoForm> {

        return apiService.getShippingMethodApi().getCustomsForm(shippingServiceName, countryCode.code).flatMap {
            // The response body can only be read once, so keep it for the error log
            var json: String? = null
            // A failure while reading the body or parsing it yields an empty form, so subscribers
            // never receive an error from this step.
            val form = try {
                json = it.string()
                Gson().fromJson(json, CustomsInfoForm::class.java)
            } catch (e: Exception) {
                // json is still null in this message when reading the body itself threw, and it
                // holds the raw text when only parsing failed.
                AnalyticsUtil.getInstance().logException(CustomsException("Failed  to convert JSON to CustomsInfoForm (CountryCode: ${countryCode}, ShippingServiceName:${shippingServiceName}): ${json}"))
                CustomsInfoForm()

            }
            Observable.just(form)
        }
    }

    override fun getCountryCodeForPassport(languageCode: String?): Observable<List<PassportCountryCodesItem>> {
        // Only this request sets subscribeOn(Schedulers.io()); the form request leaves scheduling
        // to the caller.
        return apiService.getCartApi().getAllCountriesMiniListAsync(languageCode).subscribeOn(Schedulers.io())
    }
}
