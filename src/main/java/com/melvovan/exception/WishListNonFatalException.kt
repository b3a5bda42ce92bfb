package com.melvovan.exception

/**
 * Takes the message of the exception it reports, which may be null; the cause is never set.
 */
class WishListNonFatalException(message: String?) : Exception(message)
