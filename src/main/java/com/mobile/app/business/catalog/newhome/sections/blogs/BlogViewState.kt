/*
 * Immutable state for the blog section. The defaults mean it is visible, the skeleton shows and no
 * list has loaded yet.
 */
package com.mobile.app.business.catalog.newhome.sections.blogs

import com.melvovan.models.blog.BlogArticle

data class BlogViewState(
    val isVisible: Boolean = true,
    val showSkeleton: Boolean = true,
    val blogList: List<BlogArticle>? = null
)
