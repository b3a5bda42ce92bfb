/*
 * Supplies a TextWatcher that reformats the wrapped field with formatTelNumber and the given
 * pattern after every edit.
 */
package com.mobile.app.business.customsinfo.view

import android.text.Editable
import android.text.TextWatcher
import com.melvovan.customview.CustomFloatingEditTextWithError
import com.mobile.app.util.formatTelNumber

class PhoneNumberEditTextListener(
    val view: CustomFloatingEditTextWithError,
    val formatPattern: String
) {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val beforeString = s.toString()
            val formatString = formatTelNumber(beforeString, formatPattern)
            // The equality check stops recursion: setText fires afterTextChanged again, that call
            // sees already-formatted text and does nothing, and the caret then moves to the end.
            if (beforeString != formatString) {
                view.editText.setText(formatString)
                view.editText.setSelection(formatString.length)
            }
        }
    }
}
