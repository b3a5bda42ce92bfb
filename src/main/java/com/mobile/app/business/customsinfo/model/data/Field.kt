/*
 * Immutable value type describing one form field; every property is nullable, with optionalField
 * and disable defaulting to false and the rest to null, and options and validation nesting Option
 * and Validation lists.
 */
package com.mobile.app.business.customsinfo.model.data

data class Field(
    val dataset: Any? = null,
    val defaultKey: String? = null,
    val formatPattern: String? = null,
    val key: String? = null,
    val keyboardType: Any? = null,
    val mapKey: String? = null,
    val options: List<Option>? = null,
    val placeholder: String? = null,
    val previewKey: String? = null,
    val required: Boolean? = null,
    val title: String? = null,
    val type: String? = null,
    val validation: List<Validation>? = null,
    val optionalField: Boolean? = false,
    val disable: Boolean? = false
)
