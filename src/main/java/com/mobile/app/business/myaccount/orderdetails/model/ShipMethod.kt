/*
 * Holds one shipping option in nullable mutable fields, with UnavailNotes optionally explaining
 * why it is unavailable.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class ShipMethod(

		var desc: String? = null,

		var imgUrl: String? = null,

		var imgUrlNew: String? = null,

		var isAvailable: Boolean? = null,

		var name: String? = null,

		var serviceID: String? = null,

		var unavailNotes: UnavailNotes? = null
)
