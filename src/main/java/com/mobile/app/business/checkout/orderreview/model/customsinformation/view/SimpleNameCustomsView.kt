/*
 * Applies the same name check, but against fragment.lastShippingAddress instead of the order
 * review model. It displays only the customs name and never reads the id, type or country code. On
 * success, showCustomsView switches the panel to its filled state by setting container visibility
 * directly, without calling showEmptyCustomsInformation. The customs id line stays hidden.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvovan.R
import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.view.OrderReviewFragment

class SimpleNameCustomsView : ICustomsView {
    override fun updateCustomsView(customsData: CustomsViewData, fragment: OrderReviewFragment) {
        fragment.customInfoOK = true
        fragment.customInfoType = 1

        if (fragment.needValidateName) {
            // Both names are trimmed. Two nulls count as equal, and a null on one side fails the
            // check.
            if (customsData.name?.trim() != fragment.lastShippingAddress?.fullName?.trim()) {
                fragment.customInfoOK = false
                fragment.customInfoType = 2
                fragment.showEmptyCustomsInformation(true)
                return
            }
        }

        showCustomsView(customsData, fragment)
    }

    private fun showCustomsView(customsData: CustomsViewData, fragment: OrderReviewFragment) {
        // The empty container is hidden and the filled container is shown here. The id line is
        // hidden explicitly, so an id written by another view type does not show through.
        fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<ConstraintLayout>(R.id.orderreview_container_customsinformationempty).visibility = View.GONE
        fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_customsid).visibility = View.GONE
        fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<ConstraintLayout>(R.id.orderreview_container_customsinformation).visibility = View.VISIBLE
        // A null name becomes "". The row's visibility is left unchanged, so a row hidden
        // elsewhere stays hidden.
        fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_name).text = customsData.name?.toString() ?: ""
    }
}
