/*
 * Wrapper whose invocation simply runs the tracking callback it was given.
 */
package com.mobile.app.business.myaccount.orderdetails.view

internal class TrackingItemClickAction(private val trackingCallback: () -> Unit): () -> Unit {
    override fun invoke() = trackingCallback()
}
