/*
 * Wraps a nullable product list that defaults to null when absent.
 */
package com.mobile.app.model

data class Products(
    val products: List<Product>? = null
)
