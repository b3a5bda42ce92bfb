/*
 * Exception built from a nullable message, a nullable cause, or both.
 */
package com.melvovan.exception

class WebViewException : Exception {
    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
