/*
 * Contract for rendering customs data into OrderReviewFragment; each implementation sets the
 * fragment's validation flags and customs panel views.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.view

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.view.OrderReviewFragment

interface ICustomsView {
    fun updateCustomsView(customsData: CustomsViewData, fragment: OrderReviewFragment)
}
