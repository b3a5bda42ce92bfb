/*
 * Maps shipping carriers to their string service IDs and service names. Callers resolve an enum
 * entry from an ID with getShippingServiceById. They test a service name against fixed groups with
 * the is... checks. The group lists are built from entries' serviceName values, so callers must
 * pass names, not IDs.
 */
package com.mobile.app.business.checkout.orderreview.model.customs

/**
 * alternativeName defaults to an empty string. Only the two BoxIt entries set it.
 */
enum class ShippingService(val serviceId: String, val serviceName: String, val alternativeName: String = "") {
    CJ_Korea_Express("72", "CjKorea"),
    Direct_Korea_Postal("88", "LotteGlobalLogistics"),
    Aramex("111", "Aramex"),
    Aramex_COD_DDP("126", "AramexDDP-COD"),
    Aramex_COD_DDU("127", "AramexDDU-COD"),
    DHLExpress("10", "DHL-Int"),
    DHL_DDP_Express("87", "DHL-Int-DDP-IL"),
    DHL_Local_Post_Plus("112", "DHLPLY"),
    JNE_Express("143", "RincosDDP"),
    Yamato_Transport("19", "Yamato"),
    SF_Express_TW("106", "SfExpress-TW"),
    Global_Air_Yamato_TW("142", "Yamato_GlobalAir_TW"),
    Global_Air_SFExpress_TW("141", "SFExpress_Global_Air"),
    SF_Express("74", "SfExpress"),
    SF_Express_PCR("77", "SfExpress-China"),
    SF_Express_CERI("104", "SfExpress-CERI"),
    ECMS_JD_PCR("100", "ECMS"),
    ECMS_JD_CERI("115", "ECMS-CERI"),
    Boxberry_Delivery("65", "BoxBerry"),
    Boxberry_Locker("66", "BoxBerryLocker"),
    Pony_Express_Delivery("117", "PonyExpress"),
    Pony_Express_Locker("118", "PonyExpressLocker"),
    Russia_Post_Delivery("139", "RussiaPostDelivery"),
    Russia_Post_Locker("140", "RussiaPostLocker"),
    Russia_5Post_Locker("148", "5PostLocker"),
    Global_Air_Pony_Delivery("144", "PonyDelivery_GlobalAir"),
    Global_Air_RussiaPost_Delivery("145", "RussiaPostDelivery_GlobalAir"),
    Global_Air_Pony_Locker("151", "PonyLocker_GlobalAir"),
    Global_Air_5Post_Locker("152", "5PostLocker_GlobalAir"),
    Global_Air_RussiaPost_Locker("153", "RussiaPostLocker_GlobalAir"),
    Sber_Delivery_GlobalAir("158", "SberDelivery_GlobalAir"),
    Sber_Locker("159", "SberLocker"),
    SberLocker_GlobalAir("160", "SberLocker_GlobalAir"),
    Sber_Delivery("161", "SberDelivery"),
    BoxItLocker_DDP("133", "BoxItLocker_DDP", "BoxitLocker"),
    BoxItDelivery_DDP("132", "BoxItDelivery_DDP", "Boxit"),
    Nova_Poshta_Locker("129", "NovaPoshtaLocker"),
    Nova_Poshta_Delivery("128", "NovaPoshtaDelivery"),
    Meest_Locker("147", "MeestLocker"),
    Meest_Delivery("146", "MeestDelivery"),
    EMEX_Delivery("134", "EMEXDelivery"),
    EMEX_Locker("135", "EMEXLocker"),
    Saudi_Post_Locker("150", "SaudiPostLocker");

    companion object {
        /**
         * This is a linear scan in declaration order. An unknown ID returns null. The listed IDs
         * are all distinct, so at most one entry can match. For example, "141" resolves to
         * Global_Air_SFExpress_TW.
         */
        fun getShippingServiceById(serviceId: String): ShippingService? {
            return values().firstOrNull { it.serviceId == serviceId }
        }

        /**
         * The list holds the service names, not the IDs, of the three Global Air locker entries.
         */
        private val globalAirLockerServices = listOf(
            Global_Air_Pony_Locker.serviceName,
            Global_Air_5Post_Locker.serviceName,
            Global_Air_RussiaPost_Locker.serviceName
        )

        /**
         * The match is exact and case-sensitive. A null argument gives false because the list
         * holds no null.
         */
        fun isGlobalAirLockerService(serviceName: String?): Boolean {
            return globalAirLockerServices.contains(serviceName)
        }

        /**
         * The list holds both Sber locker names. Sber_Delivery and Sber_Delivery_GlobalAir are not
         * in it.
         */
        private val seberLockerServices = listOf(
            Sber_Locker.serviceName,
            SberLocker_GlobalAir.serviceName
        )

        /**
         * The method returns true only for "SberLocker" and "SberLocker_GlobalAir".
         */
        fun isSeberService(serviceName: String?): Boolean {
            return seberLockerServices.contains(serviceName)
        }

        private val ceriServices = listOf(
            ECMS_JD_CERI.serviceName,
            SF_Express_CERI.serviceName
        )

        /**
         * It matches only "ECMS-CERI" and "SfExpress-CERI", not the IDs 115 or 104.
         */
        fun isCERIService(serviceName: String?): Boolean {
            return ceriServices.contains(serviceName)
        }
    }
}
