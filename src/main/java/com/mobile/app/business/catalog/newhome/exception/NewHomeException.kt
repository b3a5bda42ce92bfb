/*
 * Its three constructors take a message, a cause, or both, and pass them straight to Exception.
 */
package com.mobile.app.business.catalog.newhome.exception

class NewHomeException: Exception {
    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
