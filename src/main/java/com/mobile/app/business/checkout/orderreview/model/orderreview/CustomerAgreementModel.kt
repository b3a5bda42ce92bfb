/*
 * Mutable holder for one customer agreement: type, agreed flag, consent date, IP address, user
 * agent.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

data class CustomerAgreementModel(
        var consentDate: String? = null,
        var customerAgreementType: Int? = null,
        var ipAddress: String? = null,
        var isAgreed: Boolean? = null,
        var userAgent: String? = null
)
