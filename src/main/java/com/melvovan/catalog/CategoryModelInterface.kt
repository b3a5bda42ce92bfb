package com.melvovan.catalog

/**
 * Every getter is nullable, so callers must handle any field being absent.
 */
interface CategoryModelInterface {
    fun getAttributeId(): Int?

    fun getUrl(): String?

    fun getName(): String?

    fun getCatID(): Int?

    fun getImgUrl(): String?

    fun getCatCode(): String?
}
