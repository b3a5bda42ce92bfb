/*
 * Read-only category data: IDs, code, name, link and image URL.
 */
package com.melvovan.catalog

interface CategoryModelInterface {
    val attributeId: Int?

    val url: String?

    val name: String?

    val catID: Int?

    val imgUrl: String?

    val catCode: String?
}
