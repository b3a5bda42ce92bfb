/*
 * Sealed base for the header's removal requests and their results.
 */
package com.mobile.app.business.cart.view.sections.header

sealed class HeaderEvent
