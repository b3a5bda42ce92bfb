/*
 * Rules for Pony Express delivery and locker: the passport issue-date key is recognised, and the
 * ITIN key needs a strict ID check.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import java.util.Locale

class PonyExpressType : DefaultType() {
  override fun isMapKeyIssueDate(mapKey: String?) = mapKey == Constant.CUSTOMS_PASSPORTISSUEDATE.lowercase(Locale.getDefault())
  override fun needStrictlyCheckID(mapKey: String?)=mapKey ==Constant.CUSTOMS_ITIN.lowercase(Locale.getDefault())

}
