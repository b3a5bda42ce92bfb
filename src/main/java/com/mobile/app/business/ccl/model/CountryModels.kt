/*
 * Describes one shipping country, with every field nullable or defaulted.
 */
package com.mobile.app.business.ccl.model

data class CountryModels (
   val code:String?=null,
   val isMetric:Boolean?=false,
   val isZipCodeRequired:Boolean?=false,
   val label:String?=null,
   val name:String?=null
)
