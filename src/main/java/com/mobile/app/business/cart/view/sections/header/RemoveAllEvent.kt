/*
 * Event HeaderView posts after the remove-all dialog is confirmed.
 */
package com.mobile.app.business.cart.view.sections.header

object RemoveAllEvent : HeaderEvent()
