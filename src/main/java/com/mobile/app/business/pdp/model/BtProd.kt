/*
 * Immutable holder of product fields, each nullable and defaulting to null, so an instance can be
 * built from partial data.
 */
package com.mobile.app.business.pdp.model

/**
 * Prices, ratings and savings are kept as strings; only the two ids are Int.
 */
data class BtProd(
    val btAvgRating: String? = null,
    val btFrontImg: String? = null,
    val btListPrice: String? = null,
    val btNb: String? = null,
    val btPid: Int? = null,
    val btProdName: String? = null,
    val btRatingCount: String? = null,
    val frontImg: String? = null,
    val pid: Int? = null,
    val savings: String? = null,
    val sepPrice: String? = null,
    val togPrice: String? = null
)
