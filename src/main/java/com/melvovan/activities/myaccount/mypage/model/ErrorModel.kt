/*
 * Error message and code parsed from a response, ignoring unknown JSON fields.
 */
package com.melvovan.activities.myaccount.mypage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorModel(var errMsg: String?, var errCode: Int?)
