/*
 * South Africa mode overriding only validation; view and data handler come from the default mode.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ICustomsInfoValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.SouthAfricaCustomsValidation
import org.koin.java.KoinJavaComponent.get

/**
 * 南非
 */
class SouthAfricaCustomsMode : DefaultCustomsMode() {
    override fun getCustomsInfoValidation(): ICustomsInfoValidation {
        // Looked up in Koin on every call, so a definition must exist when validation is
        // requested.
        return get(SouthAfricaCustomsValidation::class.java)
    }
}
