/*
 * Exception carrying a required non-null message and no cause.
 */
package com.melvovan.exception

class EmailGoogleFacebookLoginNonFatalException(message: String) : Exception(message)
