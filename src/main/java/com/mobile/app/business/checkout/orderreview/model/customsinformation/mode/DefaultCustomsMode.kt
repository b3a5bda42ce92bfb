/*
 * Supplies the baseline view, data handler and validation that the country modes inherit; each
 * subclass overrides only the piece that differs.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsDataHandlers
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.ICustomsDataHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.DefaultCustomsValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ICustomsInfoValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.DefaultCustomsView
import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.ICustomsView
import org.koin.java.KoinJavaComponent.get

open class DefaultCustomsMode : ICustomsMode {
    override fun getCustomsView(): ICustomsView {
        // A new view object on every call.
        return DefaultCustomsView()
    }

    override fun getCustomsDataHandler(shippingServiceId: String): ICustomsDataHandler? {
        // Delegates to the Koin CustomsDataHandlers registry keyed by shipping service id; a null
        // result is passed through unchanged.
        return get<CustomsDataHandlers>(CustomsDataHandlers::class.java).getDataHandlers(shippingServiceId)
    }

    override fun getCustomsInfoValidation(): ICustomsInfoValidation {
        // Validation is resolved from Koin per call.
        return get(DefaultCustomsValidation::class.java)
    }
}
