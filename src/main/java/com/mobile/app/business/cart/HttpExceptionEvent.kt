/*
 * A CartResponseEvent with no members that carries no data.
 */
package com.mobile.app.business.cart

class HttpExceptionEvent : CartResponseEvent
