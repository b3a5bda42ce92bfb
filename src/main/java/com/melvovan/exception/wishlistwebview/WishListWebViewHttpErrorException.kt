/*
 * Exception carrying a required non-null message and no cause.
 */
package com.melvovan.exception.wishlistwebview

class WishListWebViewHttpErrorException(message: String) : Exception(message)
