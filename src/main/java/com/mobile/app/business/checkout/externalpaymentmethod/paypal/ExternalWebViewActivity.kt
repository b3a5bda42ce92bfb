/*
 * Hosts ExternalWebViewFragment for an external payment page. newIntent writes extras that
 * onCreate reads back under the same keys. Without extras, or with a blank URL, the activity
 * finishes at once. Back presses are passed to the fragment. navigateToOrderDetails opens the
 * stored order number and closes this screen.
 */
package com.mobile.app.business.checkout.externalpaymentmethod.paypal

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT

import kotlin.text.isBlank

import timber.log.Timber

class ExternalWebViewActivity : BaseActivity() {
    lateinit var externalWebViewFragment: ExternalWebViewFragment

    private var orderNumber: String? = null

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
            data: String,
            orderNumber: String? = null,
            isKCP: Boolean = false
        ): Intent {
            return Intent(context, ExternalWebViewActivity::class.java).apply {
                putExtra("EXTRA_URL", url)
                putExtra("EXTRA_DATA", data)
                putExtra("EXTRA_IS_KCP", isKCP)
                putExtra("EXTRA_ORDER_NUMBER", orderNumber)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main)
        val args = intent.extras
        if (args != null) {

            val url = args.getString("EXTRA_URL", "")
            val data = args.getString("EXTRA_DATA", "")
            val isKCP = args.getBoolean("EXTRA_IS_KCP", false)
            // Bundle.getString with a default also returns the default when the stored value is
            // null, so newIntent with orderNumber=null leaves orderNumber as an empty string, not
            // null.
            orderNumber = args.getString("EXTRA_ORDER_NUMBER", "")

            if (!url.isBlank()) {
                externalWebViewFragment = ExternalWebViewFragment.newInstance(url, data, isKCP)
                openFragment(externalWebViewFragment, "paypal")
            }else{
                finish()
            }
        }else{
            finish()
        }
    }

    fun openFragment(fragment: Fragment, tag: String?) {
        try {
            // Skips the transaction on a finishing activity; any exception from it is only logged.
            if (isFinishing)
                return
            supportFragmentManager.beginTransaction()
                .replace(com.iherc.R.id.content_main, fragment, tag)
                .commit()
        } catch (ex: Exception) {
            Timber.d("openFragment exception")
        }
    }

    override fun onBackPressed() {
        // Back handling is left to the fragment; the activity does not finish here by itself.
        externalWebViewFragment.executeBackAction()
    }

    fun navigateToOrderDetails() {
        val orderDetailIntent = OrderDetailActivityKT.newIntent(this)
        orderDetailIntent.putExtra("orderNumber", orderNumber)
        startActivityForResult(orderDetailIntent, 1)
        // Finishing drops this screen from the back stack, so pressing back in order details does
        // not return to the payment page.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
