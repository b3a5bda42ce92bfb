/*
 * Builds the duty and tax lines of an order review screen, and the info popups behind them, from
 * an OrderReviewModel. The wording depends on the shipping country and the shipping method flags.
 * Section 1 is the duties line and section 2 is the taxes line. Every branch is steered by the
 * model extensions showDDP, showDuties, isDDU, hideTax and isUnifiedPricing and by the country
 * sets in showSalesTaxInfo and showVatInfo, so editing one set changes both sections. Under
 * unified pricing an amount reads as the "include" string. Otherwise it shows a raw number
 * prefixed with the currency symbol taken from the order total, or else a preformatted total
 * string.
 */
package com.mobile.app.business.checkout.orderreview.viewmodel

import android.content.Context
import com.melvovan.R
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.tax.PopupTitleAndContent
import com.mobile.app.business.checkout.orderreview.model.tax.TextLabelAndValue
import java.util.Locale

/**
 * The DDP or duties case is checked before isDDU, so a DDU order with positive duties still gets a
 * real duties line. A plain DDU order gets a blank entry, and any other order gets null.
 */
fun getTaxDutySection1(context: Context, data: OrderReviewModel): TextLabelAndValue? {
    return when {
        data.showDDP() || data.showDuties() -> {
            // Duties get their own line where sales tax info is shown; otherwise a combined duties/VAT line
            val dutyInfo = if (data.showDuties() && showSalesTaxInfo(data.shippingAddress?.countryCode)) {
                // For example, with total "$120.00" and duties 5 the value becomes "$5". When
                // duties is null, customsDutyTotal is used as it stands.
                val dutyValue = if (data.isUnifiedPricing()) context.getString(R.string.include) else data.duties?.let { "${getCurrencySymbol(data)}$it" } ?: data.customsDutyTotal
                TextLabelAndValue(label = context.getString(R.string.duties), dutyValue)
            } else {
                val dutyValue = if (data.isUnifiedPricing()) context.getString(R.string.include) else data.customsDutyTotal
                if (showVatInfo(data.shippingAddress?.countryCode)) TextLabelAndValue(label = context.getString(R.string.ids_lbl_vat), dutyValue)
                else TextLabelAndValue(label = context.getString(R.string.duties_and_taxes), dutyValue)
            }
            dutyInfo
        }
        data.isDDU() -> {
            // The label and value are empty and the third argument is true, so DDU orders get an
            // entry rather than null.
            TextLabelAndValue("", "", true)
        }
        else -> {
            null
        }
    }
}

fun getTaxDutySection2(context: Context, data: OrderReviewModel): TextLabelAndValue? {
    return when {
        // In the hidden-tax or DDU case, a taxes line appears only when duties show in a sales-tax
        // country. CH always qualifies, because showDuties is forced true there and CH is in the
        // sales-tax set.
        data.hideTax() || data.isDDU() -> {
            // Only the taxes line is still shown when duties apply in a sales-tax country
            if (data.showDuties() && showSalesTaxInfo(data.shippingAddress?.countryCode)) {
                val taxValue = if (data.isUnifiedPricing()) context.getString(R.string.include) else data.vat?.let { "${getCurrencySymbol(data)}$it" } ?: data.taxTotal
                return TextLabelAndValue(label = context.getString(R.string.taxes), taxValue)
            } else {
                null
            }
        }
        // Here duties show and tax is not hidden, so a separate taxes line is built, preferring
        // vat with the currency symbol over taxTotal.
        data.showDuties() -> {
            val taxValue = if (data.isUnifiedPricing()) context.getString(R.string.include) else data.vat?.let { "${getCurrencySymbol(data)}$it" } ?: data.taxTotal
            TextLabelAndValue(label = context.getString(R.string.taxes), taxValue)
        }
        else -> {
            // The label comes from getTextLabel and the value is taxTotal, or "include" under
            // unified pricing.
            val taxValue = if (data.isUnifiedPricing()) context.getString(R.string.include) else data.taxTotal
            TextLabelAndValue(data.getTextLabel(context), taxValue)
        }
    }
}

//For the order review duty and tax(section-1) popup, title, content
fun getPopupTitleAndTextForSection1(context: Context, data: OrderReviewModel): PopupTitleAndContent {
    // This template has a "{0}" placeholder that is filled with a region name. It is used for the
    // mapped countries and for every country not matched by the branches below.
    val fallBackMsg = context.getString(R.string.ids_txt_duty_taxes_and_fees_europe)

    return when {
        // The branches run in order, so the China and Canada DDP flags win over the shipping
        // country code.
        data.isChinaDDP == true -> PopupTitleAndContent(
            context.getString(R.string.ids_ttl_duty_taxes_and_fees),
            context.getString(R.string.ids_txt_duty_taxes_and_fees_china)
        )
        data.isCanadaDDP == true -> PopupTitleAndContent(
            context.getString(R.string.duties_and_taxes),
            context.getString(R.string.ids_txt_duty_taxes_and_fees_canada)
        )

        data.shippingAddress?.countryCode == "CH" -> PopupTitleAndContent(
            context.getString(R.string.duties),
            context.getString(R.string.ids_txt_duty_taxes_and_fees_switzerland)
        )
        data.shippingAddress?.countryCode == "IL" -> PopupTitleAndContent(
            context.getString(R.string.ids_ttl_duty_taxes_and_fees),
            context.getString(R.string.ids_txt_duty_taxes_and_fees_israel)
        )
        data.shippingAddress?.countryCode == "NO" -> PopupTitleAndContent(
            context.getString(R.string.ids_ttl_duty_taxes_and_fees),
            context.getString(R.string.ids_txt_duty_taxes_and_fees_norway)
        )
        data.shippingAddress?.countryCode == "BR" -> PopupTitleAndContent(
            context.getString(R.string.ids_ttl_duty_taxes_and_fees),
            context.getString(R.string.ids_txt_duty_taxes_and_fees_generic)
        )
        data.shippingAddress?.countryCode == "GB" -> PopupTitleAndContent(
            context.getString(R.string.ids_lbl_vat),
            context.getString(R.string.ids_txt_tooltip_vat_gb)
        )
        else -> {
            // A country code outside this map, or a null code, falls through to the European
            // region name.
            val cc = mapOf(
                "SA" to context.getString(R.string.ids_lbl_saudiarabia),
                "AE" to context.getString(R.string.ids_lbl_uae),
                "ZA" to context.getString(R.string.ids_lbl_south_africa),
                "IN" to context.getString(R.string.ids_lbl_india),
                "QA" to context.getString(R.string.ids_lbl_qatar),
                "KW" to context.getString(R.string.ids_lbl_kuwait)
            )
            cc[data.shippingAddress?.countryCode]?.let {
                // For example, for "AE" the "{0}" in the template becomes the string from
                // R.string.ids_lbl_uae.
                val contentLabel = fallBackMsg.replace("{0}", it)
                return PopupTitleAndContent(context.getString(R.string.ids_ttl_duty_taxes_and_fees), contentLabel)
            } ?: PopupTitleAndContent(
                context.getString(R.string.ids_ttl_duty_taxes_and_fees),
                fallBackMsg.replace("{0}", context.getString(R.string.ids_lbl_european))
            )
        }
    }
}

/**
 * AU and NZ get their own GST texts with a blank title. Any other country shows the
 * ids_txt_switzerland_taxes text when showDuties is true, and otherwise the sales tax text with a
 * title.
 */
fun getPopupTitleAndTextForSection2(context: Context, data: OrderReviewModel): PopupTitleAndContent {
    return when (data.shippingAddress?.countryCode) {
        "AU" -> PopupTitleAndContent("", context.getString(R.string.ids_txt_gst_info))
        "NZ" -> PopupTitleAndContent("", context.getString(R.string.ids_txt_gst_info_nz))
        else -> {
            if (data.showDuties()) PopupTitleAndContent("", context.getString(R.string.ids_txt_switzerland_taxes))
            else PopupTitleAndContent(context.getString(R.string.ids_lbl_factors_in_calc_tax), context.getString(R.string.ids_txt_sales_tax_info))
        }
    }
}

/**
 * Returns true unless the unified pricing mode is "none"
 */
fun OrderReviewModel.isUnifiedPricing() = "none" != this.unifiedPricing?.lowercase(Locale.ENGLISH)

fun OrderReviewModel.getTextLabel(context: Context): String {
    return if (showSalesTaxInfo(shippingAddress?.countryCode)) {
        // US and CH get R.string.tax and AU and NZ get R.string.gst. A country outside the
        // sales-tax set also falls back to R.string.gst.
        if (setOf("AU", "NZ").contains(shippingAddress?.countryCode)) context.getString(R.string.gst) else context.getString(R.string.tax)
    } else {
        context.getString(R.string.gst)
    }
}

fun OrderReviewModel.hideTax(): Boolean {
    // Returns true for a DDP shipping method or any listed country. A null country code with a
    // non-DDP method gives false.
    return shippingAddress?.countryCode == "CH" || shippingMethod?.isDDP == true || setOf(
        "CA",
        "CN",
        "NO",
        "CH",
        "TW"
    ).contains(shippingAddress?.countryCode)
}

fun OrderReviewModel.isDDU(): Boolean {
    // Both flags must be non-null and false, and the country must be outside the sales-tax set. A
    // missing shipping method yields false through the == true comparison.
    return this.shippingMethod?.let { it.isDomestic != null && it.isDDP != null && it.isDomestic == false && it.isDDP == false && !showSalesTaxInfo(shippingAddress?.countryCode) } == true
}

fun OrderReviewModel.showDDP(): Boolean {
    // CH never shows the DDP line, whatever showDdp holds.
    return if (this.shippingAddress?.countryCode == "CH") false else this.showDdp == true
}

fun OrderReviewModel.showDuties(): Boolean {
    // CH always counts as having duties. Elsewhere duties must be positive, and null counts as
    // none.
    return if (this.shippingAddress?.countryCode == "CH") true else this.duties?.let { it > 0 } == true
}

fun showSalesTaxInfo(countryCode: String?): Boolean {
    // A null country code is not in the set, so the result is false.
    return setOf("US", "AU", "CH", "NZ").contains(countryCode)
}

fun showVatInfo(countryCode: String?): Boolean {
    return setOf("GB").contains(countryCode)
}

// Takes the leading non-digit characters of the formatted total as the currency symbol
fun getCurrencySymbol(orderReviewModel: OrderReviewModel): String {
    val currencyCode = StringBuffer()
    orderReviewModel.total?.also { total ->
        for (index in total.indices) {
            val ch = total[index]
            // For example, "CHF 12.50" yields "CHF ". A total starting with a digit, or a null
            // total, yields "", and a total with no digits is returned whole.
            if (Character.isDigit(ch)) break
            currencyCode.append(ch)
        }
    }

    return currencyCode.toString()
}
