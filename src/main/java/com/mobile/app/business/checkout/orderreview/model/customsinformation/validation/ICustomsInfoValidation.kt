package com.mobile.app.business.checkout.orderreview.model.customsinformation.validation

/**
 * The ID rules of one country's customs form, as chosen by ICustomsMode.getCustomsInfoValidation().
 */
interface ICustomsInfoValidation {
    fun verifyId(id: String): Boolean
}
