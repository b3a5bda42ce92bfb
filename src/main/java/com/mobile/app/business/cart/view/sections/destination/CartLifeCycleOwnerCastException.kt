/*
 * Declares an exception with no message or cause; only its type tells it apart.
 */
package com.mobile.app.business.cart.view.sections.destination

class CartLifeCycleOwnerCastException : Exception()
