/*
 * Exception carrying a required non-null message and no cause.
 */
package com.melvovan.exception

class DeeplinkNonFatalException(message: String) : Exception(message)
