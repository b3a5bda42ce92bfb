/*
 * Holds a customer's name, phone, identity-document and passport values in one immutable object.
 * Every property is an optional string that defaults to null.
 */
package com.mobile.app.business.customsinfo.model.data

/**
 * Property names keep capitalised casing. Values such as Save and PassportIssueDate are plain
 * strings, so no type or format check happens on construction.
 */
data class BoxberryInfo(
    val CountryCode: String? = null,
    val FirstName: String? = null,
    val IDCardNumber: String? = null,
    val ITIN: String? = null,
    val IdentificationCode: String? = null,
    val IdentificationType: String? = null,
    val IndividualIDNumber: String? = null,
    val LastName: String? = null,
    val PassportAuthority: String? = null,
    val PassportCountry: String? = null,
    val PassportId: String? = null,
    val PassportIssueDate: String? = null,
    val PassportNumber: String? = null,
    val PassportSerie: String? = null,
    val PatronymicName: String? = null,
    val Save: String? = null,
    val SubdivisionCode: String? = null,
    val TelNumber: String? = null
)
