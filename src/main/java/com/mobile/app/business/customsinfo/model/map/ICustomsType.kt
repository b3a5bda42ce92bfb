/*
 * Contract for per-service customs-field rules: the isMapKey methods tell whether a form field key
 * plays a given role, and the two need methods switch extra requirements on.
 */
package com.mobile.app.business.customsinfo.model.map

interface ICustomsType {
  fun isMapKeyValidationType(mapKey: String?): Boolean
  fun isMapKeyPassportCountry(mapKey: String?):Boolean
  fun isMapKeyPassportCountryCode(mapKey: String?):Boolean
  fun isMapKeyValidationValue(mapKey: String?):Boolean
  fun isMapKeyDateOfBirth(mapKey: String?):Boolean
  fun isMapKeyIssueDate(mapKey: String?):Boolean
  fun isMapKeyUserName(mapKey: String?):Boolean
  fun isMapKeyTelNumber(mapKey: String?): Boolean
  fun needPassportCountryCode():Boolean
  fun needStrictlyCheckID(mapKey: String?):Boolean
}
