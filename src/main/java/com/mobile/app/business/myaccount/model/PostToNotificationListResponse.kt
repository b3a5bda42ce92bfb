/*
 * Response holding a single nullable flag, isInNl, which may be missing.
 */
package com.mobile.app.business.myaccount.model

data class PostToNotificationListResponse(
    val isInNl: Boolean?
)
