/*
 * Contract for loading a customs form for a country region and a shipping service, and for loading
 * passport country codes, both as Observables.
 */
package com.mobile.app.business.customsinfo.model

import android.content.Context
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.customsinfo.model.data.CustomsInfoForm
import com.mobile.app.business.customsinfo.model.data.PassportCountryCodesItem
import io.reactivex.Observable

interface ICustomsInfoFormService {
    fun getCustomsInfoForm(context: Context, countryCode:CountryRegion, shippingServiceName: String): Observable<CustomsInfoForm>
    /**
     * The implementation passes this value as the language code of the request for the countries
     * list.
     */
    fun getCountryCodeForPassport(countryCode:String?): Observable<List<PassportCountryCodesItem>>
}
