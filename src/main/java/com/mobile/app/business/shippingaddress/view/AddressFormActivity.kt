/*
 * Hosts the address form screen: onCreate builds the form fragment, gives it the launching
 * intent's extras as its arguments and puts it in the content container, and back presses go to
 * that fragment.
 */
package com.mobile.app.business.shippingaddress.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.mobile.app.business.shippingaddress.model.Address
import timber.log.Timber

open class AddressFormActivity : BaseActivity() {
    var address: Address? = null
    var addressId = CREATE
    lateinit var formFragment: AddressFormFragmentR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main_noappbars)
        formFragment = AddressFormFragmentR.newInstance()
        // If the activity was started without extras, the fragment's arguments are null.
        formFragment.arguments = intent.extras
        openFragment(formFragment, AddressFormFragmentR::class.java.simpleName)
    }

    /**
     * super is not called, so leaving the screen depends on the fragment's own back handling.
     */
    override fun onBackPressed() {
        formFragment.onBackPressed()
    }

    fun openFragment(fragment: Fragment, tag: String?) {
        try {
            // Skips the transaction once the activity is finishing.
            if (isFinishing) return
            supportFragmentManager.beginTransaction().replace(com.iherc.R.id.content_main, fragment, tag).commit()
        } catch (e: Exception) {
            // A failed transaction is only logged at debug level and is not rethrown.
            Timber.d("openFragment exception")
        }
    }

    override fun setThemeForActivity() {
        setTheme(R.style.MelvoVanShippingAddressToolbarTheme)
    }

    companion object {
        const val CREATE = "createNewAddress"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, AddressFormActivity::class.java)
        }
    }
}
