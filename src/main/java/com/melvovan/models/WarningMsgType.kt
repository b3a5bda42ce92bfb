/*
 * Named integer codes for warning kinds, from Unknown at 0 up to 7. The class holds nothing but
 * these constants.
 */
package com.melvovan.models

class WarningMsgType {
    companion object {
        const val Unknown = 0
        const val ExcludeBrand = 1
        const val Surcharge = 2
        const val PromoNotEligible = 3
        const val PromoEligibleNotApplied = 4
        const val IsHazardOrIced = 5
        const val TrialPurchased = 6
        const val SuperDealPurchased = 7
    }
}
