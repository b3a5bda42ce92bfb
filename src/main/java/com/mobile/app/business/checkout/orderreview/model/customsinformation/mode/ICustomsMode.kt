/*
 * Contract for a country's customs behaviour: the view, a data handler per shipping service, and
 * the validation rules.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.ICustomsDataHandler
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ICustomsInfoValidation
import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.ICustomsView

interface ICustomsMode {
    fun getCustomsView(): ICustomsView

    /**
     * Nullable, so callers must handle a shipping service without a handler.
     */
    fun getCustomsDataHandler(shippingServiceId: String): ICustomsDataHandler?

    fun getCustomsInfoValidation(): ICustomsInfoValidation
}
