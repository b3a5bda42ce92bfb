/*
 * Health topics landing payload: a display name, optional store lists and an untyped description.
 */
package com.mobile.app.business.catalog.healthtopics.model

data class HealthTopicsLanding(
    val allStores: List<AllStoresItem>?=null,
    val displayName: String?=null,
    val stores: List<StoresItem>?=null,
    val description: Any?=null
)
