/*
 * Exception for customs-info failures, built from a message, a cause, or both.
 */
package com.mobile.app.business.customsinfo

class CustomsException : Exception{
    constructor(message: String): super(message)
    constructor(cause: Throwable): super(cause)
    constructor(message: String, cause: Throwable): super(message, cause)
}
