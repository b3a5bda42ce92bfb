/*
 * Decides which customs handler serves a shipping service. Every handler is fetched once from Koin
 * when the object is built. A fixed table then links each listed ShippingService to one of those
 * instances, and getDataHandlers turns a service id string into a ShippingService and looks it up
 * in that table. Several services share the same handler instance, and an unknown id or an
 * unlisted service yields null.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService

import org.koin.java.KoinJavaComponent.get

class CustomsDataHandlers {

    /**
     * Each field is resolved from the global Koin context when CustomsDataHandlers is constructed,
     * so all these definitions must already be registered by then, otherwise get throws.
     */
    private val koreaHandler = get(KoreaHandler::class.java)
    private val boxBerryHandler = get(BoxBerryHandler::class.java)
    private val ponyExpressHandler = get(PonyExpressHandler::class.java)
    private val ru5PostHandler = get(RU5PostHandler::class.java)
    private val russiaPostHandler = get(RussiaPostHandler::class.java)
    private val defaultHandler = get(DefaultHandler::class.java)
    private val customsV1Handler = get(CustomsV1Handler::class.java)
    private val boxItHandler = get(BoxItHandler::class.java)
    /**
     * The locker handlers are held under their parent type CustomsV1Handler, but calls still run
     * their own overrides.
     */
    private val meestLockerCustomsV1Handler: CustomsV1Handler = get(MeestLockerHandler::class.java)
    private val saudiLockerCustomsV1Handler: CustomsV1Handler = get(SaudiLockerHandler::class.java)
    private val novaLockerCustomsV1Handler: CustomsV1Handler = get(NovaPoshtaLockerHandler::class.java)
    private val kzHandler = get(KzHandler::class.java)
    private val globalAirHandler = get(GlobalAirHandler::class.java)
    private val seberHandler = get(SeberHandler::class.java)

    /**
     * Lookups go through the ShippingService keys, so adding a service means adding an entry here.
     * For example, Sber_Locker resolves to seberHandler, and JNE_Express and Nova_Poshta_Delivery
     * both use the same customsV1Handler.
     */
    private val map: Map<ShippingService, ICustomsDataHandler> = mapOf(
        // This object will determine which logic should be used for every shipping service
        ShippingService.CJ_Korea_Express to koreaHandler,
        ShippingService.Direct_Korea_Postal to koreaHandler,
        ShippingService.Aramex to defaultHandler,
        ShippingService.Aramex_COD_DDP to defaultHandler,
        ShippingService.Aramex_COD_DDU to defaultHandler,
        ShippingService.DHLExpress to defaultHandler,
        ShippingService.DHL_DDP_Express to defaultHandler,
        ShippingService.DHL_Local_Post_Plus to defaultHandler,
        ShippingService.JNE_Express to customsV1Handler,
        ShippingService.Yamato_Transport to defaultHandler,
        ShippingService.SF_Express_TW to defaultHandler,
        ShippingService.Global_Air_Yamato_TW to defaultHandler,
        ShippingService.Global_Air_SFExpress_TW to defaultHandler,
        ShippingService.SF_Express to defaultHandler,
        ShippingService.SF_Express_PCR to defaultHandler,
        ShippingService.SF_Express_CERI to defaultHandler,
        ShippingService.ECMS_JD_PCR to defaultHandler,
        ShippingService.ECMS_JD_CERI to defaultHandler,
        ShippingService.Boxberry_Delivery to boxBerryHandler,
        ShippingService.Boxberry_Locker to boxBerryHandler,
        ShippingService.Pony_Express_Delivery to ponyExpressHandler,
        ShippingService.Pony_Express_Locker to ponyExpressHandler,
        ShippingService.Russia_Post_Locker to russiaPostHandler,
        ShippingService.Russia_5Post_Locker to ru5PostHandler,
        ShippingService.Global_Air_Pony_Delivery to globalAirHandler,
        ShippingService.Global_Air_RussiaPost_Delivery to globalAirHandler,
        ShippingService.Global_Air_Pony_Locker to globalAirHandler,
        ShippingService.Global_Air_5Post_Locker to globalAirHandler,
        ShippingService.Global_Air_RussiaPost_Locker to globalAirHandler,
        ShippingService.Sber_Delivery_GlobalAir to seberHandler,
        ShippingService.Sber_Locker to seberHandler,
        ShippingService.SberLocker_GlobalAir to seberHandler,
        ShippingService.Sber_Delivery to seberHandler,
        ShippingService.Nova_Poshta_Locker to novaLockerCustomsV1Handler,
        ShippingService.Nova_Poshta_Delivery to customsV1Handler,
        ShippingService.Meest_Locker to meestLockerCustomsV1Handler,
        ShippingService.Meest_Delivery to defaultHandler,
        ShippingService.EMEX_Delivery to kzHandler,
        ShippingService.EMEX_Locker to kzHandler,
        ShippingService.BoxItLocker_DDP to boxItHandler,
        ShippingService.BoxItDelivery_DDP to boxItHandler,
        ShippingService.Saudi_Post_Locker to saudiLockerCustomsV1Handler,
    )

    /**
     * Resolution takes two steps. An id that getShippingServiceById cannot resolve returns null
     * before the table is read. A resolved service with no entry also returns null, so callers
     * must handle a missing handler.
     */
    fun getDataHandlers(shippingServiceId: String): ICustomsDataHandler? {
        return ShippingService.getShippingServiceById(shippingServiceId)?.let {
            map[it]
        }
    }
}
