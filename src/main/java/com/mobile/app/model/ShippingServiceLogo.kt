/*
 * Maps shipping service id strings to logo image URLs, and getLogoUrl returns null for any id that
 * no entry lists.
 */
package com.mobile.app.model

enum class ShippingServiceLogo(val serviceId: String, val logoUrl: String) {
    Expedited("80", "https://images.shop.example/static/i/ss/ccl/ups-grd.png"),
    USPSPri("7", "https://images.shop.example/static/i/ss/ccl/usps-pri.png"),
    UPS2DaySave("67", "https://images.shop.example/static/i/ss/ccl/ups-int.png"),
    UPSNext("15", "https://images.shop.example/static/i/ss/ccl/ups-int.png")
    ;

    companion object {
        /**
         * Compares the given id against each entry's serviceId by string equality. For example,
         * "7" returns the USPSPri URL and "99" returns null.
         */
        fun getLogoUrl(serviceId: String): String? {
            return when (serviceId) {
                Expedited.serviceId -> Expedited.logoUrl
                USPSPri.serviceId -> USPSPri.logoUrl
                UPS2DaySave.serviceId -> UPS2DaySave.logoUrl
                UPSNext.serviceId -> UPSNext.logoUrl
                else -> null
            }
        }
    }
}
