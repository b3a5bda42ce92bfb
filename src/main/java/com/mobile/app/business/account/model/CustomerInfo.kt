/*
 * Mutable data holder for customer account and credential fields, all nullable and defaulting to
 * empty strings.
 */
package com.mobile.app.business.account.model

/**
 * Being a data class, it gets copy() and value equality across all ten fields.
 */
data class CustomerInfo(
    var currentPassword: String? = "",
    var customerAttributes: String? = "",
    var device: String? = "",
    var emailAddress: String? = "",
    var fullName: String? = "",
    var ipAddress: String? = "",
    var newPassword: String? = "",
    var phoneCountryCode: String? = "",
    var phoneNumber: String? = "",
    var temporaryCode: String? = ""
)
