/*
 * Holds up to three optional image URL strings, each defaulting to null.
 */
package com.mobile.app.business.pdp.model

data class Image(

    val imgUrl: String? = null,

    val imgUrlMain: String? = null,

    val imgUrlZoomed: String? = null
)
