/*
 * Exception thrown by CartBaseSectionView when its Context is not a LifecycleOwner.
 */
package com.mobile.app.business.cart.base

class CartLifeCycleOwnerCastException : Exception()
