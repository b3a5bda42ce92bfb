/*
 * Keeps the Partnerize conversion ID in the PreferenceManager singleton, so all three methods act
 * on that one store; getPartnerizeId returns whatever it holds, which may be null.
 */
package com.mobile.app.business.externalaffiliate.partnerize

import com.melvovan.classes.PreferenceManager

class PartnerizeService : IPartnerizeService {

    override fun setPartnerizeId(conversionID: String) {
        PreferenceManager.getInstance().partnerizeConversionID = conversionID
    }

    override fun getPartnerizeId(): String? {
        return PreferenceManager.getInstance().partnerizeConversionID
    }

    override fun removePartnerizeId() {
        PreferenceManager.getInstance().removePartnerizeConversionID()
    }
}
