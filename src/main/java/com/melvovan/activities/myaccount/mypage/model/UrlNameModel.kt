/*
 * Wraps a single nullable URL name; unknown JSON fields are ignored.
 */
package com.melvovan.activities.myaccount.mypage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class UrlNameModel(var urlName: String?)
