/*
 * Account-area exception that carries a message, a cause, or both, passing each straight to
 * Exception.
 */
package com.mobile.app.business.myaccount

class MyAccountException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable): super(message, cause)

}
