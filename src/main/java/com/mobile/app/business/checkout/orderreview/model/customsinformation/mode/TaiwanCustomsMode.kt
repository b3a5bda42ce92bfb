/*
 * Taiwan mode overriding only validation; the view and per-shipping-service data handler are
 * inherited.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ICustomsInfoValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.TaiwanCustomsValidation
import org.koin.java.KoinJavaComponent.get

/**
 * 台湾
 */
class TaiwanCustomsMode : DefaultCustomsMode() {
    override fun getCustomsInfoValidation(): ICustomsInfoValidation {
        // Resolved through Koin each time it is asked for.
        return get(TaiwanCustomsValidation::class.java)
    }
}
