/*
 * Customs-field rules for the two Boxberry services: the customs validation-type key replaces the
 * default one, either of two issue-date keys is accepted, and only the ITIN key asks for a strict
 * ID check.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import java.util.Locale

class BoxBerryType : DefaultType() {

  override fun isMapKeyValidationType(mapKey: String?) = mapKey == Constant.CUSTOMS_IDVALIDATIONTYPE.lowercase(Locale.getDefault())

  override fun isMapKeyDateOfBirth(mapKey: String?) = mapKey == Constant.DATEOFBIRTH.lowercase(Locale.getDefault())

  override fun isMapKeyIssueDate(mapKey: String?): Boolean {
    return mapKey == Constant.ID_ISSUE_DATE.lowercase(Locale.getDefault()) ||
        mapKey == Constant.PASSPORT_ISSUE_DATE.lowercase(Locale.getDefault())
  }

  override fun needStrictlyCheckID(mapKey: String?)=mapKey == Constant.CUSTOMS_ITIN.lowercase(Locale.getDefault())
}
