/*
 * Holds the process-wide ICommonErrorHandler: register replaces it, and getCommonErrorHandler
 * creates a CommonErrorHandlerImpl if none was registered yet.
 */
package com.mobile.app.business.base

class ErrorHandler {

    companion object {
        lateinit var instance: ICommonErrorHandler
        fun register(commonErrorHandlerImpl: ICommonErrorHandler) {
            this.instance = commonErrorHandlerImpl
        }

        fun getCommonErrorHandler(): ICommonErrorHandler {
            if (!this::instance.isInitialized) {
                instance = CommonErrorHandlerImpl()
            }
            return instance!!
        }
    }
}
