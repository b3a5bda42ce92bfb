/*
 * Shows a full-screen network-error page whose title and description are picked from an error type
 * stored in the fragment arguments. When no type is stored, it uses the no-internet texts.
 * onCreateView reads that type and binds the string fields, and onViewCreated then fills two
 * TextViews from them. While resumed it sets the shared DialogUtil.isDialogOpened flag, and it
 * clears the flag on stop. Refresh asks the hosting ProductDetailActivity to show its
 * product-detail fragment again, and back is passed to that activity only when it is one.
 */
package com.melvovan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindString
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.DialogUtil

class NetworkErrorFragment : BaseFragment() {

    @BindString(R.string.network_error_no_internet)
    lateinit var noInternetTitle: String

    @BindString(R.string.network_error_check_connection)
    lateinit var noInternetDescription: String

    @BindString(R.string.network_error_server_unavailable)
    lateinit var serverErrorDescription: String

    @BindString(R.string.oops_something_went_wrong)
    lateinit var serverErrorTitle: String

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var type: BaseCallback.NetworkErrorType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_network_error, container, false)
        // The cast is to a nullable type, so a missing argument falls back to NO_INTERNET instead
        // of throwing.
        type = arguments?.getSerializable(ARG_ERROR_TYPE) as BaseCallback.NetworkErrorType? ?: BaseCallback.NetworkErrorType.NO_INTERNET
        // This fills the @BindString fields, which onViewCreated needs before it can set any text.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (type) {
            BaseCallback.NetworkErrorType.NO_INTERNET -> {
                requireView().findViewById<TextView>(R.id.title_network_error).text = noInternetTitle
                requireView().findViewById<TextView>(R.id.description_network_error).text = noInternetDescription
            }
            BaseCallback.NetworkErrorType.SERVER_ERROR -> {
                requireView().findViewById<TextView>(R.id.title_network_error).text = serverErrorTitle
                requireView().findViewById<TextView>(R.id.description_network_error).text = serverErrorDescription
            }
            else -> {
            }
        }

        // The cast is unchecked, so a click while hosted by any other activity throws
        // ClassCastException.
        requireView().findViewById<Button>(R.id.button_refresh).setOnClickListener {
            (activity as ProductDetailActivity).showProductDetailFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset in onStop, not onPause, so it stays true while the fragment is paused
        // but still started.
        DialogUtil.isDialogOpened = true
    }

    override fun onStop() {
        super.onStop()
        DialogUtil.isDialogOpened = false
    }

    /**
     * This uses a safe cast, unlike refresh, so back does nothing under any other host.
     */
    override fun onBackPressed() {
        (activity as? ProductDetailActivity)?.parentBackPressed()
    }

    companion object {

        const val ARG_ERROR_TYPE = "ARG_ERROR_TYPE"

        /**
         * The type is stored as a Serializable argument, so it survives when the fragment is
         * recreated.
         */
        fun newInstance(type: BaseCallback.NetworkErrorType) =
                NetworkErrorFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_ERROR_TYPE, type)
                    }
                }
    }
}
