/*
 * Defines the key names used to look up configuration values; DomainSetting passes the domain keys
 * unchanged to Properties.getProperty.
 */
package com.melvovan.domain

class PropertiesKey {
    companion object {
        // CONFIG KEY
        const val DOMAIN_CONFIG = "domainConfig"
        const val COMMS_PREFERENCE = "commsPreference"

        // DOMAIN KEY
        const val CAT_API = "catApi"
        /**
         * Keys are case-sensitive and must match the property names in each environment's asset
         * exactly, for example catalogApi, not catalogAPI.
         */
        const val CATALOG = "catalog"
        const val STATIC = "static"
        const val CHECKOUT = "checkout"
        const val CHECKOUT_API = "checkoutApi"
        const val SECURE = "secure"
        const val DATA_SCIENCE = "datascience"
        const val BFF = "bff"
        const val MY_ACCOUNT_API = "myAccountApi"
        const val PAYMENT = "payment"
        const val UGC = "ugc"
        const val STR_API = "strApi"
        const val SUGGESTIONS = "suggestions"
        const val LL_STORE_CATALOG = "llStoreCatalog"
        const val CATALOG_API = "catalogApi"
        const val CATALOG_LOVELETTER = "catalogLoveLetter"
        const val CATALOG_MELVOVAN = "catalogMelvoVan"
    }
}
