/*
 * Logs an exception's context through Utils, then reports its message to analytics wrapped as a
 * LoggerError.
 */
package com.melvovan.module.iherblog

import com.melvovan.module.iherblog.error.LoggerError
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils

fun logFirebase(e: Exception, className: String, methodName: String, message: String?) {
    Utils.setLog(className, methodName, message)
    // Only the message is carried over, so the stack trace of e is not passed on.
    AnalyticsUtil.getInstance().logException(LoggerError(e.message))
}
