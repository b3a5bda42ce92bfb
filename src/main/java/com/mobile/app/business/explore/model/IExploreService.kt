/*
 * Declares a single call that returns explore data as an RxJava Observable.
 */
package com.mobile.app.business.explore.model

import com.mobile.app.business.explore.model.data.ExploreDataBean

import io.reactivex.Observable

interface IExploreService {

    fun getExploreData(): Observable<ExploreDataBean>
}
