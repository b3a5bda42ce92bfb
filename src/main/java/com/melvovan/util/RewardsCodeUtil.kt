/*
 * Chooses the expiry window for a rewards code timestamp in milliseconds: one week when the flag
 * is true, and forty-five days otherwise.
 */
package com.melvovan.util

fun isRewardsCodeExpired(millisDate: Long, remoteConfig: Boolean): Boolean {
    return when (remoteConfig) {
        true -> {
            Utils.isExpiredOneWeek(millisDate)
        }
        else -> {
            Utils.isExpiredFortyFiveDays(millisDate)
        }
    }
}
