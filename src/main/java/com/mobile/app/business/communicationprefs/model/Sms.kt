/*
 * Holds SMS settings as string-keyed SmsInfo maps and derives one combined enabled flag.
 */
package com.mobile.app.business.communicationprefs.model

data class Sms(
    val marketing: HashMap<String, SmsInfo>?,
    val transactional: HashMap<String, SmsInfo>?
) {
    /**
     * True only if marketing["0"].marketing and transactional["0"].transactional are both true; a
     * missing map, key or null flag gives false.
     */
    val isEnableAll: Boolean
        get() {
            val enableMarketingSms = marketing?.get("0")?.marketing ?: false
            if (enableMarketingSms) {
                return transactional?.get("0")?.transactional ?: false
            }

            return false
        }
}
