/*
 * Called by error dialogs when the user chooses to retry.
 */
package com.mobile.app.business.base

interface ErrorHandlerCallback {
    fun tryAgain()
}
