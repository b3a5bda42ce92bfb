/*
 * Display data for this handler is only the FullName value, and an empty map yields null; sending
 * and reading stay with CustomsV1Handler.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData

class SaudiLockerHandler : CustomsV1Handler() {

    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        return if (customsData.isEmpty()) {
            null
        } else {
            return CustomsViewData(customsData["FullName"])
        }
    }
}
