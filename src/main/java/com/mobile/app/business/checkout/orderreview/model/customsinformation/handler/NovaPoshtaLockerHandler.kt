/*
 * Builds view data holding only a name made from the first and last name fields, or null when the
 * customs map is empty.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData

class NovaPoshtaLockerHandler : CustomsV1Handler() {
    override fun convertToCustomsViewData(customsData: Map<String, String>): CustomsViewData? {
        return if (customsData.isEmpty()) {
            null
        } else {
            // Both parts give "Ann Lee". A first name alone keeps its trailing space, "Ann ".
            // Neither part leaves the name null.
            var name: String? = null
            if (!customsData["FirstName"].isNullOrEmpty()) {
                name = customsData["FirstName"] + " "
            }
            if (!customsData["LastName"].isNullOrEmpty()) {
                name = (name ?: "") + customsData["LastName"]
            }
            CustomsViewData(name)
        }
    }
}
