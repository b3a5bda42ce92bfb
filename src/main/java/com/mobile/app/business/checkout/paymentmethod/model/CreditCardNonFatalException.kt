/*
 * An exception whose message is the given card type string, which may be null.
 */
package com.mobile.app.business.checkout.paymentmethod.model

class CreditCardNonFatalException(cardType:String?): Exception(cardType)
