/*
 * Enumerates verification states, each holding a status string that exactly matches its constant
 * name.
 */
package com.mobile.app.business.shippingaddress.model

enum class VerifiedStatus(val status: String) {
    NotVerified("NotVerified"), Verified("Verified"), Accepted("Accepted"), None("None"),
    VerifiedBySagawa("VerifiedBySagawa"), VerifiedByUcs("VerifiedByUcs"), VerifiedByBoxberry("VerifiedByBoxberry")
}
