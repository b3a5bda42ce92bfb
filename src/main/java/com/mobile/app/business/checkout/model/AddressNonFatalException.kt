/*
 * Exception type that only passes its nullable message to Exception.
 */
package com.mobile.app.business.checkout.model

class AddressNonFatalException(message: String?): Exception(message)
