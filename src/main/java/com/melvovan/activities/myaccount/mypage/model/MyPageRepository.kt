/*
 * Declares the profile page operations as single-result streams: reads of page info, profile and
 * rank visibility, and writes that return a raw body or an error model.
 */
package com.melvovan.activities.myaccount.mypage.model

import io.reactivex.Single

import okhttp3.ResponseBody

interface MyPageRepository {
    fun getPageInfo(): Single<PageInformationModel>
    fun getProfileInfo(): Single<ProfileInfoModel>
    fun getShowProfileRank(): Single<Boolean>
    fun setPageInfo(info: PageInformationModel): Single<ResponseBody>
    fun setShowProfileRank(toShow: Boolean): Single<ResponseBody>
    fun setUrlName(urlModel: UrlNameModel): Single<ErrorModel>
}
