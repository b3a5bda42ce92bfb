/*
 * Exception carrying a required non-null message and no cause.
 */
package com.melvovan.exception.wishlistwebview

class WishListWebViewErrorException(message: String) : Exception(message)
