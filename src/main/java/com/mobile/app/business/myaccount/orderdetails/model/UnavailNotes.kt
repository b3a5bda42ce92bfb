/*
 * Nullable message plus reason strings, attached to ShipMethod through its unavailNotes field.
 */
package com.mobile.app.business.myaccount.orderdetails.model

data class UnavailNotes(

		var message: String? = null,

		var reasons: List<String>? = null
)
