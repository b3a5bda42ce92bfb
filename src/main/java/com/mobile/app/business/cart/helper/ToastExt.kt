/*
 * Shows a short toast, first cancelling the previous one kept in the shared top-level field.
 */
package com.mobile.app.business.cart.helper

import android.content.Context
import android.widget.Toast

var toast: Toast? = null

fun Context.showToast(message: String) {
    toast?.cancel()
    toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast?.show()
}
