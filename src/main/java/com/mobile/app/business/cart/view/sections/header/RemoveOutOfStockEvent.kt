/*
 * Event HeaderView posts after the out-of-stock dialog is confirmed.
 */
package com.mobile.app.business.cart.view.sections.header

object RemoveOutOfStockEvent : HeaderEvent()
