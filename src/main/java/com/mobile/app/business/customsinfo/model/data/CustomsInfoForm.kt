/*
 * Describes a dynamic customs form's title, description, notes, address editability, field list
 * and nested showRegex string lists, all optional.
 */
package com.mobile.app.business.customsinfo.model.data

data class CustomsInfoForm(
    val addressEditable: Boolean? = null,
    val addressNotes: String? = null,
    val dynamicformSectionDescribe: String? = null,
    val dynamicformSectionTitle: String? = null,
    val fields: List<Field>? = null,
    val notes: String? = null,
    val showRegex: List<List<String>>? = null
)
