/*
 * Pairs a label and a time with a list of weekly deals, each nullable.
 */
package com.mobile.app.business.catalog.home.model

data class BrandsOfTheWeekResponse(val label: String?, val list: List<WeeklyDealModel>?, val time: Int?)
