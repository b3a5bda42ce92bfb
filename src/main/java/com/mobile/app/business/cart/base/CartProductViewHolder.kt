/*
 * Declares CartProductViewHolder as a class with no members.
 */
package com.mobile.app.business.cart.base

class CartProductViewHolder
