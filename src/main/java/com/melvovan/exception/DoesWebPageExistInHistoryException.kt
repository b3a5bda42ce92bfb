/*
 * Exception carrying a required non-null message; the cause is never set.
 */
package com.melvovan.exception

class DoesWebPageExistInHistoryException(message: String) : Exception(message)
