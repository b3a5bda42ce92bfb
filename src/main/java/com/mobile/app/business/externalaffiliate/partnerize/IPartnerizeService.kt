/*
 * Contract to store, read and remove a Partnerize conversion ID.
 */
package com.mobile.app.business.externalaffiliate.partnerize

interface IPartnerizeService {
    fun setPartnerizeId(conversionID: String)
    fun getPartnerizeId(): String?
    fun removePartnerizeId()
}
