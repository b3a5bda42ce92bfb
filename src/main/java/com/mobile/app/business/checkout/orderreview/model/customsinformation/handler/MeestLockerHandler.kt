/*
 * Builds view data holding only the "FullName" value, or null when the customs map is empty.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData

class MeestLockerHandler : CustomsV1Handler() {
    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        return if (customsData.isEmpty()) {
            null
        } else {
            CustomsViewData(customsData["FullName"])
        }
    }
}
