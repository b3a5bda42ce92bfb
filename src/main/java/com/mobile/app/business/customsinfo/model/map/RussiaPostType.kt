/*
 * Default rules for the Russia Post services, except that the ITIN key needs a strict ID check.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import java.util.Locale

class RussiaPostType : DefaultType() {
  override fun needStrictlyCheckID(mapKey: String?)=mapKey ==Constant.CUSTOMS_ITIN.lowercase(Locale.getDefault())
}
