/*
 * Finds the customs-information form definition for an order by resolving first the destination
 * country and then the chosen shipping service, each to a raw JSON resource. Per-country maps pair
 * ShippingService values with resource ids, and countryFormMap groups those maps by CountryRegion,
 * so one service can lead to different forms in different countries. getForm hands off to
 * getFormJson, which does both lookups. getFormJson passes the resulting resource id, or null when
 * either lookup misses, to RawJsonUtil to be parsed into a CustomsInfoForm.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.form

import android.content.Context

import com.melvovan.R
import com.melvovan.util.RawJsonUtil
import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.customsinfo.model.data.CustomsInfoForm

object CustomsInfoForms {
    /**
     * Both Korean services point at the same form resource.
     */
    private val KoreaFormMap = mapOf(
        ShippingService.CJ_Korea_Express to R.raw.custom_info_form_data_kr,
        ShippingService.Direct_Korea_Postal to R.raw.custom_info_form_data_kr
    )

    /**
     * Every listed service, including both COD variants and DHLExpress, uses the single Qatar
     * form.
     */
    private val QatarFormMap = mapOf(
        ShippingService.Aramex to R.raw.custom_info_form_data_qa,
        ShippingService.Aramex_COD_DDP to R.raw.custom_info_form_data_qa,
        ShippingService.Aramex_COD_DDU to R.raw.custom_info_form_data_qa,
        ShippingService.DHLExpress to R.raw.custom_info_form_data_qa
    )

    private val BrazilFormMap = mapOf(
        ShippingService.DHL_DDP_Express to R.raw.custom_info_form_data_br,
        ShippingService.DHL_Local_Post_Plus to R.raw.custom_info_form_data_br
    )

    private val IndonesiaFormMap = mapOf(
        ShippingService.JNE_Express to R.raw.custom_info_form_data_id
    )

    /**
     * Aramex also appears in QatarFormMap; because lookup goes through the country first, an
     * Aramex order to South Africa gets the za form and one to Qatar gets the qa form.
     */
    private val SouthAfricaFormMap = mapOf(
        ShippingService.Aramex to R.raw.custom_info_form_data_za
    )

    private val TaiwanFormMap = mapOf(
        ShippingService.Yamato_Transport to R.raw.custom_info_form_data_tw,
        ShippingService.SF_Express_TW to R.raw.custom_info_form_data_tw,
        ShippingService.Global_Air_Yamato_TW to R.raw.custom_info_form_data_tw,
        ShippingService.Global_Air_SFExpress_TW to R.raw.custom_info_form_data_tw
    )

    /**
     * China is keyed by carrier and form kind: SF_Express and SF_Express_PCR share the SF PCR
     * form, while SF_Express_CERI and the two ECMS_JD services each have their own resource.
     */
    private val ChinaFormMap = mapOf(
        ShippingService.SF_Express to R.raw.custom_info_form_data_cn_sf_pcr,
        ShippingService.SF_Express_PCR to R.raw.custom_info_form_data_cn_sf_pcr,
        ShippingService.SF_Express_CERI to R.raw.custom_info_form_data_cn_sf_ceri,
        ShippingService.ECMS_JD_PCR to R.raw.custom_info_form_data_cn_ecms_pcr,
        ShippingService.ECMS_JD_CERI to R.raw.custom_info_form_data_cn_ecms_ceri
    )

    /**
     * Boxberry, Pony Express, Russia Post and 5Post map to carrier-specific forms, and the
     * delivery and locker variants of one carrier share a file; every Global Air and Sber service
     * shares the globalair form.
     */
    private val RussiaFormMap = mapOf(
        ShippingService.Boxberry_Delivery to R.raw.custom_info_form_data_ru_boxberry,
        ShippingService.Boxberry_Locker to R.raw.custom_info_form_data_ru_boxberry,
        ShippingService.Pony_Express_Delivery to R.raw.custom_info_form_data_ru_ponyexpress,
        ShippingService.Pony_Express_Locker to R.raw.custom_info_form_data_ru_ponyexpress,
        ShippingService.Russia_Post_Delivery to R.raw.custom_info_form_data_ru_russiapost,
        ShippingService.Russia_Post_Locker to R.raw.custom_info_form_data_ru_russiapost,
        ShippingService.Russia_5Post_Locker to R.raw.custom_info_form_data_ru_5post,
        ShippingService.Global_Air_Pony_Delivery to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.Global_Air_RussiaPost_Delivery to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.Global_Air_Pony_Locker to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.Global_Air_5Post_Locker to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.Global_Air_RussiaPost_Locker to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.Sber_Delivery_GlobalAir to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.Sber_Locker to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.SberLocker_GlobalAir to R.raw.custom_info_form_data_ru_globalair,
        ShippingService.Sber_Delivery to R.raw.custom_info_form_data_ru_globalair
    )

    /**
     * Each Israeli service has its own form; DHL_DDP_Express is also in BrazilFormMap, where it
     * resolves to the br form instead.
     */
    private val IsraelFormMap = mapOf(
        ShippingService.BoxItLocker_DDP to R.raw.custom_info_form_data_il_boxit_locker,
        ShippingService.BoxItDelivery_DDP to R.raw.custom_info_form_data_il_boxit_home_delivery,
        ShippingService.DHL_DDP_Express to R.raw.custom_info_form_data_il_dhl
    )

    private val UkraineFormMap = mapOf(
        ShippingService.Nova_Poshta_Locker to R.raw.custom_info_form_data_ua_nova_locker,
        ShippingService.Meest_Locker to R.raw.custom_info_form_data_ua_meest_locker
    )

    /**
     * The Boxberry services also appear in RussiaFormMap, so a Boxberry order resolves to the
     * kz_boxberry form here but to ru_boxberry for Russia; both EMEX services share one form.
     */
    private val KazakhstanFormMap = mapOf(
        ShippingService.EMEX_Delivery to R.raw.custom_info_form_data_kz_emax_delivery,
        ShippingService.EMEX_Locker to R.raw.custom_info_form_data_kz_emax_delivery,
        ShippingService.Boxberry_Delivery to R.raw.custom_info_form_data_kz_boxberry,
        ShippingService.Boxberry_Locker to R.raw.custom_info_form_data_kz_boxberry
    )

    private val SaudiArabiaFormMap = mapOf(
        ShippingService.Saudi_Post_Locker to R.raw.custom_info_form_data_sa
    )

    /**
     * Top-level index from CountryRegion to its service map; a region absent here gives
     * getFormJson a null formMap, so adding a country needs an entry at both levels.
     */
    private val countryFormMap = mapOf(
        CountryRegion.Korea to KoreaFormMap,
        CountryRegion.Qatar to QatarFormMap,
        CountryRegion.Brazil to BrazilFormMap,
        CountryRegion.Indonesia to IndonesiaFormMap,
        CountryRegion.SouthAfrica to SouthAfricaFormMap,
        CountryRegion.Taiwan to TaiwanFormMap,
        CountryRegion.China to ChinaFormMap,
        CountryRegion.Russia to RussiaFormMap,
        CountryRegion.Israel to IsraelFormMap,
        CountryRegion.Ukraine to UkraineFormMap,
        CountryRegion.Kazakhstan to KazakhstanFormMap,
        CountryRegion.SaudiArabia to SaudiArabiaFormMap
    )

    /**
     * Public entry point that adds nothing to getFormJson and returns whatever that parse yields.
     */
    fun getForm(
        context: Context,
        countryCode: String,
        shippingServiceId: String
    ): CustomsInfoForm? {
        return getFormJson(context, countryCode, shippingServiceId)
    }


    private fun getFormJson(
        context: Context,
        countryCode: String,
        shippingServiceId: String,
    ): CustomsInfoForm? {
        // CountryRegion.getCountryRegion turns the raw code into the key; a code with no entry
        // here leaves formMap null.
        val formMap = countryFormMap[CountryRegion.getCountryRegion(countryCode)]

        // The service id is resolved to a ShippingService and looked up in the country's map; when
        // the country or the service is unmapped, the resource id handed to RawJsonUtil is null,
        // and the nullable result comes from that call.
        return RawJsonUtil.convertRawString2Object(context,formMap?.get(ShippingService.getShippingServiceById(shippingServiceId)),
            CustomsInfoForm::class.java)
    }
}
