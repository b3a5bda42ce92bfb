/*
 * Shows the payment method list in a checkout screen and finishes the binding of an external
 * payment account when a redirect URI reaches the running activity. The list fragment is built
 * from the launch intent's extras. The payment type and account id needed for binding are stored
 * through setBindingData and survive recreation through the saved instance state. onNewIntent
 * passes the URI's auth code and those stored values to the fragment.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import butterknife.ButterKnife
import com.melvovan.R
import com.mobile.app.business.base.CheckoutActivity
import timber.log.Timber

/**
 * Hosts the payment method list.
 */
class PaymentMethodListActivity : CheckoutActivity() {

	private var paymentType: String = ""

	private var paymentAccountId: String = ""

	lateinit var paymentMethodFragment: PaymentMethodListFragment

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		savedInstanceState?.let {
			// Missing keys fall back to empty strings, so both fields stay non-null after
			// recreation.
			paymentType = it.getString(STATE_PAYMENT_TYPE) ?: ""
			paymentAccountId = it.getString(STATE_PAYMENT_ACCOUNT_ID) ?: ""
		}

		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		ButterKnife.bind(this)
		setToolBarTitle(getString(R.string.payment_method))
		// A new fragment is created and opened on every onCreate, including recreation, and it
		// receives the launch extras unchanged.
		paymentMethodFragment = PaymentMethodListFragment.newInstance(intent.extras)
		openFragment(paymentMethodFragment, "paymentMethod")

		// When the launch extras carry this flag, FLAG_SECURE keeps the window out of screenshots
		// and out of the recent-apps preview.
		val paymentMethodError = intent?.extras?.getBoolean("EXTRA_PAYMENT_METHOD_ERROR") ?: false
		if (paymentMethodError) {
			window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(STATE_PAYMENT_TYPE, paymentType)
		outState.putString(STATE_PAYMENT_ACCOUNT_ID, paymentAccountId)
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		intent?.data?.let {
			handleBindingScheme(it)
		}
	}

	private fun handleBindingScheme(uri: Uri) {
		val state = uri.getQueryParameter("authState").toString()
		val code = uri.getQueryParameter("authCode") ?: ""

		// A missing or blank authCode only logs, and no binding is attempted.
		if (code.isNotBlank()) {
			//bind the external payment account with the returned auth code
			paymentMethodFragment.bindAccountWithAuthCode(code, paymentType, paymentAccountId)
		} else {
			Timber.v("binding failed")
		}
	}

	/**
	 * handleBindingScheme later passes these values to the fragment, and onSaveInstanceState keeps
	 * them if the activity is recreated before the redirect arrives.
	 */
	fun setBindingData(paymentType: String, paymentAccountId: String) {
		this.paymentType = paymentType
		this.paymentAccountId = paymentAccountId
	}

	companion object {
		private const val STATE_PAYMENT_TYPE = "state_payment_type"
		private const val STATE_PAYMENT_ACCOUNT_ID = "state_payment_account_id"

		@JvmStatic
		fun newIntent(context: Context, bundle: Bundle): Intent {
			// onCreate reads these extras for the fragment and for the error flag.
			return Intent(context, PaymentMethodListActivity::class.java).apply { putExtras(bundle) }
		}
	}

}
