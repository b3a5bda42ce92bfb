/*
 * HeaderEvent singleton with no data, told apart from others by type.
 */
package com.mobile.app.business.cart.view.sections.header

object RemoveAllItemsSuccess : HeaderEvent()
