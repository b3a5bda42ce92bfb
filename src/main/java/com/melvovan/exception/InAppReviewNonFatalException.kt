/*
 * Exception whose message may be null; the cause is never set.
 */
package com.melvovan.exception

class InAppReviewNonFatalException(message: String?) : Exception(message)
