/*
 * Rules for the four Sber services, identical to GlobalAirType and FivePostType: customs
 * validation-type and passport issue-date keys, strict ITIN checks, and a required passport
 * country code.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import java.util.Locale

class SeberType: DefaultType() {
  override fun isMapKeyValidationType(mapKey: String?) =mapKey == Constant.CUSTOMS_IDVALIDATIONTYPE.lowercase(Locale.getDefault())

  override fun isMapKeyIssueDate(mapKey: String?) = mapKey == Constant.CUSTOMS_PASSPORTISSUEDATE.lowercase(Locale.getDefault())

  override fun needStrictlyCheckID(mapKey: String?)=mapKey ==Constant.CUSTOMS_ITIN.lowercase(Locale.getDefault())

  override fun needPassportCountryCode(): Boolean=true
  }
