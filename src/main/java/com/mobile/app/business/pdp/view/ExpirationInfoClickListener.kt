/*
 * On click, passes the held image view's context, the view itself and two string resources to
 * showPopUp; nothing happens when that context is null.
 */
package com.mobile.app.business.pdp.view

import android.view.View
import android.widget.ImageView
import com.melvovan.R
import com.mobile.app.util.showPopUp

internal class ExpirationInfoClickListener(private val imageView: ImageView) : View.OnClickListener {

    override fun onClick(view: View?) {
        imageView.context?.let { showPopUp(it, imageView, R.string.ids_text_expiration_date, R.string.flash_deal_bin)}

    }
}
