/*
 * Hosts either the credit card edit screen or the add-card form, chosen by a page value read from
 * the launching intent's extras. The edit screen receives the passed card item, while the form
 * receives the shipping address id and runs in a secure window. Back presses go to whichever
 * fragment was created, not to the default activity behavior.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.creditcard

import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Constants.CreditCardPage
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem

import timber.log.Timber

/**
 * Activity to host Add and Edit credit card fragment
 */
class CreditCardActivity : BaseActivity() {

    lateinit var creditCardPage: CreditCardPage
    var creditCardEditFragment: CreditCardEditFragment? = null
    var creditCardFormFragment: CreditCardFormFragment? = null
    var creditCardItem: CreditCardsItem? = null
    var shippingAddressId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main_noappbars)

        val extras = intent.extras
        if (extras != null) {
            creditCardPage = extras.get("EXTRA_CREDIT_CARD_PAGE") as CreditCardPage
            if (extras.getParcelable<Parcelable>("EXTRA_CREDIT_CARD_ITEM") != null) {
                // The safe cast leaves creditCardItem null if the parcelable is some other type.
                creditCardItem = extras.getParcelable<Parcelable>("EXTRA_CREDIT_CARD_ITEM") as? CreditCardsItem
            }
            shippingAddressId = extras.getString("EXTRA_SHIPPING_ADDRESS_ID")
        }

        when (creditCardPage) {
            CreditCardPage.EDIT_PAGE -> {
                creditCardEditFragment = CreditCardEditFragment.newInstance(creditCardItem)
                openFragment(creditCardEditFragment, CreditCardEditFragment::class.java.simpleName)
            }
            CreditCardPage.CREATE_PAGE -> {
                creditCardFormFragment = CreditCardFormFragment.newInstance(shippingAddressId)
                openFragment(creditCardFormFragment, CreditCardFormFragment::class.java.simpleName)
                // FLAG_SECURE keeps the window out of screenshots and non-secure displays while
                // card details are typed.
                window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        // Only the fragment created in onCreate is non-null, so only it gets the press. Super is
        // not called, so the activity does not close here by itself.
        creditCardFormFragment?.onBackPressed()
        creditCardEditFragment?.onBackPressed()
    }

    override fun setThemeForActivity() {
        setTheme(R.style.MelvoVanShippingAddressToolbarTheme)
    }

    fun openFragment(fragment: Fragment?, tag: String?) {
        try {
            // Committing a transaction on a finishing activity can throw, so nothing is attached
            // then.
            if (isFinishing) {
                return
            }
            if (fragment != null) {
                supportFragmentManager.beginTransaction().replace(com.iherc.R.id.content_main, fragment, tag).commit()
            }
        } catch (e: Exception) {
            Timber.d("openFragment exception")
        }
    }
}
