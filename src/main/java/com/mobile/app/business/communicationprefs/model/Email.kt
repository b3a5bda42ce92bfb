/*
 * Email preferences in marketing and transactional maps keyed by string.
 */
package com.mobile.app.business.communicationprefs.model

data class Email(
    val marketing: HashMap<String, EmailInfo>?,
    val transactional: HashMap<String, EmailInfo>?
) {
    /**
     * True only if the "0" entries have all four flags true; null counts as false.
     */
    fun isEnableAll(): Boolean {
        return marketing?.get("0")?.marketing == true
                && transactional?.get("0")?.productreview == true
                && transactional?.get("0")?.qna == true
                && transactional?.get("0")?.rewards == true
    }
}
