/*
 * Hosts the order review step of checkout. On creation it binds its string resources, titles the
 * toolbar, shows the review fragment, sends the toolbar back icon to a leave-confirmation dialog
 * and logs a checkout screen view. The system back press is handed to the fragment instead.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import butterknife.BindString
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.models.BackPressedListener
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.base.CheckoutActivity
import com.mobile.app.classes.CreditCardService

class OrderReviewActivity : CheckoutActivity() {

    @BindString(R.string.checkout)
    lateinit var stringCheckout: String

    lateinit var orderReviewFragment: OrderReviewFragment

    private var backPressedListener: BackPressedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must come before the title is set, because stringCheckout is lateinit and
        // reading it unbound throws.
        ButterKnife.bind(this)
        setToolBarTitle(stringCheckout)

        orderReviewFragment = OrderReviewFragment.newInstance(intent.extras)
        // The fragment doubles as the back listener, so it must implement BackPressedListener.
        backPressedListener = orderReviewFragment
        openFragment(orderReviewFragment, "orderReview")

        findViewById<AppCompatImageView>(R.id.back).setOnClickListener { showLeaveConfirmDialog() }

        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                .withBundle(AnalyticsBundleFactory.getCheckoutScreenEventParams())
                .build())
    }


    fun showLeaveConfirmDialog() {
        // 43: confirm-before-leaving dialog type
        val dlConfirm = DialogFactory.getDialog(DialogFactory.LEAVE_CHECKOUT_REQUEST_DIALOG, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            // Leaving dismisses the dialog, calls CreditCardService.setCreditCardIdToBeDeleted()
            // and then finishes the activity.
            override fun onButton2(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                CreditCardService.setCreditCardIdToBeDeleted()
                finish()
            }

            override fun onButton3(dialogFragment: DialogFragment) { /*nothing*/
            }
        })
        dlConfirm.show(supportFragmentManager, "")
    }

    /**
     * Super is never called, so system back only does what the fragment decides; with no listener
     * it does nothing.
     */
    override fun onBackPressed() {
        backPressedListener?.onBackPressed()
    }
}
