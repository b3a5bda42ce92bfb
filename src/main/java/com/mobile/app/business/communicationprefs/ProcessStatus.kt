/*
 * Stages of a queue entry; a DONE entry is dropped by refreshData.
 */
package com.mobile.app.business.communicationprefs

enum class ProcessStatus {
    IDLE,
    CALL_API,
    CHECK_PERMISSION,
    SHOW_ALL_ENABLE,
    DONE
}
