package com.mobile.app.business.checkout.orderreview.view

import android.content.Context
import android.content.Intent
import android.view.View

import com.melvovan.activities.cart.OrderSummaryTaxInfoActivity
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.viewmodel.getPopupTitleAndTextForSection2

/**
 * Click listener for duty and tax section2.
 * @param runView [View], The view which using this click listener.
 * @param context [Context], Context when this listener triggers.
 * @param fragment [OrderReviewFragment], Fragment associated with order review view.
 * @param model [OrderReviewModel], The order review model which get from BE.
 */
class DutyAndTaxSection2ClickListener(private val runView: View,
                                              private val context: Context,
                                              private val fragment: OrderReviewFragment,
                                              private val model: OrderReviewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The title and text for section 2 are built at click time from the model captured at
        // construction. The intent is built from runView's context.
        val data = getPopupTitleAndTextForSection2(context, model)
        val intent = Intent(runView.context, OrderSummaryTaxInfoActivity::class.java)
        intent.putExtra("title", data.title)
        intent.putExtra("taxInfo", data.content)
        fragment.startActivity(intent)
    }
}
