/*
 * Contract for fetching chatbot and department settings separately, or zipped together into one
 * pair.
 */
package com.mobile.app.business.ada

import io.reactivex.Observable

interface ICustomerService {

    fun getAdaSetting(): Observable<AdaSetting>

    fun getDepartmentSetting(): Observable<DepartmentSetting>

    fun getCustomerServiceSetting(): Observable<Pair<AdaSetting, DepartmentSetting>>

}
