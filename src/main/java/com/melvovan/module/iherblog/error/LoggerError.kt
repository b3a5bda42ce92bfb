/*
 * Exception type that carries only a message, used for analytics reports.
 */
package com.melvovan.module.iherblog.error

class LoggerError(exceptionMessage: String?) : Exception(exceptionMessage)
