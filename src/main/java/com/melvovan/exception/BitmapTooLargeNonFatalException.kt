/*
 * Exception with no message or cause; only its type sets it apart.
 */
package com.melvovan.exception

class BitmapTooLargeNonFatalException : Exception()
