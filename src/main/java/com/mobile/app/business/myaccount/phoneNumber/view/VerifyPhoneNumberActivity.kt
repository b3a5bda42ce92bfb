/*
 * Hosts the verification-code step. It reads the country code, calling code and phone number from
 * the intent extras and hands them to VerifyPhoneNumberFragment. It also titles the toolbar and
 * hides the cart and search menu items.
 */
package com.mobile.app.business.myaccount.phoneNumber.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import com.melvovan.R
import com.melvovan.activities.base.BaseBackArrowToolBarActivity

class VerifyPhoneNumberActivity : BaseBackArrowToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each absent extra becomes an empty string. newInstance puts no PASSWORD extra, so that
        // argument is empty when this screen is started through it.
        val fragment = VerifyPhoneNumberFragment.newInstance(
            intent?.extras?.getString(PHONE_COUNTRY_CODE) ?: "",
            intent?.extras?.getString(PHONE_CALLING_CODE) ?: "",
            intent?.extras?.getString(PASSWORD) ?: "",
            intent?.extras?.getString(PHONE_NUMBER) ?: ""
        )
        setToolBarTitle(getString(R.string.enter_verification_code))
        openFragment(fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base menu is built first, so the items exist before they are hidden.
        val result = super.onCreateOptionsMenu(menu)
        menu?.findItem(R.id.action_cart)?.isVisible = false
        menu?.findItem(R.id.action_search)?.isVisible = false
        return result
    }

    companion object {
        const val PASSWORD = "PASSWORD"
        const val PHONE_COUNTRY_CODE = "PHONE_COUNTRY_CODE"
        const val PHONE_CALLING_CODE = "PHONE_CALLING_CODE"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        /**
         * Null arguments are stored as null extras and then read back as empty strings in
         * onCreate.
         */
        fun newInstance(
            context: Context,
            phoneCountryCode: String?,
            phoneCallingCode: String?,
            phoneNumber: String?
        ): Intent {
            return Intent(context, VerifyPhoneNumberActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(PHONE_COUNTRY_CODE, phoneCountryCode)
                bundle.putString(PHONE_CALLING_CODE, phoneCallingCode)
                bundle.putString(PHONE_NUMBER, phoneNumber)
                putExtras(bundle)
            }
        }
    }
}
