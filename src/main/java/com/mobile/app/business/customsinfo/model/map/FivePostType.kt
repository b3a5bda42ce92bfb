/*
 * Rules for the 5Post locker: the customs validation-type and passport issue-date keys replace the
 * defaults, the ITIN key needs a strict check, and a passport country code is required.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import java.util.Locale

class FivePostType : DefaultType() {
  override fun isMapKeyValidationType(mapKey: String?) =mapKey == Constant.CUSTOMS_IDVALIDATIONTYPE.lowercase(Locale.getDefault())

  override fun isMapKeyIssueDate(mapKey: String?) = mapKey == Constant.CUSTOMS_PASSPORTISSUEDATE.lowercase(Locale.getDefault())

  override fun needStrictlyCheckID(mapKey: String?)=mapKey ==Constant.CUSTOMS_ITIN.lowercase(Locale.getDefault())

  override fun needPassportCountryCode(): Boolean =true
}
