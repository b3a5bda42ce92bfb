package com.mobile.app.business.auth.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The login page's "sign in with Facebook" button: a tap starts the Facebook flow of the fragment
 * given to setFragment.
 */
class FacebookButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setFragment(fragment: NativeLoginLandingFragment) {
        setOnClickListener { fragment.loginBtnCallback("Facebook") }
    }
}
