/*
 * Creates a WebViewFragment subclass whose arguments are taken from an Intent's extras, so keys
 * set by BindingPaymentActivity.newIntent reach the fragment.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvovan.fragments.WebViewFragment

class BindingPaymentFragment : WebViewFragment() {
    companion object {
        fun newInstance(intent: Intent): Fragment {
            val fragment: Fragment = BindingPaymentFragment()
            fragment.arguments = intent.extras
            return fragment
        }
    }
}
