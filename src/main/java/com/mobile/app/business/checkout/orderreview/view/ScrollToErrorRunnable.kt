package com.mobile.app.business.checkout.orderreview.view

import android.view.View

/**
 * Show the scroll to error view.
 */
private class ScrollToErrorRunnable(private val view: View) : Runnable {

    /** Show the scroll to error view. */
    override fun run() {
        // Only makes the view visible; nothing here hides it again.
        view.visibility = View.VISIBLE
    }
}
