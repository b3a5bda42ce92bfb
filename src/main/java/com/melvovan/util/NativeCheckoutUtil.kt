package com.melvovan.util

/** True when native checkout is switched on for the country code (remote config, "US" by default). */
fun isNativeCheckout(countryCode: String): Boolean = getNativeCheckoutCountries()[countryCode] == true
