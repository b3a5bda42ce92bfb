/*
 * Push preferences in marketing and transactional maps keyed by string.
 */
package com.mobile.app.business.communicationprefs.model

data class Push(
    val marketing: HashMap<String, PushInfo>?,
    val transactional: HashMap<String, PushInfo>?
) {
    /**
     * Needs marketing "0" promotion plus transactional "0" transactional, rewards and
     * productreview all true.
     */
    fun isEnableAll(): Boolean {
        return marketing?.get("0")?.promotion == true
                && transactional?.get("0")?.transactional == true
                && transactional?.get("0")?.rewards == true
                && transactional?.get("0")?.productreview == true
    }
}
