/*
 * Customs mode for CN that keeps the default view and per-shipping-service data handler and swaps
 * in only China-specific validation.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ChinaCustomsValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ICustomsInfoValidation
import org.koin.java.KoinJavaComponent.get

/**
 * 中国
 */
class ChinaCustomsMode : DefaultCustomsMode() {
    override fun getCustomsInfoValidation(): ICustomsInfoValidation {
        // Resolved from Koin on each call rather than held in the mode.
        return get(ChinaCustomsValidation::class.java)
    }
}
