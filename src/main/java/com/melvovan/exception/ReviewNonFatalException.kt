/*
 * Exception carrying a required non-null message and no cause.
 */
package com.melvovan.exception

class ReviewNonFatalException(message: String) : Exception(message)
