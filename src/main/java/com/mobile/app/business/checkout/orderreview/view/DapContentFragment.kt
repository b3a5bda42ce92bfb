/*
 * Shows a fixed terms text. It inflates activity_dap_text and fills its dap_text view with the
 * dap_terms_and_conditions string resource, parsed as HTML.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvovan.R
import com.melvovan.fragments.BaseFragment

class DapContentFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_dap_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the view just created here; it would throw only if no view
        // existed.
        val dapTextView = requireView().findViewById<TextView>(R.id.dap_text)
        // The string is parsed as HTML so that its markup appears as styled text instead of raw
        // tags.
        dapTextView.text = Html.fromHtml(getString(R.string.dap_terms_and_conditions))
    }

    companion object {

        /**
         * Takes no arguments and sets none, so it is the same as calling the constructor.
         */
        fun newInstance(): DapContentFragment {
            return DapContentFragment()
        }

    }
}
