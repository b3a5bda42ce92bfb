/*
 * A marker interface with no members, implemented by HttpExceptionEvent and NoInternetEvent.
 */
package com.mobile.app.business.cart

interface CartResponseEvent
