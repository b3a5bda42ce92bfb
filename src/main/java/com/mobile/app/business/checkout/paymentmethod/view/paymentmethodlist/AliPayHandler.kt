/*
 * Binds a nickname field and its error label from a payment form, requires a non-blank nickname,
 * and returns it as UserPaymentInfo with no redirect. initView must run first, or both views stay
 * null. It is open so that KakaoPayHandler can reuse it.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.melvovan.R
import com.melvovan.util.Utils

open class AliPayHandler : PaymentViewHandler {

    var nicknameView: EditText? = null
    var nicknameErrorView: TextView? = null

    override fun initView(view: View) {
        nicknameView = view.findViewById(R.id.edt_nickname)
        nicknameErrorView = view.findViewById(R.id.error_nickname)
    }

    open override fun verify(): Boolean {
        // If the field was never bound, the check is skipped and verify returns true.
        nicknameView?.let {
            if (it.text.toString().isBlank()) {
                nicknameErrorView?.visibility = View.VISIBLE
                nicknameErrorView?.text = nicknameErrorView?.resources?.getText(R.string.payment_nickname_error)
                Utils.showToastMessage(nicknameErrorView?.context, nicknameErrorView?.context?.getString(R.string.payment_nickname_error))
                return false
            }
        }
        nicknameErrorView?.visibility = View.GONE
        return true
    }

    override fun getData(): UserPaymentInfo {
        // A null view gives the text "null" here, since Kotlin's toString on null returns that.
        return UserPaymentInfo(nickName = nicknameView?.text.toString())
    }

    override fun getRedirectUri(): String? {
        return null
    }
}
