/*
 * Nickname with its visibility flag, URL name, imgStr, imgUrl and profileUrl, all nullable;
 * unknown JSON fields are skipped.
 */
package com.melvovan.activities.myaccount.mypage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfileInfoModel(
    var showNickname: Boolean?,
    var nickname: String?,
    var urlName: String?,
    var imgStr: String?,
    var imgUrl: String?,
    var profileUrl: String?
)
