package com.mobile.app.business.checkout.orderreview.model.customsinformation.validation

/**
 * Individual taxpayer number (ITIN) of Russia and Kazakhstan: 12 digits.
 */
class RussiaCustomsValidation : ICustomsInfoValidation {
    override fun verifyId(id: String): Boolean = Regex("\\d{12}").matches(id.trim())
}
