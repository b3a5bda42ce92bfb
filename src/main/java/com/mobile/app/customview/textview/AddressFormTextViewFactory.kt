/*
 * Builds address-form input fields as CustomFloatingEditTextWithError views, choosing a dropdown,
 * three-line or single-line variant from a type string. createTextByType picks the builder, and
 * each builder creates a fresh view and configures its inner editText. The dropdown builder also
 * attaches an arrow icon through showDropdownArrow.
 */
package com.mobile.app.customview.textview

import android.content.Context
import android.text.InputType
import androidx.core.content.ContextCompat
import com.melvovan.R
import com.melvovan.customview.CustomFloatingEditTextWithError
import com.melvovan.util.Utils
import com.mobile.app.business.shippingaddress.model.AddressFormTextType
import org.jetbrains.anko.lines

/**
 * A null type, or one matching none of the three AddressFormTextType values, gets the same
 * single-line field as TEXT.
 */
fun createTextByType(context: Context, type: String?): CustomFloatingEditTextWithError {
    return when {
        type == AddressFormTextType.DROPDOWN.type -> getAddressFormDropdownText(context)
        type == AddressFormTextType.MULTILINETEXT.type -> getAddressFormMultilineText(context)
        type == AddressFormTextType.TEXT.type -> getAddressFormSinglelineText(context)
        else -> getAddressFormSinglelineText(context)
    }
}

fun getAddressFormDropdownText(context: Context): CustomFloatingEditTextWithError =
    CustomFloatingEditTextWithError(context)
        .apply {
            val editText = this.editText
            // With no cursor and no focus, the field cannot be typed into.
            editText.isCursorVisible = false
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            showDropdownArrow(context, this)
        }

fun getAddressFormMultilineText(context: Context): CustomFloatingEditTextWithError =
    CustomFloatingEditTextWithError(context)
        .apply {
            val editText = this.editText
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // Setting both lines and maxLines to 3 keeps the field exactly three lines tall,
            // whether empty or full.
            editText.lines = 3
            editText.maxLines = 3
            editText.gravity = editText.top
        }

fun getAddressFormSinglelineText(context: Context): CustomFloatingEditTextWithError =
    CustomFloatingEditTextWithError(context)
        .apply {
            val editText = this.editText
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.maxLines = 1
        }

private fun showDropdownArrow(context: Context, floatingEditTextView: CustomFloatingEditTextWithError) {
    val drawable =  ContextCompat.getDrawable(context, R.drawable.dropdown_arrow_icon)
    val width = drawable?.intrinsicWidth
    val height = drawable?.intrinsicHeight
    // setCompoundDrawables uses the drawable's existing bounds, so they are set to its intrinsic
    // size first; if the resource fails to load, the drawable is null and no icon shows.
    drawable?.setBounds(
        0,
        0,
        width ?: 0,
        height ?: 0)
    // The arrow goes on the right in left-to-right layouts and on the left in right-to-left ones,
    // so it stays at the trailing edge.
    val isRtl = Utils.isRTL(context)
    if (!isRtl) {
        floatingEditTextView.setCompoundDrawables(null, null, drawable, null)
    } else {
        floatingEditTextView.setCompoundDrawables(drawable, null, null, null)
    }

}
