/*
 * Baseline customs-field rules that every other type extends. Each isMapKey check compares the key
 * with a lowercased constant, while issue dates, passport country code and strict ID checks are
 * all switched off.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant
import com.mobile.app.exts.equalsIgnoreCase
import java.util.Locale

open class DefaultType : ICustomsType {
  /**
   * Matches only keys already lowercased the same way under the device's default locale; a null
   * key never matches.
   */
  override fun isMapKeyValidationType(mapKey: String?) = mapKey == Constant.IDVALIDATIONTYPE_DEFAULT.lowercase(Locale.getDefault())

  override fun isMapKeyPassportCountry(mapKey: String?) = mapKey == Constant.PASSPORTCOUNTRY.lowercase(Locale.getDefault())

  override fun isMapKeyPassportCountryCode(mapKey: String?) = mapKey == Constant.PASSPORT_COUNTRY_CODE.lowercase(Locale.getDefault())

  override fun isMapKeyValidationValue(mapKey: String?) = mapKey == Constant.IDVALIDATIONVALUE.lowercase(Locale.getDefault())

  override fun isMapKeyDateOfBirth(mapKey: String?) = mapKey == Constant.DATEOFBIRTH.lowercase(Locale.getDefault())
  override fun isMapKeyUserName(mapKey: String?) = mapKey == Constant.USER_NAME.lowercase(Locale.getDefault())
  /**
   * Unlike the other checks, this goes through the equalsIgnoreCase extension on the constant
   * instead of comparing with a lowercased copy.
   */
  override fun isMapKeyTelNumber(mapKey: String?) = Constant.TEL_NUMBER.equalsIgnoreCase(mapKey)

  override fun isMapKeyIssueDate(mapKey: String?) = false

  override fun needPassportCountryCode()=false

  override fun needStrictlyCheckID(mapKey: String?)=false
}
