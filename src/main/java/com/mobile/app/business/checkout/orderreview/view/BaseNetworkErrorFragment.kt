/*
 * Gives subclasses a shared network-error panel. onViewCreated hides the panel, requires a view
 * with id error_view in the layout and wires its recover button. showNoInternetError and
 * showServerUnavailableError build a two-part message from string resources, show the panel and
 * ask the subclass to hide its content. A recover click hides both the content and the panel, then
 * calls onErrorRefreshClick, which leaves reloading and calling showContentView to the subclass.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.melvovan.R
import com.melvovan.fragments.BaseFragment

/**
 * Base Fragment For displaying Network Errors
 *
 */
abstract class BaseNetworkErrorFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel starts hidden whatever visibility the layout gives it; the safe call inside
        // hideNetworkErrorView keeps this from failing before the check below.
        hideNetworkErrorView()

        // Fails fast with a RuntimeException if the layout lacks error_view, since the recover
        // button and both show methods depend on it.
        if (requireView().findViewById<RelativeLayout>(R.id.error_view) == null) {
            throw RuntimeException("error_view is null for BaseNetworkErrorFragment.  Include layout \"network_error_page\" to have the network error page functionality")
        }

        val errorView = requireView().findViewById<RelativeLayout>(R.id.error_view)
        val mBtnErrorRecover = errorView.findViewById<Button>(R.id.btn_error_recover)
        // The safe call means that if error_view holds no btn_error_recover, no listener is set
        // and the panel is shown without a working retry.
        mBtnErrorRecover?.setOnClickListener {
            // Hides content and panel together before the subclass reloads, so neither stays
            // visible during the refresh.
            hideContentView()
            hideNetworkErrorView()
            onErrorRefreshClick()
        }
    }

    /**
     * Show the no internet error view
     */
    fun showNoInternetError() {
        val errorStatus = getString(R.string.network_error_no_internet)
        val remind = getString(R.string.network_error_check_connection)
        showNetworkErrorView(errorStatus, remind)
    }

    /**
     * Show the server unavailable error view
     */
    fun showServerUnavailableError() {
        val errorStatus = getString(R.string.network_error_server_unavailable)
        val remind = getString(R.string.network_error_try_again)
        showNetworkErrorView(errorStatus, remind)
    }

    /**
     * Called on a recover click, after both the content and the error panel have been hidden.
     */
    abstract fun onErrorRefreshClick()

    abstract fun hideContentView()

    abstract fun showContentView()

    /**
     * Joins status and reminder with a space, so "A" and "B" give "A B". It then shows the panel
     * and hides the content, and does nothing if error_view is missing.
     */
    private fun showNetworkErrorView(errorStatus: String, remind: String) {
        val errorView = requireView().findViewById<RelativeLayout>(R.id.error_view)
        errorView?.let {
            val tvStatus = it.findViewById<TextView>(R.id.tv_error_status)
            tvStatus?.text = "$errorStatus $remind"
            it.visibility = View.VISIBLE
            hideContentView()
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden panel takes no layout space.
     */
    private fun hideNetworkErrorView() {
        val errorView = requireView().findViewById<RelativeLayout>(R.id.error_view)
        errorView?.visibility = View.GONE
    }
}
