/*
 * Declares the contract for an order receipt screen. The presenter is handed an order number
 * through fetchPageInfo. The interactor fetches the receipt, the also-bought products and a
 * completion survey. The view receives what it needs to render.
 */
package com.melvovan.activities.checkout.orderreceipt.view

import com.melvovan.activities.checkout.orderreceipt.model.CustomersAlsoBoughtModel
import com.melvovan.interfaces.BasePresenter
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.checkout.OrderReceipt
import com.melvovan.models.checkout.ReceiptInfo
import com.melvovan.react.survey.Survey
import com.melvovan.react.survey.SurveyModel

interface OrderReceiptContract {

    interface View {
        fun populateOrderDetails(orderReceipt: ReceiptInfo)
        fun showCustomersAlsoBought(products: List<ProductJsonModel>)
        fun initCompleteOrderSurveyEntrance(survey: Survey)
        fun goToOrderHistory()
    }

    interface Presenter : BasePresenter<View> {
        fun fetchPageInfo(orderNumber: String)
    }

    interface Interactor {
        /**
         * Each fetch answers through a listener, not a return value, and every listener takes a
         * nullable value that callers must handle.
         */
        fun fetchOrderReceipt(orderNumber: String, listener: (OrderReceipt?) -> Unit)
        fun fetchCustomersAlsoBought(productID: String, listener: (CustomersAlsoBoughtModel?) -> Unit)
        fun fetchCompleteOrderSurvey(completeOrderSurveyCallback: (SurveyModel?) -> Unit)
    }
}
