package com.mobile.app.business.checkout.orderreview.model.customsinformation.validation

/**
 * Countries without an ID rule of their own: any non-blank value passes.
 */
open class DefaultCustomsValidation : ICustomsInfoValidation {
    override fun verifyId(id: String): Boolean = id.isNotBlank()
}
