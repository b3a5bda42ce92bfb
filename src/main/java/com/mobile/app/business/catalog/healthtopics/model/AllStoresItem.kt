/*
 * One store link entry: a URL name, a display name and a URL, all optional.
 */
package com.mobile.app.business.catalog.healthtopics.model

data class AllStoresItem(
    val urlName: String?=null,
    val displayName: String?=null,
    val url: String?=null
)
