/*
 * Describes one recommendation response: a nullable list of related products plus flags, a count
 * and identifiers, each null by default.
 */
package com.mobile.app.business.pdp.model

/**
 * Recommendations and ServerName are typed Any?, so a reader has to check their runtime type
 * before using them.
 */
data class RecommendationRelated (
        val HistoryUsed  : Boolean? = null,
        val PrevUsed     : Boolean? = null,
        val Products     : List<RecommendationRelatedProduct>? = null,
        val Recommendations  : Any? = null,
        val ResponseType     : String? = null,
        val ServerName       : Any? = null,
        val TotalNumberFound : Int? = null,
        val recid            : String? = null
    )
