/*
 * Fills a customs field map from a shipping address and tests whether an order review ships by the
 * Saudi post locker service. Both are stateless companion functions. The generator writes into a
 * map the caller owns, so calling it again overwrites the same keys.
 */
package com.mobile.app.util

import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress

class CustomsUtils {

    companion object {
        fun generateSaudiPostLockerCustomsInfoByLastShippingAddress(
            shippingAddress: ShippingAddress?,
            customsData: HashMap<String, String>
        ) {
            // A null address leaves the map untouched. Each null field is written as an empty
            // string, and FullName takes only firstName.
            shippingAddress?.let { address ->
                customsData["FullName"] = address.firstName ?: ""
                customsData["ConsigneeAddressLine1"] =
                    address.addressLine1 ?: ""
                customsData["ConsigneeAddressLine2"] =
                    address.addressLine2 ?: ""
                customsData["ConsigneeCity"] = address.city ?: ""
                customsData["ConsigneeRegion"] =
                    address.regionName ?: ""
                customsData["ConsigneeCountryCode"] =
                    address.countryCode ?: ""
                customsData["TelNumber"] = address.phoneNumber ?: ""
            }
        }

        /**
         * judge shippingMethod is SaudiArabia and SaudiPostLocker
         */
        fun isSaudiPostLocker(mOrderReviewModel: OrderReviewModel?): Boolean {
            // Returns true only when the address and method are both present, the country code
            // matches Saudi Arabia and the service ID, compared as a string, matches the locker
            // service; every other path ends at false.
            mOrderReviewModel?.apply {
                shippingAddress?.let { address ->
                    shippingMethod?.let { method ->
                        return address.countryCode == CountryRegion.SaudiArabia.code && method.serviceID?.toString() == ShippingService.Saudi_Post_Locker.serviceId
                    }
                }
            }
            return false
        }
    }
}
