/*
 * Drives the order receipt screen. fetchPageInfo starts the receipt and survey requests one after
 * the other without waiting, so their results can arrive in either order. A receipt result then
 * triggers the related-products request. Every view call goes through view?., so results that
 * arrive before bind or after unbind are dropped.
 */
package com.melvovan.activities.checkout.orderreceipt.presenter

import com.melvovan.activities.checkout.orderreceipt.model.CustomersAlsoBoughtModel
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptContract
import com.melvovan.models.checkout.OrderReceipt
import com.melvovan.react.survey.SurveyModel

class OrderReceiptPresenter(val interactor: OrderReceiptContract.Interactor) : OrderReceiptContract.Presenter {
    var view: OrderReceiptContract.View? = null
    override fun fetchPageInfo(orderNumber: String) {
        interactor.fetchOrderReceipt(orderNumber, orderReceiptCallback)
        interactor.fetchCompleteOrderSurvey(completeOrderSurveyCallback)
    }

    /**
     * A null receipt or null receipt info sends the view to order history and fetches no related
     * products.
     */
    private val orderReceiptCallback = fun(receipt: OrderReceipt?) {
        if (receipt == null || receipt.receiptInfo == null) {
            view?.goToOrderHistory()
            return
        }
        view?.populateOrderDetails(receipt.receiptInfo!!)
        // Only the first line item's pid is used; with no line items or a null pid, nothing more
        // is fetched.
        val pid = receipt.receiptInfo!!.lineItems?.firstOrNull()?.pid
        if (pid != null) {
            interactor.fetchCustomersAlsoBought(pid, customersAlsoBoughtCallback)
        }
    }

    private val completeOrderSurveyCallback = fun(surveyModel: SurveyModel?) {
        // The entrance is shown only for a survey named melvovan_customer_satisfaction that has
        // questions.
        if (surveyModel?.survey == null || surveyModel.survey!!.surveyQuestions.isNullOrEmpty() || surveyModel.survey!!.surveyName != "melvovan_customer_satisfaction") {
            return
        }
        view?.initCompleteOrderSurveyEntrance(surveyModel.survey!!)
    }

    /**
     * A null model or a null product list leaves the view unchanged.
     */
    private val customersAlsoBoughtCallback = fun(customersAlsoBoughtModel: CustomersAlsoBoughtModel?) {
        customersAlsoBoughtModel?.products?.let {
            view?.showCustomersAlsoBought(it)
        }
    }

    override fun bind(view: OrderReceiptContract.View) {
        this.view = view
    }

    override fun unbind() {
        view = null
    }
}
