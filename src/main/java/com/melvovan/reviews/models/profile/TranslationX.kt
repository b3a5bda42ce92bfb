/*
 * Holds a page title and description with a language code and translated date, all nullable.
 */
package com.melvovan.reviews.models.profile

data class TranslationX(
    val languageCode: String? = null,
    val pageDescription: String? = null,
    val pageTitle: String? = null,
    val translatedDate: String? = null
)
