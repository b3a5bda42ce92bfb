/*
 * Lets a caller learn that login was cancelled or launched; the landing activity calls only
 * onCancelCallback.
 */
package com.mobile.app.business.auth

interface RequestAuthorizationCallback {
    fun onCancelCallback()
    fun onLoginLaunchedCallback()
}
