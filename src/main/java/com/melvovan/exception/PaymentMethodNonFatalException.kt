/*
 * Exception carrying a required non-null message and no cause.
 */
package com.melvovan.exception

class PaymentMethodNonFatalException(message: String) : Exception(message)
