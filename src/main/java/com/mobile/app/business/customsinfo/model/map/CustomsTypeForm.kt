/*
 * Picks the customs-field rules for a shipping service id. On construction it pulls one instance
 * of each ICustomsType implementation from Koin, and a fixed map ties each ShippingService to one
 * of them. getCustomsTypeByServiceId turns the id into a ShippingService and looks it up in that
 * map. Koin must already be started with all these types registered before a CustomsTypeForm is
 * built, or the property initialisers fail.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import org.koin.java.KoinJavaComponent.get

class CustomsTypeForm {

  /**
   * Resolved eagerly when the form is created; whether each call returns a shared or a fresh
   * instance depends on the Koin module, not on this class.
   */
  private val defaultType: ICustomsType = get<DefaultType>(DefaultType::class.java)
  private val israelType: ICustomsType = get<IsraelType>(IsraelType::class.java)
  private val boxBerryType: ICustomsType = get<BoxBerryType>(BoxBerryType::class.java)
  private val indonesiaType: ICustomsType = get<IndonesiaType>(IndonesiaType::class.java)
  private val chinaType: ICustomsType = get<ChinaType>(ChinaType::class.java)
  private val taiwanType: ICustomsType = get<TaiwanType>(TaiwanType::class.java)
  private val southAfricaType: ICustomsType = get<SouthAfricaType>(SouthAfricaType::class.java)
  private val globalAirType: ICustomsType = get<GlobalAirType>(GlobalAirType::class.java)
  private val ponyExpressType: ICustomsType = get<PonyExpressType>(PonyExpressType::class.java)
  private val fivePostType: ICustomsType
      = get<FivePostType>(FivePostType::class.java)
  private val russiaPostType: ICustomsType = get<RussiaPostType>(RussiaPostType::class.java)
  private val sebType: ICustomsType = get<SeberType>(SeberType::class.java)

  /**
   * Services absent from this map get null, not the default rules. DHL_DDP_Express appears twice;
   * mapOf keeps the last entry, and both entries point to defaultType. SF_Express uses defaultType
   * while its PCR and CERI variants use chinaType.
   */
  private val serviceTypeMap:Map<ShippingService,ICustomsType> = mapOf(
    ShippingService.CJ_Korea_Express to defaultType,
    ShippingService.Direct_Korea_Postal to defaultType,
    ShippingService.Aramex_COD_DDP to defaultType,
    ShippingService.Aramex_COD_DDU to defaultType,
    ShippingService.DHLExpress to defaultType,
    ShippingService.DHL_DDP_Express to defaultType,
    ShippingService.DHL_Local_Post_Plus to defaultType,
    ShippingService.JNE_Express to indonesiaType,
    ShippingService.Aramex to southAfricaType,
    ShippingService.Yamato_Transport to taiwanType,
    ShippingService.SF_Express_TW to taiwanType,
    ShippingService.Global_Air_Yamato_TW to taiwanType,
    ShippingService.Global_Air_SFExpress_TW to taiwanType,
    ShippingService.SF_Express to defaultType,
    ShippingService.SF_Express_PCR to chinaType,
    ShippingService.SF_Express_CERI to chinaType,
    ShippingService.ECMS_JD_PCR to chinaType,
    ShippingService.ECMS_JD_CERI to chinaType,
    ShippingService.BoxItLocker_DDP to israelType,
    ShippingService.BoxItDelivery_DDP to israelType,
    ShippingService.DHL_DDP_Express to defaultType,
    ShippingService.EMEX_Delivery to defaultType,
    ShippingService.EMEX_Locker to defaultType,
    ShippingService.Boxberry_Delivery to boxBerryType,
    ShippingService.Boxberry_Locker to boxBerryType,
    ShippingService.Nova_Poshta_Locker to defaultType,
    ShippingService.Meest_Locker to defaultType,
    ShippingService.Pony_Express_Delivery to ponyExpressType,
    ShippingService.Pony_Express_Locker to ponyExpressType,
    ShippingService.Russia_5Post_Locker to fivePostType,
    ShippingService.Russia_Post_Locker to russiaPostType,
    ShippingService.Russia_Post_Delivery to russiaPostType,
    ShippingService.Global_Air_Pony_Delivery to globalAirType,
    ShippingService.Global_Air_RussiaPost_Delivery to globalAirType,
    ShippingService.Global_Air_Pony_Locker to globalAirType,
    ShippingService.Global_Air_5Post_Locker to globalAirType,
    ShippingService.Global_Air_RussiaPost_Locker to globalAirType,
    ShippingService.Sber_Delivery_GlobalAir to sebType,
    ShippingService.Sber_Locker to sebType,
    ShippingService.SberLocker_GlobalAir to sebType,
    ShippingService.Sber_Delivery to sebType,
    )

  /**
   * Returns null for a null id without touching the map; otherwise the lookup also yields null
   * whenever the resolved service has no entry, so callers must handle null either way.
   */
  fun getCustomsTypeByServiceId(serviceId:String?):ICustomsType?{
    if (serviceId!=null){
      return serviceTypeMap[ShippingService.getShippingServiceById(serviceId)]
    }
    return null
  }

  companion object {
    /**
     * Builds a new form on each call, so every call repeats the Koin lookups.
     */
    fun newInstance() = CustomsTypeForm()
  }

}
