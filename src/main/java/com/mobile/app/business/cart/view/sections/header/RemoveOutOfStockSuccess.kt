/*
 * Stateless HeaderEvent singleton, so one instance serves every post.
 */
package com.mobile.app.business.cart.view.sections.header

object RemoveOutOfStockSuccess : HeaderEvent()
