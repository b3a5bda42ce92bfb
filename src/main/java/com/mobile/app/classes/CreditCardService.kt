/*
 * Keeps one credit card item in a static companion field any caller can read; calling the setter
 * with no argument clears it.
 */
package com.mobile.app.classes

import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem

class CreditCardService {
    companion object{
        private var creditCardIdToBeDeleted: CreditCardsItem? = null

        fun getCreditCardIdToBeDeleted(): CreditCardsItem? = creditCardIdToBeDeleted

        fun setCreditCardIdToBeDeleted(creditCardId: CreditCardsItem? = null) {
            creditCardIdToBeDeleted = creditCardId
        }
    }
}
