/*
 * Callback taking an RMA id: it shows a loading progress dialog on the fragment, then asks the
 * fragment's view model to create the RMA.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import androidx.fragment.app.FragmentActivity
import com.melvovan.R

internal class RmaCreateAction(private val activity: FragmentActivity, private val fragment: OrderDetailFragmentKT, private val rmaItem: RMAItem) : (String) -> Unit {
    override fun invoke(rmaId: String) {
        fragment.showProgressDialog(null, fragment.getString(R.string.ids_lbl_loading))
        fragment.orderDetailViewModel.createRMA(rmaId)
    }
}
