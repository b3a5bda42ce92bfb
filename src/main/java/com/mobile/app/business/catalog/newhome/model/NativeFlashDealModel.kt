/*
 * Adapts a mutable FlashDealModel to the ProductModelInterface product contract. Name, image, part
 * number, id, rating, prices and discount text are read from the wrapped item, and the matching
 * setters write straight back into it, so the same FlashDealModel object held elsewhere changes
 * too. Discontinued, out-of-stock and shipping-saver flags also round-trip through the item, with
 * null read as false. Most other properties are fixed values whose setters do nothing.
 */
package com.mobile.app.business.catalog.newhome.model

import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel
import com.melvovan.models.DiscountLabelJsonModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.models.WarningMessage
import com.mobile.app.business.pdp.model.data.SpecialDealInfo

import org.json.JSONException
import org.json.JSONObject

class NativeFlashDealModel (private val flashDealItem: FlashDealModel) :
    ProductModelInterface {

    /**
     * Discounted, available, stock-status and add-cart flags resolve to properties that are always
     * false, so these four getters never report true whatever the wrapped item holds.
     */
    override fun getIsDiscounted(): Boolean? = isDiscountedValue

    override fun getIsDiscontinued(): Boolean? = isDiscontinuedValue

    override fun getIsAvailable(): Boolean? = isAvailableValue

    override fun getIsOutOfStock(): Boolean? = isOutOfStockValue

    override fun getIsShippingSaver(): Boolean? = isShippingSaverValue

    override fun getShowStockStatus(): Boolean? = showStockStatusValue

    override fun getShowAddCart(): Boolean? = showAddCartValue
    /**
     * Fixed answers: seasonal availability is unknown (null) and the item is never checked.
     */
    override fun getIsSeasonallyUnavailable(): Boolean? = null
    override fun getIsChecked(): Boolean? = false

    override fun getImgUrl(): String? = flashDealItem.url

    override fun getProdName(): String? = flashDealItem.displayName

    override fun getPartNumber(): String? = flashDealItem.partNumber

    /**
     * The wrapped Int id is exposed as text; setPid parses it back.
     */
    override fun getPid(): String? = flashDealItem.productId?.toString()

    override fun getRating(): String? = flashDealItem.rating?.toString()

    override fun getRatingCount(): String? = flashDealItem.ratingCount?.toString()
    override fun getAvailableDate(): String? = null

    /**
     * Keeps a missing percentage as null instead of producing the text "null".
     */
    override fun getDiscountPercentage(): String? =
        if (flashDealItem.discountPercentage != null) flashDealItem.discountPercentage.toString() else null

    override fun getDiscountMessage(): String? = flashDealItem.discountMessage

    override fun getListPrice(): String? = flashDealItem.listPrice

    override fun getDiscountedPrice(): String? = flashDealItem.discountPrice

    /**
     * Discount labels, messages and applied discounts are not carried by a flash deal and are
     * always null.
     */
    override fun getDiscountLabelList(): MutableList<DiscountLabelJsonModel>? = null
    override fun getDiscountMsgLst(): MutableList<String>? = null

    override fun getDiscountsAppliedList(): MutableList<String>? = null

    override fun getIsAdded(): Boolean = false

    /**
     * Flash-deal details are not offered through the interface; callers reach them only via
     * flashDealDetailsInfo, which reads the wrapped item's flashDealInfo.
     */
    override fun getFlashDealDetails(): FlashDealJsonModel? = null
    val flashDealDetailsInfo: FlashDealModel.FlashDealInfo?
        get() = flashDealItem.flashDealInfo
    override fun getIsProcessing(): Boolean = false

    override fun getOrderDate(): String? = null

    override fun getOrderNumber(): String? = null

    override fun getOriginalPrice(): String? = null

    override fun getPotency(): String? = null

    override fun getQuantity(): String? = null
    override fun getReshippedOrderNumber(): String? = null
    override fun getRndRating(): String? = null
    override fun getSalesDiscountPercentage(): String? = null
    override fun getShareUrl(): String? = null
    override fun getShipWeightLbs(): String? = null
    override fun getSpecialDealInfo(): SpecialDealInfo? = null
    override fun getStockStatus(): String? = null
    override fun getTotalPrice(): String? = null
    override fun getWarnMessageList(): MutableList<String>? = null
    /**
     * Returns a new empty list on each call, so callers can iterate without a null check, but
     * anything added to it is not kept.
     */
    override fun getWarningMessages(): MutableList<WarningMessage>? = ArrayList()


    /**
     * Always false, and setIsdiscounted below ignores its argument, so there is no way to change
     * it.
     */
    val isDiscountedValue: Boolean
        get() = false

    /**
     * This setter and every setter down to setWarnMessageList discard their argument, so the
     * matching getters keep returning their fixed values.
     */
    override fun setAvailableDate(availableDate: String?) {

    }

    override fun setDiscountLabelList(m_alDiscountLabelList: List<DiscountLabelJsonModel?>?) {

    }

    override fun setDiscountMsgLst(m_alDiscountMsgLst: MutableList<String?>?) {
    }

    override fun setDiscountsAppliedList(m_alDiscountsAppliedList: MutableList<String?>?) {

    }

    override fun setIsAdded(m_bIsAdded: Boolean) {

    }

    override fun setIsAvailable(isAvailable: Boolean) {

    }

    override fun setIsChecked(isChecked: Boolean) {

    }

    override fun setIsProcessing(m_bIsProcessing: Boolean) {

    }

    override fun setIsSeasonallyUnavailable(isSeasonallyUnavailable: Boolean?) {

    }

    override fun setIsdiscounted(isdiscounted: Boolean?) {

    }

    override fun setOriginalPrice(originalPrice: String?) {

    }

    override fun setPotency(potency: String?) {

    }

    override fun setQty(qty: String?) {

    }

    override fun setReshippedOrderNumber(m_sReshippedOrderNumber: String?) {

    }

    override fun setRndRating(rndRating: String?) {

    }

    override fun setSalesDiscountPercentage(salesDiscountPercentage: String?) {

    }

    override fun setShareUrl(shareUrl: String?) {

    }

    override fun setShipWeightLbs(m_sShipWeightLbs: String?) {

    }

    override fun setShowAddCart(showAddCart: Boolean) {

    }

    override fun setShowStockStatus(showStockStatus: Boolean) {

    }

    override fun setSpecialDealInfo(specialDealInfo: SpecialDealInfo?) {
    }

    override fun setTotalPrice(m_sTotalPrice: String?) {

    }

    override fun setWarnMessageList(m_alWarnMessageList: MutableList<String>?) {

    }

    /**
     * Null on the wrapped item reads as false.
     */
    val isDiscontinuedValue: Boolean
        get() = flashDealItem.isDiscontinued ?: false

    /**
     * Writes through to the wrapped item, so a later getIsDiscontinued reflects the new value.
     */
    override fun setIsDiscontinued(isDiscontinued: Boolean) {
        flashDealItem.isDiscontinued = isDiscontinued
    }

    /**
     * Always false, even when the item is not out of stock.
     */
    val isAvailableValue: Boolean
        get() = false

    override fun setIsOutOfStock(isOutOfStock: Boolean) {
        flashDealItem.isOutOfStock = isOutOfStock
    }

    val isShippingSaverValue: Boolean
        get() = flashDealItem.isShippingSaver ?: false


    val isOutOfStockValue: Boolean
        get() = flashDealItem.isOutOfStock ?: false

    override fun setIsShippingSaver(isShippingSaver: Boolean) {
        flashDealItem.isShippingSaver = isShippingSaver
    }
    /**
     * Both display flags are fixed at false, and their setters above do nothing.
     */
    val showStockStatusValue: Boolean
        get() = false
    val showAddCartValue: Boolean
        get() =false

    /**
     * From here on, setters store directly into the wrapped FlashDealModel.
     */
    override fun setImgUrl(imgUrl: String?) {
        flashDealItem.url = imgUrl
    }

    override fun setProdName(prodName: String?) {
        flashDealItem.displayName = prodName
    }

    override fun setPartNumber(partNumber: String?) {
        flashDealItem.partNumber = partNumber
    }

    /**
     * "123" stores 123, while text that is not an integer, such as "12a" or an empty string,
     * stores null, so a bad id clears the old one instead of throwing.
     */
    override fun setPid(pid: String?) {
        flashDealItem.productId = if (pid != null) {
            pid.toIntOrNull()
        } else {
            null
        }
    }

    /**
     * "4.5" stores 4.5; unparsable text stores null.
     */
    override fun setRating(rating: String?) {
        flashDealItem.rating = if (rating != null) {
            rating.toDoubleOrNull()
        } else {
            null
        }
    }

    /**
     * "250" stores 250; unparsable text stores null.
     */
    override fun setRatingCount(ratingCount: String?) {
        flashDealItem.ratingCount = if (ratingCount != null) {
            ratingCount.toIntOrNull()
        } else {
            null
        }
    }

    override fun setDiscountPercentage(discountPercentage: String?) {
        flashDealItem.discountPercentage = discountPercentage
    }

    override fun setDiscountMessage(discountMessage: String?) {
        flashDealItem.discountMessage = discountMessage
    }

    override fun setListPrice(listPrice: String?) {
        flashDealItem.listPrice = listPrice
    }

    override fun setDiscountedPrice(discountPrice: String?) {
        flashDealItem.discountPrice = discountPrice
    }
    /**
     * Builds a small cart-cache record keyed pid, pn, prodName, price, imgUrl, qty, setIsAdded and
     * isProcessing. With org.json, putting a null value removes the key, so qty (always null here)
     * and any missing field are simply absent. The two boolean keys are always false. On a
     * JSONException it prints the trace and returns null.
     */
    override fun toJsonObjectStringForCachedCart(): String? {
        val o = JSONObject()
        try {
            o.put("pid", getPid())
            o.put("pn", getPartNumber())
            o.put("prodName", getProdName())
            o.put("price", getListPrice())
            o.put("imgUrl", getImgUrl())
            o.put("qty", getQuantity())
            o.put("setIsAdded", getIsAdded())
            o.put("isProcessing", getIsProcessing())
            return o.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }


}
