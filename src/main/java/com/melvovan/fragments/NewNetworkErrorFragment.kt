/*
 * Shows a network-error page that joins the chosen title and description into a single status
 * line. The error type is read from the arguments, and NO_INTERNET is the default when none is
 * stored. Retry and back are handed to an ErrorCallback given to the constructor, so the host
 * decides what each one does. Like its sibling page, it holds DialogUtil.isDialogOpened true from
 * resume until stop.
 */
package com.melvovan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindString
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.DialogUtil

/**
 * When the system recreates the fragment it uses the no-argument constructor, so errorCallback is
 * null and both retry and back do nothing.
 */
class NewNetworkErrorFragment(private val errorCallback: ErrorCallback? = null) : BaseFragment() {

    @BindString(R.string.network_error_no_internet)
    lateinit var noInternetTitle: String

    @BindString(R.string.network_error_check_connection)
    lateinit var noInternetDescription: String

    @BindString(R.string.network_error_server_unavailable)
    lateinit var serverErrorDescription: String

    @BindString(R.string.oops_something_went_wrong)
    lateinit var serverErrorTitle: String

    /**
     * Assigned in onCreateView and read in onViewCreated, so that call order is required.
     */
    lateinit var type: BaseCallback.NetworkErrorType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.network_error_page, container, false)
        type = arguments?.getSerializable(ARG_ERROR_TYPE) as BaseCallback.NetworkErrorType? ?: BaseCallback.NetworkErrorType.NO_INTERNET
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (type) {
            BaseCallback.NetworkErrorType.NO_INTERNET -> {
                // The two texts are joined with one space. For example, title "A" and description
                // "B" give "A B".
                requireView().findViewById<TextView>(R.id.tv_error_status).text = "$noInternetTitle $noInternetDescription"
            }
            BaseCallback.NetworkErrorType.SERVER_ERROR -> {
                requireView().findViewById<TextView>(R.id.tv_error_status).text = "$serverErrorTitle $serverErrorDescription"
            }
            else -> {}
        }
        // The error container is made visible here instead of relying on the layout's starting
        // visibility.
        requireView().findViewById<RelativeLayout>(R.id.error_view).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_error_recover).setOnClickListener {
            // A null callback turns the button into a no-op.
            errorCallback?.retry()
        }
    }

    override fun onResume() {
        super.onResume()
        DialogUtil.isDialogOpened = true
    }

    override fun onStop() {
        super.onStop()
        DialogUtil.isDialogOpened = false
    }

    override fun onBackPressed() {
        // The callback only fires while the fragment is attached to an activity. Presses when
        // detached are ignored.
        activity?.let {
            errorCallback?.backButtonPressed()
        }
    }

    companion object {

        const val ARG_ERROR_TYPE = "ARG_ERROR_TYPE"

        /**
         * The callback goes through the constructor, but only the type goes into the arguments, so
         * only the type survives recreation.
         */
        fun newInstance(type: BaseCallback.NetworkErrorType, callback: ErrorCallback) =
            NewNetworkErrorFragment(callback).apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ERROR_TYPE, type)
                }
            }
    }

    /**
     * Implemented by the host: retry runs when the recover button is clicked, and
     * backButtonPressed runs on back presses.
     */
    interface ErrorCallback {
        fun retry()
        fun backButtonPressed()
    }
}
