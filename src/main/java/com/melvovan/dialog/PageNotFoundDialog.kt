/*
 * Non-cancelable page-not-found dialog whose title, body and single button text come from string
 * resources bound by ButterKnife.
 */
package com.melvovan.dialog

import butterknife.BindString
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class PageNotFoundDialog : CustomDialogFragment2() {

    @BindString(R.string.page_not_found)
    lateinit var stringPageNotFound: String

    @BindString(R.string.page_not_found_body)
    lateinit var stringPageNotFoundBody: String

    @BindString(R.string.return_to_home_page)
    lateinit var stringReturnToHomePage: String

    companion object Factory {

        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val dialog = PageNotFoundDialog()
            dialog.onDialogAction = onDialogAction
            // Not cancelable, so back press and outside taps do not close it and the button is the
            // only way out.
            dialog.isCancelable = false
            return dialog
        }
    }

    override fun init() {
        super.setTitle(stringPageNotFound)
        super.setMessage(stringPageNotFoundBody)
        super.setButton0(stringReturnToHomePage)
    }
}
