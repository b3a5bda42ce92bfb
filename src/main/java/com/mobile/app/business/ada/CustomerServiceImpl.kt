/*
 * Fetches chatbot availability and department settings from the CSS API and zips them into one
 * pair. Each request falls back to a default value on error, so a failure in either one yields
 * defaults instead of failing the combined stream.
 */
package com.mobile.app.business.ada

import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomerServiceImpl(val apiService: ApiService) : ICustomerService {

    override fun getAdaSetting(): Observable<AdaSetting> =
            apiService.getCssApi().getAdaSetting()

    override fun getDepartmentSetting(): Observable<DepartmentSetting>{
        // Formats the current time with a numeric zone offset without a colon, such as +0000, in
        // US locale so digits stay ASCII.
        val dateFormate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val currentTime = dateFormate.format(Date())
        return apiService.getCssApi().getDepartmentSetting(currentTime);
    }

    override fun getCustomerServiceSetting(): Observable<Pair<AdaSetting, DepartmentSetting>> {
        val observableAda = getAdaSetting().onErrorReturn { AdaSetting() }
        // On error the department defaults to "English" with an empty prompt.
        val observableDep = getDepartmentSetting().onErrorReturn { DepartmentSetting("English", "") }
        // Zip emits once both sources have emitted, pairing their items in order.
        return Observable.zip(observableAda, observableDep,
                BiFunction { adaSetting: AdaSetting, departmentSetting: DepartmentSetting ->
                    Pair(adaSetting, departmentSetting);
                })
    }

}
