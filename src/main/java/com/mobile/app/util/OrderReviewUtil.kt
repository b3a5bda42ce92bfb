/*
 * Two stateless helpers for order review. One decides from a service type and a display-type list
 * whether an order uses pickup. The other turns a numeric error code into a fixed constant-name
 * string. Neither keeps state, so they can be called in any order.
 */
package com.mobile.app.util

class OrderReviewUtil {
    companion object {
        /**
         * True only when serviceType is exactly "PICK_UP" and the list is non-null and holds
         * "LIST" or "MAP", with case-sensitive matching. Example: ("PICK_UP", [null, "MAP"]) gives
         * true, and ("PICK_UP", null) gives false.
         */
        fun isPickupShippingMethod(serviceType: String?, pickupDisplayType: List<String?>?): Boolean {
            return (serviceType == "PICK_UP") && pickupDisplayType != null && (pickupDisplayType.contains("LIST") || pickupDisplayType.contains("MAP"))
        }
        fun getErrorMsg(errorCode: Int?): String {
            // Codes 0 through 37 each map to one name, with 27 and 28 sharing one. Null or any
            // other value, such as -1 or 38, falls to the else name.
            return when (errorCode) {
                0 -> "MISSING_SHIPPING_ADDRESS_ID"
                1 -> "MISSING_BILLING_ADDRESS_ID"
                2 -> "MISSING_CREDIT_CARD_ID"
                3 -> "MISSING_SHIPPING_SERVICE_ID"
                4 -> "CART_IS_EMPTY"
                5 -> "NO_CHECKOUT_CONTEXT_USER_DID_NOT_SHOP"
                6 -> "NO_SHIPPING_METHOD"
                7 -> "SHIPPING_SERVICE_UNAVAILABLE"
                8 -> "NO_PAYMENT_TYPE_SPECIFIED"
                9 -> "SHIPPING_ADDRESS_DOES_NOT_EXIST"
                10 -> "MISSING_CUSTOMS_INFO"
                11 -> "SHIPPING_ADDRESS_NOT_VALID"
                12 -> "PO_CUSTOMS_SHIPPING_NAME_MISMATCH"
                13 -> "TMS_ONLY_AVAILABLE_JPY"
                14 -> "TMS_YAMATO_AFTER_ORDER_PLACED"
                15 -> "TMS_EXCEEDED_WEIGHT"
                16 -> "TMS_EXCEEDED_PRICE"
                17 -> "TMS_INVALID_FOR_PO_BOX"
                18 -> "TMS_INVALID_FOR_APO_BOX"
                19 -> "TMS_INVALID_FOR_AIR_PRODUCT"
                20 -> "TMS_EXCEEDED_ITEM_LIMIT"
                21 -> "TMS_OUTSIDE_THE_SERVICE_AREA"
                22 -> "TMS_EXCEEDED_ITEM_WEIGHT_LIMIT"
                23 -> "TMS_RATE_UNAVAILABLE"
                24 -> "TMS_DDP_CALCULATION_FAILURE"
                25 -> "TMS_ITEM_HTS_NOT_MAPPED"
                26 -> "TMS_SHIPPING_SERVICE_ERROR_UNKNOWN"
                27,28 -> "MISSING_BOXBERRY_INFO"
                29 -> "INVALID_CUSTOMS_DATA"
                30 -> "MISSING_CUSTOMER_ID"
                31 -> "OR_CREDIT_CARD_BLACKLISTED"
                32 -> "CREDIT_CARD_ID_SHIPPING_ADDRESS_NOT_LINKED"
                33 -> "OR_CREDIT_CARD_EXPIRED"
                34 -> "OR_CREDIT_CARD_MISSING_BILLING_ADDRESS"
                35 -> "CREDIT_CARD_INFO_NOT_FOUND"
                36 -> "OR_BILLING_ADDRESS_DOES_NOT_EXIST"
                37 -> "OR_INVALID_SHIPPING_ADDRESS"
                else -> "IDS_PLS_TRY_AGAIN"
            }
        }
    }
}
