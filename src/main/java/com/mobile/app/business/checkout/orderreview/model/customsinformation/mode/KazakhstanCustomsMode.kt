/*
 * Kazakhstan mode that reuses Russia's validation while keeping the default view and data handler.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ICustomsInfoValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.RussiaCustomsValidation
import org.koin.java.KoinJavaComponent.get

/**
 * 哈萨克斯坦
 */
class KazakhstanCustomsMode : DefaultCustomsMode() {
    override fun getCustomsInfoValidation(): ICustomsInfoValidation {
        // Same validation type as RussiaCustomsMode, so a change there affects both.
        return get(RussiaCustomsValidation::class.java)
    }
}
