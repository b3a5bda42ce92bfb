/*
 * Mutable cancel reason holding a numeric code and free text, both null by default.
 */
package com.mobile.app.business.myaccount.model

data class CancelOrderReasonParam(
    var cancelReasonCode: Int? = null,
    var otherReason: String? = null

)
