/*
 * Rules for the two BoxIt DDP services: the customs validation-type key and a required passport
 * country code; everything else is default.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import java.util.Locale

class IsraelType : DefaultType() {
  override fun isMapKeyValidationType(mapKey: String?) =mapKey == Constant.CUSTOMS_IDVALIDATIONTYPE.lowercase(Locale.getDefault())

  override fun needPassportCountryCode(): Boolean {
    return true
  }
}
