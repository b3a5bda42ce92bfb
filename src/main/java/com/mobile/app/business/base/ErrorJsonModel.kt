/*
 * Base for error payloads with nullable code, message and toast text.
 */
package com.mobile.app.business.base

abstract class ErrorJsonModel(
        val errCode: String?,
        val errMsg: String?,
        val toastMsg: String?
)
