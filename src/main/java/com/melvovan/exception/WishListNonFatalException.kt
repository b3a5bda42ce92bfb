package com.melvovan.exception

/**
 * Takes only a non-null message; the cause is never set.
 */
class WishListNonFatalException(message: String) : Exception(message)
