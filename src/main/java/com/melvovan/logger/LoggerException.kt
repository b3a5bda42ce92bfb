package com.melvovan.logger

/**
 * An error the app reports through LoggerEvents rather than throwing.
 */
class LoggerException(cause: Throwable) : Exception(cause.message, cause)
