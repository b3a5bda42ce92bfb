/*
 * Confirmation dialog for removing a product from the cart, with cancel on button0 and remove on
 * button1; newInstance attaches the caller's OnDialogAction.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class RemoveProductCart : CustomDialogFragment2() {
    companion object {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 = RemoveProductCart().apply {
            setOnDialogAction(onDialogAction)
        }
    }

    override fun init() {
        super.setMessage(getString(R.string.remove_product_from_cart))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.remove))
    }
}
