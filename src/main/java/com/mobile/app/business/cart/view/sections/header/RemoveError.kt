/*
 * Data-free HeaderEvent singleton, so observers match it by type alone.
 */
package com.mobile.app.business.cart.view.sections.header

object RemoveError : HeaderEvent()
