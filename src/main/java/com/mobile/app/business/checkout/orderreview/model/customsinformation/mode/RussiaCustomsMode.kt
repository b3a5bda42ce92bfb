/*
 * Russia mode that overrides only validation, keeping the default view and data handler.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ICustomsInfoValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.RussiaCustomsValidation
import org.koin.java.KoinJavaComponent.get

/**
 * 俄罗斯
 */
class RussiaCustomsMode : DefaultCustomsMode() {
    override fun getCustomsInfoValidation(): ICustomsInfoValidation {
        // KazakhstanCustomsMode resolves this same validation type, so both share its rules.
        return get(RussiaCustomsValidation::class.java)
    }
}
