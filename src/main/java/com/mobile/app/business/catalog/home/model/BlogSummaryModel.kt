/*
 * Holds one blog article summary. Every field has a default, and both ids default to -1.
 */
package com.mobile.app.business.catalog.home.model

data class BlogSummaryModel(val articleId: Int = -1, val imageUrl: String = "", val title: String = "", val summary: String = "", val url: String = ""
                            , val categoryId: Int = -1, val categoryDisplayName: String = "")
