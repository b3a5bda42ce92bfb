/*
 * Used for the four China-bound services; only the China ID number key needs a strict ID check.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import java.util.Locale

class ChinaType : DefaultType() {
  override fun needStrictlyCheckID(mapKey: String?)=mapKey ==Constant.CHINA_ID_NUMBER.lowercase(Locale.getDefault())
}
