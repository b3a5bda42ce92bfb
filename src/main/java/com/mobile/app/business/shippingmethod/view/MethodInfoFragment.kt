/*
 * Shows shipping method information for a country as HTML text. newInstance attaches the caller's
 * bundle; once the activity exists, an optional countryCode from it is passed to the view model,
 * whose live data is then observed so each successful String result is rendered into
 * shipping_method_info.
 */
package com.mobile.app.business.shippingmethod.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvovan.R
import com.melvovan.fragments.BaseFragment
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingmethod.viewmodel.ShippingMethodViewModel

import kotlinx.android.synthetic.main.fragment_shipping_method_info.view.shipping_method_info

import org.koin.android.viewmodel.ext.android.viewModel

class MethodInfoFragment : BaseFragment() {

    private val shippingMethodViewModel: ShippingMethodViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.fragment_shipping_method_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        val arg = arguments
        if(arg != null)
        {
            // Loading is skipped when countryCode is absent; a non-String value would throw on the
            // cast.
            if(arg.get("countryCode") != null) {
                shippingMethodViewModel.getShippingMethodInfoByCountryCode(arg.get("countryCode") as String)
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Nothing is observed while detached, since the observer is built with the activity.
        activity?.let {

            // create an observer that subscribes to the live data
            shippingMethodViewModel.getShippingInfo.observe(
                    viewLifecycleOwner, object : BaseObserver<String, Void>(it, false) {
                override fun onSuccess(data: String?) {
                    // show the shipping method info as HTML
                    data?.let {
                        view!!.shipping_method_info.text = Html.fromHtml(it)
                    }
                }
            })
        }
    }

    companion object {
        fun newInstance(bundle: Bundle): MethodInfoFragment {
            val fragment = MethodInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
