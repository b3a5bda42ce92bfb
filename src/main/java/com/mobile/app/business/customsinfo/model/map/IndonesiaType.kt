/*
 * Default rules for JNE Express, except that a passport country code is required.
 */
package com.mobile.app.business.customsinfo.model.map

class IndonesiaType :DefaultType(){
  override fun needPassportCountryCode(): Boolean =true
}
