/*
 * Keeps AliPayHandler's nickname form and checks, changing only the redirect: a fixed app
 * deep-link URI when isKakaoPayBindingEnable() returns true, otherwise null.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.net.Uri

import com.melvovan.util.isKakaoPayBindingEnable

class KakaoPayHandler : AliPayHandler() {

    override fun getRedirectUri(): String? {
        return if (isKakaoPayBindingEnable()) {
            Uri.parse("iherbapp://com.melvovan/checkout/paymentlist")
                .buildUpon().build().toString()
        } else {
            null
        }
    }
}
